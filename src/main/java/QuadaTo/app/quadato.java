/*
 * Builds a left side drawer over a parent view, with a scrollable list of menu rows inside it;
 * each row fires a sub on a callback object. _initialize must run before any other call. It stacks
 * a touch-catching base panel, a content panel, a dark scrim and the drawer. Touches on the base
 * panel go through the intercept and touch handlers, which track a horizontal swipe and feed
 * _changeoffset; that method, also used by _open, _close and _resize, drags the drawer, snaps it
 * open or shut and fades the scrim. _mapmenu, _panelitemmenu and the running height fields form
 * shared row state that _menuadditem, _menuremoveitem and _menuedititem keep in step.
 */
package QuadaTo.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class quadato extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub table shared by every instance; the first instance to initialize loads it from this
     * class and later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Runs at the start of every _initialize. The BA context is created once per instance, but
     * _class_globals runs on each call, so all fields return to their defaults before _initialize
     * sets them again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "QuadaTo.app.quadato");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked through reflection; otherwise it is raised as
        // an event through the BA context.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", quadato.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Drawer width in pixels, 88% of the screen width by default; the drawer's left is 0 when open and
 * minus this value when shut.
 */
public double _mopenuntilwidth = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _mleftpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mdarkpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mbasepanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mcenterpanel = null;
/**
 * Width of the strip right of the drawer's edge where a touch may still start a swipe while the
 * drawer is shut; 30% of the screen width by default.
 */
public int _extrawidth = 0;
/**
 * Last x seen by the touch handlers; each move compares against it and then overwrites it, so
 * drags apply step-by-step deltas.
 */
public float _touchxstart = 0f;
public float _touchystart = 0f;
public boolean _ismenuopen = false;
/**
 * True once a gesture is recognized as a horizontal swipe; from then on the base panel keeps the
 * touch stream until the swipe ends.
 */
public boolean _handlingswipe = false;
public boolean _startatscrim = false;
/**
 * Top used whenever _changeoffset or _resize lays out the drawer again, together with _cheight.
 */
public int _ctop = 0;
public int _mcolorfonttitle = 0;
public int _mcolorfontmenuitem = 0;
public int _mcolorbackgroundmenuitem = 0;
public int _mcolorborderdmenu = 0;
public int _mcolorfontmenu = 0;
public int _cheight = 0;
/**
 * Top of the most recently placed row (after a removal, the removed row's top), used as the stored
 * position of a new row.
 */
public double _xaltultimonovo = 0;
public boolean _visible = false;
/**
 * Running top of the last row; each add advances it by _xheightdiferença and each removal takes
 * that step back.
 */
public double _xheightinicialitem = 0;
public double _xheightinicial = 0;
/**
 * Vertical step between rows, also each row's height.
 */
public double _xheightdiferença = 0;
public double _xleftitensmenu = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _sombrabotão = null;
public double _xtamanhofontetitulo = 0;
public double _xtamanhofontemenu = 0;
public anywheresoftware.b4a.objects.PanelWrapper _panelmenu = null;
/**
 * Row panels addressed by 1-based row index, kept in the same order as the keys of _mapmenu.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _panelitemmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _labimagenitemmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltitulo = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsombra1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsombra2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsombra3 = null;
public double _xheightinicialdomenu = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img = null;
public String _fullsubname = "";
/**
 * When true, _menuadditem reuses the key already held in _fullsubname instead of building one from
 * the title.
 */
public boolean _keepkey = false;
public double _xporcentagem = 0;
public double _xheight = 0;
public double _xwidth = 0;
public double _xleft = 0;
public double _xtamanhofontematerialicons = 0;
/**
 * Ordered row list: each key is a row's sub name prefix and each value that row's top inside
 * _panelmenu; position i holds the row with 1-based index i+1.
 */
public anywheresoftware.b4a.objects.collections.Map _mapmenu = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewmenu = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _cparent = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtitulomain = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtitulosecundary = null;
public QuadaTo.app.funlibrary _funlibrary = null;
/**
 * Installed as the drawer's key listener in _initialize. Back while open closes the drawer and
 * consumes the key; any other key, or back while shut, returns false so the key is not consumed
 * here.
 */
public boolean  _activity_class_keypress(Object _sender,int _keycode,Object _event) throws Exception{
if (_keycode==__c.KeyCodes.KEYCODE_BACK && _isopen()==__c.True) { 
_close();
return __c.True;
 }
return __c.False;
}
/**
 * Decides whether the base panel takes the touch stream from its children. Shut with the finger
 * past the drawer edge plus the extra strip: never taken, so the content below gets it. Open with
 * the finger right of the drawer: always taken, so a tap on the scrim reaches _base_ontouchevent.
 */
public boolean  _base_onintercepttouchevent(int _action,float _x,float _y,Object _motionevent) throws Exception{
float _xoffset = 0f;
float _yoffset = 0f;
if (_isopen()==__c.False && _x>_mleftpanel.getLeft()+_mleftpanel.getWidth()+_extrawidth) { 
return __c.False;
 }
if (_isopen() && _x>_mleftpanel.getLeft()+_mleftpanel.getWidth()) { 
return __c.True;
 }
if (_handlingswipe) { 
return __c.True;}
// 0 = ACTION_DOWN, 2 = ACTION_MOVE, 1 = ACTION_UP
switch (BA.switchObjectToInt(_action,0,2,1)) {
case 0: {
// A down resets the swipe flag and stores the start point for later moves.
_touchxstart = _x;
_touchystart = _y;
_handlingswipe = __c.False;
 break; }
case 1: {
_xoffset = (float) (__c.Abs(_x-_touchxstart));
_yoffset = (float) (__c.Abs(_y-_touchystart));
// A move counts as a swipe only if it stays under 20dip vertically and exceeds 10dip horizontally;
// 15dip right and 5dip down starts one, while 15dip right and 25dip down leaves the touch to the
// children.
if (_yoffset<__c.DipToCurrent(20) && _xoffset>__c.DipToCurrent(10)) { 
_handlingswipe = __c.True;
 }
 break; }
}
return _handlingswipe;
}
/**
 * Handles the touches the base panel keeps: taps on the scrim, drags of the drawer and the final
 * snap.
 */
public boolean  _base_ontouchevent(int _action,float _x,float _y,Object _motionevent) throws Exception{
int _openleft = 0;
float _xoffset = 0f;
// Right edge of the drawer where it sits now, 0 when it is shut.
_openleft = (int) (_mleftpanel.getLeft()+_mleftpanel.getWidth());
// Outside the drawer and not swiping: while open this returns true for every action and closes
// only on ACTION_UP, so a tap on the scrim shuts the drawer; while shut, a touch past the extra
// strip is refused.
if (_handlingswipe==__c.False && _x>_openleft) { 
if (_isopen()) { 
_touchxstart = _x;
// 1 = ACTION_UP
if (_action==1) { 
_close();}
return __c.True;
 }else if(_isopen()==__c.False && _x>_openleft+_extrawidth) { 
return __c.False;
 }
 }
// 2 = ACTION_MOVE, 1 = ACTION_UP
switch (BA.switchObjectToInt(_action,2,1)) {
case 0: {
// Each move applies the delta since the previous event; a movement over 3dip, or a swipe already
// under way, drags the drawer by that delta.
_xoffset = (float) (_x-_touchxstart);
_touchxstart = _x;
if (_handlingswipe || __c.Abs(_xoffset)>__c.DipToCurrent(3)) { 
_handlingswipe = __c.True;
_changeoffset((float) (_mleftpanel.getLeft()+_xoffset),__c.True,__c.False);
 }
 break; }
case 1: {
// An up without a swipe is left unhandled; after a swipe the drawer snaps from where it was
// released.
if (_handlingswipe==__c.False) { 
return __c.False;}
_changeoffset(_mleftpanel.getLeft(),__c.False,__c.False);
_handlingswipe = __c.False;
 break; }
}
return __c.True;
}
/**
 * Moves the drawer to an offset relative to its open position. While dragging it only sets the
 * left and the scrim color; otherwise it picks open or shut, animates there and updates
 * _ismenuopen.
 */
public String  _changeoffset(float _offset,boolean _dragging,boolean _instant) throws Exception{
int _l = 0;
float _y = 0f;
int _duration = 0;
// Clamps the offset to the range from minus the drawer width to 0; l is how many pixels of the
// drawer would show.
_offset = (float) (__c.Max(-_mopenuntilwidth,__c.Min(0,_offset)));
_l = (int) (_mopenuntilwidth+_offset);
if (_dragging==__c.False) { 
_y = 0f;
// Uses the state before this move: an open drawer shuts unless at least 80% stays visible, a shut
// one opens once 20% shows. With an 880px drawer, releasing an open one at offset -200 gives l =
// 680, under 704, so it shuts; pulling a shut one to l = 200, above 176, opens it.
if ((_isopen() && _l<_mopenuntilwidth*0.8) || (_isopen()==__c.False && _l<_mopenuntilwidth*0.2)) { 
_y = (float) (-_mopenuntilwidth);
_ismenuopen = __c.False;
 }else {
_y = 0;
_ismenuopen = __c.True;
// An overlay shown since _initialize may hold the focus, and back closes the menu only while the panel has it
_mleftpanel.RequestFocus();
 }
// Time scales with the distance still to travel, 200ms for a full width; a drawer at -440 of 880
// moving to 0 takes 100ms.
_duration = (int) (__c.Max(0,(int) (__c.Abs(_mleftpanel.getLeft()-_y))*200/(double)_mopenuntilwidth));
if (_instant==__c.True) { 
_duration = (int) (0);}
_mleftpanel.SetLayoutAnimated(_duration,(int) (_y),_ctop,_mleftpanel.getWidth(),_cheight);
// The scrim fades from its current color to the one for the target offset over the same time.
_mdarkpanel.SetColorAnimated(_duration,_mdarkpanel.getColor(),_offsettocolor((int) (_y)));
 }else {
_mdarkpanel.setColor(_offsettocolor((int) (_offset)));
_mleftpanel.setLeft((int) (_offset));
 }
return "";
}
/**
 * Default values for every field, run by innerInitialize on each _initialize; the row arrays get
 * 41 fresh wrappers each.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_mopenuntilwidth = __c.PerXToCurrent((float) (88),ba);
_mleftpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_mdarkpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_mbasepanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_mcenterpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_extrawidth = (int) (__c.PerXToCurrent((float) (30),ba));
_touchxstart = 0f;
_touchystart = 0f;
_ismenuopen = false;
_handlingswipe = false;
_startatscrim = false;
_ctop = 0;
_mcolorfonttitle = 0;
_mcolorfontmenuitem = 0;
_mcolorbackgroundmenuitem = 0;
_mcolorborderdmenu = 0;
_mcolorfontmenu = 0;
_cheight = 0;
_xaltultimonovo = 0;
_visible = false;
_xheightinicialitem = 0;
_xheightinicial = 0;
_xheightdiferença = 0;
_xleftitensmenu = 0;
_mcallback = new Object();
_sombrabotão = new anywheresoftware.b4a.objects.ImageViewWrapper();
_xtamanhofontetitulo = 0;
_xtamanhofontemenu = 0;
_panelmenu = new anywheresoftware.b4a.objects.PanelWrapper();
_panelitemmenu = new anywheresoftware.b4a.objects.PanelWrapper[(int) (41)];
{
int length = _panelitemmenu.length;
for (int i = 0;i < length;i++) {
_panelitemmenu[i] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
_labimagenitemmenu = new anywheresoftware.b4a.objects.LabelWrapper[(int) (41)];
{
int length = _labimagenitemmenu.length;
for (int i = 0;i < length;i++) {
_labimagenitemmenu[i] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
_paneltitulo = new anywheresoftware.b4a.objects.PanelWrapper();
_panelsombra1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panelsombra2 = new anywheresoftware.b4a.objects.PanelWrapper();
_panelsombra3 = new anywheresoftware.b4a.objects.PanelWrapper();
_xheightinicialdomenu = 0;
_img = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_fullsubname = "";
_xporcentagem = 0;
_xheight = 0;
_xwidth = 0;
_xleft = 0;
_xtamanhofontematerialicons = 0;
_mapmenu = new anywheresoftware.b4a.objects.collections.Map();
_scrollviewmenu = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_cparent = new anywheresoftware.b4a.objects.B4XViewWrapper();
_labtitulomain = new anywheresoftware.b4a.objects.LabelWrapper();
_labtitulosecundary = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Snaps shut: an offset of minus the width leaves l at 0, under both thresholds.
 */
public String  _close() throws Exception{
_changeoffset((float) (-_mopenuntilwidth),__c.False,__c.False);
return "";
}
public String  _cparent_click() throws Exception{
__c.LogImpl("24390913"," Menu_Click1",0);
return "";
}
/**
 * Returns the content panel that callers put their views on, also storing it in _cparent; before
 * _initialize it logs the error and the last exception and returns null.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _getactivity() throws Exception{
if (_mcenterpanel.IsInitialized()) { 
_cparent = _mcenterpanel;
return _cparent;
 }else {
__c.LogImpl("24259846","Ocorreu um erro do objeto não inicializado provavelmente vc carregou objetos antes de inicializar o QuadaTo",0);
__c.LogImpl("24259847",BA.ObjectToString(__c.LastException(ba)),0);
 }
return null;
}
public int  _getcolorbackgroundmenuitem() throws Exception{
return _mcolorbackgroundmenuitem;
}
public int  _getcolorbordermenu() throws Exception{
return _mcolorborderdmenu;
}
public int  _getcolorfontmenuitem() throws Exception{
return _mcolorfontmenuitem;
}
public int  _getcolorfonttitle() throws Exception{
return _mcolorfonttitle;
}
public int  _getheight() throws Exception{
return _cheight;
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getleftpanel() throws Exception{
return _mleftpanel;
}
public double  _getopenuntilwidth() throws Exception{
return _mopenuntilwidth;
}
public int  _gettop() throws Exception{
return _ctop;
}
/**
 * Returns the extra touch strip width, already truncated to an int by _setuntilwheretouchwidth.
 */
public double  _getuntilwheretouchwidth() throws Exception{
return _extrawidth;
}
/**
 * Builds the view stack on the parent, the title block and the scrolling row area, and makes the
 * drawer focusable so _activity_class_keypress receives back presses.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname,anywheresoftware.b4a.objects.B4XViewWrapper _parent,String _title,String _titulosecundary,String _backgroundimage) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.TouchPanelCreator _gesturedetector = null;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.PanelWrapper _p2 = null;
String _imagem = "";
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_cparent = _parent;
_meventname = _eventname;
_mcallback = _callback;
_xleftitensmenu = __c.PerXToCurrent((float) (1.3),ba);
_xheight = __c.PerXToCurrent((float) (10.0),ba);
_xwidth = __c.PerXToCurrent((float) (10.0),ba);
_mcolorfonttitle = __c.Colors.White;
_mcolorbackgroundmenuitem = __c.Colors.White;
_mcolorfontmenuitem = (int) (0xff2d2d31);
_xtamanhofontetitulo = funlibrary._acertatamanhofonte(ba,20.0);
_xtamanhofontemenu = funlibrary._acertatamanhofonte(ba,16.0);
_xheightdiferença = __c.PerXToCurrent((float) (15.8),ba);
_xheightdiferença = __c.PerXToCurrent((float) (16),ba);
_xheightdiferença = __c.PerXToCurrent((float) (16),ba);
_xheightdiferença = __c.PerXToCurrent((float) (16.5),ba);
_gesturedetector = new anywheresoftware.b4a.objects.TouchPanelCreator();
// The base panel comes from TouchPanelCreator with the event prefix base, which routes its touches
// to the two base_ handlers above.
_mbasepanel = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _gesturedetector.CreateTouchPanel(ba,"base").getObject());
// The base panel takes the parent's full size; the panels below are added to it in order, so the
// content panel is lowest, the scrim above it and the drawer on top.
_parent.AddView((android.view.View)(_mbasepanel.getObject()),(int) (0),(int) (0),_cparent.getWidth(),_cparent.getHeight());
_mcenterpanel = _xui.CreatePanel(ba,"");
_mbasepanel.AddView((android.view.View)(_mcenterpanel.getObject()),(int) (0),(int) (0),_mbasepanel.getWidth(),_mbasepanel.getHeight());
_mdarkpanel = _xui.CreatePanel(ba,"dark");
_mbasepanel.AddView((android.view.View)(_mdarkpanel.getObject()),(int) (0),(int) (0),_mbasepanel.getWidth(),_mbasepanel.getHeight());
_mleftpanel = _xui.CreatePanel(ba,"");
_cheight = (int) (_mbasepanel.getHeight());
// The drawer starts shut at left minus its width, narrower than that width by two 0.5% margins.
_mbasepanel.AddView((android.view.View)(_mleftpanel.getObject()),(int) (-_mopenuntilwidth),(int) (0),(int) (_mopenuntilwidth-(2*__c.PerXToCurrent((float) (0.5),ba))),_mbasepanel.getHeight());
_mleftpanel.setColor(__c.Colors.White);
_mbasepanel.BringToFront();
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mbasepanel.getObject()));
// The drawer's elevation is set 4dip above the base panel's.
_p1.setElevation((float) (__c.DipToCurrent(50)));
_p2 = new anywheresoftware.b4a.objects.PanelWrapper();
_p2 = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_mleftpanel.getObject()));
_p2.setElevation((float) (__c.DipToCurrent(54)));
_paneltitulo.Initialize(ba,"");
_imagem = "";
// An empty background falls back to a default color; a non-asset value is read as a color number
_backgroundimage = BA.ObjectToString((_backgroundimage.equals("") ? BA.NumberToString(__c.Colors.RGB((int) (42),(int) (204),(int) (164))) : _backgroundimage));
_imagem = _backgroundimage.toLowerCase();
// Asset names are matched after lowercasing. An image gives a title block 25% of the screen
// height, a color gives 15%.
if (__c.File.Exists(__c.File.getDirAssets(),_imagem)) { 
_paneltitulo.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),_imagem).getObject()));
_xheightinicial = __c.PerYToCurrent((float) (25),ba);
 }else {
if (__c.IsNumber(_imagem)==__c.False) { 
_imagem = BA.NumberToString(__c.Colors.RGB((int) (42),(int) (204),(int) (164)));}
_paneltitulo.setColor((int)(Double.parseDouble(_imagem)));
_xheightinicial = __c.PerYToCurrent((float) (15),ba);
 }
// The title block is inset by one 0.5% margin at top and left and is two margins narrower than the
// drawer.
_mleftpanel.AddView((android.view.View)(_paneltitulo.getObject()),__c.PerXToCurrent((float) (0.5),ba),__c.PerXToCurrent((float) (0.5),ba),(int) (_mopenuntilwidth-(4*__c.PerXToCurrent((float) (0.5),ba))),(int) (_xheightinicial));
_labtitulomain.Initialize(ba,"");
_labtitulomain.setText(BA.ObjectToCharSequence(_title));
_labtitulomain.setTextSize((float) (_xtamanhofontetitulo));
_labtitulomain.setTextColor(_mcolorfonttitle);
// Each title label's tag becomes Lab_ followed by funlibrary._tiraacento of its text with spaces
// removed.
_labtitulomain.setTag((Object)(_labtitulomain.getText().replace(" ","")));
_labtitulomain.setTag((Object)("Lab_"+funlibrary._tiraacento(ba,BA.ObjectToString(_labtitulomain.getTag()))));
// Width -1 and height -2 are the Android MATCH_PARENT and WRAP_CONTENT sizes.
_paneltitulo.AddView((android.view.View)(_labtitulomain.getObject()),__c.PerXToCurrent((float) (3),ba),(int) (0),(int) (-1),(int) (-2));
_labtitulosecundary.Initialize(ba,"");
_labtitulosecundary.setText(BA.ObjectToCharSequence(_titulosecundary));
_labtitulosecundary.setTextSize((float) (_xtamanhofontemenu));
_labtitulosecundary.setTag((Object)(_labtitulosecundary.getText().replace(" ","")));
_labtitulosecundary.setTag((Object)("Lab_"+funlibrary._tiraacento(ba,BA.ObjectToString(_labtitulosecundary.getTag()))));
_labtitulosecundary.setTextColor(_mcolorfonttitle);
// The secondary title sits 5% of the screen height above the bottom of the title block.
_paneltitulo.AddView((android.view.View)(_labtitulosecundary.getObject()),__c.PerXToCurrent((float) (3),ba),(int) (_paneltitulo.getHeight()-__c.PerYToCurrent((float) (5),ba)),(int) (-1),(int) (-2));
// Adds both margins so the row area starts below the inset title block.
_xheightinicial = _xheightinicial+2*__c.PerXToCurrent((float) (0.5),ba);
_panelmenu.Initialize(ba,"");
_scrollviewmenu.Initialize(ba,(int) (0));
_scrollviewmenu.setColor(_mcolorbackgroundmenuitem);
// Rows go on the scroll view's inner panel, whose height the add and remove methods change one
// step at a time.
_panelmenu = _scrollviewmenu.getPanel();
// The row area fills from below the title block down to the full screen height.
_mleftpanel.AddView((android.view.View)(_scrollviewmenu.getObject()),(int) (0),(int) (_xheightinicial),(int) (_mopenuntilwidth-__c.PerXToCurrent((float) (1),ba)),(int) (__c.PerYToCurrent((float) (100),ba)-_xheightinicial));
// Starts one step minus an eighth of a step above zero, so the first add lands the counter at an
// eighth of a step; with a 100px step it starts at -87.5 and the first add gives 12.5.
_xheightinicialitem = (double) (0-(_xheightdiferença-(_xheightdiferença/8)));
_mapmenu.Initialize();
_mapmenu.Clear();
// Circle used as click feedback on a row; hidden until _menu_click shows it.
_sombrabotão = funlibrary._criacirculo(ba,_panelmenu.getObject(),"Circulo",__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (5),ba),2.12235072E09);
_sombrabotão.SetLayout(__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (70),ba),__c.PerXToCurrent((float) (10),ba));
_sombrabotão.setVisible(__c.False);
// Back key handling on the left panel
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _mleftpanel.getObject();
_r.SetOnKeyListener(ba,"Activity_Class_KeyPress");
// The drawer must be focusable, also in touch mode, for its key listener to receive keys.
_r.RunMethod2("setFocusable","True","java.lang.boolean");
_r.RunMethod2("setFocusableInTouchMode","True","java.lang.boolean");
_mleftpanel.RequestFocus();
_cparent = _mcenterpanel;
return "";
}
public boolean  _isopen() throws Exception{
return _ismenuopen;
}
/**
 * Like the other click subs here, only writes a log line.
 */
public String  _mbasepanel_click() throws Exception{
__c.LogImpl("24456449"," Menu_Click2",0);
return "";
}
public String  _mcenterpanel_click() throws Exception{
__c.LogImpl("24521985"," Menu_Click3",0);
return "";
}
public String  _mdarkpanel_click() throws Exception{
__c.LogImpl("24587521"," Menu_Click4",0);
return "";
}
/**
 * Runs when a row is tapped; it receives the row panel's tag, the row's 1-based index.
 */
public String  _menu_click(Object _index) throws Exception{
Object _key = null;
try { 
// Centers the feedback circle on the row's stored top and lifts it by 1% of the screen height; a
// failure here is logged and the click still goes on.
_sombrabotão.setTop((int) (((double)(BA.ObjectToNumber(_mapmenu.GetValueAt((int) (BA.ObjectToNumber(_index)-1))))+(_xheightdiferença-_sombrabotão.getHeight())/(double)2)-__c.PerYToCurrent((float) (1),ba)));
 }
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("24718599",BA.ObjectToString(__c.LastException(ba)),0);
 }
_sombrabotão.BringToFront();
_sombrabotão.setVisible(__c.True);
// The circle is animated and hidden again, and the row area scrolls back to its top.
funlibrary._animarlabel(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sombrabotão.getObject())),(int)(90),__c.PerYToCurrent((float) (0.8),ba),0.0,0.0,0.0,0.0);
_sombrabotão.setVisible(__c.False);
_scrollviewmenu.setScrollPosition((int) (0));
try { 
_visible = __c.False;
__c.LogImpl("24718609","Run the Event Index -> "+BA.ObjectToString(_index),0);
// The key at position index-1 names the target: a key K calls K_Click on the callback with K as
// argument, after the current event ends and only if that sub exists. The drawer then shuts,
// unless an exception came first.
_key = _mapmenu.GetKeyAt((int) (BA.ObjectToNumber(_index)-1));
__c.LogImpl("24718613","Run the Event-> "+BA.ObjectToString(_key)+"_Click",0);
if (__c.SubExists(ba,_mcallback,BA.ObjectToString(_key)+"_Click")) { 
__c.CallSubDelayed2(ba,_mcallback,BA.ObjectToString(_key)+"_Click",_key);
 }
_close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("24718620",BA.ObjectToString(__c.LastException(ba)),0);
 }
return "";
}
/**
 * Adds a row at a 1-based index, pushing later rows one step down; -1 appends and 0 means 1. A key
 * already present makes the call return with nothing changed.
 */
public String  _menuadditem(String _titulo,int _index,String _imagem,String _corimagem) throws Exception{
String _fullkeys = "";
String _xtamanhodaimagem = "";
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.LabelWrapper _mlabelitem = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
Object _key = null;
int _i = 0;
int _k = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
if (!_keepkey) _fullsubname = "Menu_"+funlibrary._tiraacento(ba,_titulo);
_fullsubname = _fullsubname.replace(" ","");
_fullkeys = _fullsubname;
if (_mapmenu.ContainsKey((Object)(_fullkeys))) { 
return "";}
if (_index==-1) { 
_index = (int) (_mapmenu.getSize()+1);}
else if(_index==0) { 
_index = (int) (1);}
// An empty icon color falls back to black; colors arrive as numeric strings and are parsed as
// doubles.
if (_corimagem.equals("")) { 
_corimagem = BA.NumberToString(__c.Colors.RGB((int) (0),(int) (0),(int) (0)));}
_xheight = __c.PerXToCurrent((float) (9.0),ba);
_xwidth = __c.PerXToCurrent((float) (9.0),ba);
// The row counter moves down one step, and the inner panel grows to one step below the new last
// row.
_xheightinicialitem = _xheightinicialitem+_xheightdiferença;
_xaltultimonovo = _xheightinicialitem;
_panelmenu.setHeight((int) (_xheightinicialitem+_xheightdiferença));
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.Initialize(ba,"");
_imagem = _imagem.toLowerCase();
BA.NumberToString(_xheightdiferença-__c.PerXToCurrent((float) (4.5),ba));
BA.NumberToString(_xheightdiferença-__c.PerXToCurrent((float) (6.0),ba));
// Icon size is the row step minus 5.8% of the screen width; the text label starts after the icon
// and two left margins.
_xtamanhodaimagem = BA.NumberToString(_xheightdiferença-__c.PerXToCurrent((float) (5.8),ba));
_labimagenitemmenu[_index].Initialize(ba,"");
_labimagenitemmenu[_index] = funlibrary._criaimagemcomlabel(ba,_p1,"Img",_xleftitensmenu,0.0,Double.parseDouble(_xtamanhodaimagem),Double.parseDouble(_xtamanhodaimagem),_imagem);
_labimagenitemmenu[_index].setTextColor((int)(Double.parseDouble(_corimagem)));
_xaltultimonovo = _xaltultimonovo+__c.PerYToCurrent((float) (0.3),ba);
_xleft = (double) (_xleftitensmenu*2+Double.parseDouble(_xtamanhodaimagem));
_mlabelitem = new anywheresoftware.b4a.objects.LabelWrapper();
_mlabelitem.Initialize(ba,"");
_p1.AddView((android.view.View)(_mlabelitem.getObject()),(int) (_xleft),(int) (0),(int) (-1),(int)(Double.parseDouble(_xtamanhodaimagem)));
_mlabelitem.setText(BA.ObjectToCharSequence(_titulo));
_mlabelitem.setTag((Object)(_index));
_mlabelitem.setTextColor(_mcolorfontmenuitem);
_mlabelitem.setTextSize((float) (_xtamanhofontemenu));
_mlabelitem.setGravity(__c.Gravity.CENTER_VERTICAL);
_mlabelitem.setColor(_mcolorbackgroundmenuitem);
// Insert the new key at Index-1 and shift the stored item positions down by one
_mapmenu = funlibrary._mapputat(ba,_mapmenu.getObject(),BA.NumberToString(_index-1),_fullsubname,BA.ObjectToString(_mapmenu.getSize()<_index ? (Object) _xaltultimonovo : _mapmenu.GetValueAt(_index-1)));
{
// After the insert each key from index-1 on takes its successor's value and the last key gets the
// new top, so positions stay put while keys move down. With keys K, K1, K2 holding a, a, b after
// inserting K at index 1, the loop gives K a and K1 b, and K2 then gets the new top c.
final int step = 1;
final int limit = (int) (_mapmenu.getSize()-2);
_i = (int) (_index-1) ;
for (;_i <= limit ;_i = _i + step ) {
_mapmenu.Put(_mapmenu.GetKeyAt(_i),_mapmenu.GetValueAt((int) (_i+1)));
 }
}
_key = _mapmenu.GetKeyAt((int) (_mapmenu.getSize()-1));
_mapmenu.Put(_key,(Object)(_xaltultimonovo));
// Move the panels after the insertion point one slot down
{
final int step = -1;
final int limit = (int) (_index+1);
// Walks from the last slot down, so each panel is copied into the next slot before that slot is
// overwritten; each moved panel is re-added at its new top and retagged with its new index.
_k = _mapmenu.getSize() ;
for (;_k >= limit ;_k = _k + step ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _panelitemmenu[(int) (_k-1)];
_panelitemmenu[_k] = _p;
_panelitemmenu[(int) (_k-1)].RemoveView();
_panelmenu.AddView((android.view.View)(_panelitemmenu[_k].getObject()),(int) (_xleftitensmenu),(int)(BA.ObjectToNumber(_mapmenu.GetValueAt((int) (_k-1)))),(int) (-1),(int) (_xheightdiferença));
_panelitemmenu[_k].Invalidate();
_panelmenu.Invalidate();
_panelitemmenu[_k].setTag((Object)(_k));
_panelitemmenu[_k].Invalidate();
_panelmenu.Invalidate();
_panelitemmenu[_k].Invalidate();
_panelmenu.Invalidate();
 }
}
// The new row panel fills the freed slot at the top stored for its index.
_panelitemmenu[_index] = _p1;
_panelmenu.AddView((android.view.View)(_panelitemmenu[_index].getObject()),(int) (_xleftitensmenu),(int)(BA.ObjectToNumber(_mapmenu.GetValueAt(_index-1))),(int) (-1),(int) (_xheightdiferença));
_panelitemmenu[_index].Invalidate();
_panelmenu.Invalidate();
_panelitemmenu[_index].Invalidate();
_panelmenu.Invalidate();
_panelitemmenu[_index].setTag((Object)(_index));
_cparent = _mcenterpanel;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_panelitemmenu[_index].getObject());
// Tapping the row calls _menu_click through the Reflection click listener.
_r.SetOnClickListener(ba,"Menu_Click");
return "";
}
/**
 * Replaces the row at a 1-based index. An empty menu, or an index of -1 or past the end, shows a
 * message box and changes nothing.
 */
public String  _menuedititem(String _titulo,int _index,String _imagem,String _corimagem) throws Exception{
if (_mapmenu.getSize()==0) { 
__c.Msgbox(BA.ObjectToCharSequence("Voce esta tentando alterar o conteúdo de um menu que não foi adicionado nenhum Menu Item ainda.\nAdicione um menu em QuadaTo.MenuAddItem"),BA.ObjectToCharSequence("Atenção Programador"),ba);
return "";
 }
if (_index==-1 || _index>_mapmenu.getSize()) { 
__c.Msgbox(BA.ObjectToCharSequence("Voce esta tentando alterar o conteúdo de um menu que não exite."),BA.ObjectToCharSequence("Atenção Programador"),ba);
return "";
 }
// Editing is a remove followed by an add at the same index. The add keeps the removed item's key,
// left in _fullsubname by _menuremoveitem, so a new (translated) title still reaches the same sub.
_menuremoveitem(_index);
_keepkey = true;
_menuadditem(_titulo,_index,_imagem,_corimagem);
_keepkey = false;
return "";
}
/**
 * Removes the row at a 1-based index and pulls later rows up one step, leaving the removed row's
 * top in _xaltultimonovo and its key in _fullsubname for _menuedititem.
 */
public String  _menuremoveitem(int _index) throws Exception{
int _i = 0;
// The running counter and the inner panel both shrink by one step.
_xheightinicialitem = _xheightinicialitem-_xheightdiferença;
_xaltultimonovo = BA.ObjectToNumber(_mapmenu.GetValueAt((int) (_index-1)));
_fullsubname = BA.ObjectToString(_mapmenu.GetKeyAt((int) (_index-1)));
_panelmenu.setHeight((int) (_panelmenu.getHeight()-_xheightdiferença));
{
final int step = -1;
final int limit = _index;
// From the end back to index, each key takes the previous key's top and each slot takes the
// previous slot's tag, so every later row moves up one step and renumbers itself. With tops a, b,
// c and row 1 removed, the third key gets b and the second gets a.
_i = (int) (_mapmenu.getSize()-1) ;
for (;_i >= limit ;_i = _i + step ) {
_mapmenu.Put(_mapmenu.GetKeyAt(_i),_mapmenu.GetValueAt((int) (_i-1)));
_panelitemmenu[(int) (_i+1)].setTag(_panelitemmenu[_i].getTag());
 }
}
// The removed item's panel leaves the menu before the panels below it move up into its slot.
_panelitemmenu[_index].RemoveView();
{
final int step = 1;
final int limit = (int) (_mapmenu.getSize()-1);
// Each later panel moves into the slot before it and is re-added at the top its key now holds.
_i = _index ;
for (;_i <= limit ;_i = _i + step ) {
_panelitemmenu[(int) (_i+1)].setColor(_mcolorbackgroundmenuitem);
_panelitemmenu[_i] = _panelitemmenu[(int) (_i+1)];
_panelitemmenu[(int) (_i+1)].RemoveView();
_panelmenu.AddView((android.view.View)(_panelitemmenu[_i].getObject()),(int) (_xleftitensmenu),(int)(BA.ObjectToNumber(_mapmenu.GetValueAt(_i))),(int) (-1),(int) (_xheightdiferença));
 }
}
_labimagenitemmenu[(int) (_index-1)] = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView) __c.Null);
// The key is dropped last, because the loops above read positions that still include it.
_mapmenu.Remove(_mapmenu.GetKeyAt((int) (_index-1)));
_cparent = _mcenterpanel;
return "";
}
public String  _mleftpanel_click() throws Exception{
__c.LogImpl("24653057"," Menu_Click5",0);
return "";
}
/**
 * Maps a drawer left to scrim opacity on black: alpha is (l + width) / width × 100, so shut gives
 * 0, fully open 100, and -440 of 880 gives 50.
 */
public int  _offsettocolor(int _l) throws Exception{
return _xui.Color_ARGB((int) ((float) ((_l+_mopenuntilwidth)/_mopenuntilwidth)*100f),(int) (0),(int) (0),(int) (0));
}
/**
 * Snaps open: offset 0 shows the full width, above both thresholds.
 */
public String  _open() throws Exception{
_changeoffset((float) (0),__c.False,__c.False);
return "";
}
/**
 * An open drawer is first shut without animation; every panel then takes the new size at once, the
 * drawer keeping its left and using _ctop and _cheight.
 */
public String  _resize(int _width,int _height) throws Exception{
if (_isopen()) { 
_changeoffset((float) (-_mopenuntilwidth),__c.False,__c.True);}
_mbasepanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_mleftpanel.SetLayoutAnimated((int) (0),_mleftpanel.getLeft(),_ctop,_mleftpanel.getWidth(),_cheight);
_mdarkpanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
_mcenterpanel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,_height);
return "";
}
public String  _setcolorbackgroundmenuitem(int _color) throws Exception{
_mcolorbackgroundmenuitem = _color;
_scrollviewmenu.setColor(_mcolorbackgroundmenuitem);
return "";
}
/**
 * The drawer's own color shows around the inset title block.
 */
public String  _setcolorbordermenu(int _color) throws Exception{
_mcolorborderdmenu = _color;
_mleftpanel.setColor(_color);
return "";
}
/**
 * Only stored; rows added afterwards use it, existing row labels keep their color.
 */
public String  _setcolorfontmenuitem(int _color) throws Exception{
_mcolorfontmenuitem = _color;
return "";
}
public String  _setcolorfonttitle(int _color) throws Exception{
_mcolorfonttitle = _color;
_labtitulomain.setTextColor(_mcolorfonttitle);
_labtitulosecundary.setTextColor(_mcolorfonttitle);
return "";
}
/**
 * Stored for later drawer layouts; the row area height becomes the given height less the title
 * block.
 */
public String  _setheight(int _height) throws Exception{
_cheight = _height;
_scrollviewmenu.setHeight((int) (_height-_xheightinicial));
return "";
}
/**
 * Resizes the drawer and its children with the same margins as _initialize and places the drawer
 * at the new shut position, left at minus the width.
 */
public String  _setopenuntilwidth(double _w) throws Exception{
_mopenuntilwidth = _w;
_mleftpanel.setLeft((int) (-_w));
_mleftpanel.setWidth((int) (_mopenuntilwidth-2*__c.PerXToCurrent((float) (0.5),ba)));
_paneltitulo.setWidth((int) (_mopenuntilwidth-4*__c.PerXToCurrent((float) (0.5),ba)));
_scrollviewmenu.setWidth((int) (_mopenuntilwidth-__c.PerXToCurrent((float) (1),ba)));
return "";
}
/**
 * The parameter sets the drawer's top; a negative value is ignored.
 */
public String  _settop(int _left) throws Exception{
if (_left<0) { 
return "";}
_ctop = _left;
_mleftpanel.setTop(_left);
return "";
}
public String  _setuntilwheretouchwidth(double _w) throws Exception{
_extrawidth = (int) (_w);
return "";
}
/**
 * Sets the sender, then returns SubNotFound so BA looks the sub up in its method table.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
