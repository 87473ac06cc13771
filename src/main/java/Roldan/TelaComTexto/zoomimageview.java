/*
 * Custom view that displays one bitmap in a matrix-scaled ImageView filling the panel passed to
 * _designercreateview. _initialize must run first to store the callback and event name;
 * _designercreateview then builds the view and its touch handling, and _setbitmap installs the
 * picture. Every transform lives in the single _matriz. _ajustar resets it to the fitted, centred
 * scale whenever the bitmap or the view size changes. The gesture handlers post-multiply it, and
 * _limitar then pulls it back onto the view. _escalaminima, set by _ajustar, is the floor and base
 * of the zoom range.
 */
package Roldan.TelaComTexto;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Custom view that shows a bitmap filling its base panel, fitted and centred. Two fingers zoom it
 * (from the fitted size up to 5 times), one finger moves it, and a tap raises <EventName>_Click on
 * the callback.
 */
public class zoomimageview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances; it is filled from the class's methods on the first initialization
     * only.
     */
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Roldan.TelaComTexto.zoomimageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // class_globals runs on every call, so re-initializing resets the callback and event name
        // before _initialize stores the new ones.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Object _mcallback = null;
    public String _meventname = "";
    private ImageView _imagem = null;
    private Bitmap _bitmap = null;
    private final Matrix _matriz = new Matrix();
    /**
     * Stays 1 until _ajustar can measure both the view and the bitmap.
     */
    private float _escalaminima = 1f;

    public String _class_globals() throws Exception {
        _mcallback = null;
        _meventname = "";
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _mcallback = _callback;
        _meventname = _eventname;
        return "";
    }

    /**
     * Fills the base panel with the image view. The label and the properties map carry nothing used
     * here.
     */
    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        ViewGroup _painel = (ViewGroup) _base;
        _imagem = new ImageView(_painel.getContext());
        // MATRIX is the scale type under which setImageMatrix controls drawing.
        _imagem.setScaleType(ImageView.ScaleType.MATRIX);
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _painel)).AddView(_imagem, 0, 0, -1, -1);
        _imagem.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // Only a change of size refits. A relayout at the same size keeps the current zoom
                // and pan, while a resize discards them.
                if (r - l != or - ol || b - t != ob - ot) {
                    _ajustar();
                }
            }
        });
        final ScaleGestureDetector _pinca = new ScaleGestureDetector(_painel.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector d) {
                        float _atual = _escalaatual();
                        // With a minimum of 0.5, the cap is 2.5. At a current scale of 2.4 and a
                        // pinch factor of 1.25, the target 3.0 is capped, so the factor becomes
                        // 2.5 / 2.4.
                        float _fator = Math.max(_escalaminima, Math.min(_escalaminima * 5f, _atual * d.getScaleFactor())) / _atual;
                        // Scaling about the focus point keeps the spot under the fingers in place.
                        _matriz.postScale(_fator, _fator, d.getFocusX(), d.getFocusY());
                        _limitar();
                        return true;
                    }
                });
        final GestureDetector _gestos = new GestureDetector(_painel.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes GestureDetector go on delivering the scroll and tap
                // events.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the distance scrolled since the last event, so their negation
                // moves the image with the finger.
                _matriz.postTranslate(-dx, -dy);
                _limitar();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The event is posted rather than called, so it runs after this touch handling
                // returns.
                Common.CallSubDelayed(ba, _mcallback, _meventname + "_Click");
                return true;
            }
        });
        _imagem.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                _pinca.onTouchEvent(e);
                // Pinch always sees the event; panning and taps are skipped while a pinch is
                // active, so a two-finger move does not also pan.
                if (!_pinca.isInProgress()) {
                    _gestos.onTouchEvent(e);
                }
                return true;
            }
        });
        return "";
    }

    public String _setbitmap(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception {
        // _designercreateview must have run first, or _imagem is still null.
        _bitmap = (Bitmap) _bmp.getObject();
        _imagem.setImageBitmap(_bitmap);
        _ajustar();
        return "";
    }

    /** Fits the whole bitmap in the view, centred. */
    private void _ajustar() {
        // Before the first layout the size is 0, so it returns; the layout listener calls it again
        // once the size is known.
        if (_bitmap == null || _imagem.getWidth() == 0 || _imagem.getHeight() == 0) {
            return;
        }
        float _w = _imagem.getWidth(), _h = _imagem.getHeight();
        // A 400 x 300 view and an 800 x 400 bitmap give min(0.5, 0.75) = 0.5. The bitmap becomes
        // 400 x 200, offset by (0, 50).
        _escalaminima = Math.min(_w / _bitmap.getWidth(), _h / _bitmap.getHeight());
        _matriz.setScale(_escalaminima, _escalaminima);
        _matriz.postTranslate((_w - _bitmap.getWidth() * _escalaminima) / 2f, (_h - _bitmap.getHeight() * _escalaminima) / 2f);
        _imagem.setImageMatrix(_matriz);
    }

    private float _escalaatual() {
        float[] _v = new float[9];
        _matriz.getValues(_v);
        // Only the X scale is read, because every scale applied here is uniform.
        return _v[Matrix.MSCALE_X];
    }

    /** Keeps the image over the view: centred on an axis where it is smaller, edge to edge otherwise. */
    private void _limitar() {
        if (_bitmap == null) {
            return;
        }
        RectF _r = new RectF(0, 0, _bitmap.getWidth(), _bitmap.getHeight());
        _matriz.mapRect(_r);
        float _w = _imagem.getWidth(), _h = _imagem.getHeight();
        // Image 600 wide in a 400 view with left -250 and right 350 gives dx = 0 + 50, closing the
        // gap on the right. Image 300 wide with left 20 gives (400 - 300) / 2 - 20 = 30.
        float _dx = _r.width() <= _w ? (_w - _r.width()) / 2f - _r.left : Math.min(0, -_r.left) + Math.max(0, _w - _r.right);
        float _dy = _r.height() <= _h ? (_h - _r.height()) / 2f - _r.top : Math.min(0, -_r.top) + Math.max(0, _h - _r.bottom);
        _matriz.postTranslate(_dx, _dy);
        _imagem.setImageMatrix(_matriz);
    }

    @Override
    public Object callSub(String _sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded, but no sub is ever found by name here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
