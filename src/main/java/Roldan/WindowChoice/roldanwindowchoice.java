/*
 * Shows a full-screen choice window over the current activity and reports which item the user
 * picked. A dimming overlay panel holds a rounded window with a title bar and a scrollable column
 * of buttons, one per item. _initialize resets all fields and turns the items (array,
 * newline-separated text, List, Map, Spinner or a map's text form) into _nomebotoes, plus image
 * names in _nomeimgbotoes for maps. Setters adjust the stored look, and _show builds the views
 * through ResumableSub_Show. A tap, the back key, the back arrow or an outside tap sets _retorno;
 * _hide then removes the views and queues the callback's close subs with that value.
 */
package Roldan.WindowChoice;

/**
 * Implements SubDelegator so the runtime can raise events on this object by sub name (Btn_Click,
 * PainelSombra_Touch, Activity_Class_KeyPress).
 */
public class roldanwindowchoice extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator {
    /**
     * Cache from sub name to Method. It is shared by all instances and filled once, by the first
     * instance that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call and reuses it after that. Either way it runs
     * _class_globals on every call, so each _initialize resets every field, including values set
     * earlier through the setters.
     */
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "Roldan.WindowChoice.roldanwindowchoice");
            // Only the first instance loads the sub table; later instances get the cached map
            // passed in at construction.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // class_globals event. Both paths reset the fields.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", Roldan.WindowChoice.roldanwindowchoice.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewtelas = null;
/**
 * Value handed to the close and cancel callbacks: the tag of the tapped button as text, or "Quit".
 * An empty value is turned into "Quit" by _hide.
 */
public String _retorno = "";
public String _cor_fonte_botão = "";
/**
 * Running vertical position while buttons are laid out; afterwards it is reused to size the button
 * panel.
 */
public double _xtop = 0;
/**
 * Vertical gap between buttons. It starts at 2.3% of screen height and is recomputed when all
 * buttons fit without scrolling.
 */
public double _xtopdiferenca = 0;
public double _xcomprimentobotão = 0;
public double _xleft = 0;
/**
 * Button height in pixels, 10% of screen height by default.
 */
public double _xalturabotão = 0;
/**
 * Foreground window panel. It sits at the same bounds as _painelprincipal2, hosts the scroll view
 * and gets the transparent fill with the coloured edge.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _painelprincipal = null;
/**
 * Background window panel. It gets the rounded fill from _cor_nom_img_fund and hosts the title
 * bar.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _painelprincipal2 = null;
/**
 * Full-screen overlay added to the activity. Its visibility is what _isvisible reports, and it
 * receives touch and key events.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _painelsombra = null;
public anywheresoftware.b4a.objects.PanelWrapper _painelcombotoes = null;
/**
 * Reinitialized for every item in _show, so afterwards it refers only to the last button created.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _buttonnovo = null;
/**
 * Title text, taken from the eventname argument of _initialize.
 */
public String _nom_jan = "";
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Margin in pixels between each screen edge and the window, 7% of screen width by default. It is
 * applied to both width and height.
 */
public double _esp_bord_transp = 0;
/**
 * Button labels in display order; each button's index in this list is its tag when
 * _returntypeindex is true.
 */
public anywheresoftware.b4a.objects.collections.List _nomebotoes = null;
/**
 * When true, a button's tag and so _retorno is its index; otherwise it is its label.
 */
public boolean _returntypeindex = false;
public boolean _backarrowvisible = false;
/**
 * Lower-cased image names kept at the same indexes as _nomebotoes. It is filled only from Map
 * input and stays empty otherwise.
 */
public anywheresoftware.b4a.objects.collections.List _nomeimgbotoes = null;
/**
 * Title bar height in pixels, 7% of screen height by default.
 */
public double _esp_barra = 0;
/**
 * True by default. While true, the back key and taps on the overlay outside the window do not
 * close it.
 */
public boolean _windows_moldal = false;
public String _cor_nom_img_barr = "";
public String _cor_nom_img_fund = "";
/**
 * Either a colour number stored as text or an asset file name. An empty value makes _show use a
 * default bitmap.
 */
public String _cor_nom_img_botoes = "";
/**
 * Colour, size and radius values in these fields are kept as number strings and read back with
 * Double.parseDouble. They must hold a number when parsed, so _initialize has to run first; an
 * empty string throws NumberFormatException.
 */
public String _width_edge = "";
public String _corner_radius = "";
public String _cor_bord = "";
public String _cor_font_title = "";
public String _cor_font_barra = "";
public anywheresoftware.b4a.objects.ActivityWrapper _xactivity = null;
public double _xtamanhofontebotao = 0;
public double _xtamanhofontebarra = 0;
/**
 * Instance fields not assigned in this class; calls through _funlibrary act on a field left at its
 * declared null.
 */
public b4a.example.dateutils _dateutils = null;
public Roldan.FunLibrary.funlibrary _funlibrary = null;
/**
 * Key handler attached to the overlay at the end of _show. Returning True tells the framework the
 * key was handled.
 */
public boolean  _activity_class_keypress(Object _object,int _keycode,Object _event) throws Exception{
__c.LogImpl("03866625",("Activity_Class_KeyPress"),0);
// In modal mode every key, the back key included, is consumed without closing.
if (_windows_moldal==__c.True) { 
if (true) return __c.True;
 };
if (__c.Not(_isvisible())) { 
if (true) return __c.True;};
// Set before the key is checked, so any key reaching this point sets "Quit", although only the
// back key closes the window.
_retorno = "Quit";
try {
__c.LogImpl("03866633",("RoldanWindowChoice_Hide"),0);
// switchObjectToInt yields 0 for KEYCODE_BACK and -1 for anything else, so other keys just fall
// through.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_keycode,__c.KeyCodes.KEYCODE_BACK)) {
case 0: {
_menu_voltar_click("");
 break; }
}
;
// Every key that reaches here is consumed; False is returned only after a caught exception.
if (true) return __c.True;
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.LogImpl("03866644",anywheresoftware.b4a.BA.ObjectToString(__c.LastException(ba)),0);
 };
if (true) return __c.False;
return false;
}
/**
 * Releases the window's views and clears the stored colours, lists and wrappers; it is called by
 * _hide. The button lists, _xui and the colour strings are cleared, so another _show needs a fresh
 * _initialize, which rebuilds them through _class_globals.
 */
public String  _activity_destroy() throws Exception{
__c.LogImpl("03932162",("Activity_Destroy"),0);
_scrollviewtelas = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(__c.Null));
_cor_fonte_botão = anywheresoftware.b4a.BA.ObjectToString(__c.Null);
// Children are removed while the old wrappers still point at the views; once a wrapper is replaced
// with a null-backed one, the view can no longer be reached.
_painelprincipal.RemoveAllViews();
_painelprincipal2.RemoveAllViews();
_painelprincipal = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Null);
_painelprincipal2 = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Null);
_painelsombra.RemoveAllViews();
_painelsombra = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Null);
_painelcombotoes.RemoveAllViews();
_painelcombotoes = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
// Removes only the last button created; the others go with _painelcombotoes.RemoveAllViews above.
_buttonnovo.RemoveView();
_buttonnovo = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(__c.Null));
_nom_jan = anywheresoftware.b4a.BA.ObjectToString(__c.Null);
_meventname = anywheresoftware.b4a.BA.ObjectToString(__c.Null);
_xui = (anywheresoftware.b4a.objects.B4XViewWrapper.XUI)(__c.Null);
_nomebotoes = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(__c.Null));
_nomeimgbotoes = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(__c.Null));
_cor_nom_img_barr = anywheresoftware.b4a.BA.ObjectToString(__c.Null);
_cor_nom_img_fund = anywheresoftware.b4a.BA.ObjectToString(__c.Null);
_cor_nom_img_botoes = anywheresoftware.b4a.BA.ObjectToString(__c.Null);
_width_edge = anywheresoftware.b4a.BA.ObjectToString(__c.Null);
_corner_radius = anywheresoftware.b4a.BA.ObjectToString(__c.Null);
_cor_bord = anywheresoftware.b4a.BA.ObjectToString(__c.Null);
_cor_font_title = anywheresoftware.b4a.BA.ObjectToString(__c.Null);
_cor_font_barra = anywheresoftware.b4a.BA.ObjectToString(__c.Null);
_xactivity = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(__c.Null));
return "";
}
/**
 * Queues both close callbacks with the current _retorno only when userClosed is true. The two
 * names are checked separately, so a callback that defines both gets two calls.
 */
public String  _activity_pause(boolean _userclosed) throws Exception{
__c.LogImpl("01638402",("Activity_Pause"),0);
if (_userclosed==__c.True) { 
if (__c.SubExists(ba,_mcallback,"RoldanWindowChoice_Close")) { 
__c.CallSubDelayed2(ba,_mcallback,"RoldanWindowChoice_Close",(Object)(_retorno));
 };
if (__c.SubExists(ba,_mcallback,"Close_RoldanWindowChoice")) { 
__c.CallSubDelayed2(ba,_mcallback,"Close_RoldanWindowChoice",(Object)(_retorno));
 };
 };
return "";
}
public String  _activity_resume() throws Exception{
__c.LogImpl("01703937","Activity_Resume in RoldanWindowChoice",0);
return "";
}
/**
 * Click handler that _show registers for each button through Reflection. The argument is the
 * button's tag, either its label or its index.
 */
public String  _btn_click(Object _tag) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(__c.Sender(ba)));
// Plays a short animation on the tapped button, with 100 and the mean of 1% of width and 1% of
// height as arguments.
Roldan.FunLibrary.funlibrary._animarlabel(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject()))),(int) (100),(double) (__c.PerYToCurrent((float) (1),ba)+__c.PerXToCurrent((float) (1),ba))/(double)2,(double) (0),(double) (0),(double) (0),(double) (0));
// The return value of _gettypeobject is discarded here.
Roldan.FunLibrary.funlibrary._gettypeobject(ba,_tag);
// With _returntypeindex on, index 2 becomes the text "2"; otherwise the label text is stored.
_retorno = anywheresoftware.b4a.BA.ObjectToString(_tag);
_hide();
return "";
}
/**
 * Default values, run at each _initialize through innerInitialize. Note that the button font
 * colour stays empty here until _initialize sets it.
 */
public String  _class_globals() throws Exception{
_scrollviewtelas = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_retorno = "";
_cor_fonte_botão = "";
_xtop = 0;
_xtopdiferenca = 0;
_xcomprimentobotão = 0;
_xleft = 0;
_xalturabotão = __c.PerYToCurrent((float) (10),ba);
_painelprincipal = new anywheresoftware.b4a.objects.B4XViewWrapper();
_painelprincipal2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_painelsombra = new anywheresoftware.b4a.objects.B4XViewWrapper();
_painelcombotoes = new anywheresoftware.b4a.objects.PanelWrapper();
_buttonnovo = new anywheresoftware.b4a.objects.ButtonWrapper();
_nom_jan = "";
_meventname = "";
_mcallback = new Object();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_esp_bord_transp = __c.PerXToCurrent((float) (7),ba);
_nomebotoes = new anywheresoftware.b4a.objects.collections.List();
_returntypeindex = false;
_backarrowvisible = false;
_nomeimgbotoes = new anywheresoftware.b4a.objects.collections.List();
_esp_barra = __c.PerYToCurrent((float) (7),ba);
_windows_moldal = __c.True;
_cor_nom_img_barr = "";
_cor_nom_img_fund = "";
_cor_nom_img_botoes = "";
_width_edge = "";
_corner_radius = "";
_cor_bord = anywheresoftware.b4a.BA.NumberToString(__c.Colors.Blue);
_cor_font_title = "";
_cor_font_barra = "";
_xactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_xtamanhofontebotao = 0;
_xtamanhofontebarra = 0;
return "";
}
public Object  _colocasombra(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,double _elevation,int _qt_retangulo) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ActivityWrapper _activity1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_view.getObject()));
_p.setElevation((float) (_elevation+1));
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_activity1 = new anywheresoftware.b4a.objects.ActivityWrapper();
_activity1.setObject((anywheresoftware.b4a.BALayout)(_view.getParent()));
{
final int step = 1;
final int limit = _qt_retangulo;
// The bound is inclusive: a count of 4 adds 5 panels.
for (int _x = 0 ; (step > 0 && _x <= limit) || (step < 0 && _x >= limit); _x = ((int)(0 + _x + step)) ) {
_pnl = _xui.CreatePanel(ba,"");
// Inset is 2% of the screen on each side: a view at left 20 and 300 wide, with 2%x = 8, gets a
// panel at left 28 that is 268 wide, so it stays centred under the view.
_activity1.AddView((android.view.View)(_pnl.getObject()),(int) (_view.getLeft()+__c.PerXToCurrent((float) (2),ba)),(int) (_view.getTop()+__c.PerYToCurrent((float) (2),ba)),(int) (_view.getWidth()-__c.PerXToCurrent((float) (4),ba)),(int) (_view.getHeight()-__c.PerYToCurrent((float) (4),ba)));
_pnl.setColor(__c.Colors.White);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_pnl.getObject()));
_p.setElevation((float) (_elevation));
 }
};
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Null));
_activity1 = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(__c.Null));
_pnl = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), __c.Null);
if (true) return (Object)(__c.Null);
return null;
}
public int  _getbuttontextsize() throws Exception{
if (true) return (int) (_xtamanhofontebotao);
return 0;
}
public int  _getcoloredge() throws Exception{
// The getters parse the stored strings; each one throws if the field does not hold a number.
if (true) return (int) (Double.parseDouble(_cor_bord));
return 0;
}
public int  _getcolorfontbuttons() throws Exception{
if (true) return (int) (Double.parseDouble(_cor_fonte_botão));
return 0;
}
public int  _getcolorfonttitlebar() throws Exception{
if (true) return (int) (Double.parseDouble(_cor_font_barra));
return 0;
}
public int  _getcornerradius() throws Exception{
if (true) return (int) (Double.parseDouble(_corner_radius));
return 0;
}
public double  _getheightbar() throws Exception{
if (true) return _esp_barra;
return 0;
}
public int  _getheightbuttons() throws Exception{
if (true) return (int) (_xalturabotão);
return 0;
}
public int  _gettitlebartextsize() throws Exception{
if (true) return (int) (_xtamanhofontebarra);
return 0;
}
public int  _getwidthedge() throws Exception{
if (true) return (int) (Double.parseDouble(_width_edge));
return 0;
}
/**
 * Defaults _retorno to "Quit", does nothing if the window is not shown, then hides and releases
 * the views and queues the close callbacks. CallSubDelayed2 means the callbacks run after the
 * current event ends, not inside this call. Exceptions are logged and swallowed.
 */
public String  _hide() throws Exception{
try {
__c.LogImpl("03735554",("RoldanWindowChoice_Hide"),0);
if ((_retorno).equals("")) { 
_retorno = "Quit";};
// A second call after the window is gone returns here, so the close callbacks are not queued
// twice.
if (__c.Not(_isvisible())) { 
if (true) return "";};
_painelsombra.setVisible(__c.False);
_activity_destroy();
if (__c.SubExists(ba,_mcallback,"RoldanWindowChoice_Close")) { 
__c.CallSubDelayed2(ba,_mcallback,"RoldanWindowChoice_Close",(Object)(_retorno));
 };
if (__c.SubExists(ba,_mcallback,"Close_RoldanWindowChoice")) { 
__c.CallSubDelayed2(ba,_mcallback,"Close_RoldanWindowChoice",(Object)(_retorno));
 };
 } 
       catch (Exception e15) {
			ba.setLastException(e15);
__c.LogImpl("03735572",anywheresoftware.b4a.BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Resets the object, stores the callback and default look, and fills _nomebotoes from _botoes.
 * Items are read once here; _show lays them out. It must run before every _show, including after a
 * previous _hide.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,Object _botoes) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.collections.Map _mp = null;
String _valor = "";
String[] _ss = null;
int _s2 = 0;
int _s1 = 0;
String _listas = "";
String _xnombot = "";
anywheresoftware.b4a.objects.SpinnerWrapper _xs = null;
String _tfonte = "";
String _texto = "";
String _limpo = "";
__c.DoEvents();
// eventname is used only as the window title; empty gives "Choose a Item".
_nom_jan = anywheresoftware.b4a.BA.ObjectToString(((_eventname).equals("")?("Choose a Item"):(anywheresoftware.b4a.BA.ObjectToString(_eventname))));
_cor_nom_img_fund = anywheresoftware.b4a.BA.NumberToString(__c.Colors.RGB((int) (188),(int) (199),(int) (234)));
_width_edge = anywheresoftware.b4a.BA.NumberToString(__c.DipToCurrent((int) (3)));
_corner_radius = anywheresoftware.b4a.BA.NumberToString(__c.DipToCurrent((int) (9)));
_cor_font_title = anywheresoftware.b4a.BA.NumberToString(__c.Colors.Black);
_mcallback = _callback;
_cor_font_barra = anywheresoftware.b4a.BA.NumberToString(__c.Colors.White);
_xtamanhofontebarra = 22;
// The button font size comes from _acertatamanhofonte applied to 14.
_xtamanhofontebotao = _funlibrary._acertatamanhofonte(ba,(float) (14));
_backarrowvisible = __c.True;
__c.DoEvents();
_cor_bord = anywheresoftware.b4a.BA.NumberToString(__c.Colors.Blue);
_cor_fonte_botão = anywheresoftware.b4a.BA.NumberToString(__c.Colors.White);
_nomebotoes.Initialize();
_nomeimgbotoes.Initialize();
_tfonte = Roldan.FunLibrary.funlibrary._gettypeobject(ba,_botoes);
_texto = anywheresoftware.b4a.BA.ObjectToString(_botoes);
// A map passed as text ("(MyMap) {key=value, ...}") is parsed back into a Map
if (_texto.contains("MyMap")) { 
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.Initialize();
// Example: "(MyMap) {a=x.png, b=y.png}" becomes " a=x.png, b=y.png", which splits on "=" into ["
// a", "x.png, b", "y.png"].
_limpo = anywheresoftware.b4a.BA.ObjectToString(_botoes).replace(("\""),("")).replace("(MyMap)","").replace("{","").replace("}","");
_ss = __c.Regex.Split("=",_limpo);
// Without ", " (text with a single entry) no pair is parsed and _mp stays empty, so no buttons are
// produced.
if (_limpo.contains(", ")) { 
{
final int step = 1;
final int limit = (int) (_ss.length-1);
for (_s2 = (int) (1); (step > 0 && _s2 <= limit) || (step < 0 && _s2 >= limit); _s2 = ((int)(0 + _s2 + step))) {
// The key is the text after the last ", " in the previous piece. For " a", lastIndexOf gives -1,
// +1 = 0, so the whole piece is taken and trimmed to "a". For "x.png, b" it is " b", trimmed to
// "b".
_listas = (_ss[(int) (_s2-1)]).substring((int) ((_ss[(int) (_s2-1)]).lastIndexOf(", ")+1));
// The value is the current piece up to its last ", ": "x.png, b" gives "x.png", while the final
// "y.png" has none and is kept whole.
_xnombot = anywheresoftware.b4a.BA.ObjectToString((((_ss[_s2]).lastIndexOf(", "))==-1)?((_ss[_s2]).substring((int) (0))):((_ss[_s2]).substring((int) (0),(int) ((_ss[_s2]).lastIndexOf(", ")))));
_mp.Put((Object)(_listas.trim()),(Object)(_xnombot));
 }
};
 };
_botoes = _mp.getObject();
_tfonte = "Map";
 };
// Type names map to cases 0-4; any other type adds nothing, so _show would lay out no buttons.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_tfonte,"Array","String","List","Map","Spinner")) {
case 0: {
// The array must be a String[] or the cast fails.
_ss = (String[]) (_botoes);
{
final int step = 1;
final int limit = (int) (_ss.length-1);
for (_s1 = (int) (0); (step > 0 && _s1 <= limit) || (step < 0 && _s1 >= limit); _s1 = ((int)(0 + _s1 + step))) {
_nomebotoes.Add((Object)(_ss[_s1]));
 }
};
 break; }
case 1: {
// Each line of the text becomes a button. If splitting on line feed gives no pieces, it is split
// on CRLF.
_ss = __c.Regex.Split(anywheresoftware.b4a.BA.ObjectToString(__c.Chr((int) (10))),_texto);
if (_ss.length==0) { 
_ss = __c.Regex.Split(__c.CRLF,_texto);};
{
final int step = 1;
final int limit = (int) (_ss.length-1);
for (_s1 = (int) (0); (step > 0 && _s1 <= limit) || (step < 0 && _s1 >= limit); _s1 = ((int)(0 + _s1 + step))) {
_nomebotoes.Add((Object)(_ss[_s1]));
 }
};
 break; }
case 2: {
// The given list becomes _nomebotoes itself instead of being added item by item.
_nomebotoes = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_botoes));
 break; }
case 3: {
// Keys become labels and values become lower-cased image names at the same index, which keeps the
// two lists the same length.
_mp = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_botoes));
{
final int step = 1;
final int limit = (int) (_mp.getSize()-1);
for (_s1 = (int) (0); (step > 0 && _s1 <= limit) || (step < 0 && _s1 >= limit); _s1 = ((int)(0 + _s1 + step))) {
_nomebotoes.Add(_mp.GetKeyAt(_s1));
_valor = anywheresoftware.b4a.BA.ObjectToString(_mp.GetValueAt(_s1)).toLowerCase();
_nomeimgbotoes.Add((Object)(_valor.toLowerCase()));
 }
};
 break; }
case 4: {
_xs = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_botoes));
{
final int step = 1;
final int limit = (int) (_xs.getSize()-1);
for (_s1 = (int) (0); (step > 0 && _s1 <= limit) || (step < 0 && _s1 >= limit); _s1 = ((int)(0 + _s1 + step))) {
_nomebotoes.Add((Object)(_xs.GetItem(_s1)));
 }
};
 break; }
}
;
// Hides any progress dialog that is still open.
__c.ProgressDialogHide();
return "";
}
/**
 * True while the overlay is visible; _hide and the key handler use it to ignore calls when nothing
 * is shown.
 */
public boolean  _isvisible() throws Exception{
if (true) return _painelsombra.getVisible();
return false;
}
/**
 * Runs on the back key. It sets "Quit" and hides (which queues the close callbacks), then queues
 * Btn_Cancel_RoldanWindowChoice_Click with "Quit" if the callback has it, or logs in red if not.
 */
public String  _menu_voltar_click(String _tag) throws Exception{
_retorno = "Quit";
_hide();
__c.LogImpl("03670020",("Running the Event->Btn_Cancel_RoldanWindowChoice_Click"),0);
if (__c.SubExists(ba,_mcallback,("Btn_Cancel_RoldanWindowChoice_Click"))) { 
__c.CallSubDelayed2(ba,_mcallback,("Btn_Cancel_RoldanWindowChoice_Click"),(Object)(_retorno));
 }else {
__c.LogImpl("03670025",("Nao foi possivel retornar para a sub Btn_Cancel_RoldanWindowChoice_Click pois ela nao existe na Activity que foi chamada"),__c.Colors.Red);
 };
return "";
}
/**
 * Touch handler of the overlay (event name PainelSombra). Action 0 is a press down. In modal mode
 * it is ignored; otherwise it closes the window like the back arrow. A missing cancel sub is
 * skipped without logging.
 */
public String  _painelsombra_touch(int _action,float _x,float _y) throws Exception{
if (_action==0) { 
if (_windows_moldal==__c.True) { 
if (true) return "";};
_retorno = "Quit";
_hide();
__c.LogImpl("03801095",("Running the Event->Btn_Cancel_RoldanWindowChoice_Click"),0);
if (__c.SubExists(ba,_mcallback,("Btn_Cancel_RoldanWindowChoice_Click"))) { 
__c.CallSubDelayed2(ba,_mcallback,("Btn_Cancel_RoldanWindowChoice_Click"),(Object)(_retorno));
 };
 };
return "";
}
public String  _set_backarrowvisible(boolean _y) throws Exception{
_backarrowvisible = _y;
return "";
}
public String  _set_colororimagenamebar(String _color_nome_img_barra) throws Exception{
_cor_nom_img_barr = _color_nome_img_barra;
return "";
}
public String  _set_colorornameofimagebackground(String _color_nome_img_fundo) throws Exception{
_cor_nom_img_fund = _color_nome_img_fundo;
return "";
}
public String  _set_colorornameofimagebackgroundbutton(String _color_nome_img_botoes) throws Exception{
_cor_nom_img_botoes = _color_nome_img_botoes;
return "";
}
public String  _set_returntypeindex(boolean _y) throws Exception{
_returntypeindex = _y;
return "";
}
/**
 * Turns a window width in pixels into the margin on each side: on a 1080-pixel-wide screen, 900
 * gives (1080-900)/2 = 90.
 */
public String  _set_widthwindow(double _y) throws Exception{
_esp_bord_transp = (__c.PerXToCurrent((float) (100),ba)-_y)/(double)2;
return "";
}
/**
 * Size is passed through _acertatamanhofonte and then raised to at least 8.
 */
public String  _setbuttontextsize(int _y) throws Exception{
_xtamanhofontebotao = _funlibrary._acertatamanhofonte(ba,(float) (_y));
if (_xtamanhofontebotao<8) { 
_xtamanhofontebotao = 8;};
return "";
}
public String  _setcoloredge(int _y) throws Exception{
_cor_bord = anywheresoftware.b4a.BA.NumberToString(_y);
return "";
}
public String  _setcolorfontbuttons(int _y) throws Exception{
_cor_fonte_botão = anywheresoftware.b4a.BA.NumberToString(_y);
return "";
}
public String  _setcolorfonttitlebar(int _y) throws Exception{
_cor_font_barra = anywheresoftware.b4a.BA.NumberToString(_y);
return "";
}
public String  _setcornerradius(int _y) throws Exception{
_corner_radius = anywheresoftware.b4a.BA.NumberToString(_y);
return "";
}
/**
 * Heights and sizes here are stored as given; _show uses them as pixels.
 */
public String  _setheightbar(double _y) throws Exception{
_esp_barra = _y;
return "";
}
public String  _setheightbuttons(int _y) throws Exception{
_xalturabotão = _y;
return "";
}
public String  _setmoldal(boolean _y) throws Exception{
_windows_moldal = _y;
return "";
}
public String  _settitlebartextsize(int _y) throws Exception{
_xtamanhofontebarra = _y;
return "";
}
public String  _setwidthedge(int _y) throws Exception{
_width_edge = anywheresoftware.b4a.BA.NumberToString(_y);
return "";
}
/**
 * Starts the resumable build. It returns at the first Sleep(0), so the window appears only after
 * the caller's current event ends.
 */
public void  _show() throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this);
rsub.resume(ba, null);
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
anywheresoftware.b4a.BA.senderHolder.set(sender);
return anywheresoftware.b4a.BA.SubDelegator.SubNotFound;
}
/**
 * State machine for _show. Each Sleep returns from resume and later re-enters at the stored state.
 * Locals live in fields so they survive between resumes.
 */
public static class ResumableSub_Show extends anywheresoftware.b4a.BA.ResumableSub {
public ResumableSub_Show(Roldan.WindowChoice.roldanwindowchoice parent) {
this.parent = parent;
}
Roldan.WindowChoice.roldanwindowchoice parent;
/**
 * Loop bounds for the per-button loop, kept as fields because the loop spans several states.
 */
int limitbotoes;
int stepbotoes;
anywheresoftware.b4a.objects.LabelWrapper _xlabimgbotoes = null;
anywheresoftware.b4a.objects.PanelWrapper _pnlimage = null;
double _xesp_bord = 0;
double _xwidth = 0;
double _xheight = 0;
double _xelevation = 0;
boolean _xusandoscrollviewtelas = false;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
double _xporcentagem = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
float _xtamanho = 0f;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _x = 0;
String _xnomeimgbotoes = "";
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
Roldan.BarButtons.roldanbarbuttons _roldanbarbuttons = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;

// Each state is one step of Show; Sleep calls return and resume at the next state
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.LogImpl("01900545",("Entrou no RoldanWindowChoice.Show"),0);
// First yield; execution resumes at state 78.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 78;
return;
case 78:
this.state = 1;
;
parent.__c.DoEvents();
// The window attaches to whatever activity _pegaactivityativa returns.
parent._xactivity = parent._funlibrary._pegaactivityativa(ba);
parent._xtop = 0;
parent._xleft = 0;
_xlabimgbotoes = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlimage = new anywheresoftware.b4a.objects.PanelWrapper();
_xlabimgbotoes.Initialize(ba,"");
_xesp_bord = 0;
_xwidth = 0;
_xheight = 0;
_xelevation = 0;
_xusandoscrollviewtelas = false;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_xporcentagem = 0;
_bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_xelevation = parent.__c.DipToCurrent((int) (60));
// Buttons start below the title bar: bar height plus 2 dip.
parent._xtop = parent._esp_barra+parent.__c.DipToCurrent((int) (2));
_xesp_bord = parent.__c.PerXToCurrent((float) (0.6),ba);
_xtamanho = (float) (0);
// Overlay with event name PainelSombra, so touches go to _painelsombra_touch. It stays hidden
// until the build finishes.
parent._painelsombra = parent._xui.CreatePanel(ba,"PainelSombra");
parent._xactivity.AddView((android.view.View)(parent._painelsombra.getObject()),(int) (0),(int) (0),parent.__c.PerXToCurrent((float) (100),ba),parent.__c.PerYToCurrent((float) (100),ba));
parent._painelsombra.setVisible(parent.__c.False);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(parent._painelsombra.getObject()));
_p.setElevation((float) (_xelevation));
// Example on 1080x1920 with the default 7% margin of 75.6: window 928.8 wide and 1768.8 high,
// because the height uses the same horizontal margin.
_xwidth = parent.__c.PerXToCurrent((float) (100),ba)-parent._esp_bord_transp*2;
_xheight = parent.__c.PerYToCurrent((float) (100),ba)-parent._esp_bord_transp*2;
parent._buttonnovo.Initialize(ba,"");
parent._painelprincipal2 = parent._xui.CreatePanel(ba,"PainelPrincipal");
parent._painelprincipal = parent._xui.CreatePanel(ba,"PainelPrincipal");
// Both panels share the same bounds, shifted by an extra 0.6%x. _painelprincipal2 is added first,
// so _painelprincipal is drawn above it.
parent._painelsombra.AddView((android.view.View)(parent._painelprincipal2.getObject()),(int) (parent._esp_bord_transp+_xesp_bord),(int) (parent._esp_bord_transp+_xesp_bord),(int) (_xwidth),(int) (_xheight));
parent._painelsombra.AddView((android.view.View)(parent._painelprincipal.getObject()),(int) (parent._esp_bord_transp+_xesp_bord),(int) (parent._esp_bord_transp+_xesp_bord),(int) (_xwidth),(int) (_xheight));
_xelevation = _xelevation+20;
// Each call adds 5 shadow panels (count 4, inclusive) under its window panel, at 60 dip + 20
// elevation.
parent._colocasombra((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._painelprincipal2.getObject()))),_xelevation,(int) (4));
parent._colocasombra((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._painelprincipal.getObject()))),_xelevation,(int) (4));
_xwidth = parent._painelprincipal.getWidth();
_xheight = parent._painelprincipal.getHeight();
parent._painelcombotoes = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent._xui.CreatePanel(ba,"PainelComBotoes").getObject()));
parent._painelcombotoes.setWidth(parent._painelprincipal.getWidth());
parent._scrollviewtelas.Initialize(ba,(int) (0));
parent._scrollviewtelas.BringToFront();
// From here on _painelcombotoes is the scroll view's inner panel, so the buttons added to it
// scroll.
parent._painelcombotoes = parent._scrollviewtelas.getPanel();
// The scroll view starts below the bar and edge. Example: height 1768, _xtop 136, edge 9 gives top
// 145 and height 1768-136-27 = 1605.
parent._painelprincipal.AddView((android.view.View)(parent._scrollviewtelas.getObject()),(int) (0),(int) (parent._xtop+Double.parseDouble(parent._width_edge)),(int) (_xwidth),(int) (_xheight-parent._xtop-Double.parseDouble(parent._width_edge)*3));
parent._painelcombotoes.BringToFront();
parent._scrollviewtelas.setColor(parent.__c.Colors.Transparent);
if (true) break;

case 1:
this.state = 20;
// States 1-19 check the button background. A non-empty, non-numeric value is treated as an asset
// name (lower-cased). If it is missing or fails to load, the error is logged and the field is
// cleared. A numeric value is left as a colour.
if (parent._cor_nom_img_botoes.equals("")==parent.__c.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 19;
if (parent.__c.IsNumber(parent._cor_nom_img_botoes)==parent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
if (parent.__c.File.Exists(parent.__c.File.getDirAssets(),parent._cor_nom_img_botoes.toLowerCase())) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// catchState 14 makes an exception thrown while loading in state 12 resume at the error state 14
// instead of propagating.
this.catchState = 14;
this.state = 12;
if (true) break;

case 12:
this.state = 15;
this.catchState = 14;
_bitmap1 = parent.__c.LoadBitmap(parent.__c.File.getDirAssets(),parent._cor_nom_img_botoes.toLowerCase());
 if (true) break;

case 14:
this.state = 15;
this.catchState = 0;
parent.__c.LogImpl("01900660",("Error: Could not load image '"+parent._cor_nom_img_botoes+"', the name has to be exactly as it is in Files."),0);
parent._cor_nom_img_botoes = "";
 if (true) break;

case 15:
this.state = 18;
this.catchState = 0;
;
 if (true) break;

case 17:
this.state = 18;
parent.__c.LogImpl("01900664",("Error: Could not load image '"+parent._cor_nom_img_botoes+"', the name has to be exactly as it is in Files."),0);
parent._cor_nom_img_botoes = "";
 if (true) break;

case 18:
this.state = 19;
;
 if (true) break;

case 19:
this.state = 20;
;
 if (true) break;

case 20:
this.state = 23;
// Empty here means nothing was set or the image could not be loaded; both cases use the default
// bitmap.
if (parent._cor_nom_img_botoes.equals("")) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
_bitmap1 = parent._funlibrary._pegaimagemdefauemstring(ba,(int) (3));
 if (true) break;

case 23:
this.state = 24;
;
_xelevation = _xelevation+10;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = parent._painelcombotoes;
_p.setElevation((float) (_xelevation));
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.__c.Null));
parent._scrollviewtelas.BringToFront();
_xwidth = parent._scrollviewtelas.getWidth()-_xesp_bord*3;
// The button width is _mat_porcentagem(90, scroll width), and the left offset centres the buttons
// in the scroll view.
parent._xcomprimentobotão = parent._funlibrary._mat_porcentagem(ba,90,parent._scrollviewtelas.getWidth());
parent._xleft = (parent._scrollviewtelas.getWidth()-parent._xcomprimentobotão)/(double)2;
parent._xtop = 0;
parent._xtopdiferenca = parent.__c.PerYToCurrent((float) (2.3),ba);
if (true) break;

case 24:
this.state = 29;
// Tests whether all buttons fit: (height + gap) * count + 1 against the scroll height. With height
// 192 and gap 44, 5 buttons give 1181 < 1605 and fit; 8 give 1889 and need scrolling.
if ((parent._xalturabotão+parent._xtopdiferenca)*parent._nomebotoes.getSize()+1<parent._scrollviewtelas.getHeight()) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_xusandoscrollviewtelas = parent.__c.False;
// When nothing scrolls, the gap is recomputed from the scroll height, the button height and the
// count.
parent._xtopdiferenca = parent._funlibrary._mat_cal_diferencaentrebotoes(ba,parent._scrollviewtelas.getHeight(),parent._xalturabotão,parent._nomebotoes.getSize());
 if (true) break;

case 28:
this.state = 29;
_xusandoscrollviewtelas = parent.__c.True;
 if (true) break;

case 29:
this.state = 30;
;
// Starts one button height above zero so that the first loop step (+gap +height) puts the first
// button at top = gap. With gap 44 and height 192: 44, then 280.
parent._xtop = parent._xtop-parent._xalturabotão;
if (true) break;

case 30:
this.state = 33;
// A progress dialog is shown only for more than 5 buttons; state 57 hides it.
if (parent._nomebotoes.getSize()>5) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
parent.__c.ProgressDialogShow(ba,anywheresoftware.b4a.BA.ObjectToCharSequence("Aguarde...."));
 if (true) break;

case 33:
this.state = 57;
stepbotoes = 1;
limitbotoes = (int) (parent._nomebotoes.getSize()-1);
_x = (int) (0) ;
this.state = 79;
if (true) break;

case 79:
this.state = 57;
if ((stepbotoes > 0 && _x <= limitbotoes) || (stepbotoes < 0 && _x >= limitbotoes)) { 
this.state = 35;
}if (true) break;

case 80:
this.state = 79;
_x = ((int)(0 + _x + stepbotoes)) ;
if (true) break;

case 35:
this.state = 36;
parent.__c.LogImpl("01900705",("Carregando o botao("+anywheresoftware.b4a.BA.NumberToString(_x)+") = "+anywheresoftware.b4a.BA.ObjectToString(parent._nomebotoes.Get(_x))),0);
parent._xtop = parent._xtop+parent._xtopdiferenca+parent._xalturabotão;
parent._buttonnovo.Initialize(ba,"");
parent._buttonnovo.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(parent._nomebotoes.Get(_x)));
parent._buttonnovo.setPadding(new int[]{parent.__c.DipToCurrent((int) (4)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (4))});
parent._buttonnovo.setTextSize((float) (parent._xtamanhofontebotao));
parent._buttonnovo.setTextColor((int) (Double.parseDouble(parent._cor_fonte_botão)));
// The tag is an Integer index or the label, and it reaches _btn_click as the value to return.
parent._buttonnovo.setTag(((parent._returntypeindex==parent.__c.True)?((Object)(_x)):(parent._nomebotoes.Get(_x))));
parent._painelcombotoes.AddView((android.view.View)(parent._buttonnovo.getObject()),(int) (parent._xleft),(int) (parent._xtop),(int) (parent._xcomprimentobotão),(int) (parent._xalturabotão));
if (true) break;

case 36:
this.state = 41;
if (_bitmap1.IsInitialized()) { 
this.state = 38;
}else {
this.state = 40;
}if (true) break;

case 38:
this.state = 41;
// Padding is set twice here; the second call, with 4 dip on the left, is the one that remains.
parent._buttonnovo.SetBackgroundImageNew((android.graphics.Bitmap)(_bitmap1.getObject()));
parent._buttonnovo.setPadding(new int[]{_bitmap1.getWidth(),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (2))});
parent._buttonnovo.setPadding(new int[]{parent.__c.DipToCurrent((int) (4)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (2))});
 if (true) break;

// In the numeric case no bitmap was loaded, so the stored value is parsed as a background colour.
case 40:
this.state = 41;
parent._buttonnovo.setColor((int) (Double.parseDouble(parent._cor_nom_img_botoes)));
 if (true) break;

case 41:
this.state = 56;
// Per-button icons apply only when _nomeimgbotoes has entries (Map input). Get(_x) then relies on
// it having one entry per label.
if (parent._nomeimgbotoes.getSize()>0) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
if (true) break;

case 44:
this.state = 55;
if (parent._nomeimgbotoes.Get(_x).equals("")==parent.__c.False) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
_xnomeimgbotoes = anywheresoftware.b4a.BA.ObjectToString(parent._nomeimgbotoes.Get(_x));
if (true) break;

case 47:
this.state = 54;
// Only names containing ".jpg" or ".png" that exist in the assets get an icon; anything else is
// skipped silently.
if (_xnomeimgbotoes.contains(".jpg") || _xnomeimgbotoes.contains(".png")) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
parent.__c.LogImpl("01900732",("Passa por todo verifica se tem imagem do botao "+_xnomeimgbotoes),0);
if (true) break;

case 50:
this.state = 53;
if (parent.__c.File.Exists(parent.__c.File.getDirAssets(),anywheresoftware.b4a.BA.ObjectToString(parent._nomeimgbotoes.Get(_x)))) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
// The icon box is the button height minus 3.8%x. Its width is then rescaled from the bitmap's
// width and height through _porcentagem_quantoporcentoxdey and _mat_porcentagem.
_xheight = parent._xalturabotão-parent.__c.PerXToCurrent((float) (3.8),ba);
_xwidth = parent._xalturabotão-parent.__c.PerXToCurrent((float) (3.8),ba);
_bmp.Initialize(parent.__c.File.getDirAssets(),anywheresoftware.b4a.BA.ObjectToString(parent._nomeimgbotoes.Get(_x)));
_xporcentagem = parent._funlibrary._porcentagem_quantoporcentoxdey(ba,_bmp.getWidth(),_bmp.getHeight());
_xwidth = parent._funlibrary._mat_porcentagem(ba,_xporcentagem,_xwidth);
_pnlimage.Initialize(ba,"");
// The icon is placed 1.9%x inside the button's top-left corner, raised above the panel by
// elevation. The button's left padding becomes the icon width so the text starts after it.
parent._painelcombotoes.AddView((android.view.View)(_pnlimage.getObject()),(int) (parent._xleft+parent.__c.PerXToCurrent((float) (1.9),ba)),(int) (parent._xtop+parent.__c.PerXToCurrent((float) (1.9),ba)),(int) (_xwidth),(int) (_xheight));
_pnlimage.SetBackgroundImageNew((android.graphics.Bitmap)(parent.__c.LoadBitmapSample(parent.__c.File.getDirAssets(),anywheresoftware.b4a.BA.ObjectToString(parent._nomeimgbotoes.Get(_x)),(int) (_xwidth),(int) (_xheight)).getObject()));
_pnlimage.setElevation((float) (_xelevation+1));
parent._buttonnovo.setPadding(new int[]{(int) (_xwidth),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (1)),parent.__c.DipToCurrent((int) (2))});
if (true) break;

case 53:
this.state = 54;
;
 if (true) break;

case 54:
this.state = 55;
;
 if (true) break;

case 55:
this.state = 56;
;
 if (true) break;

case 56:
this.state = 80;
;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = (Object)(parent._buttonnovo.getObject());
// Reflection sets a click listener that raises Btn_Click, which is handled by _btn_click.
_reflector.SetOnClickListener(ba,"Btn_Click");
_reflector = (anywheresoftware.b4a.agraham.reflection.Reflection)(parent.__c.Null);
_pnlimage = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.__c.Null));
parent._painelcombotoes.Invalidate();
 if (true) break;

case 57:
this.state = 58;
;
parent.__c.ProgressDialogHide();
if (true) break;

case 58:
this.state = 63;
if (parent.__c.Not(_xusandoscrollviewtelas)) { 
this.state = 60;
}else {
this.state = 62;
}if (true) break;

case 60:
this.state = 63;
// Panel content height: without scrolling, the window height minus the bar. With scrolling, it is
// the last top + 2 gaps + 1 height, for example 1932 + 88 + 192 = 2212.
parent._xtop = parent._painelprincipal.getHeight()-parent._esp_barra;
 if (true) break;

case 62:
this.state = 63;
parent._xtop = parent._xtop+parent._xtopdiferenca*2+parent._xalturabotão;
 if (true) break;

case 63:
this.state = 64;
;
// Second yield before styling; resumes at state 81.
parent.__c.Sleep(ba,this,(int) (0));
this.state = 81;
return;
case 81:
this.state = 64;
;
// _painelprincipal2 gets the rounded background fill. _painelprincipal, above it at the same
// bounds, gets a transparent fill with the edge width and colour, so the border is drawn over the
// background.
parent._funlibrary._criabordaarredondada(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._painelprincipal2.getObject()))),parent._cor_nom_img_fund,Double.parseDouble(parent._corner_radius),0,0);
parent._painelprincipal.setVisible(parent.__c.True);
parent._painelsombra.setVisible(parent.__c.True);
parent._funlibrary._criabordaarredondada(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(parent._painelprincipal.getObject()))),parent.__c.Colors.Transparent,Double.parseDouble(parent._corner_radius),Double.parseDouble(parent._width_edge),(int) (Double.parseDouble(parent._cor_bord)));
parent._painelprincipal.setVisible(parent.__c.True);
parent._painelprincipal.BringToFront();
parent._painelsombra.setVisible(parent.__c.True);
// The inner panel height is _xtop minus the radius and 4 edge widths; state 72 replaces it when
// nothing scrolls.
parent._painelcombotoes.setHeight((int) (parent._xtop-Double.parseDouble(parent._corner_radius)-Double.parseDouble(parent._width_edge)*4));
parent.__c.ProgressDialogHide();
parent._painelsombra.setVisible(parent.__c.True);
parent._painelsombra.BringToFront();
_roldanbarbuttons = new Roldan.BarButtons.roldanbarbuttons();
// The title bar is built on the background panel with this object as its callback, using the bar
// height and the bar colour or image.
_roldanbarbuttons._initialize(ba,(Object)(parent),parent._painelprincipal2.getObject(),parent._esp_barra,parent._cor_nom_img_barr);
_roldanbarbuttons._setcornerradius((int) (Double.parseDouble(parent._corner_radius)));
_roldanbarbuttons._setsizefontbutton((int) (parent._xtamanhofontebarra));
if (true) break;

case 64:
this.state = 69;
if (parent._backarrowvisible==parent.__c.True) { 
this.state = 66;
}else {
this.state = 68;
}if (true) break;

case 66:
this.state = 69;
// With the back arrow on, slot 1 is Menu_Voltar and slot 2 is the title; otherwise the title takes
// slot 1.
_roldanbarbuttons._createbutton("Menu_Voltar","",parent._cor_font_barra,(int) (1));
_roldanbarbuttons._createbutton(parent._nom_jan,parent._nom_jan,parent._cor_font_barra,(int) (2));
 if (true) break;

case 68:
this.state = 69;
_roldanbarbuttons._createbutton(parent._nom_jan,"",parent._cor_font_barra,(int) (1));
 if (true) break;

case 69:
this.state = 70;
;
_roldanbarbuttons = (Roldan.BarButtons.roldanbarbuttons)(parent.__c.Null);
_pnlimage = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(parent.__c.Null));
_bitmap1 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.__c.Null));
// The stored button font size is replaced by _mat_porcentagem(90, size), after the buttons have
// already used the old value.
parent._xtamanhofontebotao = parent._funlibrary._mat_porcentagem(ba,90,parent._xtamanhofontebotao);
_xheight = parent.__c.PerXToCurrent((float) (10),ba);
_xwidth = 0;
parent._xleft = 0;
if (true) break;

case 70:
this.state = 73;
if (parent.__c.Not(_xusandoscrollviewtelas)) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
parent._painelcombotoes.setHeight(parent._scrollviewtelas.getHeight());
 if (true) break;

case 73:
this.state = 74;
;
parent._painelcombotoes.setColor(parent.__c.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
if (true) break;

case 74:
this.state = 77;
if (parent.__c.SubExists(ba,parent._mcallback,"RoldanWindowChoice_Show")) { 
this.state = 76;
}if (true) break;

case 76:
this.state = 77;
// Notifies the callback, after this event, that the window is on screen.
parent.__c.CallSubDelayed(ba,parent._mcallback,"RoldanWindowChoice_Show");
 if (true) break;

case 77:
this.state = -1;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = parent._painelsombra.getObject();
// Keys go to Activity_Class_KeyPress. The overlay is made focusable, also in touch mode, and given
// focus so it receives the back key.
_r.SetOnKeyListener(ba,"Activity_Class_KeyPress");
_r.RunMethod2("setFocusable","True","java.lang.boolean");
_r.RunMethod2("setFocusableInTouchMode","True","java.lang.boolean");
_r = (anywheresoftware.b4a.agraham.reflection.Reflection)(parent.__c.Null);
parent._painelsombra.RequestFocus();
if (true) break;

            }
        }
        catch (Exception e0) {
            // With catchState 0 there is no handler for the current state and the exception
            // propagates. Otherwise it is recorded and execution resumes at the handler state.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                ba.setLastException(e0);
            }
        }
    }
}
}
}
