/*
 * Shows an image in a floating, bordered window drawn over the current activity, with pinch-style
 * zoom handled by a zoomimageview, an optional title bar with a close button, and hand-made shadow
 * lines around the frame. _initialize reads the image source, which may be an asset file name, a
 * Bitmap or an ImageView, and parses the window rectangle from strings. It then calls _show, which
 * tears down and rebuilds the whole view tree. Every setter stores one style value and calls _show
 * again, so _initialize must run before any setter. The window closes through _menu_cancela_click,
 * reached from the back key, a touch on the overlay or a click on the image; the first two are
 * blocked when the window is modal.
 */
package Roldan.TelaComTexto;

import Roldan.BarButtons.roldanbarbuttons;
import melreVik.app.roldantranslator;
import melreVik.app.xuiviewsutils;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One instance drives one window; the panels below are nested overlay → _painelborda →
 * _painelprincipal, and the m-prefixed fields hold the layout and style that _show reads on each
 * rebuild.
 */
public class roldanviewimagezoom extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map shared by every instance; the first instance fills it from its own class, and
     * later instances pass the filled map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call for this instance, then always runs class_globals, so
     * every _initialize starts from the defaults set in _class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "Roldan.TelaComTexto.roldanviewimagezoom");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
      }
      // In shell mode, class_globals is called by reflection; otherwise it is raised as an event
      // through the BA.
      if (BA.isShellModeRuntimeCheck(ba)) 
	      this.getClass().getMethod("_class_globals", roldanviewimagezoom.class).invoke(this, new Object[] {null});
      else
          ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Full-screen overlay added to the activity by _show; it receives the touch and key events and
 * carries the elevation of the whole window.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _painelsombra = null;
/**
 * Inner panel, inset by _mborder_size inside _painelborda; it hosts the zoom view, the title bar
 * and the translated views.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _painelprincipal = null;
/**
 * Outer panel placed at the window rectangle; its rounded background draws the border.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _painelborda = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _painelexibirimagem = null;
/**
 * Image shown by the zoom view; if an asset cannot be loaded it stays uninitialized, and _show
 * then skips _setbitmap.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap2 = null;
/**
 * Type name reported by _funlibrary._gettypeobject for the source object; after conversion it is
 * set to "Bitmap" for the String and ImageView cases.
 */
public String _mtypenomeimage = "";
public String _mnom_jan = "";
public String _meventname = "";
public Object _mcallback = null;
public Object _mnomeimagembitmapimageview = null;
public boolean _mshow_bar = false;
/**
 * Kept as a numeric string and parsed with Double.parseDouble in _show and _getcornerradius, so a
 * non-numeric value throws NumberFormatException there.
 */
public String _mcorner_radius = "";
public double _mborder_size = 0;
public double _mwidth_da_janela = 0;
public double _mheigth_da_janela = 0;
public double _mtopimage = 0;
public double _mtop_da_janela = 0;
public double _mleft_da_janela = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Height of the title bar in pixels; zero means not set, and _initialize then uses 7% of the
 * screen height.
 */
public double _mesp_do_titulo = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _mscalerect = null;
public String _mcor_nom_img_barr = "";
public String _mcor_nom_img_fund = "";
/**
 * A color int stored as its decimal string, for example Colors.DarkGray through BA.NumberToString;
 * _show parses it back to an int.
 */
public String _mborder_color = "";
public double _mtamanhofontetexto = 0;
/**
 * When true, the back key and touches on the overlay do not close the window.
 */
public boolean _mwindows_moldal = false;
public anywheresoftware.b4a.objects.ActivityWrapper _xactivity = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
public double _lastclicktime = 0;
public zoomimageview _zoomimageview1 = null;
public Roldan.FunLibrary.funlibrary _funlibrary = null;
public b4a.example.dateutils _dateutils = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Registered as the key listener of _painelsombra in _show. When the window is modal, every key is
 * consumed by returning true, so the back key does nothing. Otherwise the back key hides the
 * overlay, clears the window and returns true. Any other key returns false and passes on. An
 * exception is logged and also returns false.
 */
public boolean  _activity_class_keypress(Object _sender,int _keycode,Object _event) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("823658497","Em Zoom  Activity_Class_KeyPress "+BA.NumberToString(_keycode),0);
if (_mwindows_moldal) { 
anywheresoftware.b4a.keywords.Common.LogImpl("823658500","Em Zoom  Activity_Class_KeyPress Return True",0);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
try { 
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_painelsombra.setVisible(anywheresoftware.b4a.keywords.Common.False);
_activity_destroy();
anywheresoftware.b4a.keywords.Common.LogImpl("823658508","Em Zoom  Activity_Class_KeyPress Return True",0);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("823658516",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Empties the overlay and main panels and sets them and the style strings to null. The overlay is
 * not removed from the activity here, which is why callers hide it first. After this call the
 * instance needs _initialize again before _show or any setter, since _show uses these panels, _xui
 * and _mborder_color.
 */
public String  _activity_destroy() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("823396353","Activity_Destroy",0);
_painelprincipal.RemoveAllViews();
_painelprincipal = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Null);
_painelsombra.RemoveAllViews();
_painelsombra = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Null);
_mnom_jan = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
_meventname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
_xui = (anywheresoftware.b4a.objects.B4XViewWrapper.XUI)(anywheresoftware.b4a.keywords.Common.Null);
_mcor_nom_img_barr = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
_mcor_nom_img_fund = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
_mborder_color = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
_xactivity = (anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(anywheresoftware.b4a.keywords.Common.Null)));
return "";
}
/**
 * Defaults restored on every _initialize; the title bar is shown by default and a new
 * zoomimageview is made for each initialization.
 */
public String  _class_globals() throws Exception{
_painelsombra = new anywheresoftware.b4a.objects.B4XViewWrapper();
_painelprincipal = new anywheresoftware.b4a.objects.B4XViewWrapper();
_painelborda = new anywheresoftware.b4a.objects.B4XViewWrapper();
_painelexibirimagem = new anywheresoftware.b4a.objects.B4XViewWrapper();
_bitmap2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mtypenomeimage = "";
_mnom_jan = "";
_meventname = "";
_mcallback = new Object();
_mnomeimagembitmapimageview = new Object();
_mshow_bar = true;
_mcorner_radius = "";
_mborder_size = 0;
_mwidth_da_janela = 0;
_mheigth_da_janela = 0;
_mtopimage = 0;
_mtop_da_janela = 0;
_mleft_da_janela = 0;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_mesp_do_titulo = 0;
_mscalerect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_mcor_nom_img_barr = "";
_mcor_nom_img_fund = "";
_mborder_color = "";
_mtamanhofontetexto = 0;
_mwindows_moldal = false;
_xactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
_imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lastclicktime = 0;
_zoomimageview1 = new zoomimageview();
return "";
}
/**
 * Draws a shadow around _barratexto from 1-dip white panels added to its parent, each given an
 * elevation so the platform draws its shadow. The target itself gets _nivelsombra+1 so it stays
 * above its lines. _v is one wrapper repointed at each new panel only to set its elevation. The
 * method always returns null.
 */
public Object  _colocasombra(anywheresoftware.b4a.objects.ConcreteViewWrapper _barratexto,double _nivelsombra,int _tamanhodasombra) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _sombra = null;
anywheresoftware.b4a.objects.PanelWrapper _v = null;
double _inc = 0;
anywheresoftware.b4a.objects.ActivityWrapper _activityvisivel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _line = null;
int _dimensoes = 0;
_sombra = new anywheresoftware.b4a.objects.PanelWrapper();
// The target must be a ViewGroup, since it is wrapped as a PanelWrapper to set its elevation.
_sombra = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_barratexto.getObject()));
_sombra.setElevation((float) (_nivelsombra+1));
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_v = new anywheresoftware.b4a.objects.PanelWrapper();
_inc = 0;
// _inc insets the lines from the target's edges. It is parsed from _mborder_color only when that
// string is "0", so in both branches it ends at 0 and the lines sit on the edges.
if ((_mborder_color).equals(BA.NumberToString(0))) { 
_inc = (double)(Double.parseDouble(_mborder_color));
 }else {
_inc = 0;
 };
_activityvisivel = new anywheresoftware.b4a.objects.ActivityWrapper();
// The target's parent must be a BALayout, as panels made by _xui.CreatePanel are; the lines are
// added there as siblings of the target.
_activityvisivel = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_barratexto.getParent()));
_line = new anywheresoftware.b4a.objects.B4XViewWrapper();
// Left, right and top edges of the shadow
{
final int step = 1;
final int limit = _tamanhodasombra;
// The loop runs from 0 to _tamanhodasombra inclusive; with the 8 passed by _show that is 9 passes
// of three lines each, so 27 panels are stacked on the same spots.
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_line = _xui.CreatePanel(ba,"");
// Side lines start 4% of the screen height below the target's top and are 10% of the screen height
// shorter than the target.
_activityvisivel.AddView((android.view.View)(_line.getObject()),(int) (_barratexto.getLeft()+_inc),_barratexto.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_barratexto.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba)));
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setObject((android.view.ViewGroup)(_line.getObject()));
_v.setElevation((float) (_nivelsombra));
_line = _xui.CreatePanel(ba,"");
_activityvisivel.AddView((android.view.View)(_line.getObject()),(int) (_barratexto.getLeft()+_barratexto.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))-_inc),_barratexto.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_barratexto.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba)));
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setObject((android.view.ViewGroup)(_line.getObject()));
_v.setElevation((float) (_nivelsombra));
_line = _xui.CreatePanel(ba,"");
// The top line is inset 4% of the screen width on each side, so it is 8% narrower than the target.
_activityvisivel.AddView((android.view.View)(_line.getObject()),(int) (_barratexto.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba)),(int) (_barratexto.getTop()+_inc),(int) (_barratexto.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),ba)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setObject((android.view.ViewGroup)(_line.getObject()));
_v.setElevation((float) (_nivelsombra));
 }
};
_dimensoes = 0;
// Integer halving: 8 gives 4, so the bottom loop makes 5 passes; 7 would give 3.
_dimensoes = (int) (_tamanhodasombra/(double)2);
// Bottom edge of the shadow, in layers of growing elevation
{
final int step = 1;
final int limit = _dimensoes;
for (int _i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_line = _xui.CreatePanel(ba,"");
// Five bottom lines per pass share one position, with elevations rising from 1/8 to 1/2 of
// _nivelsombra; with 8 this adds 25 panels.
_activityvisivel.AddView((android.view.View)(_line.getObject()),_barratexto.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),(int) (_barratexto.getTop()+_barratexto.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))-_inc),_barratexto.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setObject((android.view.ViewGroup)(_line.getObject()));
_v.setElevation((float) (_nivelsombra/(double)8));
_line = _xui.CreatePanel(ba,"");
_activityvisivel.AddView((android.view.View)(_line.getObject()),_barratexto.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),(int) (_barratexto.getTop()+_barratexto.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))-_inc),_barratexto.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setObject((android.view.ViewGroup)(_line.getObject()));
_v.setElevation((float) (_nivelsombra/(double)6));
_line = _xui.CreatePanel(ba,"");
_activityvisivel.AddView((android.view.View)(_line.getObject()),_barratexto.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),(int) (_barratexto.getTop()+_barratexto.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))-_inc),_barratexto.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setObject((android.view.ViewGroup)(_line.getObject()));
_v.setElevation((float) (_nivelsombra/(double)4));
_line = _xui.CreatePanel(ba,"");
_activityvisivel.AddView((android.view.View)(_line.getObject()),_barratexto.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),(int) (_barratexto.getTop()+_barratexto.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))-_inc),_barratexto.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setObject((android.view.ViewGroup)(_line.getObject()));
_v.setElevation((float) (_nivelsombra/(double)3));
_line = _xui.CreatePanel(ba,"");
_activityvisivel.AddView((android.view.View)(_line.getObject()),_barratexto.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),ba),(int) (_barratexto.getTop()+_barratexto.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))-_inc),_barratexto.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_line.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setObject((android.view.ViewGroup)(_line.getObject()));
_v.setElevation((float) (_nivelsombra/(double)2));
 }
};
return null;
}
/**
 * Loads the file from directory _nomepacote scaled to the ImageView's current size, keeping the
 * aspect ratio, and centers it; the view must already have its size.
 */
public String  _fitcenterbitmap(anywheresoftware.b4a.objects.ImageViewWrapper _imageview,String _nomepacote,String _nomearquivo) throws Exception{
_imageview.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(_nomepacote,_nomearquivo,_imageview.getWidth(),_imageview.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
_imageview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
return "";
}
/**
 * Parses the stored string and truncates it, so "24.7" gives 24.
 */
public int  _getcornerradius() throws Exception{
if (true) return (int) (Double.parseDouble(_mcorner_radius));
return 0;
}
/**
 * _objeto is the image source and _nomejan the title text. The window rectangle comes from
 * strings: _tipo is parsed as top, _elemento as left, _targuntento as width and _elemento2 as
 * height, all in pixels. Any non-numeric value throws NumberFormatException. The method sets the
 * defaults for corner radius, border size and color, then builds the window with _show.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _objeto,String _nomejan,String _elemento,String _tipo,String _targuntento,String _elemento2) throws Exception{
innerInitialize(_ba);
String _dados = "";
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.collections.Map _t = null;
_mnom_jan = _nomejan;
_mnomeimagembitmapimageview = _objeto;
if (_mesp_do_titulo==0) { 
_mesp_do_titulo = (double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),ba));
 };
_mtop_da_janela = Double.parseDouble(_tipo);
_mleft_da_janela = Double.parseDouble(_elemento);
_mwidth_da_janela = Double.parseDouble(_targuntento);
_mheigth_da_janela = Double.parseDouble(_elemento2);
// The default corner radius is 3% of the screen width, stored as a string like the value given to
// _setcornerradius.
_mcorner_radius = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba));
_xactivity = _funlibrary._pegaactivityativa(ba);
_painelsombra = _xui.CreatePanel(ba,"PainelSombra");
_mtypenomeimage = _funlibrary._gettypeobject(ba,_objeto);
_mborder_color = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
anywheresoftware.b4a.keywords.Common.LogImpl("823265297",_mtypenomeimage,0);
// A String is taken as an asset file name. If the file is not found, a message box is shown and
// _bitmap2 stays the empty wrapper from _class_globals, so the window shows no image.
if (_mtypenomeimage.equals("String")) { 
_dados = BA.ObjectToString(_objeto);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dados.toLowerCase())) { 
_bitmap2 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dados));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Não foi possível carregar a imagem '"+BA.ObjectToString(_objeto)+"', provavelmente ela não existe no seu aplicativo."),BA.ObjectToCharSequence("Erro ao Carregar imagem."),ba);
 };
// The source is marked as a Bitmap even when loading failed; the IsInitialized checks below and in
// _show cover that case.
_mtypenomeimage = "Bitmap";
 }else if(_mtypenomeimage.equals("Bitmap")) { 
_bitmap2 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_objeto));
 }else {
// Any other object is taken as an ImageView, and its bitmap is shown.
_imageview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_objeto));
// A source that is not an ImageView makes the cast above throw ClassCastException.
_bitmap2 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_imageview.getBitmap()));
_mtypenomeimage = "Bitmap";
 };
if (_mtypenomeimage.equals("Bitmap") && _bitmap2.IsInitialized()) { 
new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper().Initialize((int) (0),(int) (0),_bitmap2.getWidth(),_bitmap2.getHeight());
 };
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_t = new anywheresoftware.b4a.objects.collections.Map();
// _show replaces _painelsombra and builds its own zoom view inside _painelprincipal, so this one
// is not the one left on screen.
_zoomimageview1._initialize(ba,this,"ZoomImageView1");
_zoomimageview1._designercreateview(_painelsombra.getObject(),_l,_t);
// Both panels must exist before _show, which starts by emptying them.
_painelprincipal = _xui.CreatePanel(ba,"PainelPrincipal");
_painelborda = _xui.CreatePanel(ba,"PainelBorda");
_mtopimage = 0;
// The border is 2% of the screen width, applied on each side of _painelprincipal.
_mborder_size = (double) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
_show();
return "";
}
/**
 * Returns true for null, blank or whitespace-only text, the text "null", text equal to the string
 * form of Null, or text containing the marker checked below.
 */
public boolean  _isnull(String _texto) throws Exception{
if (_texto==null || (_texto.trim()).equals("") || _texto.equals("null") || _texto.compareTo(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null))==0 || _texto.indexOf("Attributes={space=preserve}")>-1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Shared close path, reached from the overlay touch, the image click and the bar button named
 * Menu_Cancela in _show; _args is not read.
 */
public String  _menu_cancela_click(String _args) throws Exception{
_painelsombra.setVisible(anywheresoftware.b4a.keywords.Common.False);
_activity_destroy();
return "";
}
/**
 * Action 0 is a touch down, so the window closes at the first finger contact on the overlay unless
 * it is modal.
 */
public String  _painelsombra_touch(int _action,float _x,float _y) throws Exception{
if (_action==0) { 
if (_mwindows_moldal) { 
if (true) return "";};
_menu_cancela_click(BA.NumberToString(_action));
 };
return "";
}
/**
 * Returns the height needed to show an object's whole text. A Label is measured directly. A
 * CheckBox's text and size are copied into a temporary label 100% of the screen wide, which is
 * added to the active activity, measured and removed. A WebView or any other type gives 0.
 */
public double  _pegatamanhotextoheighttotal(Object _ojeto) throws Exception{
anywheresoftware.b4a.objects.StringUtils _sprc = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb = null;
anywheresoftware.b4a.objects.ActivityWrapper _act = null;
double _resultado = 0;
_sprc = new anywheresoftware.b4a.objects.StringUtils();
if ((_funlibrary._gettypeobject(ba,_ojeto)).equals("Label")) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_ojeto));
if (true) return _sprc.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_l.getText()));
 }else if((_funlibrary._gettypeobject(ba,_ojeto)).equals("CheckBox")) { 
_cb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(_ojeto));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"");
_act = new anywheresoftware.b4a.objects.ActivityWrapper();
_act = _funlibrary._pegaactivityativa(ba);
_act.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_l.setTextSize(_cb.getTextSize());
_l.setText(BA.ObjectToCharSequence(_cb.getText()));
_resultado = 0;
_resultado = _sprc.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_l.getText()));
_l.RemoveView();
if (true) return _resultado;
 }else if((_funlibrary._gettypeobject(ba,_ojeto)).equals("WebView")) { 
if (true) return 0;
 }else {
if (true) return 0;
 };
return 0;
}
/**
 * Expects a color int as a decimal string, since _show parses it with Double.parseDouble; each
 * setter rebuilds the whole window, so setting several values rebuilds it once per call.
 */
public String  _setborder_color(String _cor_da_borda) throws Exception{
_mborder_color = _cor_da_borda;
_show();
return "";
}
public String  _setborder_size(double _tam_da_borda) throws Exception{
_mborder_size = _tam_da_borda;
_show();
return "";
}
public String  _setcor_ou_nome_imagem_da_barra(String _cor_ou_nome_imagem) throws Exception{
_mcor_nom_img_barr = _cor_ou_nome_imagem;
_show();
return "";
}
public String  _setcor_ou_nome_imagem_do_fundo(String _cor_ou_nome_imagem) throws Exception{
_mcor_nom_img_fund = _cor_ou_nome_imagem;
_show();
return "";
}
/**
 * Stored as a string so _show and _getcornerradius can parse it like the default.
 */
public String  _setcornerradius(int _tam_arredondamento) throws Exception{
_mcorner_radius = BA.NumberToString(_tam_arredondamento);
_show();
return "";
}
public String  _setespessura_do_titulo(double _pespessura) throws Exception{
_mesp_do_titulo = _pespessura;
_show();
return "";
}
/**
 * The window rebuilds with the new mode; this affects the back key and overlay touches, not clicks
 * on the image.
 */
public String  _setmoldal(boolean _argumento) throws Exception{
_mwindows_moldal = _argumento;
_show();
return "";
}
/**
 * With false, _show adds no title bar and leaves _mtopimage as it was.
 */
public String  _setshow_bar(boolean _argumento) throws Exception{
_mshow_bar = _argumento;
_show();
return "";
}
/**
 * Rebuilds the window from the stored fields, in order: empty and detach the old overlay, add a
 * new full-screen overlay, place the border and main panels, create the zoom view, draw the shadow
 * and rounded borders, set the bitmap, add the bar, hook keys and translate the texts. Each step
 * relies on the panels made by the step before it.
 */
public String  _show() throws Exception{
int _ci = 0;
anywheresoftware.b4a.objects.PanelWrapper _sombra = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.collections.Map _t = null;
roldanbarbuttons _metodos = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
roldantranslator _rt = null;
_painelprincipal.RemoveAllViews();
_painelborda.RemoveAllViews();
_painelsombra.RemoveAllViews();
_painelsombra.RemoveViewFromParent();
_painelsombra.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_painelsombra = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), anywheresoftware.b4a.keywords.Common.Null);
_painelsombra = _xui.CreatePanel(ba,"PainelSombra");
// 50 dip in pixels, used as the overlay elevation and, plus 30, as the shadow level passed to
// _colocasombra.
_ci = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
_xactivity.AddView((android.view.View)(_painelsombra.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_sombra = new anywheresoftware.b4a.objects.PanelWrapper();
_sombra = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_painelsombra.getObject()));
_sombra.setElevation((float) (_ci));
_painelsombra.AddView((android.view.View)(_painelborda.getObject()),(int) (_mleft_da_janela),(int) (_mtop_da_janela),(int) (_mwidth_da_janela),(int) (_mheigth_da_janela));
// Reads the size just given to _painelborda by AddView; with width 600 and border 20, the main
// panel is 560 wide at x=20.
_painelborda.AddView((android.view.View)(_painelprincipal.getObject()),(int) (_mborder_size),(int) (_mborder_size),(int) (_painelborda.getWidth()-_mborder_size*2),(int) (_painelborda.getHeight()-_mborder_size*2));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_t = new anywheresoftware.b4a.objects.collections.Map();
_zoomimageview1._initialize(ba,this,"ZoomImageView1");
_zoomimageview1._designercreateview(_painelprincipal.getObject(),_l,_t);
_sombra.setElevation((float) (_ci+1));
// The shadow lines go into _painelsombra, the parent of _painelborda, which satisfies the BALayout
// cast in _colocasombra.
_colocasombra((anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_painelborda.getObject()))),_ci+30,(int) (8));
// The outer panel gets the border width and color; the inner one gets the same radius with a zero
// border, so the border shows only in the gap between them.
_funlibrary._criabordaarredondada(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_painelborda.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,Double.parseDouble(_mcorner_radius),_mborder_size,(int) (Double.parseDouble(_mborder_color)));
_funlibrary._criabordaarredondada(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_painelprincipal.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Gray,Double.parseDouble(_mcorner_radius),(double) (0),(int) (Double.parseDouble(_mborder_color)));
if (_bitmap2.IsInitialized()) { 
_zoomimageview1._setbitmap((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bitmap2.getObject()))));
 };
if (_mshow_bar) { 
_metodos = new roldanbarbuttons();
// The bar is added after the zoom view, so it sits above the image; it is moved 2 dip up and gets
// the same corner radius.
_metodos._initialize(ba,this,_painelprincipal.getObject(),_mesp_do_titulo,_mcor_nom_img_barr);
_metodos._setcornerradius((int) (Double.parseDouble(_mcorner_radius)));
_metodos._settop(-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_mtopimage = _mesp_do_titulo;
// The first button is the close button named Menu_Cancela; the second shows the window title.
_metodos._createbutton("Menu_Cancela",_funlibrary._pegaimagemdefauemstring(ba,(int) (1)).getObject(),"",(int) (1));
_metodos._createbutton(_mnom_jan,"","",(int) (2));
 };
// Key events of the overlay panel are routed to Activity_Class_KeyPress
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_painelsombra.getObject());
_r.SetOnKeyListener(ba,"Activity_Class_KeyPress");
// The overlay must be focusable, including in touch mode, and hold focus, or the key listener
// never receives the back key.
_r.RunMethod2("setFocusable","True","java.lang.boolean");
_r.RunMethod2("setFocusableInTouchMode","True","java.lang.boolean");
_painelsombra.RequestFocus();
_rt = new roldantranslator();
_rt._initialize(ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"translation.db");
_rt._translateviews((anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_painelprincipal.getObject()))));
return "";
}
/**
 * Unlike the overlay touch, this does not check _mwindows_moldal, so a click on the image closes a
 * modal window too.
 */
public String  _zoomimageview1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("823461889","Click",0);
_menu_cancela_click("");
return "";
}
/**
 * Sets the sender so handlers can read it, then dispatches "SHOW" directly; any other name returns
 * SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "SHOW"))
	return _show();
return BA.SubDelegator.SubNotFound;
}
public String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public String  _activity_resume() throws Exception{
return "";
}
}
