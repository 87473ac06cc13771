package melreVik.app;

import android.graphics.Bitmap;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.bitmapcreator;

public class funcoes
{
    private static funcoes mostCurrent = new funcoes();

    public static JavaObject md5Hasher = null;

    public static String _base64_bitmaptobase64(BA ba, CanvasWrapper.BitmapWrapper _bmp) throws Exception
    {
        StringUtils _encoder = new StringUtils();
        return "";
    }

    public static String _base64_strtobase64(BA ba, String _str) throws Exception
    {
        StringUtils _encoder = new StringUtils();
        // The string is encoded as UTF-8 bytes before Base64.
        return _encoder.EncodeBase64(_str.getBytes("UTF8"));
    }

    public static CanvasWrapper.BitmapWrapper _addbordertobitmap(BA ba, CanvasWrapper.BitmapWrapper Bitmap1, double Border, double width) throws Exception
    {
        // Fractional border sizes are truncated toward zero.
        final int _intervalo = (int) Border;
        // md5Hasher starts null and is not assigned in this class. It must hold an object with
        // addSquareBorder before this call.
        md5Hasher.InitializeContext(ba.processBA != null ? ba.processBA : ba);
        Bitmap1.Initialize3(Bitmap1.getObject());
        // Opaque red.
        final int _color = Common.Colors.ARGB(0xff, 200, 0, 0);
        CanvasWrapper.BitmapWrapper Output = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) md5Hasher.RunMethod("addSquareBorder", new Object[] {Bitmap1.getObject(), _intervalo, _color}));
        Common.LogImpl("443057163", BA.NumberToString(Output.getHeight()), 0);
        return Output;
    }

    public static String _writebytestofile(BA ba, String dir, String filename, byte[] photoBytes) throws Exception
    {
        File.OutputStreamWrapper out1 = new File.OutputStreamWrapper();
        // Passing false for append overwrites any existing file.
        out1 = Common.File.OpenOutput(dir, filename, false);
        out1.WriteBytes(photoBytes, 0, photoBytes.length);
        out1.Close();
        return "";
    }

    public static CanvasWrapper.BitmapWrapper _bytestobitmap(BA ba, byte[] b) throws Exception
    {
        File.InputStreamWrapper in = new File.InputStreamWrapper();
        in.InitializeFromBytesArray(b, 0, b.length);
        CanvasWrapper.BitmapWrapper bmp1 = new CanvasWrapper.BitmapWrapper();
        bmp1.Initialize2(in.getObject());
        return bmp1;
    }

    public static B4XViewWrapper.B4XBitmapWrapper _rsspj_changecolor(BA ba, B4XViewWrapper.B4XBitmapWrapper bmp, int c) throws Exception
    {
        int y = 0;
        int x = 0;
        bitmapcreator _sc = new bitmapcreator();
        _sc._initialize(ba.processBA != null ? ba.processBA : ba, (int) (bmp.getWidth()), (int) (bmp.getHeight()));
        // The pixels must be copied before the loop reads their transparency.
        _sc._copypixelsfrombitmap(bmp);
        {
            final int step4 = 1;
            final int limit4 = (int) (_sc._mheight - 1);
            for (y = (int) (0); (step4 > 0 && y <= limit4) || (step4 < 0 && y >= limit4); y = ((int) (0 + y + step4))) {
                {
                    final int step6 = 1;
                    final int limit6 = (int) (_sc._mwidth - 1);
                    for (x = (int) (0); (step6 > 0 && x <= limit6) || (step6 < 0 && x >= limit6); x = ((int) (0 + x + step6))) {
                        // only opaque pixels take the new colour
                        if (Common.Not(_sc._istransparent(x, y))) {
                            _sc._setcolor(x, y, c);
                        }
                    }
                }
            }
        }
        B4XViewWrapper.B4XBitmapWrapper result = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                (Bitmap) Common.Null);
        return _sc._getbitmap();
    }

    public static B4XViewWrapper.B4XBitmapWrapper _crop_circle(BA ba, B4XViewWrapper.B4XBitmapWrapper input_bitmap, double margin, double stroke_size, double stroke_color) throws Exception
    {
        B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
        B4XViewWrapper.B4XBitmapWrapper _b = input_bitmap;
        // crop a centred square when the bitmap is not square
        if (_b.getWidth() != _b.getHeight()) {
            int _size = (int) (Common.Min(_b.getWidth(), _b.getHeight()));
            double _s2 = (double) (_size / (double) 2);
            _b = _b.Crop((int) (_b.getWidth() / (double) 2 - _s2), (int) (_b.getHeight() / (double) 2 - _s2), _size, _size);
        }
        // A value of 0 is treated as unset and becomes opaque black, so a fully transparent stroke
        // cannot be asked for.
        if (stroke_color == 0) {
            stroke_color = Common.Colors.Black;
        }
        B4XViewWrapper p = xui.CreatePanel(ba.processBA != null ? ba.processBA : ba, "");
        p.SetLayoutAnimated(0, 0, 0, (int) (_b.getWidth()), (int) (_b.getHeight()));
        B4XCanvas c = new B4XCanvas();
        c.Initialize(p);
        B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
        path.InitializeOval(c.getTargetRect());
        c.ClipPath(path);
        c.DrawBitmap(_b.Resize((int) (_b.getWidth()), (int) (_b.getHeight()), Common.True).getObject(), c.getTargetRect());
        c.RemoveClip();
        // The radius is half the width minus half the stroke, so the stroke ends at the edge. A
        // width of 200 with a stroke of 10 gives a radius of 95.
        c.DrawCircle(c.getTargetRect().getCenterX(), c.getTargetRect().getCenterY(),
                (float) (c.getTargetRect().getWidth() / (double) 2 - stroke_size / (double) 2), (int) (stroke_color),
                Common.False, (float) (stroke_size));
        c.Invalidate();
        // The bitmap is taken before Release frees the canvas.
        B4XViewWrapper.B4XBitmapWrapper result = c.CreateBitmap();
        c.Release();
        return result;
    }

    public static B4XViewWrapper.B4XBitmapWrapper _b4xroundedborder(BA ba, B4XViewWrapper.B4XBitmapWrapper bmp, double radius, double border_width, double border_color) throws Exception
    {
        B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
        B4XCanvas c = new B4XCanvas();
        B4XViewWrapper p = xui.CreatePanel(ba.processBA != null ? ba.processBA : ba, "");
        p.SetLayoutAnimated(0, 0, 0, (int) (bmp.getWidth()), (int) (bmp.getHeight()));
        c.Initialize(p);
        B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
        path.InitializeRoundedRect(c.getTargetRect(), (float) (radius));
        c.ClipPath(path);
        // The stroke is centred on the edge of the rect, so only its inner half lies inside the
        // clip.
        c.DrawRect(c.getTargetRect(), (int) (border_color), Common.False, (float) (border_width));
        c.RemoveClip();
        // inner area left free by the border
        B4XCanvas.B4XRect r = new B4XCanvas.B4XRect();
        // The rect is inset by border_width on each side. A 100x100 bitmap with a border of 4
        // gives 4..96.
        r.Initialize((float) (border_width), (float) (border_width), (float) (c.getTargetRect().getWidth() - border_width),
                (float) (c.getTargetRect().getHeight() - border_width));
        // The inner radius shrinks by 0.7 of the border. A radius of 20 with a border of 10 gives
        // 13.
        path.InitializeRoundedRect(r, (float) (radius - (border_width * 0.7)));
        c.ClipPath(path);
        // The whole bitmap is stretched into the inner rect.
        c.DrawBitmap(bmp.getObject(), r);
        c.RemoveClip();
        c.Invalidate();
        B4XViewWrapper.B4XBitmapWrapper result = c.CreateBitmap();
        c.Release();
        return result;
    }

    public static CanvasWrapper.BitmapWrapper _resizebitmapwithcanvas(BA ba, CanvasWrapper.BitmapWrapper sourceBitmap, int newWidth, int newHeight) throws Exception
    {
        CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
        CanvasWrapper.BitmapWrapper resizedBitmap = new CanvasWrapper.BitmapWrapper();
        resizedBitmap.InitializeMutable(newWidth, newHeight);
        CanvasWrapper canvas = new CanvasWrapper();
        canvas.Initialize2(resizedBitmap.getObject());
        rect.Initialize(0, 0, newWidth, newHeight);
        // A null source rect draws the whole source, stretched to the new size without keeping its
        // aspect ratio.
        canvas.DrawBitmap(sourceBitmap.getObject(), (Rect) Common.Null, rect.getObject());
        return resizedBitmap;
    }

    public static CanvasWrapper.BitmapWrapper _scalebitmap(BA ba, CanvasWrapper.BitmapWrapper sourceBitmap, int targetWidth, int targetHeight) throws Exception
    {
        Reflection ref = new Reflection();
        // Passing false turns off filtering, so scaling picks the nearest pixels.
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) ref.RunStaticMethod("android.graphics.Bitmap",
                "createScaledBitmap", new Object[]{sourceBitmap.getObject(), targetWidth, targetHeight, false},
                new String[]{"android.graphics.Bitmap", "java.lang.int", "java.lang.int", "java.lang.boolean"}));
    }

    public static byte[] _rfb(BA ba, String path, String file) throws Exception
    {
        // The whole file is read into memory.
        return Common.Bit.InputStreamToBytes(Common.File.OpenInput(path, file).getObject());
    }

    public static byte[] _bitmaptobytes(BA ba, CanvasWrapper.BitmapWrapper bitmap) throws Exception
    {
        File.OutputStreamWrapper out1 = new File.OutputStreamWrapper();
        // The stream starts empty and grows as the bitmap is written.
        out1.InitializeToBytesArray(0);
        // JPEG at quality 100. Any transparency is lost.
        bitmap.WriteToStream((java.io.OutputStream) (out1.getObject()), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        out1.Close();
        byte[] _ret = null;
        _ret = out1.ToBytesArray();
        return _ret;
    }

    public static String _bitmaptotile(BA ba, CanvasWrapper.BitmapWrapper bitmap, String path, String filename) throws Exception
    {
        File.OutputStreamWrapper out1 = new File.OutputStreamWrapper();
        out1 = Common.File.OpenOutput(path, filename, false);
        // The case-insensitive check only matches a "JPG" suffix, so ".jpeg" names are written as
        // PNG.
        if (filename.toUpperCase().endsWith("JPG")) {
            bitmap.WriteToStream((java.io.OutputStream) (out1.getObject()), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        }
        else {
            bitmap.WriteToStream((java.io.OutputStream) (out1.getObject()), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
        }
        out1.Close();
        return "";
    }

    public static String _setactivitybackground(BA ba, ActivityWrapper activityWrapper, String value) throws Exception
    {
        // White is set first so it remains when the value is neither a number nor an existing
        // asset.
        activityWrapper.setColor(Common.Colors.White);
        if (Common.IsNumber(value)) {
            // The value is parsed as a double and then cast, so "-16777216" gives opaque black.
            activityWrapper.setColor((int) Double.parseDouble(value));
        }
        else if (Common.File.Exists(Common.File.getDirAssets(), value.toLowerCase())) {
            BitmapDrawable bmpDrawable = new BitmapDrawable();
            bmpDrawable.Initialize(Common.LoadBitmap(Common.File.getDirAssets(), value).getObject());
            bmpDrawable.setGravity(Common.Gravity.FILL);
            activityWrapper.setBackground(bmpDrawable.getObject());
            bmpDrawable = (BitmapDrawable) AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(),
                    (android.graphics.drawable.BitmapDrawable) Common.Null);
        }
        else {
            Common.Msgbox(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel carregar a imagem '" + value
                    + "', provavelmente ela n\u00e3o existe no seu aplicativo."),
                    BA.ObjectToCharSequence("Erro ao Carregar imagem."), ba);
        }
        return "";
    }

    public static boolean _filllist(BA ba, Object oList, Object oData, String conca2) throws Exception
    {
        String tipo = _gettypename(ba, oData);
        String tipoLista = _gettypename(ba, oList);
        if (tipo.equals("Map")) {
            Map l = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) oData);
            if (tipoLista.equals("Spinner")) {
                SpinnerWrapper l3 = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                        (SpinnerWrapper.B4ASpinner) oList);
                l3.Clear();
                // "Key" or "" lists the keys and "Value" lists the values. Any other text is
                // placed between each padded key and its value.
                if (!conca2.equals("Key") && !conca2.equals("")) {
                    if (conca2.equals("Value")) {
                        BA.IterableList values = l.Values();
                        int size = values.getSize();
                        for (int index = 0; index < size; index++) {
                            l3.Add(BA.ObjectToString(values.Get(index)));
                        }
                    } else {
                        // widest key, so that the keys line up
                        int lastKey = l.getSize() - 1;
                        int m = 0;
                        for (int i = 0; i <= lastKey; i++) {
                            String v = BA.ObjectToString(l.GetKeyAt(i));
                            if (v.length() > m) {
                                m = v.length();
                            }
                        }
                        int lastEntry = l.getSize() - 1;
                        for (int i = 0; i <= lastEntry; i++) {
                            l3.Add(_padtext(ba, BA.ObjectToString(l.GetKeyAt(i)), m, "D") + conca2
                                    + BA.ObjectToString(l.GetValueAt(i)));
                        }
                    }
                } else {
                    BA.IterableList keys = l.Keys();
                    int size = keys.getSize();
                    for (int index = 0; index < size; index++) {
                        l3.Add(BA.ObjectToString(keys.Get(index)));
                    }
                }
                return true;
            }
            if (tipoLista.equals("List")) {
                List l2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) oList);
                _fillmap(ba, l, conca2);
                return true;
            }
        } else if (tipo.equals("List")) {
            List dados = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) oData);
            // A Spinner gets every item. Any other target is cast to a ListView.
            if (tipoLista.equals("Spinner")) {
                SpinnerWrapper l3 = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                        (SpinnerWrapper.B4ASpinner) oList);
                l3.Clear();
                l3.AddAll((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) oData));
                return true;
            }
            Common.LogImpl("443647038", "Erro: Tratar aqui quando for um ListView", Common.Colors.Red);
            ListViewWrapper l = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(),
                    (ListViewWrapper.SimpleListView) oList);
            l.Clear();
            int size = dados.getSize();
            for (int index = 0; index < size; index++) {
                l.AddSingleLine(BA.ObjectToCharSequence(BA.ObjectToString(dados.Get(index))));
            }
            return true;
        }
        // Data that is neither a Map nor a List is taken as SQL text or a table name. A Map whose
        // target is neither a Spinner nor a List also falls through to here.
        String strsql = _gettablename(ba, oData);
        // The connection is opened before the empty-name check, so a failed connection returns
        // false first.
        if (Common.Not(mostCurrent.bankRef._setactiveconnection(ba, funbanco.dbGeral, true))) {
            return false;
        }
        if (strsql.equals("")) {
            Common.Msgbox(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel abrir a consulta."),
                    BA.ObjectToCharSequence("Consulta"), ba);
            return false;
        }
        String consulta;
        // On a result of 0 for "SELECT ", the query is rebuilt from the name given by
        // _gettablename. Otherwise the text of oData is run unchanged.
        if (_indexofposition(ba, _toupper(ba, BA.ObjectToString(oData)), "SELECT ") == 0) {
            consulta = " " + mostCurrent.bankRef._sqlspareb + "* From " + strsql;
        } else {
            consulta = BA.ObjectToString(oData);
        }
        SQL.ResultSetWrapper rs = mostCurrent.bankRef._opentable(ba, consulta, funbanco.dbGeral, false);
        ListViewWrapper l = null;
        List l2 = null;
        SpinnerWrapper l3 = null;
        if (tipoLista.equals("List")) {
            l2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) oList);
            l2.Clear();
        } else if (tipoLista.equals("Spinner")) {
            l3 = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                    (SpinnerWrapper.B4ASpinner) oList);
            l3.Clear();
        } else {
            l = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(),
                    (ListViewWrapper.SimpleListView) oList);
            l.Clear();
        }
        int x;
        try {
            // If the column count cannot be read, false is returned after the target was already
            // cleared, leaving it empty.
            x = rs.getColumnCount();
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            return false;
        }
        int lastColumn = x - 1;
        // A lastColumn above 1 means three or more columns.
        if (lastColumn > 1 && conca2.equals("Enter")) {
            // one extra line of height for every column beyond the second
            try {
                // The item height grows by 5% of the screen height for each column beyond the
                // second. For example, 4 columns add 10%.
                l.getSingleLineLayout()
                        .setItemHeight(l.getSingleLineLayout().getItemHeight()
                        + (rs.getColumnCount() - 2) * Common.PerYToCurrent(5.0F, ba));
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("443647128", "Erro: Nunca deve passar aqui", Common.Colors.Red);
            }
        }
        // With zero rows the loop does not run and the target stays cleared.
        int lastRow = rs.getRowCount() - 1;
        for (int j = 0; j <= lastRow; j++) {
            rs.setPosition(j);
            String str;
            try {
                // The column is read first by the name "0" and then by index. The first failure is
                // kept as the last exception.
                str = rs.GetString(BA.NumberToString(0));
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                str = rs.GetString2(0);
            }
            // Columns are joined in order. The row ("A","B","C") gives "A - B - C" with conca2
            // "-", and "A \n B \n C" with "Enter".
            for (int i = 1; i <= lastColumn; i++) {
                String prefixo;
                if (conca2.equals("Enter")) {
                    prefixo = str + " \n ";
                } else {
                    prefixo = str + " " + conca2 + " ";
                }
                String valor;
                try {
                    valor = rs.GetString(BA.NumberToString(i));
                } catch (Exception e) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                    valor = rs.GetString2(i);
                }
                str = prefixo + valor;
            }
            if (tipoLista.equals("List")) {
                l2.Add(str);
            } else if (tipoLista.equals("Spinner")) {
                l3.Add(str);
            } else {
                l.AddSingleLine(BA.ObjectToCharSequence(str));
            }
        }
        return true;
    }
}
