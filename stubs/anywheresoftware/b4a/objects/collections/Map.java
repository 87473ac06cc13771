// Stand-in for the B4A runtime's Map: wraps an insertion-ordered java.util.Map that is also read by index.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new MyMap());
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        return getObject().containsKey(key) ? getObject().get(key) : defaultValue;
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public void Remove(Object key) {
        getObject().remove(key);
    }

    public void Clear() {
        getObject().clear();
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetKeyAt(int index) {
        return entryAt(index).getKey();
    }

    public Object GetValueAt(int index) {
        return entryAt(index).getValue();
    }

    /** The keys in order, as a List. */
    public BA.IterableList Keys() {
        return listOf(getObject().keySet());
    }

    /** The values in order, as a List. */
    public BA.IterableList Values() {
        return listOf(getObject().values());
    }

    private java.util.Map.Entry<Object, Object> entryAt(int index) {
        if (index < 0 || index >= getObject().size())
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + getObject().size());
        Iterator<java.util.Map.Entry<Object, Object>> it = getObject().entrySet().iterator();
        for (int i = 0; i < index; i++)
            it.next();
        return it.next();
    }

    /** The map class that Initialize creates: the project's text forms of a Map name it "(MyMap)". */
    static class MyMap extends LinkedHashMap<Object, Object> {
    }

    private static List listOf(java.util.Collection<Object> items) {
        List list = new List();
        list.setObject(new ArrayList<Object>(items));
        return list;
    }
}
