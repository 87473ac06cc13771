// Stand-in for the B4A runtime's Timer: raises <EventName>_Tick on the main looper every interval ms while enabled.
package anywheresoftware.b4a.objects;

import android.util.Log;

import anywheresoftware.b4a.BA;

/**
 * There is no Interval property and Enabled cannot be read, unlike B4A's Timer, so the interval
 * stays as it was given to Initialize.
 */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled)
                return;
            BA.handler.postDelayed(this, interval);
            try {
                ba.raiseEvent(Timer.this, eventName + "_tick");
            } catch (RuntimeException e) {
                Log.e("B4A", "Error in " + eventName + "_tick", e);
            }
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        BA.handler.removeCallbacks(tick);
        if (enabled)
            BA.handler.postDelayed(tick, interval);
    }
}
