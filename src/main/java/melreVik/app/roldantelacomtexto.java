/*
 * Builds a modal-style overlay on the active activity that shows pairs of heading and body text
 * from a Map, with optional images, HTML bodies, a title bar, an acceptance checkbox and
 * Cancel/Continue buttons. Callers run _initialize with a host object and the map, may call the
 * setters, then call _show, which builds a fresh view tree each time no window is visible. Whether
 * a window is showing is read from the visibility of _shadowpanel, which _show, _close and the key
 * and touch handlers all consult. Closing hides that panel and queues events on the host with the
 * two-slot _results array, whose slot 0 holds "Ok" or "Cancel" and slot 1 "True" or "False".
 */
package melreVik.app;

import Roldan.BarButtons.roldanbarbuttons;
import Roldan.FunLibrary.funlibrary;
import Roldan.TelaComTexto.roldanviewimagezoom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import dominex.example.pinchzoomandmove;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

import uk.co.martinpearman.b4a.touchimageview.TouchImageView;

//________________________________________________________________________________
//ROTINA PARA GERAR UMA JANELA MODAL COM VARIOS RECURSOS  =>
//________________________________________________________________________________
//ENVIAR O NOME DA TELA (Identificação)
//SEGUIDO DA LISTA DE TEXTOS A SEREM MONTADOS

public class roldantelacomtexto extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances: it is filled from the first instance's class by loadHtSubs and then
     * handed to every later BA, so the method table is built once per process.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * The BA is created only on the first call for an instance, but _class_globals runs on every
     * call, so each _initialize resets all fields and throws away values set by earlier setter
     * calls.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melreVik.app.roldantelacomtexto");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode _class_globals is reached by reflection with a null argument; otherwise it
        // is raised as the class_globals event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", roldantelacomtexto.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public Common __c = null;
    public B4XViewWrapper _mainpanel = null;
    public B4XViewWrapper _borderpanel = null;
    public B4XViewWrapper _contentpanel = null;
    public B4XViewWrapper _shadowpanel = null;
    public B4XViewWrapper _textpanel = null;
    public ScrollViewWrapper _scrollview = null;
    /**
     * Two-slot result handed to every host event: slot 0 is "Ok" only after Continue, else
     * "Cancel"; slot 1 becomes "True" only when acceptance text is set and the checkbox is
     * checked.
     */
    public String[] _results = null;
    public String _nom_jan = "";
    public String _datatag = "";
    /**
     * Object whose subs receive the window's events; each call is preceded by SubExists, so a host
     * lacking a sub is simply skipped.
     */
    public Object _host = null;
    public B4XViewWrapper.XUI _xui = null;
    public double _width_da_janela = 0;
    public double _heigth_da_janela = 0;
    /**
     * Keys are headings and values are body texts; _show walks them by index with GetKeyAt and
     * GetValueAt, so entries appear in the map's order.
     */
    public Map _maptexto_exibir = null;
    public double _espessuradotitulo = 0;
    public boolean _exibir_seta = false;
    /**
     * Non-empty acceptance text (after trimming in _show) adds a checkbox, a Cancel button and a
     * two-button row; _settexto_do_exibir_aceite also forces modal mode.
     */
    public String _exibir_aceite = "";
    /**
     * Once an image has been tapped, the Back key no longer closes the window; only _class_globals
     * sets this back to false.
     */
    public boolean _ja_clicou_no_imageview1 = false;
    public boolean _exibir_botão_continuar = false;
    public String _cor_nom_img_barr = "";
    public String _cor_nom_img_fund = "";
    /**
     * Border colour kept as a decimal string and parsed with Double.parseDouble; _show turns an
     * empty value into Colors.Blue, and a non-numeric value makes that parse throw
     * NumberFormatException.
     */
    public String _cor_bord = "";
    public double _tamanhofonte = 0;
    /**
     * Corner radius kept as a decimal string; it is parsed wherever a radius or the scroll view
     * height is computed.
     */
    public String _corner_radius = "";
    /**
     * When true, neither a tap on the dimmed area nor any key press closes the window.
     */
    public boolean _windows_moldal = false;
    /**
     * Gap between the border panel and the main panel on each side, so the border colour shows as
     * a frame; _show sets it to 0.6% of the screen width.
     */
    public double _width_edge = 0;
    public ButtonWrapper _btn_cancela_t_c_t = null;
    public ButtonWrapper _btn_continuar_t_c_t = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
    public ActivityWrapper _activity1 = null;
    public ImageViewWrapper _imageview1 = null;
    public double _espessura_sobra = 0;
    public TouchImageView _touchimageview1 = null;
    public pinchzoomandmove _pinch = null;
    public funlibrary _funlibrary = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public frm_marcarpistas _frm_marcarpistas = null;
    public frm_modoavancado _frm_modoavancado = null;
    public frm_sorteardados _frm_sorteardados = null;
    public frmaddregistro _frmaddregistro = null;
    public frmconsultasql _frmconsultasql = null;
    public funcoes _funcoes = null;
    public funpropagandas _funpropagandas = null;
    public exemplos _exemplos = null;
    public funbanco _funbanco = null;
    public funcoes_locais _funcoes_locais = null;
    public funtelas _funtelas = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Holds text-measurement results as strings; Initialize marks the record as initialized and
     * empties all four values.
     */
    public static class _xdadostamanhotexto3 {
        public boolean IsInitialized;
        public String Height_1_linha;
        public String Height_Todas_linhas;
        public String Qtde_Linhas;
        public String Width_Comprimento_Total_Texto;

        public void Initialize() {
            IsInitialized = true;
            Height_1_linha = "";
            Height_Todas_linhas = "";
            Qtde_Linhas = "";
            Width_Comprimento_Total_Texto = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Every path except the catch returns true, so key presses are consumed while this listener is
     * attached; Back closes the window only when it is showing, not modal and no image has been
     * tapped.
     */
    public boolean _activity_class_keypress(Object _sender, int _keycode, Object _event) throws Exception {
        Common.LogImpl("44521985", "EM RoldanTelacomTexto  Activity_Class_KeyPress " + BA.NumberToString(KeyCodes.KEYCODE_BACK), 0);
        // Modal windows swallow every key, including Back, without closing.
        if (_windows_moldal) {
            Common.LogImpl("44521988", "EM RoldanTelacomTexto Activity_Class_KeyPress Return True", 0);
            return true;
        }
        if (!_isshowing()) {
            Common.LogImpl("44521993", "EM RoldanTelacomTexto Activity_Class_KeyPress Return True", 0);
            return true;
        }
        try {
            switch (_keycode) {
                case KeyCodes.KEYCODE_BACK: {
                    // After an image was tapped Back is still consumed but does not close, leaving
                    // the window open beneath the zoom viewer.
                    if (!_ja_clicou_no_imageview1) {
                        _close();
                        Common.LogImpl("44522002", "EM RoldanTelacomTexto Activity_Class_KeyPress Return True", 0);
                        return true;
                    } else {
                        Common.LogImpl("44522005", "EM RoldanTelacomTexto Activity_Class_KeyPress Return True", 0);
                        return true;
                    }
                }
                default: {
                    Common.LogImpl("44522008", "EM RoldanTelacomTexto Activity_Class_KeyPress Return True", 0);
                    return true;
                }
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("44522013", BA.ObjectToString(Common.LastException(ba)), 0);
            return false;
        }
    }

    /**
     * Only a user-initiated close raises the two close events; the shadow panel is not hidden
     * here, so _isshowing is unaffected.
     */
    public String _activity_pause(boolean _userclosed) throws Exception {
        if (_userclosed) {
            try {
                Common.LogImpl("42949126", "Executando o Evento->TelaComTexto_Close", 0);
                if (Common.SubExists(ba, _host, "TelaComTexto_Close")) {
                    Common.CallSubDelayed2(ba, _host, "TelaComTexto_Close", _results);
                }
                Common.LogImpl("42949131", "Retornado para Close_TelaComTexto", 0);
                if (Common.SubExists(ba, _host, "Close_TelaComTexto")) {
                    Common.CallSubDelayed2(ba, _host, "Close_TelaComTexto", _results);
                }
            } catch (Exception e) {
                ba.setLastException(e);
                Common.LogImpl("42949136", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return "";
    }

    public String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Animates the button, then takes the same path as the title bar cancel: results reset to
     * Cancel/False, window closed, cancel event raised.
     */
    public String _btn_cancelar_click() throws Exception {
        funlibrary._animarlabel(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn_cancela_t_c_t.getObject()),
                100, Common.PerXToCurrent(2.0F, ba), 0.0, 0.0, 0.0, 0.0);
        _menu_cancela_click(BA.ObjectToString(_btn_cancela_t_c_t));
        return "";
    }

    public String _btn_continuar_click() throws Exception {
        funlibrary._animarlabel(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btn_continuar_t_c_t.getObject()),
                100, Common.PerXToCurrent(2.0F, ba), 0.0, 0.0, 0.0, 0.0);
        // Results are written before _close so the close events queued by _close already carry
        // "Ok" and the checkbox state.
        _results[0] = "Ok";
        // Slot 1 keeps the "False" set by _show unless acceptance text exists and the box is
        // checked.
        if (!_exibir_aceite.equals("") && _checkbox1.getChecked()) {
            _results[1] = "True";
        }
        // _close queues TelaComTexto_Close and Close_TelaComTexto first, so the host receives them
        // before Btn_Continuar_TelaComTexto_Click.
        _close();
        Common.LogImpl("44259852", "Executando o Evento->Btn_Continuar_TelaComTexto_Click", 0);
        try {
            if (Common.SubExists(ba, _host, "Btn_Continuar_TelaComTexto_Click")) {
                Common.CallSubDelayed2(ba, _host, "Btn_Continuar_TelaComTexto_Click", _results);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("44259859",
                    "N\u00e3o executou o Evento->TelaComTexto_Show -> provavelmente voce n\u00e3o passou o parametro 'Me' corretamente",
                    0);
            Common.LogImpl("44259860", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Runs on every _initialize; after it the result slots hold empty strings until _initialize
     * writes Cancel/False.
     */
    public String _class_globals() throws Exception {
        _mainpanel = new B4XViewWrapper();
        _borderpanel = new B4XViewWrapper();
        _contentpanel = new B4XViewWrapper();
        _shadowpanel = new B4XViewWrapper();
        _textpanel = new B4XViewWrapper();
        _scrollview = new ScrollViewWrapper();
        // Two slots are required: every writer in this class indexes 0 and 1.
        _results = new String[2];
        Arrays.fill(_results, "");
        _nom_jan = "";
        _datatag = "";
        // Placeholder host until _initialize stores the real target.
        _host = new Object();
        _xui = new B4XViewWrapper.XUI();
        _width_da_janela = 0;
        _heigth_da_janela = 0;
        _maptexto_exibir = new Map();
        // Default title thickness of 7% of the screen height; _show recomputes the same value
        // anyway.
        _espessuradotitulo = Common.PerYToCurrent(7.0F, ba);
        _exibir_seta = true;
        _exibir_aceite = "";
        _ja_clicou_no_imageview1 = false;
        _exibir_botão_continuar = true;
        _cor_nom_img_barr = "";
        _cor_nom_img_fund = "";
        _cor_bord = "";
        _tamanhofonte = 0;
        _corner_radius = "";
        _windows_moldal = false;
        _width_edge = 0;
        _btn_cancela_t_c_t = new ButtonWrapper();
        _btn_continuar_t_c_t = new ButtonWrapper();
        _checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
        _activity1 = new ActivityWrapper();
        _imageview1 = new ImageViewWrapper();
        _espessura_sobra = 0;
        _touchimageview1 = new TouchImageView();
        _pinch = new pinchzoomandmove();
        return "";
    }

    // Draws thin white panels with elevation around the given view to simulate a shadow.
    public Object _addborderlines(ConcreteViewWrapper _v, double _elevation, int _grossura) throws Exception {
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _v.getObject()))
                .setElevation((float) (1.0 + _elevation));
        // The lines are stacked at elevations up to the given value, while the view itself is
        // raised to 1 + elevation so it stays above them; with _show's value (50 dip + 31) the
        // view ends at 50 dip + 32.
        _xui = new B4XViewWrapper.XUI();
        double _diff;
        // With a transparent border colour the lines move inward by _width_edge, matching the main
        // panel inset; any other colour keeps them on the view's edges.
        if (_cor_bord.equals(BA.NumberToString(Colors.Transparent))) {
            _diff = _width_edge;
        } else {
            _diff = 0.0;
        }
        // The view's parent must be a BALayout; the lines are added to that parent as siblings of
        // the view, not inside it.
        ActivityWrapper _activ = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) _v.getParent());
        B4XViewWrapper _pnl;
        // left, right and top lines
        for (int _c = 0; _c <= _grossura; _c++) {
            _pnl = _xui.CreatePanel(ba, "");
            // Left line: starts 4% of screen height below the view's top and is 10% of screen
            // height shorter than the view.
            _activ.AddView((View) _pnl.getObject(), (int) (_v.getLeft() + _diff),
                    _v.getTop() + Common.PerYToCurrent(4.0F, ba), Common.DipToCurrent(1),
                    _v.getHeight() - Common.PerYToCurrent(10.0F, ba));
            _pnl.setColor(Colors.White);
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject()))
                    .setElevation((float) _elevation);

            _pnl = _xui.CreatePanel(ba, "");
            // Right line: placed one dip inside the right edge, minus the inset.
            _activ.AddView((View) _pnl.getObject(),
                    (int) (_v.getLeft() + _v.getWidth() - Common.DipToCurrent(1) - _diff),
                    _v.getTop() + Common.PerYToCurrent(4.0F, ba), Common.DipToCurrent(1),
                    _v.getHeight() - Common.PerYToCurrent(10.0F, ba));
            _pnl.setColor(Colors.White);
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject()))
                    .setElevation((float) _elevation);

            _pnl = _xui.CreatePanel(ba, "");
            // Top line: inset 4% of screen width on each side, hence the width minus 8%.
            _activ.AddView((View) _pnl.getObject(), _v.getLeft() + Common.PerXToCurrent(4.0F, ba),
                    (int) (_v.getTop() + _diff), _v.getWidth() - Common.PerXToCurrent(8.0F, ba),
                    Common.DipToCurrent(1));
            _pnl.setColor(Colors.White);
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject()))
                    .setElevation((float) _elevation);
        }
        // bottom lines with growing elevation
        int _limite = (int) (_grossura / 2.0);
        for (int _c = 0; _c <= _limite; _c++) {
            // The five bottom panels share one position and differ only in elevation (e/8, e/6,
            // e/4, e/3, e/2).
            _pnl = _xui.CreatePanel(ba, "");
            _activ.AddView((View) _pnl.getObject(), _v.getLeft() + Common.PerXToCurrent(4.0F, ba),
                    (int) (_v.getTop() + _v.getHeight() - Common.DipToCurrent(1) - _diff),
                    _v.getWidth() - Common.PerXToCurrent(8.0F, ba), Common.DipToCurrent(1));
            _pnl.setColor(Colors.White);
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject()))
                    .setElevation((float) (_elevation / 8.0));

            _pnl = _xui.CreatePanel(ba, "");
            _activ.AddView((View) _pnl.getObject(), _v.getLeft() + Common.PerXToCurrent(4.0F, ba),
                    (int) (_v.getTop() + _v.getHeight() - Common.DipToCurrent(1) - _diff),
                    _v.getWidth() - Common.PerXToCurrent(8.0F, ba), Common.DipToCurrent(1));
            _pnl.setColor(Colors.White);
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject()))
                    .setElevation((float) (_elevation / 6.0));

            _pnl = _xui.CreatePanel(ba, "");
            _activ.AddView((View) _pnl.getObject(), _v.getLeft() + Common.PerXToCurrent(4.0F, ba),
                    (int) (_v.getTop() + _v.getHeight() - Common.DipToCurrent(1) - _diff),
                    _v.getWidth() - Common.PerXToCurrent(8.0F, ba), Common.DipToCurrent(1));
            _pnl.setColor(Colors.White);
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject()))
                    .setElevation((float) (_elevation / 4.0));

            _pnl = _xui.CreatePanel(ba, "");
            _activ.AddView((View) _pnl.getObject(), _v.getLeft() + Common.PerXToCurrent(4.0F, ba),
                    (int) (_v.getTop() + _v.getHeight() - Common.DipToCurrent(1) - _diff),
                    _v.getWidth() - Common.PerXToCurrent(8.0F, ba), Common.DipToCurrent(1));
            _pnl.setColor(Colors.White);
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject()))
                    .setElevation((float) (_elevation / 3.0));

            _pnl = _xui.CreatePanel(ba, "");
            _activ.AddView((View) _pnl.getObject(), _v.getLeft() + Common.PerXToCurrent(4.0F, ba),
                    (int) (_v.getTop() + _v.getHeight() - Common.DipToCurrent(1) - _diff),
                    _v.getWidth() - Common.PerXToCurrent(8.0F, ba), Common.DipToCurrent(1));
            _pnl.setColor(Colors.White);
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject()))
                    .setElevation((float) (_elevation / 2.0));
        }
        return null;
    }

    public String _loadimageresized(ImageViewWrapper _img, String _path, String _filename) throws Exception {
        // The bitmap is scaled to the view's current width and height, so the view must already
        // have its final size; the true argument keeps the aspect ratio.
        _img.setBitmap(Common.LoadBitmapResize(_path, _filename, _img.getWidth(), _img.getHeight(), true).getObject());
        _img.setGravity(Gravity.CENTER);
        return "";
    }

    public int _getcornerradius() throws Exception {
        // The fractional part of the stored radius is dropped, so "32.4" gives 32.
        return (int) Double.parseDouble(_corner_radius);
    }

    public String _close() throws Exception {
        try {
            // When nothing is showing no events fire, so repeated calls raise the close events
            // only once per shown window.
            if (!_isshowing()) {
                return "";
            }
            // Hiding is the whole close: the views stay attached and the next _show builds a new
            // tree on top of them.
            _shadowpanel.setVisible(false);
            Common.LogImpl("44456453", "Executando o Evento->TelaComTexto_Close", 0);
            if (Common.SubExists(ba, _host, "TelaComTexto_Close")) {
                Common.CallSubDelayed2(ba, _host, "TelaComTexto_Close", _results);
            }
            Common.LogImpl("44456458", "Retornado para Close_TelaComTexto", 0);
            if (Common.SubExists(ba, _host, "Close_TelaComTexto")) {
                Common.CallSubDelayed2(ba, _host, "Close_TelaComTexto", _results);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("44456464",
                    "N\u00e3o executou o Evento->TelaComTexto_Show -> provavelmente voce n\u00e3o passou o parametro 'Me' corretamente",
                    0);
            Common.LogImpl("44456465", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    /**
     * Sets the flag that stops Back from closing the window, then opens the sender's bitmap in a
     * full-screen zoom viewer at 0,0 sized 100% by 100%, with no bar and a border of 1% of the
     * width.
     */
    public String _imageview_click() throws Exception {
        _ja_clicou_no_imageview1 = true;
        // Common.Sender must be an ImageView; the ImageView created by _show uses event prefix
        // "ImageView", which reaches this sub.
        ImageViewWrapper _img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                (ImageView) Common.Sender(ba));
        Common.LogImpl("43014659", "Click_ImageView", 0);
        roldanviewimagezoom _vztm = new roldanviewimagezoom();
        _vztm._initialize(ba, _img.getBitmap(), "", BA.NumberToString(0), BA.NumberToString(0),
                BA.NumberToString(Common.PerXToCurrent(100.0F, ba)),
                BA.NumberToString(Common.PerYToCurrent(100.0F, ba)));
        _vztm._setshow_bar(false);
        _vztm._setborder_size(Common.PerXToCurrent(1.0F, ba));
        return "";
    }

    /**
     * Must run before any setter, because innerInitialize calls _class_globals and resets every
     * field.
     */
    public String _initialize(BA _ba, Object _target, String _nome_jan, Map _maptext) throws Exception {
        innerInitialize(_ba);
        // Any open progress dialog is closed so it does not sit above the window.
        Common.ProgressDialogHide();
        _nom_jan = _nome_jan;
        _host = _target;
        _maptexto_exibir = _maptext;
        // Default window is 85% by 85% of the screen; for a 1080 x 1920 screen that is 918 x 1632
        // pixels.
        _width_da_janela = Common.PerXToCurrent(85.0F, ba);
        _heigth_da_janela = Common.PerYToCurrent(85.0F, ba);
        _results[0] = "Cancel";
        _results[1] = "False";
        // Default radius is 3% of the screen width as a string, e.g. "32.4" on a 1080-wide screen.
        _corner_radius = BA.NumberToString(Common.PerXToCurrent(3.0F, ba));
        return "";
    }

    public boolean _isemptytext(String _s) throws Exception {
        // True for null, blank text, the literal "null", the text form of Common.Null, or text
        // containing the attribute marker "Attributes={space=preserve}".
        if (_s == null || _s.trim().equals("") || _s.equals("null")
                || _s.compareTo(BA.ObjectToString(Common.Null)) == 0
                || _s.indexOf("Attributes={space=preserve}") > -1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean _isshowing() throws Exception {
        // Visibility of _shadowpanel is the single showing flag; _show checks IsInitialized before
        // calling this.
        return _shadowpanel.getVisible();
    }

    public String _menu_cancela_click(String _tag) throws Exception {
        // Results are reset before closing, so the close events always report Cancel/False on this
        // path.
        _results[0] = "Cancel";
        _results[1] = "False";
        _close();
        Common.LogImpl("44325381", "Executando o Evento->Btn_Cancela_TelaComTexto_Click", 0);
        try {
            // The cancel event is queued even when _close returned early because no window was
            // showing.
            if (Common.SubExists(ba, _host, "Btn_Cancela_TelaComTexto_Click")) {
                Common.CallSubDelayed2(ba, _host, "Btn_Cancela_TelaComTexto_Click", _results);
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("44325388", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _painelexibirimagem1_click(Object _sender) throws Exception {
        Common.LogImpl("43145729", "PainelExibirImagem1_Click", 0);
        return "";
    }

    public String _painelexibirimagem11_click(Object _sender) throws Exception {
        Common.LogImpl("43211265", "PainelExibirImagem1_Click", 0);
        return "";
    }

    /**
     * Touches on the dimmed full-screen panel cancel on the first DOWN (action 0) unless the
     * window is modal.
     */
    public String _painelsombra_touch(int _action, float _x, float _y) throws Exception {
        if (_action == 0) { // 0 = DOWN
            if (_windows_moldal) {
                return "";
            }
            _menu_cancela_click(BA.NumberToString(_action));
        }
        return "";
    }

    /**
     * Returns a pixel height from StringUtils for Labels and CheckBoxes; every other type, WebView
     * included, yields 0.
     */
    public double _measuretextheight(Object _cv) throws Exception {
        StringUtils _su = new StringUtils();
        double _altura;
        if (funlibrary._gettypeobject(ba, _cv).equals("Label")) {
            LabelWrapper _lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _cv);
            _altura = _su.MeasureMultilineTextHeight(_lbl.getObject(), BA.ObjectToCharSequence(_lbl.getText()));
        } else if (funlibrary._gettypeobject(ba, _cv).equals("CheckBox")) {
            CompoundButtonWrapper.CheckBoxWrapper _c = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox) _cv);
            // a temporary label with the checkbox text is measured instead
            LabelWrapper _l = new LabelWrapper();
            _l.Initialize(ba, "");
            funlibrary._pegaactivityativa(ba).AddView(_l.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                    Common.PerYToCurrent(100.0F, ba));
            _l.setTextSize(_c.getTextSize());
            _l.setText(BA.ObjectToCharSequence(_c.getText()));
            _altura = _su.MeasureMultilineTextHeight(_l.getObject(), BA.ObjectToCharSequence(_l.getText()));
            _l.RemoveView();
        } else {
            funlibrary._gettypeobject(ba, _cv).equals("WebView");
            _altura = 0.0;
        }
        return _altura;
    }

    /**
     * Takes effect only if called before _show, which reads the size when placing the panels.
     */
    public String _setbox_heigth(double _alturajanela) throws Exception {
        _heigth_da_janela = _alturajanela;
        return "";
    }

    public String _setbox_width(double _largurajanela) throws Exception {
        _width_da_janela = _largurajanela;
        return "";
    }

    public String _setcor_borda(String _cor) throws Exception {
        _cor_bord = _cor;
        return "";
    }

    public String _setcor_ou_nome_imagem_da_barra(String _cor_imagem) throws Exception {
        _cor_nom_img_barr = _cor_imagem;
        return "";
    }

    public String _setcor_ou_nome_imagem_do_fundo(String _cor_imagem_fund) throws Exception {
        _cor_nom_img_fund = _cor_imagem_fund;
        return "";
    }

    /**
     * Stored as a string to match how _show and _getcornerradius parse it.
     */
    public String _setcornerradius(int _value) throws Exception {
        _corner_radius = BA.NumberToString(_value);
        return "";
    }

    /**
     * _show overwrites the title thickness with 7% of the screen height, so a value set here does
     * not reach the window.
     */
    public String _setespessura_do_titulo(double _espessura) throws Exception {
        _espessuradotitulo = _espessura;
        return "";
    }

    public String _setshow_continuar_button(boolean _exibir) throws Exception {
        _exibir_botão_continuar = _exibir;
        return "";
    }

    public String _setshow_seta(boolean _exibir) throws Exception {
        _exibir_seta = _exibir;
        return "";
    }

    public String _setmodal(boolean _valor) throws Exception {
        _windows_moldal = _valor;
        return "";
    }

    /**
     * Setting acceptance text also makes the window modal, so it can only be left through its
     * buttons.
     */
    public String _settexto_do_exibir_aceite(String _texto) throws Exception {
        _exibir_aceite = _texto;
        _windows_moldal = true;
        return "";
    }

    /**
     * Builds a new overlay on the active activity on every call while none is showing, and raises
     * TelaComTexto_Show at the end. Setters called later do not change a window already built.
     */
    public String _show() throws Exception {
        // A second _show while visible does nothing; IsInitialized is tested first because before
        // the first show the wrapper holds no view.
        if (_shadowpanel.IsInitialized() && _isshowing()) {
            return "";
        }
        // Each show starts from Cancel/False, so closing without a button reports a cancel.
        _results[0] = "Cancel";
        _results[1] = "False";
        // The activity that is active at show time receives the overlay, not the one active at
        // _initialize.
        _activity1 = funlibrary._pegaactivityativa(ba);
        if (_cor_bord.equals("")) {
            _cor_bord = BA.NumberToString(Colors.Blue);
        }
        LabelWrapper _l = new LabelWrapper();
        LabelWrapper _label_descricao = new LabelWrapper();
        _espessuradotitulo = 0;
        // Base elevation of the dim layer; every later panel gets a higher value so it draws above
        // it.
        double _shadowthickness = Common.DipToCurrent(50);
        _espessuradotitulo = Common.PerYToCurrent(7.0F, ba);
        _width_edge = Common.PerXToCurrent(0.6F, ba);
        double _espessura_total_do_titulo = _espessuradotitulo;

        // Full-screen panel with event prefix PainelSombra, hidden until the whole tree is built.
        _shadowpanel = _xui.CreatePanel(ba, "PainelSombra");
        _activity1.AddView((View) _shadowpanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        _shadowpanel.setVisible(false);
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _shadowpanel.getObject()))
                .setElevation((float) _shadowthickness);

        // A transparent button covering the window rectangle; being clickable it takes touches
        // inside the window, so they do not reach PainelSombra_Touch and cancel.
        ButtonWrapper _b = new ButtonWrapper();
        _b.Initialize(ba, "");
        // Centres the window: on a 1080-wide screen with a 918-pixel window, (1080 - 918) / 2 =
        // 81.
        double _posini_x = (Common.PerXToCurrent(100.0F, ba) - _width_da_janela) / 2.0;
        double _posini_y = (Common.PerYToCurrent(100.0F, ba) - _heigth_da_janela) / 2.0;
        _shadowpanel.AddView(_b.getObject(), (int) _posini_x, (int) _posini_y, (int) _width_da_janela,
                (int) _heigth_da_janela);
        _b.setColor(Colors.Transparent);

        _borderpanel = _xui.CreatePanel(ba, "PainelBorda");
        _shadowpanel.AddView((View) _borderpanel.getObject(), (int) _posini_x, (int) _posini_y,
                (int) _width_da_janela, (int) _heigth_da_janela);
        _borderpanel.setColor((int) Double.parseDouble(_cor_bord));
        double _dx = _shadowthickness + 1.0;
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _borderpanel.getObject()))
                .setElevation((float) _dx);
        _dx = _dx + 30.0;
        _addborderlines((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) _borderpanel.getObject()), _dx, 8);

        // Border size is read back after AddView and the main panel is inset by _width_edge on
        // every side; e.g. 918 wide with a 6.48 edge gives a 905-pixel main panel.
        double _largura_borda = _borderpanel.getWidth();
        double _altura_borda = _borderpanel.getHeight();
        _mainpanel = _xui.CreatePanel(ba, "PainelPrincipal");
        _shadowpanel.AddView((View) _mainpanel.getObject(), (int) (_posini_x + _width_edge),
                (int) (_posini_y + _width_edge), (int) (_largura_borda - _width_edge * 2.0),
                (int) (_altura_borda - _width_edge * 2.0));
        _dx = _dx + 1.0;
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _mainpanel.getObject()))
                .setElevation((float) _dx);
        double _ll = _mainpanel.getWidth();
        double _hh = _mainpanel.getHeight();

        // Scroll view sits under the title bar; its height is the main height minus the title, a
        // third of the corner radius and 2% of screen height, e.g. 1632 - 134.4 - 10.8 - 38.4 =
        // 1448.4 on a 1080 x 1920 screen.
        _scrollview.Initialize(ba, 0);
        _scrollview.BringToFront();
        _textpanel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                _scrollview.getPanel().getObject());
        _scrollview.setColor(Colors.Transparent);
        _textpanel.setColor(Colors.Transparent);
        _mainpanel.AddView(_scrollview.getObject(), 0,
                (int) (_espessura_total_do_titulo + Common.PerYToCurrent(1.0F, ba)), (int) _ll,
                (int) (_hh - _espessura_total_do_titulo - Double.parseDouble(_corner_radius) / 3.0
                        - Common.PerYToCurrent(2.0F, ba)));
        _textpanel.BringToFront();
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _textpanel.getObject()))
                .setElevation((float) (_dx + 1.0));

        // Running y cursor for the text panel; it starts at -2% of height and each entry first
        // adds 4.2%, so the first entry begins at 2.2% of the screen height.
        double _forapontape = -Common.PerYToCurrent(2.0F, ba);
        // Body text uses the helper's adjustment of size 14 and headings of size 16.
        _tamanhofonte = funlibrary._acertatamanhofonte(ba, 14.0);
        double _tamanhofonte1 = funlibrary._acertatamanhofonte(ba, 16.0);
        double _alinhamento_eixo_x = Common.PerXToCurrent(2.5F, ba);
        // Usable content width: scroll view width minus the edge gap on both sides.
        double _lmax_texto = _scrollview.getWidth() - _width_edge * 2.0;

        for (int _i = 0; _i <= _maptexto_exibir.getSize() - 1; _i++) {
            String _texto = BA.ObjectToString(_maptexto_exibir.GetKeyAt(_i));
            if (_isemptytext(_texto)) {
                _texto = "";
            }
            _forapontape = _forapontape + Common.PerYToCurrent(4.2F, ba);
            // "{file}" inside the text names an image shown above it
            if (_texto.contains("{") && _texto.contains("}")) {
                String _nome_imagem = _texto.substring(_texto.indexOf("{") + 1, _texto.indexOf("}"));
                _texto = _texto.substring(0, _texto.indexOf("{")) + _texto.substring(_texto.indexOf("}") + 1);
                // The image is added only if the file exists in the internal folder or the assets;
                // otherwise the text is still shown without it.
                if (File.Exists(File.getDirInternal(), _nome_imagem) || File.Exists(File.getDirAssets(), _nome_imagem)) {
                    // The same wrapper field is reinitialized for each image, so after _show it
                    // refers to the last image created.
                    _imageview1.Initialize(ba, "ImageView");
                    _textpanel.AddView(_imageview1.getObject(), (int) _alinhamento_eixo_x, (int) _forapontape,
                            (int) (_lmax_texto - _alinhamento_eixo_x), -2);
                    _imageview1.setGravity(Gravity.CENTER);
                    funlibrary._criabordaarredondada(ba,
                            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _imageview1.getObject()),
                            _nome_imagem, Double.parseDouble(_corner_radius), Common.PerXToCurrent(0.6F, ba),
                            Colors.DarkGray);
                    _forapontape = _forapontape + _imageview1.getHeight();
                }
            }
            // A heading left empty after image removal adds no label, so image-only headings take
            // no text space.
            if (!_isemptytext(_texto)) {
                _label_descricao.Initialize(ba, "");
                _label_descricao.setText(BA.ObjectToCharSequence(_texto));
                _label_descricao.setTextSize((float) _tamanhofonte1);
                _label_descricao.setTextColor(Colors.Blue);
                _label_descricao.setTextColor(Colors.ARGB(255, 47, 73, 189));
                _label_descricao.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                _label_descricao.setSingleLine(false);
                _textpanel.AddView(_label_descricao.getObject(), (int) _alinhamento_eixo_x, (int) _forapontape,
                        (int) _lmax_texto, -2);
                // The cursor advances by the label's measured height across all lines plus 3% of
                // screen height as spacing.
                _forapontape = _forapontape + Double.parseDouble(
                        funlibrary._pegatamanhotexto(ba, _label_descricao.getObject()).Height_Todas_linhas);
                _forapontape = _forapontape + Common.PerYToCurrent(3.0F, ba);
            }

            _texto = BA.ObjectToString(_maptexto_exibir.GetValueAt(_i));
            // An empty body pulls the cursor back by 5% of height so an entry with only a heading
            // leaves no blank gap.
            if (_isemptytext(_texto)) {
                _texto = "";
                _forapontape = _forapontape - Common.PerYToCurrent(5.0F, ba);
                Common.LogImpl("42883717", BA.NumberToString(_forapontape), 0);
            }

            // Any value containing "</div>" is rendered as HTML in a WebView; everything else
            // becomes a plain label.
            if (_texto.indexOf("</div>") == -1) { // plain text
                // Bodies accept the same "{name}" image syntax as headings.
                if (_texto.contains("{") && _texto.contains("}")) {
                    String _nome_imagem = _texto.substring(_texto.indexOf("{") + 1, _texto.indexOf("}"));
                    _texto = _texto.substring(0, _texto.indexOf("{")) + _texto.substring(_texto.indexOf("}") + 1);
                    if (File.Exists(File.getDirInternal(), _nome_imagem) || File.Exists(File.getDirAssets(), _nome_imagem)) {
                        _imageview1.Initialize(ba, "ImageView");
                        _textpanel.AddView(_imageview1.getObject(), (int) _alinhamento_eixo_x, (int) _forapontape,
                                (int) (_lmax_texto - _alinhamento_eixo_x), -2);
                        _imageview1.setGravity(Gravity.CENTER);
                        funlibrary._criabordaarredondada(ba,
                                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _imageview1.getObject()),
                                _nome_imagem, Double.parseDouble(_corner_radius), Common.PerXToCurrent(0.6F, ba),
                                Colors.DarkGray);
                        _forapontape = _forapontape + _imageview1.getHeight();
                    }
                }
                _l.Initialize(ba, "");
                _l.setText(BA.ObjectToCharSequence(_texto));
                _l.setTextSize((float) _tamanhofonte);
                _l.setTextColor(Colors.DarkGray);
                _l.setSingleLine(false);
                _textpanel.AddView(_l.getObject(), (int) _alinhamento_eixo_x, (int) _forapontape,
                        (int) (_lmax_texto - _alinhamento_eixo_x), -2);
                _forapontape = _forapontape + Double.parseDouble(
                        funlibrary._pegatamanhotexto(ba, _l.getObject()).Height_Todas_linhas);
            } else { // HTML content
                WebViewWrapper _wv = new WebViewWrapper();
                _wv.Initialize(ba, "WebView1");
                int _topo = (int) _forapontape;
                // The WebView spans the full width (-1) at the cursor and is zoomed out until
                // Zoom(false) reports no further step.
                _textpanel.AddView(_wv.getObject(), Common.PerXToCurrent(1.0F, ba), _topo, -1, -2);
                _wv.LoadHtml(_texto);
                while (_wv.Zoom(false)) {
                }
                // hidden label used to estimate the height of the HTML text
                _l.Initialize(ba, "");
                _l.setVisible(false);
                _l.setText(BA.ObjectToCharSequence(_maptexto_exibir.GetValueAt(_i)));
                _l.setTextSize((float) _tamanhofonte);
                _l.setSingleLine(false);
                _textpanel.AddView(_l.getObject(), Common.PerXToCurrent(1.0F, ba), _topo, -1, -2);
                funlibrary._mdadostamanhotexto _tamanho = funlibrary._pegatamanhotexto(ba, _l.getObject());
                Common.DoEvents();
                double _acertaespacamento_entre_linhas = 13;
                // The WebView height is the helper's result for 13 and the label height, plus a
                // fixed 1200 pixels; the cursor then advances by that height.
                _wv.setHeight((int) (funlibrary._mat_porcentagem(ba, _acertaespacamento_entre_linhas,
                        Double.parseDouble(_tamanho.Height_Todas_linhas)) + 1200.0));
                _forapontape = _forapontape + _wv.getHeight();
            }
        }
        // Adds 14% of screen height below the last entry as room for the button row.
        _textpanel.setHeight((int) (_forapontape + Common.PerYToCurrent(14.0F, ba)));
        _shadowpanel.setVisible(true);
        // Main panel gets the background colour or image name with rounded corners; the border
        // panel gets a transparent fill with a _width_edge stroke in the border colour.
        funlibrary._criabordaarredondada(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _mainpanel.getObject()),
                _cor_nom_img_fund, Double.parseDouble(_corner_radius), 0.0, 0);
        funlibrary._criabordaarredondada(ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _borderpanel.getObject()),
                Colors.Transparent, Double.parseDouble(_corner_radius), _width_edge,
                (int) Double.parseDouble(_cor_bord));
        _borderpanel.BringToFront();

        // Title bar is built on the main panel with the title thickness and bar colour or image,
        // shifted up 2 dip and as wide as the main panel.
        roldanbarbuttons _bb = new roldanbarbuttons();
        _bb._initialize(ba, this, _mainpanel.getObject(), _espessuradotitulo, _cor_nom_img_barr);
        _bb._setcornerradius((int) Double.parseDouble(_corner_radius));
        _bb._settop(-Common.DipToCurrent(2));
        _bb._setwidth(_mainpanel.getWidth());
        _exibir_aceite = _exibir_aceite.trim();
        // With no acceptance text and the arrow enabled, a back-arrow button named Menu_Cancela
        // goes first and the title second; otherwise the title alone.
        if (_exibir_aceite.equals("") && _exibir_seta) {
            _bb._createbutton("Menu_Cancela", funlibrary._pegaimagemdefauemstring(ba, 1).getObject(), "", 1);
            _bb._createbutton(_nom_jan, "", "", 2);
        } else {
            _bb._createbutton(_nom_jan, "", "", 1);
        }

        // The helper's result for 80 and the body size becomes the text size of the checkbox and
        // both buttons.
        _tamanhofonte = funlibrary._mat_porcentagem(ba, 80.0, _tamanhofonte);
        double _espessura_sobra_distancia_botoes = Common.PerXToCurrent(10.0F, ba);
        // A short text panel is stretched to the scroll view height minus 10% of width so the
        // buttons sit near the bottom.
        if (_textpanel.getHeight() < _scrollview.getHeight()) {
            _textpanel.setHeight(_scrollview.getHeight() - Common.PerXToCurrent(10.0F, ba));
        }
        CanvasWrapper.BitmapWrapper _uu = funlibrary._pegaimagemdefauemstring(ba, 3);
        // The button row goes 8% of screen height above the bottom of the text panel.
        double _alturarelativa = _textpanel.getHeight() - Common.PerYToCurrent(8.0F, ba);
        double _largura_do_botao = _lmax_texto;
        double _dblposini_x_continuar;
        // Two buttons of 35% width share the row in thirds: with a 905 scroll view and 378
        // buttons, Cancel is at 49.7 and Continue at 2 * 49.7 + 378 = 477.3, leaving 49.7 on the
        // right.
        if (!_exibir_aceite.equals("")) {
            double _dblposini_y_cancel = _alturarelativa - Common.PerYToCurrent(2.0F, ba);
            _checkbox1.Initialize(ba, "");
            _textpanel.AddView(_checkbox1.getObject(), Common.PerXToCurrent(2.0F, ba), (int) _dblposini_y_cancel,
                    (int) _lmax_texto, -2);
            _checkbox1.setText(BA.ObjectToCharSequence(_exibir_aceite));
            _checkbox1.setTextSize((float) _tamanhofonte);
            double _altura_checkbox = _measuretextheight(_checkbox1.getObject());
            _largura_do_botao = Common.PerXToCurrent(35.0F, ba);
            double _dblposini_x_cancel = (_scrollview.getWidth() - _largura_do_botao * 2.0) / 3.0;
            // Row is placed below the checkbox by its measured height plus 6% of height, and the
            // panel grows to fit it.
            _alturarelativa = _dblposini_y_cancel + _altura_checkbox + Common.PerYToCurrent(6.0F, ba);
            _textpanel.setHeight((int) (Common.PerXToCurrent(14.0F, ba) + _alturarelativa));
            _btn_cancela_t_c_t.Initialize(ba, "Btn_Cancelar");
            _btn_cancela_t_c_t.setText(BA.ObjectToCharSequence("Cancelar"));
            _btn_cancela_t_c_t.setPadding(new int[]{Common.DipToCurrent(4), Common.DipToCurrent(1),
                    Common.DipToCurrent(1), Common.DipToCurrent(4)});
            _btn_cancela_t_c_t.setTextSize((float) _tamanhofonte);
            _btn_cancela_t_c_t.SetBackgroundImageNew(_uu.getObject());
            _textpanel.AddView(_btn_cancela_t_c_t.getObject(), (int) _dblposini_x_cancel, (int) _alturarelativa,
                    (int) _largura_do_botao, (int) _espessura_sobra_distancia_botoes);
            _btn_cancela_t_c_t.setGravity(Gravity.CENTER);
            _dblposini_x_continuar = _dblposini_x_cancel * 2.0 + _largura_do_botao;
        } else if (_exibir_botão_continuar) {
            // Without acceptance text one wide Continue button is centred, 10% of screen width in
            // from each side.
            _largura_do_botao = _scrollview.getWidth() - Common.PerXToCurrent(20.0F, ba);
            _dblposini_x_continuar = _scrollview.getLeft() + Common.PerXToCurrent(10.0F, ba);
        } else {
            // This x is used only when a Continue button is drawn, which this branch excludes.
            _dblposini_x_continuar = 0.0;
        }
        if (_exibir_botão_continuar) {
            _btn_continuar_t_c_t.Initialize(ba, "Btn_Continuar");
            _btn_continuar_t_c_t.setText(BA.ObjectToCharSequence("Continuar"));
            _btn_continuar_t_c_t.setPadding(new int[]{Common.DipToCurrent(4), Common.DipToCurrent(1),
                    Common.DipToCurrent(1), Common.DipToCurrent(4)});
            _btn_continuar_t_c_t.setTextSize((float) _tamanhofonte);
            _btn_continuar_t_c_t.SetBackgroundImageNew(_uu.getObject());
            _textpanel.AddView(_btn_continuar_t_c_t.getObject(), (int) _dblposini_x_continuar, (int) _alturarelativa,
                    (int) _largura_do_botao, (int) _espessura_sobra_distancia_botoes);
            _btn_continuar_t_c_t.setGravity(Gravity.CENTER);
        }

        try {
            Common.LogImpl("42883852", "Executando o Evento->TelaComTexto_Show", 0);
            // CallSubDelayed runs the host's sub after _show returns, once the window is visible.
            if (Common.SubExists(ba, _host, "TelaComTexto_Show")) {
                Common.CallSubDelayed(ba, _host, "TelaComTexto_Show");
            }
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("42883858",
                    "N\u00e3o executou o Evento->TelaComTexto_Show -> provavelmente voce n\u00e3o passou o parametro 'Me' corretamente",
                    0);
            Common.LogImpl("42883860", BA.ObjectToString(Common.LastException(ba)), 0);
        }

        // route key presses of the overlay to Activity_Class_KeyPress
        Reflection _reflection = new Reflection();
        _reflection.Target = _shadowpanel.getObject();
        _reflection.SetOnKeyListener(ba, "Activity_Class_KeyPress");
        _reflection.RunMethod2("setFocusable", "True", "java.lang.boolean");
        _reflection.RunMethod2("setFocusableInTouchMode", "True", "java.lang.boolean");
        _shadowpanel.RequestFocus();

        // Translation runs last so every label and button created above is included, using
        // translation.db from the assets.
        roldantranslator _tradutor = new roldantranslator();
        _tradutor._initialize(ba, File.getDirAssets(), "translation.db");
        _tradutor._translateviews((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _activity1.getObject()));
        _tradutor._translateviews((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _textpanel.getObject()));
        _tradutor._translateviews((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _mainpanel.getObject()));
        return "";
    }

    public String _touchimageview1_click(Object _sender) throws Exception {
        Common.LogImpl("43276801", "TouchImageView1_Click", 0);
        return "";
    }

    public String _touchimageview1_touchdown(float _x, float _y) throws Exception {
        Common.LogImpl("43080193", "TouchDown at: " + BA.NumberToString(_x) + ", " + BA.NumberToString(_y), 0);
        return "";
    }

    public String _touchimageview2_click(Object _sender) throws Exception {
        Common.LogImpl("43342340", "TouchImageView2_Click", 0);
        return "";
    }

    /**
     * Only "SHOW" is dispatched here by name; any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "SHOW")) {
            return _show();
        }
        return BA.SubDelegator.SubNotFound;
    }
}
