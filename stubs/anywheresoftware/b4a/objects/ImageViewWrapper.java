// Stand-in for the B4A runtime's ImageView wrapper: an ImageView whose Gravity picks the scaling (FILL stretches, else centred).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;

/**
 * Sets the bitmap by setImageBitmap and gives null for any drawable that is not a BitmapDrawable.
 */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        ImageView view = new ImageView(ba.context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        init(ba, view, eventName);
    }

    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    public void setGravity(int gravity) {
        getObject().setScaleType(gravity == Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
    }
}
