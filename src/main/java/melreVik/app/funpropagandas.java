/*
 * Places ads inside a given panel: a banner routine that can first lay a random local promo image
 * from the assets folder as a label, then adds a Google Mobile Ads banner sized for the screen and
 * the requested order type, plus two resumable routines that set up, wait for and show an
 * interstitial. The static ad unit ids must be filled in by the caller before these routines run.
 * The promo file list, the banner load counter and the timer are shared by every call.
 * _process_globals creates the list and the timer that _showbannerad uses, so it has to run first.
 */
package melreVik.app;

import Roldan.FunLibrary.funlibrary;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class funpropagandas {
/**
 * Static methods reach the helper modules through the fields of this single instance.
 */
private static funpropagandas mostCurrent = new funpropagandas();
public static Object getObject() {
		// A code module has no instance object to hand out, so any call throws.
		throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public static List _propagandafiles = null;
/**
 * Counts banner loads: six calls load an ad, the seventh resets it to 0 without loading, and the
 * cycle repeats.
 */
public static int _adloadcount = 0;
/**
 * An empty value makes _showbannerad return false before any view is added.
 */
public static String _adunitid = "";
/**
 * Read by both interstitial routines when they initialize an uninitialized wrapper.
 */
public static String _interstitialadunitid = "";
public static Timer _timer1_propaganda = null;
public frm_marcarpistas _frm_marcarpistas = null;
public frm_modoavancado _frm_modoavancado = null;
public frm_sorteardados _frm_sorteardados = null;
public frmaddregistro _frmaddregistro = null;
public frmconsultasql _frmconsultasql = null;
public main _main = null;
public funcoes _funcoes = null;
public exemplos _exemplos = null;
public funbanco _funbanco = null;
public funcoes_locais _funcoes_locais = null;
public funtelas _funtelas = null;
public httputils2service _httputils2service = null;
public funlibrary _funlibrary = null;
public dateutils _dateutils = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * _typeord selects "Banner60", "BannerGrande" or any other value as the default banner, and
 * _altura of -1 pins the ad to the bottom. Returns false for an empty or "~" id or an exception,
 * and true otherwise, also when the counter skips the load.
 */
public static boolean  _showbannerad(BA _ba,PanelWrapper _parentmob,String _typeord,int _altura) throws Exception{
int _xc = 0;
int _yc = 0;
int _adw = 0;
int _adh = 0;
boolean _landscape = false;
LabelWrapper _lbl = null;
String _nome_imagem_arquivo = "";
classefuncoes _acao = null;
int _cp = 0;
AdViewWrapper _mw_adview = null;
Map _map_adsize = null;
// Re-initialized on every call with a 5000 ms interval; its tick handler only logs.
_timer1_propaganda.Initialize(_ba.processBA == null ? _ba : _ba.processBA,"Timer1_Propaganda",5000L);
anywheresoftware.b4a.keywords.Common.LogImpl("450331653",">>>>> ■■■ Entrou no ( ChamarAdMob ) xAdUnitAdBanner: "+_adunitid+")■■■ <<<<<",-12673484);
try {
if (_adunitid.equals("")) { 
return false;};
// A banner id containing "~" is the main app id, not an ad unit id
if (mostCurrent._funcoes._instr(_ba,_adunitid,"~")>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Você carragou o xAdUnitAdBanner com o Id Principal, Carrege o xAdUnitAdBanner Correto"),BA.ObjectToCharSequence("Atenção"),_ba);
return false;};
// Landscape means the screen is wider than it is tall.
_landscape = Common.PerXToCurrent((float) (100),_ba)>Common.PerYToCurrent((float) (100),_ba);
// Under 6 inches, heights in dip are portrait/landscape: Banner60 60/90, BannerGrande 250/350,
// others 55/90.
if (Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize()<6) { 
if (_typeord.equals("Banner60")) { 
_adh = _landscape ? Common.DipToCurrent((int) (90)) : Common.DipToCurrent((int) (60));
 }else if (_typeord.equals("BannerGrande")) { 
_adh = _landscape ? Common.DipToCurrent((int) (350)) : Common.DipToCurrent((int) (250));
 }else {
_adh = _landscape ? Common.DipToCurrent((int) (90)) : Common.DipToCurrent((int) (55));
 };
// Width of the smaller side of the screen
_adw = _landscape ? Common.PerYToCurrent((float) (100),_ba) : Common.PerXToCurrent((float) (100),_ba);
 }else {
if (_typeord.equals("Banner60")) { 
_adh = _landscape ? Common.DipToCurrent((int) (90)) : Common.DipToCurrent((int) (60));
 }else {
_adh = _landscape ? Common.DipToCurrent((int) (90)) : Common.DipToCurrent((int) (50));
 };
// On larger screens the width stays 0, so the centering below gives half the parent width, e.g.
// (1600 - 0) / 2 = 800.
_adw = 0;
 };
// Without an explicit top position the ad sits at the bottom of the parent
if (_parentmob.getHeight()==-1) { 
// Example at scale 3 with a 60 dip banner (180 px) and a parent height of 800 px: yc = 800 - (6 +
// 180) = 614.
_yc = _altura==-1 ? Common.PerYToCurrent((float) (100),_ba)-(Common.DipToCurrent((int) (2))+_adh) : _altura;
 }else {
_yc = _altura==-1 ? _parentmob.getHeight()-(Common.DipToCurrent((int) (2))+_adh) : _altura;
 };
// Horizontally centered
if (_parentmob.getWidth()==-1) { 
// Example: a 1080 px wide screen and a full-width ad of 1080 px give xc = 0.
_xc = (int) ((Common.PerXToCurrent((float) (100),_ba)-_adw)/(double)2);
 }else {
_xc = (int) ((_parentmob.getWidth()-_adw)/(double)2);
 };
// The asset scan runs only while the list is empty, so found files are reused, and an empty result
// rescans on every call.
if (anywheresoftware.b4a.keywords.Common.False==_propagandafiles.IsInitialized()) { 
_propagandafiles.Initialize();};
if (_propagandafiles.getSize()==0) { 
_propagandafiles = mostCurrent._funcoes.listMatchingFiles(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),anywheresoftware.b4a.keywords.Common.False,"propaganda*.png",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);};
anywheresoftware.b4a.keywords.Common.LogImpl("450331724","Carregando a propaganda no ChamarAdMob -> "+_typeord,0);
anywheresoftware.b4a.keywords.Common.LogImpl("450331725","Foram encontrados "+BA.NumberToString(_propagandafiles.getSize())+" de propaganda*.png",0);
// With exactly one promo file, or for BannerGrande, no promo label is added.
if (_propagandafiles.getSize()>1 && _typeord.equals("BannerGrande")==anywheresoftware.b4a.keywords.Common.False) { 
// Rnd excludes its upper bound, so the index runs from 0 to size - 1.
_cp = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_propagandafiles.getSize()));
_nome_imagem_arquivo = BA.ObjectToString(_propagandafiles.Get(_cp)).toLowerCase();
anywheresoftware.b4a.keywords.Common.LogImpl("450331732"," Nome_Imagem_Arquivo escolhido: "+_nome_imagem_arquivo,0);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"Propaganda");
// The label takes the ad's y and size; its x is the centered value, while Banner60 and default ads
// later move to x = 0.
_parentmob.AddView((android.view.View)(_lbl.getObject()),_xc,_yc,_adw,_adh);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_nome_imagem_arquivo)) { 
_lbl.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_nome_imagem_arquivo,_adw,_adh).getObject()));
 }else {
// When the lowercased name is not found in assets, the label shows the name as text instead of an
// image.
_lbl.setText(BA.ObjectToCharSequence(_nome_imagem_arquivo));
 };
_parentmob.Invalidate();
// Redraws and lets pending events run so the label appears before the tag and click handling are
// set.
anywheresoftware.b4a.keywords.Common.DoEvents();
// The tag is a slice of the file name made by _mid, starting at 11, with a length 17 shorter than
// the name.
_lbl.setTag(mostCurrent._funcoes._mid(_ba,_nome_imagem_arquivo,(int) (11),mostCurrent._funcoes._len(_ba,_nome_imagem_arquivo)-17));
_acao = new classefuncoes();
_acao._initialize(_ba.processBA == null ? _ba : _ba.processBA);
// The underlying label view is handed to classefuncoes, which sets up the promo click.
_acao._criar_propaganda_click((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _lbl.getObject()));
 };
if (_adloadcount<6) { 
_adloadcount = (int) (_adloadcount+1);
_mw_adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_map_adsize = new anywheresoftware.b4a.objects.collections.Map();
// Computed on every load, though only the default order type uses it.
_map_adsize = _getadaptivebannersize(_ba);
if (_typeord.equals("Banner60")) { 
// Banner60 uses the fixed IAB banner size, BannerGrande the medium rectangle with the centered x,
// and any other type the adaptive size.
_mw_adview.Initialize2(_ba,"AdView1",_adunitid,AdViewWrapper.SIZE_IAB_BANNER);
_xc = (int) (0);
 }else 
{ if (_typeord.equals("BannerGrande")) { 
_mw_adview.Initialize2(_ba,"AdViewIAB",_adunitid,AdViewWrapper.SIZE_IAB_MRECT);
 }else {
_mw_adview.Initialize2(_ba,"AdView1",_adunitid,_map_adsize.Get((Object)("native")));
_xc = (int) (0);
 };
 };
// The view gets the width and height computed above, not the pixel sizes stored in the adaptive
// map.
_parentmob.AddView((android.view.View)(_mw_adview.getObject()),_xc,_yc,_adw,_adh);
_mw_adview.LoadAd();
 }else {
_adloadcount = (int) (0);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Views added before the exception stay in the panel.
anywheresoftware.b4a.keywords.Common.LogImpl("450331770",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
return false;
 };
_parentmob.Invalidate();
return true;
}
public static void  _chamaradmobinterstitial(BA _ba,AdViewWrapper.InterstitialAdWrapper _mwadinterstitial) throws Exception{
// Returns as soon as the routine first sleeps; the rest runs later on the same BA.
new ResumableSub_ChamarAdMobInterstitial(null,_ba,_mwadinterstitial).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
public static void  _chamaradmobinterstitialinitialize(BA _ba,AdViewWrapper.InterstitialAdWrapper _mwadintersticial) throws Exception{
new ResumableSub_ChamarAdMobInterstitialInitialize(null,_ba,_mwadintersticial).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * Only _adtype is checked, with an exact match: "BANNER", "VIDEO" and "VÍDEO" give true, while
 * "INTERSTITIAL" and any other value fall to false.
 */
public static boolean  _isadtypesupported(BA _ba,PanelWrapper _parentmob,String _typeord,String _adtype) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("450593796","*X*X*X*X*X*X*    Testar esta maneira depois achei no forum    *X*X*X*X*X*X*X*X*X*X*X*X*X*X*x*x*x*x",anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("450593797","*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*X*x*x*x*x",anywheresoftware.b4a.keywords.Common.Colors.Blue);
switch (BA.switchObjectToInt(_adtype,"BANNER","VIDEO","VÍDEO","INTERSTITIAL")) {
case 0:
case 1:
case 2:
return true;
default:
return false;
}
}
public static String  _globals(anywheresoftware.b4a.BA _ba) throws Exception{
return "";
}
public static boolean  _isadallowed(anywheresoftware.b4a.BA _ba,String _adtype,String _adunit,String _adstate) throws Exception{
// Always returns false, whatever the arguments.
return false;
}
public static boolean  _loadvideoad(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parentmob,String _typeord,String _adfor) throws Exception{
// Always returns false, whatever the arguments.
return false;
}
/**
 * Asks AdSize for the anchored adaptive banner in the current orientation and returns a map with
 * the native AdSize under "native" and its width and height in pixels.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getadaptivebannersize(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _admobcls = null;
anywheresoftware.b4j.object.JavaObject _adsize = null;
double _adw = 0;
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_admobcls = new anywheresoftware.b4j.object.JavaObject();
// Screen width in dip
_adw = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba)/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale;
_adsize = new anywheresoftware.b4j.object.JavaObject();
// The dip width is truncated to int before the call.
_adsize = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _admobcls.InitializeStatic("com.google.android.gms.ads.AdSize").RunMethod("getCurrentOrientationAnchoredAdaptiveBannerAdSize",new Object[]{_context.getObject(),(int) (_adw)}));
return anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("native"),(Object)(_adsize.getObject()),(Object)("width"),_adsize.RunMethod("getWidthInPixels",new Object[]{(Object)(_context.getObject())}),(Object)("height"),_adsize.RunMethod("getHeightInPixels",new Object[]{(Object)(_context.getObject())})});
}
/**
 * Resets the shared state and creates the list and timer objects that the other routines call
 * methods on.
 */
public static String  _process_globals() throws Exception{
_propagandafiles = new anywheresoftware.b4a.objects.collections.List();
_adloadcount = 0;
_adunitid = "";
_interstitialadunitid = "";
_timer1_propaganda = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _timer1_propaganda_tick(anywheresoftware.b4a.BA _ba) throws Exception{
// Only logs; no other code runs on tick.
anywheresoftware.b4a.keywords.Common.LogImpl("450790401","Passou pelo Timer_Propaganda_Tick",0);
return "";
}
/**
 * State flow: an uninitialized wrapper is set up and loaded, then the routine sleeps 7000 ms
 * (state 8) before the ready check in state 4. If the ad is ready it is shown, and in every case
 * state 7 starts a new load before the routine ends. An ad that is still not ready after the wait
 * is simply not shown.
 */
public static class ResumableSub_ChamarAdMobInterstitialInitialize extends BA.ResumableSub {
funpropagandas parent;
BA _ba;
AdViewWrapper.InterstitialAdWrapper _mwadintersticial;
public ResumableSub_ChamarAdMobInterstitialInitialize(funpropagandas parent,BA _ba,AdViewWrapper.InterstitialAdWrapper _mwadintersticial) {
this.parent = parent;
this._ba = _ba;
this._mwadintersticial = _mwadintersticial;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
break;
case 1:
state = 4;
if (Common.Not(_mwadintersticial.IsInitialized())) { 
state = 3;
}
break;
case 3:
state = 4;
Common.LogImpl("450462730","Not (mwAdIntersticial.IsInitialized)",0);
// The "mwadi" event prefix routes the wrapper's events to subs named with that prefix.
_mwadintersticial.Initialize(_ba,"mwadi",funpropagandas._interstitialadunitid);
_mwadintersticial.LoadAd(_ba);
Common.Sleep(_ba,this,7000);
state = 8;
return;
case 4:
state = 7;
if (_mwadintersticial.IsInitialized() && _mwadintersticial.getReady()) { 
state = 6;
}
break;
case 6:
state = 7;
Common.LogImpl("450462737","mwAdInterstitial.Show",0);
_mwadintersticial.Show(_ba);
break;
case 7:
state = -1;
// Preload the next ad
_mwadintersticial.LoadAd(_ba);
break;
case 8:
state = 4;
break;
default:
break;
}
}
}
}
/**
 * Follows the same flow as the initialize routine, but waits 6000 ms after the first load and
 * pauses 300 ms after Show (state 9) before the reload in state 7.
 */
public static class ResumableSub_ChamarAdMobInterstitial extends BA.ResumableSub {
funpropagandas parent;
BA _ba;
AdViewWrapper.InterstitialAdWrapper _mwadinterstitial;
public ResumableSub_ChamarAdMobInterstitial(funpropagandas parent,BA _ba,AdViewWrapper.InterstitialAdWrapper _mwadinterstitial) {
this.parent = parent;
this._ba = _ba;
this._mwadinterstitial = _mwadinterstitial;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
Common.LogImpl("450397185",">>>>> ■■■ Entrou no ( ChamarAdMobInterstitial ) ■■■ <<<<<",-12673484);
break;
case 1:
state = 4;
if (Common.Not(_mwadinterstitial.IsInitialized())) { 
state = 3;
}
break;
case 3:
state = 4;
Common.LogImpl("450397196","Not (mwAdIntersticial.IsInitialized)",0);
_mwadinterstitial.Initialize(_ba,"mwadi",funpropagandas._interstitialadunitid);
_mwadinterstitial.LoadAd(_ba);
Common.Sleep(_ba,this,6000);
state = 8;
return;
case 4:
state = 7;
if (_mwadinterstitial.IsInitialized() && _mwadinterstitial.getReady()) { 
state = 6;
}
break;
case 6:
state = 7;
Common.LogImpl("450397203","Chamou mwAdInterstitial2.Show",0);
_mwadinterstitial.Show(_ba);
// Gives the shown ad a moment before LoadAd is called on the same wrapper again.
Common.Sleep(_ba,this,300);
state = 9;
return;
case 7:
state = -1;
// Preload the next ad
_mwadinterstitial.LoadAd(_ba);
break;
case 8:
state = 4;
break;
case 9:
state = 7;
break;
default:
break;
}
}
}
}
}
