// Stand-in for the B4A runtime's RuntimePermissions: the app's own external folder, which needs no permission.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Has no Check or CheckAndRequest and no permission constants, unlike B4A's RuntimePermissions.
 */
public class RuntimePermissions {
    /** The sub folder of the app's external files dir (created), or of the internal dir when there is no external storage. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File ext = BA.applicationContext.getExternalFilesDir(null);
        java.io.File dir = new java.io.File(ext != null ? ext.getPath() : File.getDirInternal(), subFolder);
        dir.mkdirs();
        return dir.getPath();
    }
}
