// Stand-in for the NotificationBuilder library: wraps an android.app.Notification.Builder.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps a platform Notification.Builder made by Initialize, which must run first; setters pass
 * straight to it, sound and vibration defaults accumulate in one bit mask, and GetNotification
 * builds the result.
 */
public class NotificationBuilder extends AbsObjectWrapper<Notification.Builder> {
    private Context context;
    private int defaults;

    public void Initialize(BA ba) {
        context = ba.context;
        setObject(new Notification.Builder(context));
    }

    public void setDefaultSound(boolean sound) {
        setDefault(Notification.DEFAULT_SOUND, sound);
    }

    public void setDefaultVibrate(boolean vibrate) {
        setDefault(Notification.DEFAULT_VIBRATE, vibrate);
    }

    private void setDefault(int flag, boolean on) {
        defaults = on ? defaults | flag : defaults & ~flag;
        getObject().setDefaults(defaults);
    }

    public void setContentTitle(String title) {
        getObject().setContentTitle(title);
    }

    public void setContentText(String text) {
        getObject().setContentText(text);
    }

    /** A tap opens the given module (its getObject() or its name). */
    public void setActivity(BA ba, Object activity) {
        Intent intent = new Intent(context, BA.moduleClass(activity));
        getObject().setContentIntent(PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /** A drawable resource by name; the app icon when there is none. */
    public void setSmallIcon(String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        getObject().setSmallIcon(id != 0 ? id : context.getApplicationInfo().icon);
    }

    public Notification GetNotification(BA ba) {
        return getObject().build();
    }
}
