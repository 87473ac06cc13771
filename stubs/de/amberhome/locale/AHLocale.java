// Stand-in for the AHLocale library: the device's default locale, its language and short week-day names.
package de.amberhome.locale;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

public class AHLocale {
    private Locale locale;

    public void Initialize() {
        locale = Locale.getDefault();
    }

    /** The language code, e.g. "pt". */
    public String getLanguage() {
        return locale.getLanguage();
    }

    /** Seven names, Sunday first. */
    public String[] getShortWeekDays() {
        return Arrays.copyOfRange(DateFormatSymbols.getInstance(locale).getShortWeekdays(), 1, 8);
    }
}
