// Stand-in for the B4A runtime's base view wrapper: events by name, layout through BALayout.LayoutParams, common view properties.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.util.Locale;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Reset by each activity when it is created. */
    public static int lastId;
    protected BA ba;
    protected String eventName = "";

    /** Wraps a new view and attaches listeners for the event subs that exist. */
    protected void init(BA ba, T view, String eventName) {
        setObject(view);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(Locale.ROOT);
        if (this.eventName.length() > 0) addEvents(view);
    }

    /**
     * Only Click is wired up; B4A views also raise LongClick, which this stub never does.
     */
    protected void addEvents(T view) {
        if (ba.subExists(eventName + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
    }

    private ViewGroup.LayoutParams params() {
        View v = getObject();
        if (v.getLayoutParams() == null) v.setLayoutParams(new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v.getLayoutParams();
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    /** The width set in the layout params, or the laid-out width where it is MATCH_PARENT/WRAP_CONTENT. */
    public int getWidth() {
        int w = params().width;
        return w >= 0 ? w : getObject().getWidth();
    }

    public int getHeight() {
        int h = params().height;
        return h >= 0 ? h : getObject().getHeight();
    }

    public void setLeft(int left) {
        SetLayout(left, getTop(), params().width, params().height);
    }

    public void setTop(int top) {
        SetLayout(getLeft(), top, params().width, params().height);
    }

    public void setWidth(int width) {
        SetLayout(getLeft(), getTop(), width, params().height);
    }

    public void setHeight(int height) {
        SetLayout(getLeft(), getTop(), params().width, height);
    }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).left = left;
            ((BALayout.LayoutParams) lp).top = top;
        }
        lp.width = width;
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    /** Applies the new layout at once and slides the view from where it was shown. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        View v = getObject();
        float fromX = getLeft() + v.getTranslationX(), fromY = getTop() + v.getTranslationY();
        v.animate().cancel();
        SetLayout(left, top, width, height);
        if (duration <= 0) {
            v.setTranslationX(0);
            v.setTranslationY(0);
            return;
        }
        v.setTranslationX(fromX - left);
        v.setTranslationY(fromY - top);
        v.animate().translationX(0).translationY(0).setDuration(duration);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setBackground(Drawable background) {
        getObject().setBackground(background);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public Object getParent() {
        return getObject().getParent();
    }

    public void BringToFront() {
        View v = getObject();
        v.bringToFront();
        if (v.getParent() instanceof View) ((View) v.getParent()).invalidate();
    }

    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }

    /** Base of the wrappers around TextView and its subclasses (Label, Button, EditText, CheckBox). */
    public static class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
        public String getText() {
            return getObject().getText().toString();
        }

        public void setText(CharSequence text) {
            getObject().setText(text);
        }

        /** In sp, like TextView.setTextSize(float). */
        public float getTextSize() {
            return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
        }

        public void setTextSize(float size) {
            getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }

        public void setTextColor(int color) {
            getObject().setTextColor(color);
        }

        public void setGravity(int gravity) {
            getObject().setGravity(gravity);
        }

        public Typeface getTypeface() {
            return getObject().getTypeface();
        }

        public void setTypeface(Typeface typeface) {
            getObject().setTypeface(typeface);
        }

        public void setSingleLine(boolean singleLine) {
            getObject().setSingleLine(singleLine);
        }
    }
}
