// Stand-in for the B4A runtime's ServiceHelper: the app has no Starter service, so activities go on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** No Starter service to wait for: returns true, so the activity posts its layout runnable itself. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean wait) {
            // All four arguments are ignored, and no service is started or awaited.
            return true;
        }
    }
}
