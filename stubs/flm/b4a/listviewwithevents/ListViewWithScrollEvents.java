// Stand-in for the ListViewWithScrollEvents library: the runtime's ListView wrapper plus a background image.
package flm.b4a.listviewwithevents;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.ListViewWrapper;

/**
 * This stub raises no scroll events, unlike the library.
 */
public class ListViewWithScrollEvents extends ListViewWrapper {
    public void SetBackgroundImage(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }
}
