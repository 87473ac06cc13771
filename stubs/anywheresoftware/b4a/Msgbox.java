// Stand-in for the B4A runtime's Msgbox: the modal-dialog support (show a dialog, keep the main looper
// turning until it is answered) and the dismissal of open modal dialogs when an activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();
    private static Field fMessages, fNext, fLast, fAsyncCount;

    /** Dismisses the modal dialogs that are showing; their callers then go on with no answer. */
    public static void dismiss(boolean onlyIfShowing) {
        for (Dialog d : new ArrayList<Dialog>(open)) {
            if (!onlyIfShowing || d.isShowing()) {
                isDismissing = true;
                d.dismiss();
            }
        }
        open.clear();
    }

    /** Shows the dialog and processes the main looper's messages until the dialog is dismissed. */
    public static void showAndWait(Dialog d) {
        final boolean[] closed = {false};
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) { closed[0] = true; }
        });
        open.add(d);
        d.show();
        while (!closed[0]) {
            if (!runOneDueMessage()) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        open.remove(d);
    }

    /** Runs the messages that are due now (DoEvents), without waiting for later ones. */
    public static void runDueMessages() {
        int n = countDueMessages();
        for (int i = 0; i < n && runOneDueMessage(); i++) {
        }
    }

    /** Takes the first due message (sync barriers are stepped over) off this thread's queue and dispatches it. */
    private static boolean runOneDueMessage() {
        Message m;
        MessageQueue q = Looper.myQueue();
        try {
            synchronized (q) {
                Message prev = null;
                m = head(q);
                long now = SystemClock.uptimeMillis();
                while (m != null && (m.getTarget() == null || m.getWhen() > now)) {
                    prev = m;
                    m = (Message) fNext.get(m);
                }
                if (m == null)
                    return false;
                // unlinked as MessageQueue.next() does it, keeping its tail and async-count bookkeeping
                Message after = (Message) fNext.get(m);
                if (prev == null)
                    fMessages.set(q, after);
                else
                    fNext.set(prev, after);
                if (after == null && fLast != null)
                    fLast.set(q, prev);
                fNext.set(m, null);
                if (m.isAsynchronous() && fAsyncCount != null)
                    fAsyncCount.setInt(q, fAsyncCount.getInt(q) - 1);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        m.getTarget().dispatchMessage(m);
        return true;
    }

    private static int countDueMessages() {
        MessageQueue q = Looper.myQueue();
        int n = 0;
        try {
            synchronized (q) {
                long now = SystemClock.uptimeMillis();
                for (Message m = head(q); m != null; m = (Message) fNext.get(m))
                    if (m.getTarget() != null && m.getWhen() <= now)
                        n++;
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return n;
    }

    private static Message head(MessageQueue q) throws IllegalAccessException {
        if (fMessages == null) {
            try {
                fNext = Message.class.getDeclaredField("next");
                fNext.setAccessible(true);
                fMessages = MessageQueue.class.getDeclaredField("mMessages");
                fMessages.setAccessible(true);
            } catch (NoSuchFieldException e) {
                throw new RuntimeException(e);
            }
            fLast = optionalField("mLast");
            fAsyncCount = optionalField("mAsyncMessageCount");
        }
        return (Message) fMessages.get(q);
    }

    /** Bookkeeping fields that newer MessageQueues have (null when absent). */
    private static Field optionalField(String name) {
        try {
            Field f = MessageQueue.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
