// Stand-in for the B4A runtime's ScrollView wrapper: a vertical ScrollView holding one BALayout panel of the height set on it.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * ScrollPosition can only be set here, while B4A's ScrollView can also read it, and the empty
 * event name means no ScrollChanged event is ever raised.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public void Initialize(BA ba, int height) {
        ScrollView view = new PanelScrollView(ba.context);
        view.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        init(ba, view, "");
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }

    public void setScrollPosition(int y) {
        getObject().scrollTo(0, y);
    }

    /** A ScrollView measures its child with no height limit; here the panel keeps its own height. */
    static class PanelScrollView extends ScrollView {
        PanelScrollView(Context context) {
            super(context);
        }

        @Override
        protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
            int height = child.getLayoutParams().height;
            if (height < 0) {
                super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
                return;
            }
            child.measure(getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + widthUsed, child.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
