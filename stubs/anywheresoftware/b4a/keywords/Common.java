// Stand-in for the B4A runtime's Common keywords: logging, maths and strings, screen units, dialogs,
// resumable subs (Sleep, WaitFor), calls between modules and bitmap loading.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Random;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final double cPi = Math.PI;
    /** The display density; set by BALayout.setDeviceScale. */
    public static float Density = 1;
    // Holders of static members, reached as Common.File.Exists(...), Common.Colors.Red, ...
    public static final File File = null;
    public static final Colors Colors = null;
    public static final Bit Bit = null;
    public static final Gravity Gravity = null;
    public static final TypefaceWrapper Typeface = null;
    public static final Regex Regex = null;
    public static final KeyCodes KeyCodes = null;
    public static final B4AApplication Application = null;
    public static final DialogResponse DialogResponse = null;

    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    /** What a sub that Sleeps or Waits returns: the resumable sub, to be awaited with WaitFor("complete", ...). */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    /** The value of LastException. */
    public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
        public String getMessage() {
            return getObject().getMessage();
        }
    }

    /** The value of GetDeviceLayoutValues. */
    public static class LayoutValues {
        public int Width, Height;
        public float Scale;

        /** The diagonal in inches. */
        public double getApproximateScreenSize() {
            return Math.sqrt((double) Width * Width + (double) Height * Height) / 160 / Scale;
        }
    }

    // ---------------------------------------------------------------- logging

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    // ---------------------------------------------------------------- strings and maths

    public static boolean Not(boolean value) {
        return !value;
    }

    /**
     * The format argument is ignored in this stub, so $1.2{x} prints x unformatted, unlike B4A,
     * which formats numbers by it.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    /** True if Double.parseDouble accepts the text. */
    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The number with at least minInt integer digits and at most maxFrac decimals, grouped. */
    public static String NumberFormat(double number, int minInt, int maxFrac) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setGroupingUsed(true);
        return f.format(number);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static int Asc(char c) {
        return c;
    }

    /** An integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Max(double a, double b) { return Math.max(a, b); }
    public static double Min(double a, double b) { return Math.min(a, b); }
    public static double Abs(double n) { return Math.abs(n); }
    public static long Round(double n) { return Math.round(n); }
    public static double Floor(double n) { return Math.floor(n); }
    public static double Sqrt(double n) { return Math.sqrt(n); }
    public static double Power(double base, double exponent) { return Math.pow(base, exponent); }
    public static double Sin(double radians) { return Math.sin(radians); }
    public static double Cos(double radians) { return Math.cos(radians); }
    public static double ATan2(double y, double x) { return Math.atan2(y, x); }
    public static double ATan2D(double y, double x) { return Math.toDegrees(Math.atan2(y, x)); }

    /** The runtime class name of the object. */
    public static String GetType(Object o) {
        return o.getClass().getName();
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    /** A Map from {key1, value1, key2, value2, ...}. */
    public static Map createMap(Object[] keysAndValues) {
        java.util.Map<Object, Object> m = new LinkedHashMap<Object, Object>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.put(keysAndValues[i], keysAndValues[i + 1]);
        Map map = new Map();
        map.setObject(m);
        return map;
    }

    // ---------------------------------------------------------------- screen units

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    /** percent of the width of the current activity's root view. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (rootSize(ba, true) * percent / 100);
    }

    /** percent of the height of the current activity's root view. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (rootSize(ba, false) * percent / 100);
    }

    private static int rootSize(BA ba, boolean width) {
        BALayout vg = ba.vg != null ? ba.vg : ba.getActivityBA().vg;
        int size = vg == null ? 0 : width ? vg.getWidth() : vg.getHeight();
        if (size > 0)
            return size;
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    // ---------------------------------------------------------------- exceptions, sender

    public static ExceptionWrapper LastException(BA ba) {
        ExceptionWrapper w = new ExceptionWrapper();
        w.setObject(ba.getLastException());
        return w;
    }

    /** The sender of the event being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    // ---------------------------------------------------------------- resumable subs

    /** Resumes rsub on the main looper after ms milliseconds. */
    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resumeLogged(rsub, ba, null);
            }
        }, ms);
    }

    /**
     * Resumes rsub with the event's arguments when the module behind ba next raises event (senderFilter,
     * when given, must be the sender or one of the arguments); for "complete" with a ResumableSubWrapper,
     * when that sub returns.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        if (senderFilter instanceof ResumableSubWrapper && event.equalsIgnoreCase("complete"))
            BA.registerCompleteWaiter(((ResumableSubWrapper) senderFilter).getObject(), ba, rsub);
        else
            BA.registerWaiter(event, ba, rsub, senderFilter);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        BA.completeResumableSub(rsub, value);
    }

    // ---------------------------------------------------------------- modules

    public static boolean SubExists(BA ba, Object target, String sub) {
        return BA.moduleSubExists(ba, target, sub);
    }

    public static void CallSubDelayed(BA ba, Object target, String sub) {
        BA.callSubDelayed(ba, target, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object target, String sub, Object arg) {
        BA.callSubDelayed(ba, target, sub, new Object[] {arg});
    }

    public static void CallSubDelayed3(BA ba, Object target, String sub, Object arg1, Object arg2) {
        BA.callSubDelayed(ba, target, sub, new Object[] {arg1, arg2});
    }

    /** Starts an Intent, or an activity module given by its class or name. */
    public static void StartActivity(BA ba, Object activity) {
        BA.startActivity(ba, activity);
    }

    /** Finishes the current activity. */
    public static void ExitApplication() {
        // This stub only finishes the current activity, unlike B4A's ExitApplication, which ends
        // the whole process.
        Activity a = BA.currentActivity(null);
        if (a != null)
            a.finish();
    }

    // ---------------------------------------------------------------- dialogs

    /** Processes the messages that are due on the main looper, then returns. */
    public static void DoEvents() {
        Msgbox.runDueMessages();
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Shows a modal dialog; empty button texts leave that button out. Returns a DialogResponse value. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
                              String negative, Bitmap icon, BA ba) {
        Activity a = BA.currentActivity(ba);
        if (a == null) {
            Log.w("B4A", "Msgbox without an activity: " + message);
            return DialogResponse.CANCEL;
        }
        final int[] answer = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) { answer[0] = which; }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title).setCancelable(true);
        if (positive.length() > 0) b.setPositiveButton(positive, click);
        if (cancel.length() > 0) b.setNeutralButton(cancel, click);
        if (negative.length() > 0) b.setNegativeButton(negative, click);
        if (icon != null) b.setIcon(new BitmapDrawable(a.getResources(), icon));
        Msgbox.showAndWait(b.create());
        return answer[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        Activity a = BA.currentActivity(ba);
        if (a == null)
            return;
        progressDialog = new ProgressDialog(a);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    // ---------------------------------------------------------------- bitmaps

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, file);
        return b;
    }

    /** Loaded downsampled, keeping at least about width x height pixels. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String file, int width, int height) throws IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.InitializeSample(dir, file, width, height);
        return b;
    }

    /** Loaded and scaled to width x height (inside it, if keepAspectRatio). */
    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height,
                                                               boolean keepAspectRatio) throws IOException {
        Bitmap bmp = LoadBitmap(dir, file).getObject();
        if (keepAspectRatio) {
            double scale = Math.min((double) width / bmp.getWidth(), (double) height / bmp.getHeight());
            width = Math.max(1, (int) Math.round(bmp.getWidth() * scale));
            height = Math.max(1, (int) Math.round(bmp.getHeight() * scale));
        }
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.setObject(Bitmap.createScaledBitmap(bmp, width, height, true));
        return b;
    }
}
