/*
 * Holds an image as an int array of ARGB colours, one per pixel in row order, indexed y × width +
 * x. _initialize sizes the buffer and _copypixelsfrombitmap fills it from a bitmap. _istransparent
 * and _setcolor read and write single pixels, and _getbitmap builds a new bitmap from the array.
 * _initialize must come first: until then the array is empty, so every pixel access fails.
 */
package b4a.example;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A width x height buffer of ARGB pixels that can be filled from a bitmap, read and changed pixel by
 * pixel, and turned back into a bitmap.
 */
public class bitmapcreator extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub table shared by every instance. It is loaded by reflection on the first initialization
     * only and reused afterwards.
     */
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.bitmapcreator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public int _mwidth = 0;
    public int _mheight = 0;
    private int[] _pixels = new int[0];

    public String _class_globals() throws Exception {
        _mwidth = 0;
        _mheight = 0;
        return "";
    }

    /**
     * An all-transparent buffer of the given size.
     */
    public String _initialize(BA _ba, int _width, int _height) throws Exception {
        // This must run before the fields are set, because it raises class_globals, whose sub sets
        // the width and height back to 0.
        innerInitialize(_ba);
        _mwidth = _width;
        _mheight = _height;
        // Java zero-fills the new array, so every pixel starts as 0, which is fully transparent
        // black. A 10 × 4 buffer has 40 entries.
        _pixels = new int[_width * _height];
        return "";
    }

    /**
     * Copies the bitmap's pixels, scaled to the buffer's size when the sizes differ.
     */
    public String _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception {
        Bitmap _b = (Bitmap) _bmp.getObject();
        if (_b.getWidth() != _mwidth || _b.getHeight() != _mheight) {
            // Scaling to the buffer's own size lets the copy below fill exactly width × height
            // entries. The true argument asks for filtered scaling.
            _b = Bitmap.createScaledBitmap(_b, _mwidth, _mheight, true);
        }
        // The stride equals the width, so row y starts at index y × width. This is the same layout
        // the pixel methods use.
        _b.getPixels(_pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
        return "";
    }

    public boolean _istransparent(int _x, int _y) throws Exception {
        // The unsigned shift leaves just the alpha byte, so 0x80FF0000 >>> 24 is 128 and that
        // pixel is not transparent. Only alpha 0 counts, whatever the colour bits are.
        return (_pixels[_y * _mwidth + _x] >>> 24) == 0;
    }

    public String _setcolor(int _x, int _y, int _argb) throws Exception {
        // Only the array's own bounds are checked. For width 10, (3, 2) writes index 23.
        _pixels[_y * _mwidth + _x] = _argb;
        return "";
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() throws Exception {
        // The bitmap is built from the whole array as it is now. Later _setcolor calls need a new
        // _getbitmap call to show.
        Bitmap _b = Bitmap.createBitmap(_pixels, _mwidth, _mheight, Bitmap.Config.ARGB_8888);
        return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _b);
    }

    @Override
    public Object callSub(String _sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
