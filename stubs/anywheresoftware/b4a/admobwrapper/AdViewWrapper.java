// Stand-in for the AdMob library's AdView wrapper: a plain placeholder for the ad service. It loads nothing and
// reports no ad: the banner is an empty view and the interstitial is never ready.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<View> {
    public static final Object SIZE_IAB_BANNER = "BANNER";
    public static final Object SIZE_IAB_MRECT = "MEDIUM_RECTANGLE";

    /** An empty view in the place of the banner. */
    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        // No ReceiveAd or FailedToReceiveAd event is ever raised for this view in this stub,
        // unlike the AdMob library's AdView, which raises one of them after each load.
        setObject(new View(ba.context));
    }

    /** Loads nothing. */
    public void LoadAd() {
    }

    // Stand-in for the interstitial ad: never ready, shows nothing.
    public static class InterstitialAdWrapper extends AbsObjectWrapper<String> {
        public void Initialize(BA ba, String eventName, String adUnitId) {
            setObject(adUnitId);
        }

        /** Loads nothing. */
        public void LoadAd(BA ba) {
        }

        public boolean getReady() {
            return false;
        }

        /** There is never an ad to show. */
        public void Show(BA ba) {
        }
    }
}
