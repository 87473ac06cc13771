// Stand-in for the B4A runtime's wrapper around any View (the generic "View" type of B4A code).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
