// Stand-in for the B4A runtime's CompoundButton wrappers; only CheckBox is used.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper.TextViewWrapper<T> {
    public boolean getChecked() {
        return getObject().isChecked();
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        public void Initialize(BA ba, String eventName) {
            init(ba, new CheckBox(ba.context), eventName);
        }
    }
}
