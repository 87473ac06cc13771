// Stand-in for the B4A runtime's WebView wrapper: an android WebView showing HTML text.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
    public void Initialize(BA ba, String eventName) {
        // Unlike B4A's WebView, no PageFinished or OverrideUrl events are raised here and
        // JavaScript stays off.
        init(ba, new WebView(ba.context), eventName);
    }

    /** Relative links and images are looked up in the app's assets. */
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    /** Zooms in (true) or out one step; false when no further zoom is possible. */
    public boolean Zoom(boolean in) {
        return in ? getObject().zoomIn() : getObject().zoomOut();
    }

    public void setZoomEnabled(boolean enabled) {
        getObject().getSettings().setBuiltInZoomControls(enabled);
    }
}
