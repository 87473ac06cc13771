/*
 * Provides only the process-globals hook, which returns an empty string and sets up nothing.
 */
package melreVik.app;

/**
 * Module of the HTTP helpers. Each httpjob sends its own request on a background thread, so this
 * module keeps no state; main runs its process globals.
 */
public class httputils2service {
    public static String _process_globals() throws Exception {
        return "";
    }
}
