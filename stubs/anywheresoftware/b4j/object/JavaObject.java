// Stand-in for the B4A runtime's JavaObject: wraps any object (or a Class, for static members) and calls its methods, constructors and fields by name through reflection, matching the arguments.
package anywheresoftware.b4j.object;

import android.app.Activity;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public class JavaObject extends AbsObjectWrapper<Object> {
    private static final Object NO_MATCH = new Object();

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] values = args == null ? new Object[0] : args.clone();
        Constructor<?> c = (Constructor<?>) find(Class.forName(className).getConstructors(), null, values, false);
        if (c == null)
            throw new NoSuchMethodException(className + ".<init>" + Arrays.toString(args));
        try {
            setObject(c.newInstance(values));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    /** The current activity when there is one, else the BA's context. */
    public void InitializeContext(BA ba) {
        Activity activity = BA.currentActivity(ba);
        setObject(activity != null ? activity : ba.context);
    }

    /** Calls a method; on a Class (InitializeStatic) its static methods come first. */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        Object[] values = args == null ? new Object[0] : args.clone();
        Method m = null;
        if (target instanceof Class)
            m = (Method) find(((Class<?>) target).getMethods(), name, values, true);
        if (m == null)
            m = (Method) find(target.getClass().getMethods(), name, values, false);
        if (m == null)
            throw new NoSuchMethodException(name + Arrays.toString(args) + " in " + target.getClass().getName());
        try {
            return visible(m).invoke(Modifier.isStatic(m.getModifiers()) ? null : target, values);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return wrap(RunMethod(name, args));
    }

    public Object GetField(String name) throws Exception {
        Object target = getObject();
        if (target instanceof Class)
            return ((Class<?>) target).getField(name).get(null);
        return target.getClass().getField(name).get(target);
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        return wrap(GetField(name));
    }

    private static JavaObject wrap(Object o) {
        JavaObject jo = new JavaObject();
        jo.setObject(o);
        return jo;
    }

    /**
     * The first method (name != null) or constructor whose parameters take the values: first with
     * exact types (boxing allowed), then converting numbers between numeric types. On success the
     * values are converted in place.
     */
    private static Executable find(Executable[] candidates, String name, Object[] values, boolean staticOnly) {
        for (boolean loose : new boolean[] {false, true}) {
            for (Executable e : candidates) {
                if ((name != null && !e.getName().equals(name)) || e.getParameterCount() != values.length
                        || (staticOnly && !Modifier.isStatic(e.getModifiers())))
                    continue;
                Object[] converted = new Object[values.length];
                Class<?>[] types = e.getParameterTypes();
                int i = 0;
                while (i < values.length && (converted[i] = convert(types[i], values[i], loose)) != NO_MATCH)
                    i++;
                if (i == values.length) {
                    System.arraycopy(converted, 0, values, 0, values.length);
                    return e;
                }
            }
        }
        return null;
    }

    private static Object convert(Class<?> type, Object value, boolean loose) {
        if (value == null)
            return type.isPrimitive() ? NO_MATCH : null;
        Class<?> boxed = MethodType.methodType(type).wrap().returnType();
        if (boxed.isInstance(value))
            return value;
        if (!loose || !(value instanceof Number))
            return NO_MATCH;
        Number n = (Number) value;
        if (boxed == Integer.class) return n.intValue();
        if (boxed == Long.class) return n.longValue();
        if (boxed == Float.class) return n.floatValue();
        if (boxed == Double.class) return n.doubleValue();
        if (boxed == Short.class) return n.shortValue();
        if (boxed == Byte.class) return n.byteValue();
        return NO_MATCH;
    }

    /** A public method declared in a non-public class is called through a public supertype that declares it. */
    private static Method visible(Method m) {
        Deque<Class<?>> types = new ArrayDeque<Class<?>>();
        types.add(m.getDeclaringClass());
        while (!types.isEmpty()) {
            Class<?> c = types.poll();
            if (Modifier.isPublic(c.getModifiers())) {
                try {
                    return c.getMethod(m.getName(), m.getParameterTypes());
                } catch (NoSuchMethodException e) {
                    // not declared here
                }
            }
            if (c.getSuperclass() != null)
                types.add(c.getSuperclass());
            types.addAll(Arrays.asList(c.getInterfaces()));
        }
        m.setAccessible(true);
        return m;
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof Error)
            throw (Error) cause;
        return cause instanceof Exception ? (Exception) cause : e;
    }
}
