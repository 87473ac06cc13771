/*
 * Builds and runs a full-screen Android screen with three tabs of clues (places, weapons,
 * suspects), each a scrolling list built from a roldanmaplot map held in funcoes_locais.
 * Activity_Create lays out the menu bar, the tab strip and three hidden tab panels, then fills
 * each list with _fillpistas. Tapping a list item either hands the item to Frm_ModoAvancado when
 * _isadvancedmode is set, or opens a roldanwindowchoice and stores the chosen mark from _mapmarcas
 * in the item's map. After storing a mark, the click handler writes the map to internal storage
 * and rebuilds that list. The static fields _topy, _panelx, _spacing, _buttonsize and _sidewidth
 * are shared layout state between Activity_Create and _fillpistas. The remaining methods connect
 * Android lifecycle, menu, key and permission callbacks to the BA event system.
 */
package melreVik.app;

import Roldan.BarButtons.roldanbarbuttons;
import Roldan.FunLibrary.funlibrary;
import Roldan.Map.roldanmaplot;
import Roldan.WindowChoice.roldanwindowchoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frm_marcarpistas extends Activity implements B4AActivity{
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    /**
     * The instance that static event subs act on; onPause sets it to null unless dontPause is set,
     * and onCreate and onResume set it again.
     */
    public static frm_marcarpistas mostCurrent;
	/**
	 * Created once per process in the first onCreate and reused by later instances; every event
	 * and hook goes through it.
	 */
	public static BA processBA;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	private static boolean processGlobalsRun = false;
	BALayout layout;
/**
 * Read by the three Btn_Pistas click handlers to pick the advanced branch; set by _sub_main and
 * reset to false by _process_globals.
 */
public static boolean _isadvancedmode = false;
    
	public static void initializeProcessGlobals() {
		
    try {
        // Looks up the main class by package name through reflection and calls its static
        // initializeProcessGlobals; any lookup or invocation failure is rethrown as a
        // RuntimeException.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
		
	}
public Common __c = null;
public PanelWrapper _panellocais = null;
public PanelWrapper _panelarmas = null;
public PanelWrapper _panelsuspeitos = null;
public PanelWrapper _tabpanellocais = null;
public PanelWrapper _tabpanelarmas = null;
public PanelWrapper _tabpanelsuspeitos = null;
/**
 * Left x of every list label, centring a _sidewidth-wide label on the screen; set in
 * Activity_Create state 1.
 */
public static double _panelx = 0;
/**
 * Running vertical position: used for the tab bar layout, reset and advanced by each _fillpistas
 * call, then reassigned before the tab panels are added.
 */
public static double _topy = 0;
public static double _spacing = 0;
public static double _headerheight = 0;
public static double _buttonsize = 0;
public static double _sidewidth = 0;
public roldanbartabstripbuttons _tabstrip = null;
public roldanbarbuttons _menubuttons = null;
public funlibrary _funlibrary = null;
public dateutils _dateutils = null;
public melreVik.app.main _main = null;
public melreVik.app.frm_modoavancado _frm_modoavancado = null;
public melreVik.app.frm_sorteardados _frm_sorteardados = null;
public melreVik.app.frmaddregistro _frmaddregistro = null;
public melreVik.app.frmconsultasql _frmconsultasql = null;
public melreVik.app.funcoes _funcoes = null;
public melreVik.app.funpropagandas _funpropagandas = null;
public melreVik.app.exemplos _exemplos = null;
public melreVik.app.funbanco _funbanco = null;
public melreVik.app.funcoes_locais _funcoes_locais = null;
public melreVik.app.funtelas _funtelas = null;
public melreVik.app.httputils2service _httputils2service = null;
public melreVik.app.xuiviewsutils _xuiviewsutils = null;
/**
 * Reached from onOptionsItemSelected when the action bar home button is tapped; it closes the
 * screen the same way as Menu_Voltar.
 */
public static String  _activity_actionbarhomeclick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4786433","ActionBarHome_Click",0);
mostCurrent._activity.Finish();
return "";
}
/**
 * The resumable sub runs synchronously up to its first Sleep, so this call returns while the
 * layout is still being built in later states.
 */
public static void  _activity_create(final boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * parent is passed as null, which works because each parent.X read here refers to a static member;
 * Java resolves those through the declared type without dereferencing the reference.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melreVik.app.frm_marcarpistas parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melreVik.app.frm_marcarpistas parent;
boolean _firsttime;
PanelWrapper _painelnovo = null;
double _xtamanhopainel = 0;

// Each state runs until the next Sleep and resumes in the following one.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("4458753","X*X*X \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0  Activity_Create  Marcar Pistas  \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0 X*X*X",anywheresoftware.b4a.keywords.Common.Colors.Green);
parent.mostCurrent._activity.RemoveAllViews();
// The tab bar is positioned relative to the menu bar height, funcoes.scaledSize.
parent._topy = funcoes.scaledSize;
// Menu bar buttons are created before the panels so they are the first views added to the activity
// after RemoveAllViews.
parent.mostCurrent._menubuttons._initialize(parent.mostCurrent.activityBA,frm_marcarpistas.getObject(),parent.mostCurrent._activity.getObject(),funcoes.scaledSize,funcoes.barColor);
parent.mostCurrent._menubuttons._createbutton("Menu_Voltar","","",(int) (1));
parent.mostCurrent._menubuttons._createbutton("Marcar Pistas","","",(int) (3));
// These empty wrappers are replaced in state 1 by the panels returned from addScrollPanel; only
// the tab panels created below are added to the activity.
parent.mostCurrent._panellocais.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._panelarmas.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._panelsuspeitos.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._panellocais.RemoveAllViews();
parent.mostCurrent._panelarmas.RemoveAllViews();
parent.mostCurrent._panelsuspeitos.RemoveAllViews();
parent.mostCurrent._tabpanellocais.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._tabpanelarmas.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._tabpanelsuspeitos.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._tabpanelarmas.RemoveAllViews();
parent.mostCurrent._tabpanellocais.RemoveAllViews();
parent.mostCurrent._tabpanelsuspeitos.RemoveAllViews();
// All three tab panels start hidden; the TabStrip_*_Click handlers below show one at a time.
parent.mostCurrent._tabpanellocais.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._tabpanelarmas.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._tabpanelsuspeitos.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._tabstrip._initialize(parent.mostCurrent.activityBA,frm_marcarpistas.getObject(),parent.mostCurrent._activity.getObject(),0.0,BA.NumberToString(0),"imagetab44.jpg");
// The tab bar top becomes scaledSize plus 0.5%y, then _topy moves a further 7%y; with scaledSize
// 120 and a 2000 px height, the bar top is 130 and _topy ends at 270.
parent._topy = parent._topy+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),parent.mostCurrent.activityBA);
parent.mostCurrent._tabstrip._setbartop((int) (parent._topy));
parent._topy = parent._topy+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),parent.mostCurrent.activityBA);
parent.mostCurrent._tabstrip._setpadding(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),parent.mostCurrent.activityBA));
parent.mostCurrent._tabstrip._addtab("Locais",anywheresoftware.b4a.keywords.Common.Chr((int) (0xf015)),BA.NumberToString(0),funcoes_locais._translator._translate("Locais"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White));
parent.mostCurrent._tabstrip._addtab("Armas",anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0ad)),BA.NumberToString(0),funcoes_locais._translator._translate("Armas"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White));
parent.mostCurrent._tabstrip._addtab("Suspeitos",anywheresoftware.b4a.keywords.Common.Chr((int) (0xf007)),BA.NumberToString(0),funcoes_locais._translator._translate("Suspeitos"),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White));
_painelnovo = new PanelWrapper();
// Sleep(0) hands control back to the message loop so the views added so far get processed; resume
// is called again with state 1.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 1;
return;

case 1:
this.state = -1;
anywheresoftware.b4a.keywords.Common.DoEvents();
// Visible list height is the screen height minus two bar heights, two 50dip blocks and 2%y; e.g.
// 2000 px, scaledSize 120, density 2: 2000 - 240 - 200 - 40 = 1520.
_xtamanhopainel = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-(funcoes.scaledSize*2);
parent._headerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3));
_xtamanhopainel = _xtamanhopainel-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))*2)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),parent.mostCurrent.activityBA);
// The list starts 3dip + 53dip = 56dip below the top of its tab panel.
parent._headerheight = parent._headerheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (53));
parent.mostCurrent._panelarmas = funcoes.addScrollPanel(mostCurrent.activityBA,parent.mostCurrent._tabpanelarmas,anywheresoftware.b4a.keywords.Common.Colors.White,0,parent._headerheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),_xtamanhopainel,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (200),parent.mostCurrent.activityBA));
parent.mostCurrent._panellocais = funcoes.addScrollPanel(mostCurrent.activityBA,parent.mostCurrent._tabpanellocais,anywheresoftware.b4a.keywords.Common.Colors.White,0,parent._headerheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),_xtamanhopainel,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (200),parent.mostCurrent.activityBA));
parent.mostCurrent._panelsuspeitos = funcoes.addScrollPanel(mostCurrent.activityBA,parent.mostCurrent._tabpanelsuspeitos,anywheresoftware.b4a.keywords.Common.Colors.White,0,parent._headerheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),_xtamanhopainel,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (200),parent.mostCurrent.activityBA));
// Centring: a 1080 px wide screen with _sidewidth at 85%x (918) gives (1080 - 918) / 2 = 81.
parent._panelx = (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-parent._sidewidth)/(double)2;
// Replaces the 10.7%y value set in _globals, which always runs before Activity_Create, so lists
// are spaced by 10dip.
parent._spacing = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 2;
return;

case 2:
this.state = -1;
// Each _fillpistas call resets and advances the shared _topy, so the tab panel position has to be
// computed after all three calls.
parent._fillpistas(parent.mostCurrent._panellocais,"Locais",funcoes_locais._maplocais);
parent._fillpistas(parent.mostCurrent._panelarmas,"Armas",funcoes_locais._maparmas);
parent._fillpistas(parent.mostCurrent._panelsuspeitos,"suspeitos",funcoes_locais._mapsuspeitos);
parent._topy = (funcoes.scaledSize*2)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),parent.mostCurrent.activityBA);
// Each tab panel starts at the same _topy and fills the rest of the screen height, so the panels
// overlap and visibility alone decides which one is shown.
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._tabpanellocais.getObject()),(int) (0),(int) (parent._topy),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-parent._topy));
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._tabpanelarmas.getObject()),(int) (0),(int) (parent._topy),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-parent._topy));
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._tabpanelsuspeitos.getObject()),(int) (0),(int) (parent._topy),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-parent._topy));
// Each tab panel gets two banner calls, one at 0.7%y and one at 100%y minus (50dip + 15.5%y); with
// 2000 px and density 2, that is 14 and 2000 - (100 + 310) = 1590.
funpropagandas._showbannerad(parent.mostCurrent.activityBA,parent.mostCurrent._tabpanellocais,"Banner",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.7),parent.mostCurrent.activityBA));
funpropagandas._showbannerad(parent.mostCurrent.activityBA,parent.mostCurrent._tabpanellocais,"Banner",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.5),parent.mostCurrent.activityBA)));
funpropagandas._showbannerad(parent.mostCurrent.activityBA,parent.mostCurrent._tabpanelarmas,"Banner",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.7),parent.mostCurrent.activityBA));
funpropagandas._showbannerad(parent.mostCurrent.activityBA,parent.mostCurrent._tabpanelarmas,"Banner",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.5),parent.mostCurrent.activityBA)));
funpropagandas._showbannerad(parent.mostCurrent.activityBA,parent.mostCurrent._tabpanelsuspeitos,"Banner",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.7),parent.mostCurrent.activityBA));
funpropagandas._showbannerad(parent.mostCurrent.activityBA,parent.mostCurrent._tabpanelsuspeitos,"Banner",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.5),parent.mostCurrent.activityBA)));
// Runs last so the translator sees every view added above, reached by wrapping the activity's root
// ViewGroup as a panel.
funcoes_locais._translator._translateviews((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) parent.mostCurrent._activity.getObject()));
break;

            }
        }
    }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the resumable sub and returns its wrapper at the first Sleep or WaitFor, before the user
 * has chosen anything.
 */
public static Common.ResumableSubWrapper  _btn_pistas_armas_click(final Object _viewtag) throws Exception{
ResumableSub_Btn_Pistas_Armas_Click rsub = new ResumableSub_Btn_Pistas_Armas_Click(null,_viewtag);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Handles a tap on a weapon label; _viewtag is the label's position in _maparmas as set by
 * _fillpistas, and parent is null as in Activity_Create.
 */
public static class ResumableSub_Btn_Pistas_Armas_Click extends BA.ResumableSub {
public ResumableSub_Btn_Pistas_Armas_Click(melreVik.app.frm_marcarpistas parent,Object _viewtag) {
this.parent = parent;
this._viewtag = _viewtag;
}
melreVik.app.frm_marcarpistas parent;
Object _viewtag;
Object _mapitensmarcar = null;
roldanwindowchoice _roldanwindowchoice = null;
String _retorno = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// In advanced mode the choice window is skipped entirely: states 3, 11 and 12 run and the sub
// returns from state 12.
if (parent._isadvancedmode) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Sends the category "Arma" and the tapped entry's first value to Frm_ModoAvancado's Sub_Main once
// that activity is able to take it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(parent.processBA,"Frm_ModoAvancado","Sub_Main","Arma",funcoes_locais._maparmas._getvalue1key(BA.ObjectToString(_viewtag)));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 11;
return;
case 11:
this.state = 4;
parent.mostCurrent._activity.Invalidate();
parent._fillpistas(parent.mostCurrent._panelarmas,"Armas",funcoes_locais._maparmas);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 12;
return;
case 12:
this.state = 4;
parent.mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 4:
this.state = 5;
// Window buttons are built from the translated keys of _mapmarcas, while the stored result is
// taken from _mapmarcas itself in state 10.
_mapitensmarcar = funcoes_locais._translator._translatemapkeys(funcoes_locais._mapmarcas).getObject();
_roldanwindowchoice = new roldanwindowchoice();
_roldanwindowchoice._initialize(parent.mostCurrent.activityBA,frm_marcarpistas.getObject(),funcoes_locais._translator._translate("Marque a Arma"),_mapitensmarcar);
_roldanwindowchoice._set_colorornameofimagebackgroundbutton(funcoes.barColor);
// funcoes.barColor is a numeric string; it is parsed, lightened by _clarearcor and turned back
// into a string for the window background.
_roldanwindowchoice._set_colorornameofimagebackground(BA.NumberToString(funcoes._clarearcor(parent.mostCurrent.activityBA,Double.parseDouble(funcoes.barColor))));
_roldanwindowchoice._set_colororimagenamebar(funcoes.barColor);
_roldanwindowchoice._settitlebartextsize((int) (18));
_roldanwindowchoice._setbuttontextsize((int) (15));
_roldanwindowchoice._setheightbuttons(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),parent.mostCurrent.activityBA));
_roldanwindowchoice._setcornerradius(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),parent.mostCurrent.activityBA));
// Makes the window report the index of the pressed button instead of its text, which state 10
// relies on.
_roldanwindowchoice._set_returntypeindex(anywheresoftware.b4a.keywords.Common.True);
_roldanwindowchoice._show();
// Suspends until the close_roldanwindowchoice event is raised; the event's string argument arrives
// as result[0] in state 13.
anywheresoftware.b4a.keywords.Common.WaitFor("close_roldanwindowchoice", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 5;
// Holds the index as text, or "Quit", which state 5 checks before any number is parsed.
_retorno = (String) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("41179674","Return -> clicked: "+_retorno,0);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 14;
return;
case 14:
this.state = 5;
break;

case 5:
this.state = 10;
// "Quit" ends the sub without touching the map; any other value is parsed as a number in state 10,
// so it must be numeric text.
if (_retorno.equals("Quit")) { 
this.state = 7;
}
break;

case 7:
this.state = 10;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 10: {
this.state = -1;
// Index 3 is the cancel button: store an empty value
Object _valor;
if (_retorno.equals(BA.NumberToString(3))) {
_valor = "";
} else {
// The index from the window is applied to _mapmarcas itself, so the window items built by
// translatemapkeys must keep that map's order. For example, "2" parses to 2.0, is cast to 2 and picks
// the third value.
_valor = funcoes_locais._mapmarcas.GetValueAt((int) (Double.parseDouble(_retorno)));
}
_retorno = BA.ObjectToString(_valor);
// Stores the chosen mark as the second value of the entry whose key is the tag text, e.g. tag 2
// updates key "2".
funcoes_locais._maparmas._put2_only(BA.ObjectToString(_viewtag),_retorno);
// The whole map is rewritten to MapArmas.txt in the internal directory after every change.
funcoes_locais._maparmas._writemap(File.getDirInternal(),"MapArmas.txt");
anywheresoftware.b4a.keywords.Common.LogImpl("41179681","MapArmas.Put2_only = "+BA.ObjectToString(funcoes_locais._maparmas._getvalue2key(BA.ObjectToString(_viewtag))),0);
// Rebuilds the whole weapons list so the new mark shows; the panel is cleared first inside
// _fillpistas.
parent._fillpistas(parent.mostCurrent._panelarmas,"Armas",funcoes_locais._maparmas);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 15;
return;
}
case 15:
this.state = -1;
parent.mostCurrent._activity.Invalidate();
break;

            }
        }
    }
}
/**
 * Same flow as the weapons handler but for _maplocais and MapLocais.txt; here an extra Sleep(0)
 * runs before the choice is applied.
 */
public static Common.ResumableSubWrapper  _btn_pistas_locais_click(final Object _viewtag) throws Exception{
ResumableSub_Btn_Pistas_Locais_Click rsub = new ResumableSub_Btn_Pistas_Locais_Click(null,_viewtag);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Btn_Pistas_Locais_Click extends BA.ResumableSub {
public ResumableSub_Btn_Pistas_Locais_Click(melreVik.app.frm_marcarpistas parent,Object _viewtag) {
this.parent = parent;
this._viewtag = _viewtag;
}
melreVik.app.frm_marcarpistas parent;
Object _viewtag;
Object _mapitensmarcar = null;
roldanwindowchoice _roldanwindowchoice = null;
String _retorno = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
if (parent._isadvancedmode) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Sends the category "Local" with the tapped place's first value to Frm_ModoAvancado.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(parent.processBA,"Frm_ModoAvancado","Sub_Main","Local",funcoes_locais._maplocais._getvalue1key(BA.ObjectToString(_viewtag)));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 11;
return;
case 11:
this.state = 4;
parent.mostCurrent._activity.Invalidate();
parent._fillpistas(parent.mostCurrent._panellocais,"Locais",funcoes_locais._maplocais);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 12;
return;
case 12:
this.state = 4;
parent.mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 4:
this.state = 5;
_mapitensmarcar = funcoes_locais._translator._translatemapkeys(funcoes_locais._mapmarcas).getObject();
_roldanwindowchoice = new roldanwindowchoice();
_roldanwindowchoice._initialize(parent.mostCurrent.activityBA,frm_marcarpistas.getObject(),funcoes_locais._translator._translate("Marque o Local"),_mapitensmarcar);
_roldanwindowchoice._set_colorornameofimagebackgroundbutton(funcoes.barColor);
_roldanwindowchoice._set_colorornameofimagebackground(BA.NumberToString(funcoes._clarearcor(parent.mostCurrent.activityBA,Double.parseDouble(funcoes.barColor))));
_roldanwindowchoice._set_colororimagenamebar(funcoes.barColor);
_roldanwindowchoice._settitlebartextsize((int) (18));
_roldanwindowchoice._setbuttontextsize((int) (15));
_roldanwindowchoice._setheightbuttons(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),parent.mostCurrent.activityBA));
_roldanwindowchoice._setcornerradius(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),parent.mostCurrent.activityBA));
_roldanwindowchoice._set_returntypeindex(anywheresoftware.b4a.keywords.Common.True);
_roldanwindowchoice._show();
// The chosen index comes back through the close_roldanwindowchoice event as in the weapons
// handler.
anywheresoftware.b4a.keywords.Common.WaitFor("close_roldanwindowchoice", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 5;
_retorno = (String) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("41310746","Return -> clicked: "+_retorno,0);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 14;
return;
case 14:
this.state = 5;
parent.mostCurrent._activity.Invalidate();
break;

case 5:
this.state = 10;
if (_retorno.equals("Quit")) { 
this.state = 7;
}
break;

case 7:
this.state = 10;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

// The activity is redrawn and the loop yields once before the chosen mark is stored in state 15.
case 10:
this.state = -1;
parent.mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 15;
return;

case 15: {
this.state = -1;
// Index 3 is the cancel button: store an empty value
Object _valor;
if (_retorno.equals(BA.NumberToString(3))) {
_valor = "";
} else {
_valor = funcoes_locais._mapmarcas.GetValueAt((int) (Double.parseDouble(_retorno)));
}
_retorno = BA.ObjectToString(_valor);
// Key is the label's tag text, so it must match the keys "1".."size" used by _fillpistas.
funcoes_locais._maplocais._put2_only(BA.ObjectToString(_viewtag),_retorno);
// Persists the places map to MapLocais.txt in the internal directory.
funcoes_locais._maplocais._writemap(File.getDirInternal(),"MapLocais.txt");
parent._fillpistas(parent.mostCurrent._panellocais,"Locais",funcoes_locais._maplocais);
parent.mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 16;
return;
}
case 16:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Same flow as the other two handlers, for _mapsuspeitos and MapSuspeitos.txt.
 */
public static Common.ResumableSubWrapper  _btn_pistas_suspeitos_click(final Object _viewtag) throws Exception{
ResumableSub_Btn_Pistas_Suspeitos_Click rsub = new ResumableSub_Btn_Pistas_Suspeitos_Click(null,_viewtag);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Btn_Pistas_Suspeitos_Click extends BA.ResumableSub {
public ResumableSub_Btn_Pistas_Suspeitos_Click(melreVik.app.frm_marcarpistas parent,Object _viewtag) {
this.parent = parent;
this._viewtag = _viewtag;
}
melreVik.app.frm_marcarpistas parent;
Object _viewtag;
Object _mapitensmarcar = null;
roldanwindowchoice _roldanwindowchoice = null;
String _retorno = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Logs the tapped suspect's first value before the mode check.
anywheresoftware.b4a.keywords.Common.LogImpl("41245185","Btn_Suspeitos_Click = "+BA.ObjectToString(funcoes_locais._mapsuspeitos._getvalue1key(BA.ObjectToString(_viewtag))),0);
break;

case 1:
this.state = 4;
if (parent._isadvancedmode) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Sends the category "Suspeito" with the tapped suspect's first value to Frm_ModoAvancado.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(parent.processBA,"Frm_ModoAvancado","Sub_Main","Suspeito",funcoes_locais._mapsuspeitos._getvalue1key(BA.ObjectToString(_viewtag)));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 11;
return;
case 11:
this.state = 4;
parent.mostCurrent._activity.Invalidate();
// The type string passed here is lowercase "suspeitos", as in Activity_Create; it becomes part of
// the label's event name and image file name.
parent._fillpistas(parent.mostCurrent._panelsuspeitos,"suspeitos",funcoes_locais._mapsuspeitos);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 12;
return;
case 12:
this.state = 4;
parent.mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 4:
this.state = 5;
_mapitensmarcar = funcoes_locais._translator._translatemapkeys(funcoes_locais._mapmarcas).getObject();
_roldanwindowchoice = new roldanwindowchoice();
_roldanwindowchoice._initialize(parent.mostCurrent.activityBA,frm_marcarpistas.getObject(),funcoes_locais._translator._translate("Marque o Suspeito"),_mapitensmarcar);
_roldanwindowchoice._set_colorornameofimagebackgroundbutton(funcoes.barColor);
_roldanwindowchoice._set_colorornameofimagebackground(BA.NumberToString(funcoes._clarearcor(parent.mostCurrent.activityBA,Double.parseDouble(funcoes.barColor))));
_roldanwindowchoice._set_colororimagenamebar(funcoes.barColor);
_roldanwindowchoice._settitlebartextsize((int) (18));
_roldanwindowchoice._setbuttontextsize((int) (15));
_roldanwindowchoice._setheightbuttons(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),parent.mostCurrent.activityBA));
_roldanwindowchoice._setcornerradius(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),parent.mostCurrent.activityBA));
_roldanwindowchoice._set_returntypeindex(anywheresoftware.b4a.keywords.Common.True);
_roldanwindowchoice._show();
anywheresoftware.b4a.keywords.Common.WaitFor("close_roldanwindowchoice", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 5;
_retorno = (String) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("41245213","Return -> clicked: "+_retorno,0);
break;

case 5:
this.state = 10;
if (_retorno.equals("Quit")) { 
this.state = 7;
}
break;

case 7:
this.state = 10;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

// Redraws and yields once before the choice is applied in state 14.
case 10:
this.state = -1;
parent.mostCurrent._activity.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 14;
return;

case 14: {
this.state = -1;
// Index 3 is the cancel button: store an empty value
Object _valor;
if (_retorno.equals(BA.NumberToString(3))) {
_valor = "";
} else {
_valor = funcoes_locais._mapmarcas.GetValueAt((int) (Double.parseDouble(_retorno)));
}
_retorno = BA.ObjectToString(_valor);
anywheresoftware.b4a.keywords.Common.LogImpl("41245222","Return -> clicked: "+_retorno,0);
// Writes the chosen mark as the second value under the tapped label's key.
funcoes_locais._mapsuspeitos._put2_only(BA.ObjectToString(_viewtag),_retorno);
// Persists the suspects map to MapSuspeitos.txt in the internal directory.
funcoes_locais._mapsuspeitos._writemap(File.getDirInternal(),"MapSuspeitos.txt");
anywheresoftware.b4a.keywords.Common.LogImpl("41245226","MapSuspeitos.Put2_only = "+BA.ObjectToString(funcoes_locais._mapsuspeitos._getvalue2key(BA.ObjectToString(_viewtag))),0);
// Rebuilds the suspects list so the stored mark is displayed.
parent._fillpistas(parent.mostCurrent._panelsuspeitos,"suspeitos",funcoes_locais._mapsuspeitos);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 15;
return;
}
case 15:
this.state = -1;
parent.mostCurrent._activity.Invalidate();
break;

            }
        }
    }
}
/**
 * Empty body; the click handlers receive this event through WaitFor instead, which hands its
 * argument over as result[0].
 */
public static void  _close_roldanwindowchoice(String _s) throws Exception{
}
/**
 * Fills a scroll panel with one label and one image per map entry, reading keys "1" to size, so
 * the map is expected to use consecutive numeric keys from 1.
 */
public static String  _fillpistas(PanelWrapper _panel,String _tipo,roldanmaplot _mapa) throws Exception{
LabelWrapper _btnpistas2 = null;
int _x = 0;
Reflection _reflection = null;
_btnpistas2 = new LabelWrapper();
// Clearing first makes repeated calls replace the list instead of appending to it.
_panel.RemoveAllViews();
// Resets the shared _topy; callers that need their own _topy must set it again after this call.
_topy = 0;
{
final int step3 = 1;
// An empty map gives zero iterations, leaving the panel with a height of 1%y.
final int limit3 = (int) (_mapa._size());
_x = (int) (1) ;
for (;(step3 > 0 && _x <= limit3) || (step3 < 0 && _x >= limit3) ;_x = ((int)(0 + _x + step3))  ) {
// Label text is the translated first value; its image name joins the type, a dash, the first value
// and ".jpg".
_btnpistas2 = funcoes._createlabel(mostCurrent.activityBA,_panel,(String)("Pistas_"+_tipo+"2"),funcoes_locais._translator._translate(BA.ObjectToString(_mapa._get(BA.NumberToString(_x)))),_panelx,_topy,_sidewidth,_buttonsize,"btnvermelho4.png",(String)(_tipo+"-"+BA.ObjectToString(_mapa._get(BA.NumberToString(_x)))+".jpg"));
// The tag is the 1-based loop index; the click handlers turn it back into the map key with
// ObjectToString.
_btnpistas2.setTag((Object)(_x));
_reflection = new Reflection();
_reflection.Target = (Object)(_btnpistas2.getObject());
// Clicks raise "Btn_Pistas_" + type + "_Click", which reaches the handler matching the type string
// passed in.
_reflection.SetOnClickListener(processBA,"Btn_Pistas_"+_tipo+"_Click");
anywheresoftware.b4a.keywords.Common.LogImpl("4589836","Pista "+_tipo+" - "+BA.ObjectToString(_mapa._get(BA.NumberToString(_x)))+" Imagem: "+BA.ObjectToString(_mapa._getvalue2key(BA.NumberToString(_x))),0);
// A half-size image of the entry's second value (the stored mark) is drawn 19%x right of and 2%y
// below the label's top-left corner.
funcoes.addImageView(mostCurrent.activityBA,_panel,"",_panelx+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (19),mostCurrent.activityBA),_topy+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),_buttonsize/(double)2,_buttonsize/(double)2,_mapa._getvalue2key(BA.NumberToString(_x)));
// Each row takes a button height plus spacing; with a 400 px button and 20 px spacing, three
// entries end at 1260.
_topy = _topy+_spacing+_buttonsize;
 }
};
// Panel height is the final _topy plus 1%y of slack, e.g. 1260 + 20 = 1280 on a 2000 px tall
// screen.
_panel.setHeight((int) (_topy+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
return "";
}
/**
 * Runs from initializeGlobals before activity_create, giving each new instance fresh view wrappers
 * and initial layout sizes.
 */
public static String  _globals() throws Exception{
mostCurrent._panellocais = new PanelWrapper();
mostCurrent._panelarmas = new PanelWrapper();
mostCurrent._panelsuspeitos = new PanelWrapper();
mostCurrent._tabpanellocais = new PanelWrapper();
mostCurrent._tabpanelarmas = new PanelWrapper();
mostCurrent._tabpanelsuspeitos = new PanelWrapper();
mostCurrent._tabstrip = new roldanbartabstripbuttons();
_panelx = 0;
_topy = 0;
_headerheight = 0;
// Replaced by 10dip in Activity_Create state 1 before any list is filled.
_spacing = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.7),mostCurrent.activityBA);
// Each list label is 20%y tall, and its image is half that in both directions.
_buttonsize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA);
_sidewidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA);
mostCurrent._menubuttons = new roldanbarbuttons();
return "";
}
public static String  _menu_help_click(Object _viewtag) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Exibir o Heplp"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return "";
}
public static String  _menu_voltar_click(Object _viewtag) throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
_isadvancedmode = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Sets the mode flag read by the next Btn_Pistas click; a value set before Activity_Create
 * survives because the flag is static.
 */
public static String  _sub_main(boolean _modoavancado) throws Exception{
_isadvancedmode = _modoavancado;
return "";
}
/**
 * Hiding all three panels before showing one leaves exactly one tab panel visible after a tab
 * click.
 */
public static String  _tabstrip_armas_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4851969","Executando TabStrip_Armas_Click",0);
mostCurrent._tabpanellocais.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabpanelarmas.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabpanelsuspeitos.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabpanelarmas.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _tabstrip_locais_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4917505","Executando TabStrip_Locais_Click",0);
mostCurrent._tabpanellocais.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabpanelarmas.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabpanelsuspeitos.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabpanellocais.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _tabstrip_suspeitos_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4983041","Executando TabStrip_Suspeitos_Click",0);
mostCurrent._tabpanellocais.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabpanelarmas.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabpanelsuspeitos.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tabpanelsuspeitos.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}

/**
 * Creates the process BA on first use, finishes any stale previous instance, sets up the
 * full-screen window and content layout, then waits for the first layout pass.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "melreVik.app", "melreVik.app.frm_marcarpistas");
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
	}
	else if (previousOne != null) {
        Activity p = previousOne.get();
        if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (frm_marcarpistas).");
            p.finish();
        }
    }
    // The activity counts as paused until afterFirstLayout raises activity_create and
    // activity_resume.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // Android requires window features to be requested before setContentView, which runs below.
    getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    afterFirstLayout = false;
    // startFromActivity returns true when the layout wait can start now; otherwise it is expected
    // to run wl itself once the starter is ready.
    WaitForLayout wl = new WaitForLayout();
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		BA.handler.postDelayed(wl, 5);

}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then fixes its size and continues
	 * creation exactly once per instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so views sized from it
			// would be wrong.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the measured size into the layout params so later size changes do not shift
			// the screen.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA, runs process and activity globals, then raises activity_create
	 * followed by activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melreVik.app", "melreVik.app.frm_marcarpistas");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so ids of the new instance start again from the beginning.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: extra SHELL and CREATE events are raised and the activity wrapper is
        // rebuilt for that runtime.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "melreVik.app.frm_marcarpistas", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must run before initializeGlobals and activity_create, which read values
        // they set.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (frm_marcarpistas) Create " + (isFirst ? "(first time)" : "") + " **");
        // The isFirst flag is reported as Activity_Create's firstTime argument and cleared right
        // after the event.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may lead to another instance becoming mostCurrent; in that case this
		// instance must not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frm_marcarpistas) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu gets rebuilt on API 11
        // and above.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Menu items are only collected here; onCreateOptionsMenu turns them into Android menu
	 * entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists, as
            // it does in this class.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true replaces the default menu building below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set for items flagged
				        // addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lowercased to match how BA looks up subs.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}	
 /**
  * The home button raises activity_actionbarhomeclick; any other item goes to the default handler.
  */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Raises "<eventName>_click" with the item title as the sender when a menu item is tapped.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the module reference when this screen's widgets are initialised, so their events are
     * raised to this class.
     */
    public static Class<?> getObject() {
		return frm_marcarpistas.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * The subExists result is cached after the first key press so later presses skip the lookup.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above the back key is handled in a posted runnable instead of inside
            // onKeyDown.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode)) 
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress; a null or true result consumes the key, and a false result on
		 * back finishes the activity.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Like onKeyDown: a null or true result from activity_keyup consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so later getIntent calls see it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with isFinishing as the UserClosed flag, and leaves the process marked
     * as paused unless dontPause is set.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // Only the log text depends on dontPause; activity_pause is raised in both cases.
        if (!dontPause)
            BA.LogInfo("** Activity (frm_marcarpistas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frm_marcarpistas) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent stops static event subs from acting on a paused instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * activityBA is null until the first layout completes, and afterFirstLayout raises the first
     * resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume that runs only if its activity is still mostCurrent when the message is
     * handled.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            frm_marcarpistas mc = mostCurrent;
			// Skips the resume when another instance took over or the activity was paused before
			// the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frm_marcarpistas) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume"  , (Object[])null);
		}
    }
	/**
	 * Forwards results to the BA so pending activity-result callbacks get them, then runs the
	 * hook.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission, in request order.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so the second value is
            // true only for granted permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
}
