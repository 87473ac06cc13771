// Stand-in for the B4A runtime's BA: a module's context, its subs by name, event dispatch and value conversions.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public Context context;
    public Object eventsTarget;
    public String className;
    public BA processBA;
    public Activity activity;
    public BALayout vg;
    public HashMap<String, Method> htSubs;
    public SharedProcessBA sharedProcessBA;
    private boolean activityPaused = true;
    private Exception lastException;

    /** The last activity whose module was resumed: the owner of dialogs raised from a paused module. */
    private static WeakReference<BA> resumedActivityBA;
    /** Resumable subs waiting for an event of a module (key: moduleKey). */
    private static final HashMap<Object, ArrayList<Waiter>> waiters = new HashMap<>();
    /** Calls queued for an activity module that is being started (key: class name). */
    private static final HashMap<String, ArrayList<Runnable>> pending = new HashMap<>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public Object sender;
    }

    private static class Waiter {
        final String event; final BA ba; final ResumableSub rs; final Object senderFilter;
        Waiter(String event, BA ba, ResumableSub rs, Object senderFilter) {
            this.event = event; this.ba = ba; this.rs = rs; this.senderFilter = senderFilter;
        }
    }

    /** Process BA (processBA == null) or activity BA (context is the activity). */
    public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        if (context instanceof Activity)
            activity = (Activity) context;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
            if (applicationContext != context.getApplicationContext()) {
                // a new application is a new process: nothing waits or is queued in it yet
                waiters.clear();
                pending.clear();
            }
            applicationContext = context.getApplicationContext();
            packageName = pkg;
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** Class-module BA: the subs are instance methods of eventsTarget. */
    public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parentBA.context;
        this.vg = parentBA.vg;
        this.activity = parentBA.activity;
        this.processBA = parentBA.processBA == null ? parentBA : parentBA.processBA;
        this.sharedProcessBA = parentBA.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public interface IterableList {
        Object Get(int index);
        int getSize();
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }

    // ---------------------------------------------------------------- subs and events

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey("_" + sub.toLowerCase(cul));
    }

    public BA getActivityBA() {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a != null ? a : this;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        event = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        senderHolder.set(sender);
        Waiter w = takeWaiter(moduleKey(this), event, sender, params);
        if (w != null) {
            resumeLogged(w.rs, w.ba, params);
            return null;
        }
        try {
            if (event.equals("activity_resume"))
                runPending(className);
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get("_" + event);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            return m.invoke(target, convertArgs(m, params));
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            Log.e("B4A", "Error in sub _" + event + " (" + className + ")", t);
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            Log.e("B4A", "Error raising " + event + " (" + className + ")", e);
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                try {
                    raiseEvent2(sender, false, event, false, params);
                } catch (RuntimeException e) {
                    Log.e("B4A", "Error in event " + event, e);
                }
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                try {
                    raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
                } catch (RuntimeException e) {
                    Log.e("B4A", "Error in event " + event, e);
                }
            }
        });
    }

    /** Adds this BA when the sub takes a leading BA, and converts the arguments to the parameter types. */
    private Object[] convertArgs(Method m, Object[] params) throws Exception {
        Class<?>[] types = m.getParameterTypes();
        int shift = types.length > 0 && types[0] == BA.class && types.length == params.length + 1 ? 1 : 0;
        Object[] args = new Object[types.length];
        if (shift == 1)
            args[0] = this;
        for (int i = shift; i < types.length; i++)
            args[i] = convert(i - shift < params.length ? params[i - shift] : null, types[i]);
        return args;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object o, Class<?> type) throws Exception {
        if (type.isPrimitive()) {
            if (type == boolean.class) return o == null ? false : ObjectToBoolean(o);
            if (type == char.class) return o == null ? (char) 0 : ObjectToChar(o);
            double d = o == null ? 0 : ObjectToNumber(o);
            if (type == int.class) return (int) d;
            if (type == double.class) return d;
            if (type == float.class) return (float) d;
            if (type == long.class) return (long) d;
            if (type == short.class) return (short) d;
            if (type == byte.class) return (byte) d;
        }
        if (o == null || type.isInstance(o))
            return o;
        if (type == String.class) return ObjectToString(o);
        if (AbsObjectWrapper.class.isAssignableFrom(type)) {
            if (o instanceof AbsObjectWrapper)
                o = ((AbsObjectWrapper) o).getObjectOrNull();
            return AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) type.getDeclaredConstructor().newInstance(), o);
        }
        if (o instanceof AbsObjectWrapper && type.isInstance(((AbsObjectWrapper) o).getObjectOrNull()))
            return ((AbsObjectWrapper) o).getObjectOrNull();
        return o;
    }

    // ---------------------------------------------------------------- resumable subs and module calls

    /** The module behind a BA: the class-module instance, or the module's class name. */
    private static Object moduleKey(BA ba) {
        return ba.eventsTarget != null ? ba.eventsTarget : ba.className;
    }

    /** Common.WaitFor: rs resumes with the event's arguments when the module behind ba next raises event. */
    public static void registerWaiter(String event, BA ba, ResumableSub rs, Object senderFilter) {
        Object key = moduleKey(ba);
        ArrayList<Waiter> list = waiters.get(key);
        if (list == null)
            waiters.put(key, list = new ArrayList<Waiter>());
        list.add(new Waiter(event.toLowerCase(cul), ba, rs, senderFilter));
    }

    /** Common.WaitFor("complete", ..., ResumableSubWrapper): rs resumes when the awaited sub returns. */
    public static void registerCompleteWaiter(ResumableSub awaited, BA ba, ResumableSub rs) {
        ArrayList<Waiter> list = new ArrayList<Waiter>();
        list.add(new Waiter("complete", ba, rs, null));
        waiters.put(awaited, list);
    }

    /** Common.ReturnFromResumableSub: resumes (later) whoever waits for this sub to complete. */
    public static void completeResumableSub(final ResumableSub rs, final Object value) {
        handler.post(new Runnable() {
            public void run() {
                Waiter w = takeWaiter(rs, "complete", null, new Object[0]);
                if (w != null)
                    resumeLogged(w.rs, w.ba, new Object[] {value});
            }
        });
    }

    private static Waiter takeWaiter(Object key, String event, Object sender, Object[] params) {
        ArrayList<Waiter> list = waiters.get(key);
        if (list == null)
            return null;
        for (Iterator<Waiter> it = list.iterator(); it.hasNext(); ) {
            Waiter w = it.next();
            if (!w.event.equals(event))
                continue;
            boolean match = w.senderFilter == null || w.senderFilter == sender;
            for (Object p : params)
                match |= p == w.senderFilter;
            if (match) {
                it.remove();
                return w;
            }
        }
        return null;
    }

    public static void resumeLogged(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            Log.e("B4A", "Error resuming " + rs.getClass().getName(), e);
        }
    }

    /**
     * Common.CallSubDelayed: runs sub of the target module (a Class, a class-module instance or a module
     * name) after the current code. An activity module that is not running is started first.
     */
    public static void callSubDelayed(final BA ba, Object target, final String sub, final Object... args) {
        final String event = sub.toLowerCase(cul);
        if (target instanceof B4AClass.ImplB4AClass) {
            final BA cba = ((B4AClass.ImplB4AClass) target).ba;
            handler.post(new Runnable() { public void run() { raiseLogged(cba, event, args); } });
            return;
        }
        final Class<?> cls = moduleClass(target);
        if (cls == null) {
            Log.w("B4A", "CallSubDelayed: module not found: " + target);
            return;
        }
        if (!Activity.class.isAssignableFrom(cls)) {
            final BA mba = codeModuleBA(ba, cls);
            handler.post(new Runnable() { public void run() { raiseLogged(mba, event, args); } });
            return;
        }
        Runnable call = new Runnable() {
            public void run() { raiseLogged(activityProcessBA(cls), event, args); }
        };
        BA pba = activityProcessBA(cls);
        boolean exists = pba != null && staticField(cls, "mostCurrent") != null;
        if (exists && !pba.activityPaused) {
            handler.post(call);
        } else {
            // run when the module raises activity_resume (it is being created, or is started now)
            ArrayList<Runnable> list = pending.get(cls.getName());
            if (list == null)
                pending.put(cls.getName(), list = new ArrayList<Runnable>());
            list.add(call);
            if (!exists)
                startActivity(ba, new Intent(applicationContext, cls));
        }
    }

    private static void raiseLogged(BA ba, String event, Object[] args) {
        if (ba == null) {
            Log.w("B4A", "No module to raise " + event);
            return;
        }
        try {
            ba.raiseEvent2(null, true, event, false, args);
        } catch (RuntimeException e) {
            Log.e("B4A", "Error in " + event, e);
        }
    }

    private void runPending(String module) {
        final ArrayList<Runnable> list = pending.remove(module);
        if (list != null)
            for (Runnable r : list)
                handler.post(r);
    }

    /** Common.SubExists. */
    public static boolean moduleSubExists(BA ba, Object target, String sub) {
        if (target instanceof B4AClass.ImplB4AClass) {
            BA cba = ((B4AClass.ImplB4AClass) target).ba;
            return cba != null && cba.subExists(sub);
        }
        Class<?> cls = moduleClass(target);
        if (cls == null)
            return false;
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().equalsIgnoreCase("_" + sub))
                return true;
        return false;
    }

    /** A module class from getObject() (a Class), an activity, or a module name ("Frm_MarcarPistas" -> pkg.frm_marcarpistas). */
    public static Class<?> moduleClass(Object target) {
        if (target instanceof Class)
            return (Class<?>) target;
        if (target instanceof Activity)
            return target.getClass();
        if (target instanceof String) {
            try {
                return Class.forName(packageName + "." + ((String) target).toLowerCase(cul));
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    private static BA codeModuleBA(BA ba, Class<?> cls) {
        BA mba = new BA(ba, null, null, cls.getName());
        mba.loadHtSubs(cls);
        return mba;
    }

    private static Object staticField(Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static BA activityProcessBA(Class<?> cls) {
        return (BA) staticField(cls, "processBA");
    }

    /** Common.StartActivity: an Intent, a Class or a module name. */
    public static void startActivity(BA ba, Object o) {
        Intent intent;
        if (o instanceof Intent) {
            intent = (Intent) o;
        } else {
            Class<?> cls = moduleClass(o);
            if (cls == null) {
                Log.w("B4A", "StartActivity: module not found: " + o);
                return;
            }
            intent = new Intent(applicationContext, cls);
        }
        if (ba.activity != null && !ba.activity.isFinishing()) {
            ba.activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        }
    }

    /** The activity that owns dialogs shown from ba: its own if resumed, else the last resumed one. */
    public static Activity currentActivity(BA ba) {
        Activity a = null;
        if (ba != null) {
            BA pba = ba.processBA == null ? ba : ba.processBA;
            BA own = pba.sharedProcessBA.activityBA == null ? null : pba.sharedProcessBA.activityBA.get();
            a = ba.activity != null ? ba.activity : own == null ? null : own.activity;
            if (a != null && !pba.activityPaused && !a.isFinishing())
                return a;
        }
        BA last = resumedActivityBA == null ? null : resumedActivityBA.get();
        if (last != null && last.activity != null && !last.activity.isFinishing())
            return last.activity;
        return a;
    }

    // ---------------------------------------------------------------- activity plumbing

    public void setActivityPaused(boolean value) {
        activityPaused = value;
        WeakReference<BA> own = sharedProcessBA.activityBA;
        if (!value && own != null)
            resumedActivityBA = own;
        else if (value && own != null && resumedActivityBA != null && resumedActivityBA.get() == own.get())
            resumedActivityBA = null;
    }

    public boolean runHook(String hook, Activity activity, Object[] args) {
        return false;
    }

    /**
     * Does nothing here, unlike the B4A runtime, which passes the result to the callback
     * registered for the request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public void setLastException(Exception e) {
        (processBA == null ? this : processBA).lastException = e;
    }

    public Exception getLastException() {
        return (processBA == null ? this : processBA).lastException;
    }

    // ---------------------------------------------------------------- conversions

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        if (Double.isNaN(d) || Double.isInfinite(d))
            return Double.toString(d);
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float f) {
        if (f == Math.rint(f) && Math.abs(f) < 1e15)
            return Long.toString((long) f);
        if (Float.isNaN(f) || Float.isInfinite(f))
            return Float.toString(f);
        return new BigDecimal(Float.toString(f)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        // Any text other than "true" gives false in this stub, unlike the B4A runtime, which
        // throws "Cannot parse" for text that is neither true nor false.
        return "true".equalsIgnoreCase(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Number)
            return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    /** The index of the first value equal to o (numbers by value, others by equals), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (o instanceof Number && v instanceof Number ? ((Number) o).doubleValue() == ((Number) v).doubleValue()
                    : o == null ? v == null : o.equals(v))
                return i;
        }
        return -1;
    }

    public static boolean fastSubCompare(String a, String b) {
        return a.equalsIgnoreCase(b);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** A type's public fields as "[name=value, ...]". */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || !Modifier.isPublic(f.getModifiers()))
                continue;
            try {
                if (sb.length() > 1)
                    sb.append(", ");
                String name = f.getName().startsWith("_") ? f.getName().substring(1) : f.getName();
                sb.append(name).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                sb.append('?');
            }
        }
        return sb.append(']').toString();
    }
}
