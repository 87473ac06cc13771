// Stand-in for the B4A runtime's B4XCanvas: draws on a view's background bitmap, with B4XPath and B4XRect.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Unlike B4A's B4XCanvas, this class has no DrawLine and no Resize, so the canvas keeps the size
 * the view had when Initialize ran.
 */
public class B4XCanvas {
    private CanvasWrapper cvs;
    private View view;

    public void Initialize(B4XViewWrapper target) {
        view = (View) target.getObject();
        cvs = new CanvasWrapper();
        cvs.Initialize(view);
    }

    private Canvas canvas() {
        return cvs.getObject();
    }

    private static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        return p;
    }

    private static Paint textPaint(B4XViewWrapper.B4XFont font, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.getObjectOrNull());
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, font.textSize, BA.applicationContext.getResources().getDisplayMetrics()));
        p.setColor(color);
        return p;
    }

    /** The whole canvas: 0, 0, width, height. */
    public B4XRect getTargetRect() {
        B4XRect r = new B4XRect();
        Bitmap b = (Bitmap) cvs.getBitmap().getObject();
        r.Initialize(0, 0, b.getWidth(), b.getHeight());
        return r;
    }

    public void ClipPath(B4XPath path) {
        cvs.ClipPath(path.getObject());
    }

    public void RemoveClip() {
        cvs.RemoveClip();
    }

    public void DrawBitmap(Bitmap bitmap, B4XRect dest) {
        canvas().drawBitmap(bitmap, null, dest.rect, paint(0xFF000000, true, 0));
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        canvas().drawCircle(x, y, radius, paint(color, filled, strokeWidth));
    }

    public void DrawRect(B4XRect rect, int color, boolean filled, float strokeWidth) {
        canvas().drawRect(rect.rect, paint(color, filled, strokeWidth));
    }

    public void DrawPath(B4XPath path, int color, boolean filled, float strokeWidth) {
        canvas().drawPath(path.getObject(), paint(color, filled, strokeWidth));
    }

    /** y is the baseline. */
    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        Paint p = textPaint(font, color);
        p.setTextAlign(align);
        canvas().drawText(text, x, y, p);
    }

    /** The text bounds relative to the baseline start (Top is negative above the baseline). */
    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect b = new Rect();
        textPaint(font, 0).getTextBounds(text, 0, text.length(), b);
        B4XRect r = new B4XRect();
        r.Initialize(b.left, b.top, b.right, b.bottom);
        return r;
    }

    public void Invalidate() {
        view.invalidate();
    }

    /** A copy of what was drawn. */
    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        Bitmap b = (Bitmap) cvs.getBitmap().getObject();
        return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), b.copy(Bitmap.Config.ARGB_8888, false));
    }

    public void Release() {
        cvs = null;
        view = null;
    }

    // Stand-in for the B4A runtime's B4XRect: a float rectangle.
    public static class B4XRect {
        /**
         * Unlike B4A's B4XRect, only Top, Width, Height, CenterX and CenterY can be read here:
         * Left, Right and Bottom have no getters.
         */
        final RectF rect = new RectF();

        public void Initialize(float left, float top, float right, float bottom) {
            rect.set(left, top, right, bottom);
        }

        public float getTop() {
            return rect.top;
        }

        public float getWidth() {
            return rect.width();
        }

        public float getHeight() {
            return rect.height();
        }

        public float getCenterX() {
            return rect.centerX();
        }

        public float getCenterY() {
            return rect.centerY();
        }
    }

    // Stand-in for the B4A runtime's B4XPath: an android.graphics.Path.
    public static class B4XPath extends AbsObjectWrapper<Path> {
        /**
         * Unlike B4A's B4XPath, this class has no Initialize(x, y) and no LineTo, so only ovals,
         * rounded rectangles and pie slices can be built.
         */
        public void InitializeOval(B4XRect rect) {
            Path p = new Path();
            p.addOval(rect.rect, Path.Direction.CW);
            setObject(p);
        }

        public void InitializeRoundedRect(B4XRect rect, float cornerRadius) {
            Path p = new Path();
            p.addRoundRect(rect.rect, cornerRadius, cornerRadius, Path.Direction.CW);
            setObject(p);
        }

        /** A pie slice: from the centre along an arc (angles in degrees, clockwise from the x axis) and back. */
        public void InitializeArc(float x, float y, float radius, float startAngle, float sweepAngle) {
            Path p = new Path();
            p.moveTo(x, y);
            p.arcTo(new RectF(x - radius, y - radius, x + radius, y + radius), startAngle, sweepAngle);
            p.close();
            setObject(p);
        }
    }
}
