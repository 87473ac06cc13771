// Stand-in for the AnimationPlus library: a rotation about the view's centre, started on a view.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {
    /** The app passes no event name, so no events are raised. */
    public void InitializeRotateCenter(BA ba, String eventName, int fromDegrees, int toDegrees, View view) {
        setObject(new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
    }

    public void setDuration(long duration) {
        getObject().setDuration(duration);
    }

    /** -1 repeats forever. */
    public void setRepeatCount(int count) {
        getObject().setRepeatCount(count);
    }

    /** Keeps the view as the animation left it. */
    public void setPersistAfter(boolean persist) {
        getObject().setFillAfter(persist);
    }

    public void Start(View view) {
        view.startAnimation(getObject());
    }
}
