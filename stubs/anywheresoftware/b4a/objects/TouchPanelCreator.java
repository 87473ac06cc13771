// Stand-in for the B4A TouchPanelCreator library: a panel passing its touch events to <event>_OnInterceptTouchEvent/_OnTouchEvent.
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.util.Locale;

public class TouchPanelCreator {
    public PanelWrapper CreateTouchPanel(BA ba, String eventName) {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject(new TouchPanel(ba, eventName.toLowerCase(Locale.ROOT)));
        return panel;
    }

    static class TouchPanel extends BALayout {
        private final BA ba;
        private final String eventName;

        TouchPanel(BA ba, String eventName) {
            super(ba.context);
            this.ba = ba;
            this.eventName = eventName;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            return raise("_onintercepttouchevent", e);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            return raise("_ontouchevent", e);
        }

        private boolean raise(String sub, MotionEvent e) {
            Object handled = ba.raiseEvent(this, eventName + sub, e.getAction(), e.getX(), e.getY(), e);
            return Boolean.TRUE.equals(handled);
        }
    }
}
