// Stand-in for the TouchImageView library: the app only creates the (uninitialized) wrapper of an ImageView.
package uk.co.martinpearman.b4a.touchimageview;

import android.widget.ImageView;
import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * This stub has no pinch zoom or pan, unlike the library.
 */
public class TouchImageView extends AbsObjectWrapper<ImageView> {
}
