// Stand-in for the B4A runtime's Activity wrapper: wraps the activity's root BALayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        init(ba, ba.vg, eventName);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public Object Get(int index) {
        return getObject().getChildAt(index);
    }

    public int getSize() {
        return getObject().getChildCount();
    }

    /** The Intent that started the activity, or null when the layout is not in an activity. */
    public IntentWrapper GetStartingIntent() {
        IntentWrapper intent = new IntentWrapper();
        if (getObject().getContext() instanceof Activity) intent.setObject(((Activity) getObject().getContext()).getIntent());
        return intent;
    }

    /** Finishes the activity that holds this layout. */
    public void Finish() {
        ((Activity) getObject().getContext()).finish();
    }
}
