// Stand-in for the B4A runtime's B4XView wrapper (any View), with the XUI helpers, B4XBitmap and B4XFont.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    /** The same view seen through the plain view wrapper, which does position, size and the simple properties. */
    private ConcreteViewWrapper view() {
        return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) getObject());
    }

    public int getLeft() {
        return view().getLeft();
    }

    public void setLeft(int left) {
        view().setLeft(left);
    }

    public void setTop(int top) {
        view().setTop(top);
    }

    public int getWidth() {
        return view().getWidth();
    }

    public void setWidth(int width) {
        view().setWidth(width);
    }

    public int getHeight() {
        return view().getHeight();
    }

    public void setHeight(int height) {
        view().setHeight(height);
    }

    public void SetLayoutAnimated(int duration, float left, float top, float width, float height) {
        view().SetLayoutAnimated(duration, (int) left, (int) top, (int) width, (int) height);
    }

    public boolean getVisible() {
        return view().getVisible();
    }

    public void setVisible(boolean visible) {
        view().setVisible(visible);
    }

    public void setEnabled(boolean enabled) {
        view().setEnabled(enabled);
    }

    public void BringToFront() {
        view().BringToFront();
    }

    public void RequestFocus() {
        view().RequestFocus();
    }

    public void RemoveViewFromParent() {
        view().RemoveView();
    }

    /** The background colour (a plain or a rounded colour background), transparent otherwise. */
    public int getColor() {
        Drawable bg = ((View) getObject()).getBackground();
        if (bg instanceof ColorDrawable)
            return ((ColorDrawable) bg).getColor();
        if (bg instanceof GradientDrawable && ((GradientDrawable) bg).getColor() != null)
            return ((GradientDrawable) bg).getColor().getDefaultColor();
        return Color.TRANSPARENT;
    }

    /** Keeps the corners and border of a rounded background. */
    public void setColor(int color) {
        View v = (View) getObject();
        if (v.getBackground() instanceof GradientDrawable)
            ((GradientDrawable) v.getBackground().mutate()).setColor(color);
        else
            v.setBackground(new ColorDrawable(color));
    }

    public void SetColorAnimated(int duration, int fromColor, int toColor) {
        if (duration <= 0) {
            setColor(toColor);
            return;
        }
        ValueAnimator a = ValueAnimator.ofArgb(fromColor, toColor);
        a.setDuration(duration);
        a.addUpdateListener(x -> setColor((Integer) x.getAnimatedValue()));
        a.start();
    }

    /** An ImageView shows the bitmap as its image, any other view as its background. */
    public void SetBitmap(Bitmap bitmap) {
        View v = (View) getObject();
        if (v instanceof ImageView)
            ((ImageView) v).setImageBitmap(bitmap);
        else
            v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), bitmap));
    }

    public void AddView(View child, double left, double top, double width, double height) {
        ((ViewGroup) getObject()).addView(child, new BALayout.LayoutParams((int) left, (int) top, (int) width, (int) height));
    }

    public void RemoveAllViews() {
        ((ViewGroup) getObject()).removeAllViews();
    }

    // Stand-in for the B4A runtime's B4XBitmap: an android.graphics.Bitmap.
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public B4XBitmapWrapper Resize(double width, double height, boolean keepAspectRatio) {
            CanvasWrapper.BitmapWrapper b = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), getObject());
            return (B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), b.Resize((float) width, (float) height, keepAspectRatio).getObject());
        }

        public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
            return (B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), Bitmap.createBitmap(getObject(), left, top, width, height));
        }
    }

    // Stand-in for the B4A runtime's B4XFont: a typeface with a text size (sp, like a Label's TextSize).
    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        float textSize;
    }

    // Stand-in for the B4A runtime's XUI object: panels, colours and fonts.
    public static class XUI {
        /** A new panel (BALayout) that raises <eventName>_Touch/_Click where those subs exist. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }

        public int Color_ARGB(int alpha, int red, int green, int blue) {
            return Color.argb(alpha, red, green, blue);
        }

        public B4XFont CreateFont(Typeface typeface, float textSize) {
            B4XFont f = (B4XFont) AbsObjectWrapper.ConvertToWrapper(new B4XFont(), typeface);
            f.textSize = textSize;
            return f;
        }

        /** FontAwesome from the assets ("fontawesome.ttf"). */
        public B4XFont CreateFontAwesome(float textSize) {
            return CreateFont(TypefaceWrapper.getFONTAWESOME(), textSize);
        }
    }
}
