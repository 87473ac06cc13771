// Stand-in for the B4A runtime's Canvas wrapper: draws on a mutable bitmap, either given or a view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper extends AbsObjectWrapper<Canvas> {
    private Bitmap bitmap;
    private View target;

    /** Draws on the view's background: a mutable bitmap of the view's size, which keeps what the background showed. */
    public void Initialize(View view) {
        int w = size(view.getLayoutParams() == null ? -1 : view.getLayoutParams().width, view.getWidth());
        int h = size(view.getLayoutParams() == null ? -1 : view.getLayoutParams().height, view.getHeight());
        Drawable bg = view.getBackground();
        Bitmap old = bg instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) bg).getBitmap() : null;
        if (old != null && old.isMutable() && old.getWidth() == w && old.getHeight() == h) {
            bitmap = old;
        } else {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (bg != null) {
                bg.setBounds(0, 0, w, h);
                bg.draw(new Canvas(bitmap));
            }
            view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
        }
        setObject(new Canvas(bitmap));
        target = view;
    }

    private static int size(int layoutSize, int actual) {
        return layoutSize >= 0 ? layoutSize : actual;
    }

    /** Draws on the given bitmap, which must be mutable. */
    public void Initialize2(Bitmap bitmap) {
        if (!bitmap.isMutable())
            throw new IllegalArgumentException("The bitmap must be mutable (InitializeMutable).");
        this.bitmap = bitmap;
        setObject(new Canvas(bitmap));
        target = null;
    }

    private void drawn() {
        if (target != null)
            target.invalidate();
    }

    static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        return p;
    }

    /** Text size given like a Label's TextSize (sp) in pixels. */
    static float textPixels(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, BA.applicationContext.getResources().getDisplayMetrics());
    }

    /** Fills the whole canvas (inside the clip) with the colour, replacing what was there. */
    public void DrawColor(int color) {
        getObject().drawColor(color, PorterDuff.Mode.SRC);
        drawn();
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        getObject().drawCircle(x, y, radius, paint(color, filled, strokeWidth));
        drawn();
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        getObject().drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
        drawn();
    }

    /** The drawable keeps its own bounds (it may be a view's background). */
    public void DrawDrawable(Drawable drawable, Rect dest) {
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(dest);
        drawable.draw(getObject());
        drawable.setBounds(bounds);
        drawn();
    }

    /** src null draws the whole bitmap. */
    public void DrawBitmap(Bitmap bmp, Rect src, Rect dest) {
        getObject().drawBitmap(bmp, src, dest, paint(0xFF000000, true, 0));
        drawn();
    }

    public void ClipPath(Path path) {
        getObject().save();
        getObject().clipPath(path);
    }

    public void RemoveClip() {
        if (getObject().getSaveCount() > 1)
            getObject().restore();
    }

    public BitmapWrapper getBitmap() {
        return (BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), bitmap);
    }

    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        return textPaint(typeface, textSize).measureText(text);
    }

    public float MeasureStringHeight(String text, Typeface typeface, float textSize) {
        Rect r = new Rect();
        textPaint(typeface, textSize).getTextBounds(text, 0, text.length(), r);
        return r.height();
    }

    static Paint textPaint(Typeface typeface, float textSize) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(typeface);
        p.setTextSize(textPixels(textSize));
        return p;
    }

    // Stand-in for the B4A runtime's Bitmap wrapper.
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** From the assets (dir File.getDirAssets()) or from dir/file; a missing file throws. */
        public void Initialize(String dir, String file) throws IOException {
            setObject(decode(dir, file, null));
        }

        /** Loads the bitmap downsampled (by powers of two) while it stays at least width x height. */
        public void InitializeSample(String dir, String file, int width, int height) throws IOException {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(dir, file, o);
            int sample = 1;
            while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
                sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            setObject(decode(dir, file, o));
        }

        private static Bitmap decode(String dir, String file, BitmapFactory.Options o) throws IOException {
            try (InputStream in = File.OpenInput(dir, file).getObject()) {
                Bitmap b = BitmapFactory.decodeStream(in, null, o);
                if (b == null && (o == null || !o.inJustDecodeBounds))
                    throw new IOException("Error loading bitmap: " + file);
                return b;
            }
        }

        public void Initialize2(InputStream in) throws IOException {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null)
                throw new IOException("Error loading bitmap from stream.");
            setObject(b);
        }

        /** A copy of the given bitmap. */
        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap.copy(bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig(), false));
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public int GetPixel(int x, int y) {
            return getObject().getPixel(x, y);
        }

        /** A new bitmap of the given size; with keepAspectRatio it fits inside that size. */
        public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
            Bitmap b = getObject();
            if (keepAspectRatio) {
                float scale = Math.min(width / b.getWidth(), height / b.getHeight());
                width = b.getWidth() * scale;
                height = b.getHeight() * scale;
            }
            Bitmap r = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true);
            return (BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), r);
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }

    // Stand-in for the B4A runtime's Path wrapper.
    public static class PathWrapper extends AbsObjectWrapper<Path> {
        public void Initialize(float x, float y) {
            Path p = new Path();
            p.moveTo(x, y);
            setObject(p);
        }

        public void LineTo(float x, float y) {
            getObject().lineTo(x, y);
        }
    }

    // Stand-in for the B4A runtime's Rect wrapper.
    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
