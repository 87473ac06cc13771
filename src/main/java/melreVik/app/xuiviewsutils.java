/*
 * Provides only the process-globals hook, which returns an empty string.
 */
package melreVik.app;

/**
 * Code module of the XUI views helpers. The app calls none of them; main runs its process globals.
 */
public class xuiviewsutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
