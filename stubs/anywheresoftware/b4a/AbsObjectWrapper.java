// Stand-in for the B4A runtime's AbsObjectWrapper: base of every wrapper, holds the wrapped object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object ConvertToWrapper(AbsObjectWrapper w, Object o) {
        w.setObject(o);
        return w;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : object.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof AbsObjectWrapper)
            other = ((AbsObjectWrapper<?>) other).object;
        return object == null ? other == null : object.equals(other);
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }
}
