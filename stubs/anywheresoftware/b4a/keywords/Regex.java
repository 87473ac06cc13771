// Stand-in for the B4A runtime's Regex: Split and IsMatch with java.util.regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    /** Splits text around the matches of pattern; trailing empty strings are dropped. */
    public static String[] Split(String pattern, String text) {
        return text.split(pattern);
    }

    /** True if the whole text matches pattern. */
    public static boolean IsMatch(String pattern, String text) {
        return Pattern.matches(pattern, text);
    }
}
