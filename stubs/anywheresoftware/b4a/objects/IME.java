// Stand-in for the B4A runtime's IME object: shows and hides the soft keyboard.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import anywheresoftware.b4a.BA;

public class IME {
    /**
     * The event name is ignored, so this stub raises no IME events; B4A's IME keeps it for its
     * HeightChanged and HandleAction events.
     */
    public void Initialize(String eventName) {
    }

    public void HideKeyboard(BA ba) {
        Activity activity = ba.getActivityBA().activity;
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        manager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void ShowKeyboard(Object view) {
        View v = (View) view;
        v.requestFocus();
        manager(v.getContext()).showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
