// Stand-in for the B4A runtime's StringUtils: text measuring and Base64.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Only these two members exist; B4A's StringUtils also has DecodeBase64, EncodeUrl, DecodeUrl and
 * LoadCSV/SaveCSV.
 */
public class StringUtils {
    /** The height the text takes in the view, wrapped to the view's width with its paint and line spacing. */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = lp != null && lp.width >= 0 ? lp.width : view.getWidth();
        width = Math.max(0, width - view.getPaddingLeft() - view.getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .build().getHeight();
    }

    public String EncodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
