// Stand-in for the B4A runtime's Spinner wrapper: a drop-down list of strings kept in the B4ASpinner's adapter.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * There is no SelectedIndex getter, SelectedItem, RemoveAt or Prompt, which B4A's Spinner offers.
 */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    /** Holds the items, so a wrapper made later around the same view sees them. */
    public static class B4ASpinner extends Spinner {
        final ArrayAdapter<String> adapter;

        public B4ASpinner(Context context) {
            super(context);
            adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
        }
    }

    public void Initialize(BA ba, String eventName) {
        init(ba, new B4ASpinner(ba.context), eventName);
    }

    /** No item event is handled by the project; an AdapterView takes no click listener. */
    @Override
    protected void addEvents(B4ASpinner view) {
    }

    public void Add(String item) {
        getObject().adapter.add(item);
    }

    public void AddAll(List items) {
        for (int i = 0; i < items.getSize(); i++) getObject().adapter.add(String.valueOf(items.Get(i)));
    }

    public void Clear() {
        getObject().adapter.clear();
    }

    public String GetItem(int index) {
        return getObject().adapter.getItem(index);
    }

    public int getSize() {
        return getObject().adapter.getCount();
    }

    public int IndexOf(String item) {
        return getObject().adapter.getPosition(item);
    }

    public void setSelectedIndex(int index) {
        getObject().setSelection(index);
    }
}
