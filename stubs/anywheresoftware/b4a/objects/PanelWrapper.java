// Stand-in for the B4A runtime's Panel wrapper: a BALayout whose child views can be iterated; raises <event>_Click/_Touch where those subs exist.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.util.ArrayList;

/**
 * Raises only Click and Touch; B4A's Panel also raises LongClick, which this stub never does.
 */
public class PanelWrapper extends ViewWrapper<ViewGroup> implements BA.IterableList {
    public void Initialize(BA ba, String eventName) {
        init(ba, new BALayout(ba.context), eventName);
    }

    @Override
    protected void addEvents(ViewGroup view) {
        super.addEvents(view);
        if (ba.subExists(eventName + "_touch"))
            view.setOnTouchListener((v, e) -> {
                ba.raiseEvent(v, eventName + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    @Override
    public Object Get(int index) {
        return getObject().getChildAt(index);
    }

    @Override
    public int getSize() {
        return getObject().getChildCount();
    }

    /** All the views inside the panel, depth first. */
    public BA.IterableList GetAllViewsRecursive() {
        ArrayList<View> views = new ArrayList<>();
        addRecursive(getObject(), views);
        return new BA.IterableList() {
            public Object Get(int index) {
                return views.get(index);
            }

            public int getSize() {
                return views.size();
            }
        };
    }

    private static void addRecursive(ViewGroup group, ArrayList<View> views) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            views.add(child);
            if (child instanceof ViewGroup) addRecursive((ViewGroup) child, views);
        }
    }
}
