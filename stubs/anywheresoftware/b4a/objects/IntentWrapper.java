// Stand-in for the B4A runtime's Intent wrapper: builds an android.content.Intent (Common.StartActivity starts it).
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.Serializable;
import java.net.URISyntaxException;

/**
 * Only builds an intent: there is no Action property and no GetExtra or HasExtra, which B4A's
 * Intent offers for reading an intent that was received.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /** An empty uri sets no data. */
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0)
            i.setData(Uri.parse(uri));
        setObject(i);
    }

    /** Parses an "intent:" URI or a plain URI (which becomes ACTION_VIEW on it). */
    public void Initialize2(String uri, int flags) throws URISyntaxException {
        setObject(Intent.parseUri(uri, flags));
    }

    /** Keeps the data set by Initialize. */
    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    /** "package/class", as in ComponentName.unflattenFromString. */
    public void SetComponent(String component) {
        getObject().setComponent(ComponentName.unflattenFromString(component));
    }

    public int getFlags() {
        return getObject().getFlags();
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    /** Arrays go in as String arrays (e.g. EXTRA_EMAIL). */
    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value instanceof Object[]) {
            Object[] a = (Object[]) value;
            String[] s = new String[a.length];
            for (int k = 0; k < a.length; k++)
                s[k] = String.valueOf(a[k]);
            i.putExtra(name, s);
        } else if (value instanceof CharSequence)
            i.putExtra(name, (CharSequence) value);
        else if (value instanceof Parcelable)
            i.putExtra(name, (Parcelable) value);
        else if (value instanceof Serializable)
            i.putExtra(name, (Serializable) value);
        else
            i.putExtra(name, String.valueOf(value));
    }
}
