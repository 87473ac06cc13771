// Stand-in for the B4A runtime's Notification wrapper: builds an android.app.Notification that opens an activity module.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.Locale;

/**
 * Only builds the Notification object, and nothing here posts it; B4A's Notification has
 * Notify(Id) and Cancel for that, and SetInfo and SetInfo2 besides SetInfoNew.
 */
public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private static final String CHANNEL = "default";
    private boolean sound = true, vibrate = true;
    private String icon = "icon";

    public void Initialize() {
        setObject(new Notification());
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /** A drawable resource name; the app icon when there is none of that name. */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /** Sets title and text; a tap opens the activity given as module (getObject() class) or module name. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence text, Object activity) throws ClassNotFoundException {
        Context ctx = BA.applicationContext;
        Class<?> cls = activity instanceof Class ? (Class<?>) activity
                : Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(Locale.ROOT));
        PendingIntent pi = PendingIntent.getActivity(ctx, 0, new Intent(ctx, cls),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int res = ctx.getResources().getIdentifier(icon, "drawable", ctx.getPackageName());
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            ctx.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL,
                    ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()),
                    sound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW));
            b = new Notification.Builder(ctx, CHANNEL);
        } else {
            b = new Notification.Builder(ctx);
        }
        b.setContentTitle(title).setContentText(text).setContentIntent(pi).setAutoCancel(true)
                .setSmallIcon(res != 0 ? res : ctx.getApplicationInfo().icon != 0 ? ctx.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon)
                .setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0));
        setObject(b.build());
    }
}
