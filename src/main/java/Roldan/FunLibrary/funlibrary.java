/*
 * Shared static helpers for the Roldan libraries. Some forward to the app's funcoes module; the
 * rest build view backgrounds, labels, buttons and circles, or do small text, map and percentage
 * sums. Every background helper first passes its input through _pegabitmap, which turns a Bitmap,
 * a wrapper or a file name into a Bitmap. When that gives null, the helper falls back to _pegacor
 * or to a built-in image. _criabotaocomicone adds its background, its icon (through
 * _criaimagemcomlabel) and its text label in that order, so the text ends up on top. Colours
 * arrive as doubles or numeric strings and are narrowed through long to int.
 */
package Roldan.FunLibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import melreVik.app.funcoes;

import java.text.Normalizer;

/**
 * Code module of the Roldan libraries (bar buttons, text window, window choice, sliding menu). Every
 * member is static, because callers reach it through module fields that stay null. Where the app's
 * funcoes module already holds a body, the member forwards to it.
 */
public class funlibrary {

    /**
     * Text measures filled by _pegatamanhotexto. The values are numeric strings in pixels, except
     * Qtde_Linhas, the number of lines.
     */
    public static class _mdadostamanhotexto {
        public boolean IsInitialized;
        public String Height_Todas_linhas;
        public String Height_1_linha;
        public String Width_Comprimento_Total_Texto;
        public String Qtde_Linhas;

        /**
         * Marks the record initialized and sets every measure to an empty string, so a field that
         * is never filled reads as "" rather than null.
         */
        public void Initialize() {
            IsInitialized = true;
            Height_Todas_linhas = "";
            Height_1_linha = "";
            Width_Comprimento_Total_Texto = "";
            Qtde_Linhas = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static String _process_globals() throws Exception {
        // No state: it runs once for each name the library is reached by.
        return "";
    }

    /**
     * From here down to _vibrate, each member passes its arguments unchanged to funcoes and
     * returns that result, so the behaviour is defined there.
     */
    public static double _acertatamanhofonte(BA _ba, double _tamanho) throws Exception {
        return funcoes.fitFontSize(_ba, _tamanho);
    }

    public static String _animarlabel(BA _ba, ConcreteViewWrapper _view, int _tempo, double _margem, double _esquerda,
            double _cima, double _largura, double _altura) throws Exception {
        return funcoes.animateLabel(_ba, _view, _tempo, _margem, _esquerda, _cima, _largura, _altura);
    }

    public static String _gettypeobject(BA _ba, Object _obj) throws Exception {
        return funcoes._gettypeobject(_ba, _obj);
    }

    public static double _mat_cal_diferencaentrebotoes(BA _ba, double _total, double _botao, int _quantidade)
            throws Exception {
        return funcoes._mat_cal_diferencaentrebotoes(_ba, _total, _botao, _quantidade);
    }

    public static ActivityWrapper _pegaactivityativa(BA _ba) throws Exception {
        return funcoes.getCurrentActivity(_ba);
    }

    public static _mdadostamanhotexto _pegatamanhotexto(BA _ba, Object _textview) throws Exception {
        return funcoes.measureTextLayout(_ba, _textview);
    }

    public static String _vibrate(BA _ba, int _tempo) throws Exception {
        return funcoes._vibrar(_ba, _tempo);
    }

    /**
     * Waits _tempo ms while queued events still run. Zero or less does not wait.
     */
    public static String _pausa(BA _ba, int _tempo) throws Exception {
        return funcoes.waitMillis(_ba, _tempo);
    }

    /**
     * True for null, "" and "null" (BA.ObjectToString of null), and for the text of a wrapper that
     * was never initialized.
     */
    public static boolean _isnull(BA _ba, String _texto) throws Exception {
        // The test is case-sensitive and does not trim, so "NULL" and " " count as filled. Any
        // text shaped like "(x) Not initialized" counts as null.
        return _texto == null || _texto.equals("") || _texto.equals("null")
                || (_texto.startsWith("(") && _texto.endsWith("Not initialized"));
    }

    /**
     * _porcentagem percent of _valor: 78 percent of 100 is 78.
     */
    public static double _mat_porcentagem(BA _ba, double _porcentagem, double _valor) throws Exception {
        return _valor * _porcentagem / 100.0;
    }

    /**
     * How many percent _x is of _y: 25 of 200 is 12.5.
     */
    public static double _porcentagem_quantoporcentoxdey(BA _ba, double _x, double _y) throws Exception {
        // The division is in double, so _y of zero gives Infinity, or NaN when _x is also zero,
        // instead of throwing.
        return _x * 100.0 / _y;
    }

    /**
     * Removes the accents and keeps everything else, case included: "Política" becomes "Politica"
     * and "Ação" becomes "Acao".
     */
    public static String _tiraacento(BA _ba, String _texto) throws Exception {
        // NFD splits each accented letter into its base letter plus combining marks, and \p{M}
        // then deletes only those marks.
        return Normalizer.normalize(_texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * A new Map with the entries of _mapa in their order and _chave -> _valor inserted at the 0-based
     * position _posicao. A position at or past the end appends.
     */
    public static Map _mapputat(BA _ba, Object _mapa, String _posicao, String _chave, String _valor) throws Exception {
        Map _novo = new Map();
        _novo.Initialize();
        // The position is parsed as a double and truncated, so "2.7" inserts at 2; non-numeric
        // text throws NumberFormatException.
        int _onde = (int) Double.parseDouble(_posicao);
        int _i = 0;
        // _mapa must itself be a java.util.Map, or this cast throws ClassCastException. With
        // entries a, b, c and position 1, the loop puts a, then the new key, then b and c.
        for (java.util.Map.Entry<?, ?> _item : ((java.util.Map<?, ?>) _mapa).entrySet()) {
            if (_i == _onde) {
                _novo.Put(_chave, _valor);
            }
            _novo.Put(_item.getKey(), _item.getValue());
            _i++;
        }
        // The append runs only when the loop never reached the position. For an empty map at 0: _i
        // stays 0 and 0 >= 0 appends, giving exactly one entry. A key already in _mapa stays a
        // single entry and keeps the value put last.
        if (_onde < 0 || _onde >= _i) {
            _novo.Put(_chave, _valor);
        }
        return _novo;
    }

    /**
     * Gives the view a background with rounded corners and an optional border. _fundo is a colour
     * (int or numeric string), an image file name (internal folder or assets) or a Bitmap. An empty
     * text, or an image that is not found, gives a white background. An ImageView shows the image as
     * its picture. Returns the same view.
     */
    public static ConcreteViewWrapper _criabordaarredondada(BA _ba, ConcreteViewWrapper _view, Object _fundo, double _raio,
            double _espessura, int _corborda) throws Exception {
        final View _v = _view.getObject();
        final float _r = (float) _raio;
        // Whether a Bitmap comes back decides between the two paths: colour fill or image.
        Bitmap _imagem = _pegabitmap(_fundo);
        GradientDrawable _moldura = new GradientDrawable();
        _moldura.setCornerRadius(_r);
        // Zero or a negative thickness draws no border; the width is truncated, so 1.9 becomes 1.
        if (_espessura > 0) {
            _moldura.setStroke((int) _espessura, _corborda);
        }
        // The colour path needs no clipping, because GradientDrawable draws its own rounded
        // corners. A text that is neither a found file nor a number ends up white through
        // _pegacor.
        if (_imagem == null) {
            _moldura.setColor(_pegacor(_fundo));
            _v.setBackground(_moldura);
            return _view;
        }
        // The fill is transparent so the image under or inside the view shows through the frame,
        // leaving only the border visible.
        _moldura.setColor(Color.TRANSPARENT);
        // On an ImageView the bitmap becomes the picture itself, and the frame, with its border,
        // stays the background.
        if (_v instanceof ImageView) {
            ((ImageView) _v).setAdjustViewBounds(true);
            ((ImageView) _v).setImageBitmap(_imagem);
            _v.setBackground(_moldura);
        } else {
            // Layer order matters: the bitmap is drawn first and the frame over it, so the border
            // is painted on top of the image.
            _v.setBackground(new LayerDrawable(new Drawable[]{new BitmapDrawable(_v.getResources(), _imagem), _moldura}));
        }
        // an image has square corners of its own, so the view is clipped to the rounded outline
        if (_r > 0) {
            _v.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is read from the view's size each time it is requested, so it
                    // follows later resizes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), _r);
                }
            });
            _v.setClipToOutline(true);
        }
        return _view;
    }

    public static ConcreteViewWrapper _criacantoarredondado(BA _ba, ConcreteViewWrapper _view, Object _cor, double _raio)
            throws Exception {
        // Thickness 0 means no border, so the border colour passed here is never used.
        return _criabordaarredondada(_ba, _view, _cor, _raio, 0, 0);
    }

    /**
     * Puts a colour (numeric string) or an image (file name) as the view's background, with square
     * corners.
     */
    public static ConcreteViewWrapper _setcolor_or_imagename_or_bitmap_in_object(BA _ba, ConcreteViewWrapper _view,
            String _valor) throws Exception {
        // Radius 0 gives square corners and skips the outline clipping.
        return _criabordaarredondada(_ba, _view, _valor, 0, 0, 0);
    }

    /**
     * Adds to _destino (a ViewGroup) a 2r x 2r view centred on (_x, _y) that shows a filled circle of
     * colour _cor. The circle is an oval background, so it stretches with the view when it is laid
     * out again.
     */
    public static ImageViewWrapper _criacirculo(BA _ba, Object _destino, String _nome, double _x, double _y, double _raio,
            double _cor) throws Exception {
        ImageViewWrapper _circulo = new ImageViewWrapper();
        _circulo.Initialize(_ba, _nome);
        GradientDrawable _forma = new GradientDrawable();
        _forma.setShape(GradientDrawable.OVAL);
        // the colour comes as a double, e.g. 2.12235072E9 = 0x7E808080, above the int range
        _forma.setColor((int) (long) _cor);
        _circulo.getObject().setBackground(_forma);
        // _destino must be a ViewGroup. Wrapping it as a PanelWrapper lets AddView take left, top,
        // width and height.
        PanelWrapper _painel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _destino);
        // With x = 50, y = 30 and r = 10, the view goes at (40, 20) with size 20 x 20. A
        // fractional radius is truncated after doubling, so r = 10.4 gives 20.
        int _diametro = (int) (_raio * 2.0);
        _painel.AddView(_circulo.getObject(), (int) (_x - _raio), (int) (_y - _raio), _diametro, _diametro);
        return _circulo;
    }

    /**
     * Adds a centred Label at (l, t, w, h) that shows _imagem: a Bitmap or an image file name becomes
     * the background; a text whose first character is an icon glyph is drawn with FontAwesome (code
     * above 60000) or Material Icons (above 50000), sized to the label; any other text is shown as is.
     */
    public static LabelWrapper _criaimagemcomlabel(BA _ba, PanelWrapper _painel, String _nome, double _left, double _top,
            double _width, double _height, Object _imagem) throws Exception {
        LabelWrapper _label = new LabelWrapper();
        _label.Initialize(_ba, _nome);
        // The label is added before its content is set, so it is placed even when the image or
        // text turns out empty.
        _painel.AddView(_label.getObject(), (int) _left, (int) _top, (int) _width, (int) _height);
        _label.setGravity(Gravity.CENTER);
        Bitmap _bitmap = _pegabitmap(_imagem);
        if (_bitmap != null) {
            // A found image takes over completely; the text path below is skipped.
            _label.SetBackgroundImageNew(_bitmap);
            return _label;
        }
        // Non-string values are shown through BA.ObjectToString; null becomes an empty label.
        String _texto = _imagem == null ? "" : BA.ObjectToString(_imagem);
        // A first character of 0xF000 (61440) picks FontAwesome, while 0xE000 (57344) picks
        // Material Icons. A character at or below 50000 keeps the default typeface.
        if (_texto.length() > 0 && _texto.charAt(0) > 50000) {
            _label.setTypeface(_texto.charAt(0) > 60000 ? TypefaceWrapper.getFONTAWESOME() : TypefaceWrapper.getMATERIALICONS());
            double _lado = Math.min(_width, _height);
            if (_lado > 0) {
                // The glyph is 60% of the shorter side in pixels: a 100 x 80 label gets 48 px.
                // Ordinary text keeps its default size.
                _label.getObject().setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (_lado * 0.6));
            }
        }
        _label.setText(_texto);
        return _label;
    }

    /**
     * A Label whose background is the image cropped round, with the border, zoom and scale
     * percentages.
     */
    public static LabelWrapper _criaimagemroundborderret(BA _ba, PanelWrapper _painel, String _nome, double _left,
            double _top, double _width, double _height, Object _imagem, double _pctborda, double _pctzoom,
            double _pctescala) throws Exception {
        return funcoes.addLabelWithImage(_ba, _painel, _nome, _left, _top, _width, _height, _imagem, _pctborda, _pctzoom,
                _pctescala);
    }

    /**
     * Builds a button inside the panel: a background label (image file name, numeric colour, or the
     * default button image when the name is "picker" or not found), an icon on the left (image file
     * name or icon glyph) and, over both, the text label, which is returned. Width or height -1 fills
     * the panel. Every child is a Label, because callers walk the panel's children as Labels.
     */
    public static LabelWrapper _criabotaocomicone(BA _ba, PanelWrapper _painel, String _nome, String _texto, double _left,
            double _top, double _width, double _height, String _fundo, String _icone) throws Exception {
        LabelWrapper _labelfundo = new LabelWrapper();
        _labelfundo.Initialize(_ba, "");
        // The background goes in first, so the icon and the text label added later are drawn over
        // it.
        _painel.AddView(_labelfundo.getObject(), (int) _left, (int) _top, (int) _width, (int) _height);
        Bitmap _bitmap = _pegabitmap(_fundo);
        // _pegabitmap already returns null for numeric strings, so a colour such as "-1" always
        // reaches this branch.
        if (_bitmap == null && Common.IsNumber(_fundo)) {
            _labelfundo.setColor((int) (long) Double.parseDouble(_fundo));
        } else {
            // Empty text, "picker" and a missing file all land here and get built-in image 3.
            _labelfundo.SetBackgroundImageNew(_bitmap != null ? _bitmap : _pegaimagemdefauemstring(_ba, 3).getObject());
        }
        // Height -1 takes the panel's height for icon sizing. With height 50: margin 5, icon side
        // 40, text indent 50.
        double _altura = _height < 0 ? _painel.getHeight() : _height;
        double _margem = _altura * 0.1;
        double _lado = _altura - _margem * 2.0;
        double _recuo = 0;
        Object _imagemicone = _pegabitmap(_icone);
        // An icon glyph is kept as text, and _criaimagemcomlabel then draws it with the icon font.
        if (_imagemicone == null && _icone != null && _icone.length() > 0 && _icone.charAt(0) > 50000) {
            _imagemicone = _icone;
        }
        if (_imagemicone != null) {
            _criaimagemcomlabel(_ba, _painel, "", _left + _margem, _top + _margem, _lado, _lado, _imagemicone);
            _recuo = _lado + _margem * 2.0;
        }
        LabelWrapper _labeltexto = new LabelWrapper();
        _labeltexto.Initialize(_ba, _nome);
        _painel.AddView(_labeltexto.getObject(), (int) _left, (int) _top, (int) _width, (int) _height);
        // The text label covers the whole button, but the left padding keeps its text clear of the
        // icon. Centre gravity then centres the text in the remaining width.
        _labeltexto.setPadding(new int[]{(int) _recuo, 0, 0, 0});
        _labeltexto.setGravity(Gravity.CENTER);
        _labeltexto.setText(_texto);
        return _labeltexto;
    }

    /**
     * Built-in images drawn on the spot: 1 is a white back arrow on a transparent square; 3 is the
     * default button background, a small grey rounded rectangle with a light-to-dark gradient that is
     * stretched over the button (callers also pad the button text by its width).
     */
    public static CanvasWrapper.BitmapWrapper _pegaimagemdefauemstring(BA _ba, int _qual) throws Exception {
        Bitmap _bitmap;
        Paint _pincel = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Any value other than 1, such as 0 or 2, gives the button background.
        if (_qual == 1) {
            _bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            Canvas _tela = new Canvas(_bitmap);
            _pincel.setColor(Color.WHITE);
            _pincel.setStyle(Paint.Style.STROKE);
            _pincel.setStrokeWidth(6);
            _pincel.setStrokeCap(Paint.Cap.ROUND);
            // A horizontal shaft toward the tip at (14, 32), then two strokes from the tip that
            // form the arrowhead.
            _tela.drawLine(50, 32, 14, 32, _pincel);
            _tela.drawLine(14, 32, 30, 16, _pincel);
            _tela.drawLine(14, 32, 30, 48, _pincel);
        } else {
            _bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            Canvas _tela = new Canvas(_bitmap);
            // The box is inset by one pixel so the one-pixel border is not cut off at the bitmap
            // edges.
            RectF _caixa = new RectF(1, 1, 39, 19);
            _pincel.setShader(new LinearGradient(0, 0, 0, 20, 0xFFF2F2F2, 0xFFBDBDBD, Shader.TileMode.CLAMP));
            _tela.drawRoundRect(_caixa, 5, 5, _pincel);
            // The shader is cleared so the border is stroked in a solid colour instead of the
            // gradient.
            _pincel.setShader(null);
            _pincel.setStyle(Paint.Style.STROKE);
            _pincel.setStrokeWidth(1);
            _pincel.setColor(0xFF8A8A8A);
            _tela.drawRoundRect(_caixa, 5, 5, _pincel);
        }
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _bitmap);
    }

    /**
     * The Bitmap that _objeto stands for: a Bitmap, a wrapper holding one, or the name of an image
     * file in the internal folder or the assets. Null for anything else.
     */
    private static Bitmap _pegabitmap(Object _objeto) throws Exception {
        if (_objeto instanceof AbsObjectWrapper) {
            // A wrapper that was never initialized yields null here and ends in the null return
            // below.
            _objeto = ((AbsObjectWrapper<?>) _objeto).getObjectOrNull();
        }
        if (_objeto instanceof Bitmap) {
            return (Bitmap) _objeto;
        }
        // Numeric strings are rejected so that colour values never trigger a file lookup.
        if (!(_objeto instanceof String) || ((String) _objeto).trim().equals("") || Common.IsNumber((String) _objeto)) {
            return null;
        }
        String _arquivo = (String) _objeto;
        // The internal folder is searched before the assets, so a file there wins over an asset
        // with the same name.
        if (Common.File.Exists(Common.File.getDirInternal(), _arquivo)) {
            return Common.LoadBitmap(Common.File.getDirInternal(), _arquivo).getObject();
        }
        if (Common.File.Exists(Common.File.getDirAssets(), _arquivo)) {
            return Common.LoadBitmap(Common.File.getDirAssets(), _arquivo).getObject();
        }
        return null;
    }

    /**
     * The colour that _objeto stands for (a number or a numeric string); white otherwise.
     */
    private static int _pegacor(Object _objeto) {
        if (_objeto instanceof Number) {
            // Going through long lets values above the int range wrap into ARGB: 4294967295.0
            // becomes -1.
            return (int) ((Number) _objeto).longValue();
        }
        // Null turns into "", which fails to parse and so gives white.
        String _texto = _objeto == null ? "" : String.valueOf(_objeto).trim();
        try {
            return (int) (long) Double.parseDouble(_texto);
        } catch (NumberFormatException e) {
            return Color.WHITE;
        }
    }
}
