// Stand-in for the B4A runtime's EditText wrapper: an android EditText.
package anywheresoftware.b4a.objects;

import android.widget.EditText;
import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper.TextViewWrapper<EditText> {
    public void Initialize(BA ba, String eventName) {
        init(ba, new EditText(ba.context), eventName);
    }

    public String getHint() {
        CharSequence hint = getObject().getHint();
        return hint == null ? "" : hint.toString();
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }
}
