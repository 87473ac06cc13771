// Stand-in for the Reflection library used by the app: calls methods and reads fields of Target or of a class by name, and binds click/key listeners of a view to subs by name.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class Reflection {
    /** The object that the instance members work on. */
    public Object Target;

    public Context GetContext(BA ba) {
        return ba.context;
    }

    public BA GetActivityBA(BA ba) {
        return ba.getActivityBA();
    }

    public Object GetField(String field) throws Exception {
        return target().GetField(field);
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return new JavaObject().InitializeStatic(className).GetField(field);
    }

    public Object RunMethod(String method) throws Exception {
        return target().RunMethod(method, null);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return RunMethod4(method, new Object[] {arg}, new String[] {type});
    }

    /** types name each argument's parameter type ("java.lang.int", "java.lang.String", "[J", ...); a string argument is converted to a primitive one. */
    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        // Here the types only convert the arguments, and the method is then looked up from the
        // argument values alone, unlike the Reflection library, which looks it up by exactly these
        // parameter types.
        return target().RunMethod(method, convert(args, types));
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        return new JavaObject().InitializeStatic(className).RunMethod(method, convert(args, types));
    }

    /** Clicks on the Target view raise sub(viewTag), with the view as Sender. */
    public void SetOnClickListener(final BA ba, String sub) {
        final String event = sub.toLowerCase(BA.cul);
        ((View) Target).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ba.raiseEvent(v, event, v.getTag());
            }
        });
    }

    /** Key presses (key down) on the Target view raise sub(viewTag, keyCode, keyEvent); True consumes the key. */
    public void SetOnKeyListener(final BA ba, String sub) {
        final String event = sub.toLowerCase(BA.cul);
        ((View) Target).setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent e) {
                return e.getAction() == KeyEvent.ACTION_DOWN
                        && Boolean.TRUE.equals(ba.raiseEvent(v, event, v.getTag(), keyCode, e));
            }
        });
    }

    private JavaObject target() {
        JavaObject jo = new JavaObject();
        jo.setObject(Target);
        return jo;
    }

    private static Object[] convert(Object[] args, String[] types) {
        if (args == null || types == null)
            return args;
        Object[] values = args.clone();
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (!(v instanceof String || v instanceof Number))
                continue;
            switch (types[i]) {
                case "java.lang.boolean": values[i] = v instanceof String ? Boolean.parseBoolean((String) v) : v; break;
                case "java.lang.int": values[i] = number(v).intValue(); break;
                case "java.lang.long": values[i] = number(v).longValue(); break;
                case "java.lang.float": values[i] = number(v).floatValue(); break;
                case "java.lang.double": values[i] = number(v).doubleValue(); break;
                // Other type names, such as java.lang.short, java.lang.byte or java.lang.char,
                // leave the argument as given in this stub, unlike the Reflection library, which
                // also converts to those primitives.
                default: break;
            }
        }
        return values;
    }

    private static Number number(Object v) {
        return v instanceof Number ? (Number) v : Double.valueOf((String) v);
    }
}
