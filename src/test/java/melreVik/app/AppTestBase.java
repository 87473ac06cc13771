/*
 * Runs the app under Robolectric with native graphics and gives tests user-level steps. newProcess
 * resets each activity's statics before every test. launch builds an activity through setup and
 * records its controller in started. idle runs the main looper, then tears down activities that
 * finished. next() builds the activity the app's recorded intent names. Views are found by walking
 * the visible view tree, and dialogs are answered by callbacks posted to the main looper ahead of
 * the code that shows them.
 */
package melreVik.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user would: starts activities as the launcher and the app start them, taps views, answers dialogs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    /**
     * Every activity whose statics newProcess resets; an activity left out keeps its statics from
     * the previous test.
     */
    static final Class<?>[] ACTIVITIES = {main.class, frm_marcarpistas.class, frm_modoavancado.class, frm_sorteardados.class};
    /** Answer for a dialog that the user backs out of. */
    static final int CANCEL = 0;
    /**
     * Controllers of every activity launched in the current test, kept so idle can finish their
     * lifecycle; cleared by newProcess.
     */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Each test is a new process: the activities' process-wide statics start over, as B4A expects. */
    @Before
    public void newProcess() throws Exception {
        started.clear();
        for (Class<?> c : ACTIVITIES)
            for (String name : new String[] {"processBA", "mostCurrent", "previousOne", "isFirst", "processGlobalsRun"}) {
                // getDeclaredField throws if an activity lacks one of these fields, which fails
                // the test before it starts.
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // isFirst goes back to true and processGlobalsRun to false; the others become
                // null.
                f.set(null, name.equals("isFirst") ? (Object) true : name.equals("processGlobalsRun") ? (Object) false : null);
            }
    }

    /** Lets the app settle; an activity that finished is then paused, stopped and destroyed, as the system does. */
    static void idle() {
        // Forty steps of 50 ms move the main looper's clock 2 s, so delayed posts and waits
        // shorter than that run.
        for (int i = 0; i < 40; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (ActivityController<? extends Activity> c : started)
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
    }

    static <T extends Activity> T launch(Class<T> c, Intent i) {
        // setup() takes the activity through create, start and resume, and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(c, i).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Starts main as the launcher does and lets it settle. */
    static main start() {
        // A null intent starts main as from the launcher.
        return launch(main.class, null);
    }

    /** Starts main and accepts the privacy policy, as on a first start. */
    static main startAccepted() {
        main m = start();
        // Ticks every visible check box, so Continue is accepted.
        for (View v : views(m)) if (v instanceof CheckBox) ((CheckBox) v).setChecked(true);
        tap(m, "Continue");
        return m;
    }

    /** Builds the activity that the app asked to start last, and lets it settle. */
    static Activity next() throws Exception {
        // Fails with a NullPointerException if the app started no activity.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    static List<View> views(Activity a) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        // A hidden view and everything under it are skipped, so find never matches what the user
        // can't see.
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The texts the screen shows, in view order. */
    static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        for (View v : views(a)) if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The last shown view with this text (the topmost), or null. */
    static TextView find(Activity a, String text) {
        TextView found = null;
        // Keeps overwriting, so the last match in depth-first order wins.
        for (View v : views(a)) if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) found = (TextView) v;
        return found;
    }

    /** Taps the view with this text (or the nearest ancestor that takes the tap) and lets the app settle. */
    static void tap(Activity a, String text) {
        TextView v = find(a, text);
        // The message lists every text shown, to help find the one that was expected.
        if (v == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(a));
        tap(v);
    }

    static void tap(View v) {
        View c = v;
        while (c != null && !c.hasOnClickListeners()) c = c.getParent() instanceof View ? (View) c.getParent() : null;
        (c == null ? v : c).performClick();
        idle();
    }

    /**
     * Queues answers for the modal dialogs that come next, one each: a DialogInterface.BUTTON_* taps that button,
     * CANCEL backs out. Each answer waits, in the app's own modal loop, for a new dialog to show (the clock moves
     * on meanwhile, so Sleeps between dialogs end), and skips progress dialogs.
     */
    static void answer(int... buttons) {
        post(buttons, 0, null, 0);
    }

    private static void post(int[] buttons, int k, AlertDialog last, int tries) {
        // Each try moves the clock 1 ms, so an answer gives up after about a minute of clock time
        // with no new dialog.
        if (k == buttons.length || tries > 60000) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            // Re-posts while there is no dialog, while the one shown is the dialog just answered,
            // while it is hidden, or while it is a progress dialog.
            if (d == null || d == last || !d.isShowing() || d instanceof ProgressDialog) {
                SystemClock.sleep(1);
                post(buttons, k, last, tries + 1);
                return;
            }
            if (buttons[k] == CANCEL) d.cancel();
            else d.getButton(buttons[k]).performClick();
            // The answered dialog becomes last, so the next answer waits for a different one;
            // tries starts over at zero.
            post(buttons, k + 1, d, 0);
        });
    }

    /** A button of the bar whose title is shown (roldanbarbuttons tags each button with its slot; 1 is the back arrow). */
    static View barButton(Activity a, String title, int slot) {
        // The slot's int is boxed to an Integer, which findViewWithTag compares by equals with the
        // tag set on the button.
        View b = ((ViewGroup) find(a, title).getParent()).findViewWithTag(slot);
        if (b == null) throw new AssertionError("no bar button " + slot + " beside \"" + title + "\"");
        return b;
    }

    /** The mark shown on a card's row: the picture of the ImageView after the card's label, or null. */
    static Drawable mark(Activity a, String card) {
        View label = find(a, card);
        ViewGroup row = (ViewGroup) label.getParent();
        // Looks only after the label within the same row; the first ImageView's drawable may
        // itself be null.
        for (int i = row.indexOfChild(label) + 1; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof ImageView) return ((ImageView) row.getChildAt(i)).getDrawable();
        throw new AssertionError("no mark view after " + card);
    }

    /** The lines of a file in the app's internal files. */
    static List<String> lines(Activity a, String file) throws Exception {
        // Throws if the file doesn't exist in the activity's files dir.
        return Files.readAllLines(new File(a.getFilesDir(), file).toPath());
    }

    /** The last dialog's message. */
    static String dialogMessage() {
        // String.valueOf turns a missing message into "null" instead of throwing.
        return String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
