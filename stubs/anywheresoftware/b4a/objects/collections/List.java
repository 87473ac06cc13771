// Stand-in for the B4A runtime's List: wraps a java.util.List (an ArrayList when initialized here).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void AddAll(List items) {
        getObject().addAll(items.getObject());
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public void Clear() {
        getObject().clear();
    }

    public int getSize() {
        return getObject().size();
    }

    /** Sorts numbers by value and other items by their natural order. */
    public void Sort(boolean ascending) {
        sort(List::compare, ascending);
    }

    public void SortCaseInsensitive(boolean ascending) {
        sort(Comparator.comparing(String::valueOf, String.CASE_INSENSITIVE_ORDER), ascending);
    }

    /** Sorts items of a B4A type by the value of their public field. */
    public void SortType(String field, boolean ascending) {
        sort(Comparator.comparing(o -> field(o, field), List::compare), ascending);
    }

    public void SortTypeCaseInsensitive(String field, boolean ascending) {
        sort(Comparator.comparing(o -> String.valueOf(field(o, field)), String.CASE_INSENSITIVE_ORDER), ascending);
    }

    private void sort(Comparator<Object> comparator, boolean ascending) {
        getObject().sort(ascending ? comparator : comparator.reversed());
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static Object field(Object item, String name) {
        try {
            return item.getClass().getField(name).get(item);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
