/*
 * Keeps the frmconsultasql module name resolvable: getObject returns the class and
 * _process_globals has nothing to set.
 */
package melreVik.app;

/**
 * Module name listed by main (initializeProcessGlobals, isAnyActivityVisible). The form itself is not
 * part of this app: no screen is ever created, so mostCurrent stays null.
 */
public class frmconsultasql {
    public static frmconsultasql mostCurrent = null;

    public static Class<?> getObject() {
        return frmconsultasql.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
