/*
 * Builds a horizontal bar of tab buttons and adds it to a host layout. Each tab is a panel that
 * holds a shading label, an icon label and a text label. _initialize stores sizes and colors, then
 * calls _refreshbar, which creates or rebuilds the bar panel. _addtab must come after that,
 * because it sizes every tab from the bar panel's width and height. Tabs occupy slots 1 to
 * _tabcount of parallel arrays. A click reaches _tabstrip_click, which widens the chosen tab,
 * restyles the others, records the selection and calls the host sub TabStrip_<tag>_Click if it
 * exists.
 */
package melreVik.app;

import Roldan.FunLibrary.funlibrary;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Runs as a B4A class: the BA built in innerInitialize raises events by name to the
 * underscore-prefixed methods listed in htSubs.
 */
public class roldanbartabstripbuttons extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances; it is loaded once from this class's methods, by
     * the first instance initialized.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * The BA is created only once per instance, but class_globals runs on every call, so calling
	 * _initialize again resets all tab arrays and the tab count.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melreVik.app.roldanbartabstripbuttons");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
             
        }
        if (BA.isShellModeRuntimeCheck(ba)) 	getClass().getMethod("_class_globals",roldanbartabstripbuttons.class).invoke(this, new Object[] {null});
        else 
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
public String _bartitle = "";
public int _barcolor = 0;
public PanelWrapper _barpanel = null;
/**
 * The four view arrays have nine slots, created in _class_globals. Tab n uses index n of each
 * array, starting at 1, so index 0 is never used and eight tabs fit.
 */
public PanelWrapper[] _tabpanels = null;
public LabelWrapper[] _tabimagelabels = null;
public LabelWrapper[] _tabtextlabels = null;
public LabelWrapper[] _tabbacklabels = null;
public String[] _tabtags = null;
/**
 * Holds both the number of tabs added and the highest slot in use; every tab loop runs from 1 to
 * this value.
 */
public int _tabcount = 0;
/**
 * Bar height in pixels. _initialize sets it, using 7% of screen height when it is given 0.
 */
public double _mespessura_da_barra = 0;
/**
 * 90% of the bar height by way of _mat_porcentagem; _addtab sizes icons from it.
 */
public double _barinnerheight = 0;
public double _bartop = 0;
public double _tabgap = 0;
public double _iconsize = 0;
/**
 * Defaults to 3% of screen width in _initialize; _addtab also adds it to each tab panel's height.
 */
public double _mcorner_radius = 0;
/**
 * Left offset that centers the icon in a tab. Each _addtab recomputes it and applies it to every
 * tab.
 */
public double _mleft_labimagetab = 0;
/**
 * Recomputed by each _addtab so that all tabs share the bar width equally.
 */
public double _tabwidth = 0;
public String _mcolor_background_bar = "";
/**
 * Can hold a numeric color string, an asset file name or a Bitmap; the choice decides which
 * background branch _addtab takes.
 */
public Object _mcolor_background_tab = null;
public double _textsize = 0;
public ActivityWrapper _activity = null;
/**
 * Object whose TabStrip_<tag>_Click subs receive the tab events.
 */
public Object _eventtarget = null;
public int _selectedindex = 0;
public String _selectedtag = "";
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
public static class _tipoefeito{
public boolean IsInitialized;
public int Botão;
public boolean Efieto_Aumentando;
public void Initialize() {
IsInitialized = true;
Botão = 0;
Efieto_Aumentando = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * A numeric _botao is used directly as the slot index, and tabs start at 1. Any other value is
 * matched against the tags of tabs 1 to _tabcount, ignoring case, and the first tag that contains
 * it receives the text.
 */
public String  _change_text_or_iconpicket_of_tabstripbutton(String _botao,String _text_ou_icon) throws Exception{
__c.GetType(_text_ou_icon).indexOf("Bitmap");
if (__c.IsNumber(_botao)) { 
_tabtextlabels[(int) (Double.parseDouble(_botao))].setText(BA.ObjectToCharSequence(_text_ou_icon));
 }else {
{
final int step21 = 1;
final int limit21 = _tabcount;
for (int i = (int) (1) ;(step21 > 0 && i <= limit21) || (step21 < 0 && i >= limit21) ;i = ((int)(0 + i + step21))  ) {
// This is a substring test, so "ho" also matches a tab tagged "home"; the loop stops at the first
// match.
if ((BA.ObjectToString(_tabpanels[i].getTag()).toLowerCase().indexOf(_botao.toLowerCase())>-1)) { 
_tabtextlabels[i].setText(BA.ObjectToCharSequence(_text_ou_icon));
if (true) break;
 };
__c.LogImpl("467829783","Text_ou_Imagem N\u00e3o foi poss\u00edvel encontrar o Bot\u00e3o "+_botao,0);
 }
};
 };
return "";
}
/**
 * Called through innerInitialize on every _initialize; it recreates the view arrays with fresh
 * wrappers and zeroes the layout values.
 */
public String  _class_globals() throws Exception{
__c.LogImpl("467502081","Class_Globals RoldanBarButtons",0);
_bartitle = "";
_barcolor = -984833;
_barpanel = new PanelWrapper();
_tabpanels = new PanelWrapper[(int) (9)];
{
int d0 = _tabpanels.length;
for (int i0 = 0;i0 < d0;i0++) {
_tabpanels[i0] = new PanelWrapper();
}
}
;
_tabimagelabels = new LabelWrapper[(int) (9)];
{
int d0 = _tabimagelabels.length;
for (int i0 = 0;i0 < d0;i0++) {
_tabimagelabels[i0] = new LabelWrapper();
}
}
;
_tabtextlabels = new LabelWrapper[(int) (9)];
{
int d0 = _tabtextlabels.length;
for (int i0 = 0;i0 < d0;i0++) {
_tabtextlabels[i0] = new LabelWrapper();
}
}
;
_tabbacklabels = new LabelWrapper[(int) (9)];
{
int d0 = _tabbacklabels.length;
for (int i0 = 0;i0 < d0;i0++) {
_tabbacklabels[i0] = new LabelWrapper();
}
}
;
_tabtags = new String[(int) (9)];
Arrays.fill(_tabtags,"");
_tabcount = 0;
_mespessura_da_barra = 0;
_barinnerheight = 0;
_bartop = 0;
// The default gap before each tab is 0.5% of screen width; _setpadding replaces it.
_tabgap = __c.PerXToCurrent((float) (0.5),ba);
_iconsize = 0;
_mcorner_radius = 0;
_mleft_labimagetab = 0;
_tabwidth = 0;
_mcolor_background_bar = "";
// Placeholder only; _initialize replaces it with the tab background value.
_mcolor_background_tab = new Object();
_textsize = 0;
_activity = new ActivityWrapper();
_eventtarget = new Object();
_selectedindex = 0;
_selectedtag = "";
return "";
}
/**
 * Fills the next slot and lays out all tabs again so they share the bar width. The new tab is then
 * selected, and the method returns null.
 */
public LabelWrapper  _addtab(String _tag,Object _imageicon,String _imageicon_color,String _text,String _text_color) throws Exception{
String _vid = "";
double _iy = 0;
int[] _sh = null;
int _col = 0;
int _alpha = 0;
int _r = 0;
int _g = 0;
int _b = 0;
B4XViewWrapper.B4XBitmapWrapper _tabbackground = null;
B4XViewWrapper.B4XBitmapWrapper _newbitmap = null;
Reflection _objreflection = null;
_tabcount = (int) (_tabcount+1);
_vid = BA.NumberToString(_tabcount);
// Width is shared after reserving 6% of screen width, the extra width the selected tab grows by in
// _tabstrip_click, and one gap per tab plus one. On a 1000 px screen (gap 5, reserve 60) with
// three tabs: (1000-60-5*4)/3 ≈ 306.7.
_tabwidth = (_barpanel.getWidth()-__c.PerXToCurrent((float) (6),ba)-_tabgap*(Double.parseDouble(_vid)+1))/Double.parseDouble(_vid);
_tabpanels[(int) (Double.parseDouble(_vid))].Initialize(ba,_tag);
// The tab is taller than the bar by the corner radius, so its lower rounded corners sit below the
// bar's bottom edge.
_barpanel.AddView((View)(_tabpanels[(int) (Double.parseDouble(_vid))].getObject()),(int) (0),(int) (0),(int) (-1),(int) (_barpanel.getHeight()+_mcorner_radius));
_tabimagelabels[(int) (Double.parseDouble(_vid))].Initialize(ba,"");
// An empty icon or 0 hides the icon label. Text is then laid out as if the tab has no icon.
if (_funlibrary._isnull(ba,BA.ObjectToString(_imageicon))==__c.True || _imageicon.equals((Object)(0))) { 
_tabimagelabels[(int) (Double.parseDouble(_vid))].setVisible(__c.False);
 };
// An empty or "0" text color falls back to white.
if (_funlibrary._isnull(ba,_text_color)==__c.True || _text_color.equals(BA.NumberToString(0))) { 
_text_color = BA.NumberToString(__c.Colors.White);
 };
_tabbacklabels[(int) (Double.parseDouble(_vid))].Initialize(ba,"");
// The shading label starts hidden. _tabstrip_click shows it on unselected tabs and hides it on the
// selected one, so unselected tabs look darker.
_tabbacklabels[(int) (Double.parseDouble(_vid))].setVisible(__c.False);
_tabpanels[(int) (Double.parseDouble(_vid))].AddView((View)(_tabbacklabels[(int) (Double.parseDouble(_vid))].getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
// ARGB with alpha 0x25 over black: a light translucent shade.
_tabbacklabels[(int) (Double.parseDouble(_vid))].setColor((int) (0x25000000));
_tabtextlabels[(int) (Double.parseDouble(_vid))].Initialize(ba,"");
_tabtextlabels[(int) (Double.parseDouble(_vid))].setText(BA.ObjectToCharSequence(_text));
_tabtextlabels[(int) (Double.parseDouble(_vid))].setSingleLine(__c.True);
_tabtextlabels[(int) (Double.parseDouble(_vid))].setTextColor((int) (Double.parseDouble(_text_color)));
_tabtextlabels[(int) (Double.parseDouble(_vid))].setTextSize((float) (_textsize));
// An empty or "0" text hides the text label. That makes the branch below choose the larger,
// vertically centered icon.
if (_funlibrary._isnull(ba,_text)==__c.True || _text.equals(BA.NumberToString(0))) { 
_tabtextlabels[(int) (Double.parseDouble(_vid))].setVisible(__c.False);
 };
// The icon is smaller and placed higher when the tab also shows text
if (_tabtextlabels[(int) (Double.parseDouble(_vid))].getVisible()==__c.True) { 
// The icon is placed a quarter of the way into the leftover height when text is shown, and halfway
// when it is not. With a 100 px bar and a 54 px icon, iy is (100-54)/4 = 11.5 with text and 23
// without.
_iconsize = _barinnerheight-_funlibrary._mat_porcentagem(ba,40,(double)(_barinnerheight));
_iy = (double)((_mespessura_da_barra-_iconsize)/(double)4);
 }else {
_iconsize = _barinnerheight-_funlibrary._mat_porcentagem(ba,20,(double)(_barinnerheight));
_iy = (double)((_mespessura_da_barra-_iconsize)/(double)2);
 };
// Centers the icon in the tab. With a tab width of 300 and an icon of 54, the left offset is 123.
// The loop below applies this value to every tab.
_mleft_labimagetab = (double)((_tabwidth-_iconsize)/(double)2);
_tabpanels[(int) (Double.parseDouble(_vid))].AddView((View)(_tabimagelabels[(int) (Double.parseDouble(_vid))].getObject()),_tabimagelabels[(int) (Double.parseDouble(_vid))].getLeft(),(int) (_iy),(int) (_iconsize),(int) (_iconsize));
{
final int step74 = 1;
final int limit74 = _tabcount;
// Every existing tab is moved because the width just changed. Tab i starts at gap*i + width*(i-1);
// with gap 5 and width 300 the tabs start at 5, 310 and 615.
for (int i = (int) (1) ;(step74 > 0 && i <= limit74) || (step74 < 0 && i >= limit74) ;i = ((int)(0 + i + step74)) ) {
_tabpanels[i].setWidth((int) (_tabwidth));
_tabpanels[i].setLeft((int) (((_tabgap*(i))+(_tabwidth*((i-1))))));
// The computed left is kept in the icon label's Tag. _tabstrip_click reads it back to place each
// tab.
_tabimagelabels[i].setTag(_tabpanels[i].getLeft());
_tabtextlabels[i].setWidth((int) (_tabwidth));
_tabimagelabels[i].setLeft((int) (_mleft_labimagetab));
 }
};
_tabpanels[(int) (Double.parseDouble(_vid))].AddView((View)(_tabtextlabels[(int) (Double.parseDouble(_vid))].getObject()),(int) (0),(int) (0),(int) (_tabwidth),_barpanel.getHeight());
if (_tabimagelabels[(int) (Double.parseDouble(_vid))].getVisible()==__c.True) { 
BA.ObjectToString(funlibrary._pegatamanhotexto(ba,_tabtextlabels[(int) (Double.parseDouble(_vid))].getObject()));
// With an icon, the text starts just below the icon, overlapping it by 0.5% of screen height, and
// hangs from the top.
_tabtextlabels[(int) (Double.parseDouble(_vid))].setTop(_tabimagelabels[(int) (Double.parseDouble(_vid))].getTop()+_tabimagelabels[(int) (Double.parseDouble(_vid))].getHeight()-__c.PerYToCurrent((float) (0.5),ba));
_tabtextlabels[(int) (Double.parseDouble(_vid))].setGravity(Bit.Or(Gravity.TOP,Gravity.CENTER_HORIZONTAL));
 }else {
_tabtextlabels[(int) (Double.parseDouble(_vid))].setTop((int) (0));
_tabtextlabels[(int) (Double.parseDouble(_vid))].setLeft((int) (0));
// Width -1 makes the label fill the tab, so lone text is centered both ways.
_tabtextlabels[(int) (Double.parseDouble(_vid))].setWidth((int) (-1));
_tabtextlabels[(int) (Double.parseDouble(_vid))].setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
 };
// These defaults are applied after visibility has been decided. A defaulted icon is numeric, so
// the branch at 292 draws nothing for it.
if (_funlibrary._isnull(ba,BA.ObjectToString(_imageicon))==__c.True || _imageicon.equals((Object)(0))) { 
_imageicon = (Object)(-14197832);
 };
if (_funlibrary._isnull(ba,_imageicon_color)==__c.True || _imageicon_color.equals(BA.NumberToString(0))) { 
_imageicon_color = BA.NumberToString(-12631989);
 };
if (__c.IsNumber(BA.ObjectToString(_mcolor_background_tab))==__c.True) { 
// Border color: each channel moved a quarter of the way towards 255
_sh = new int[(int) (4)];
// Example: a channel of 64 becomes 64 + (255-64)/4 = 111.75, truncated to 111. Alpha is kept
// unchanged. Only the new tab gets this border, 2 dip wide.
_col = (int) (Double.parseDouble(BA.ObjectToString(_mcolor_background_tab)));
_alpha = Bit.UnsignedShiftRight(Bit.And(_col,(int) (0xff000000)),(int) (24));
_r = (int) (Bit.UnsignedShiftRight(Bit.And(_col,(int) (0xff0000)),(int) (16))+(255-Bit.UnsignedShiftRight(Bit.And(_col,(int) (0xff0000)),(int) (16)))/(double)4);
_g = (int) (Bit.UnsignedShiftRight(Bit.And(_col,(int) (0xff00)),(int) (8))+(255-Bit.UnsignedShiftRight(Bit.And(_col,(int) (0xff00)),(int) (8)))/(double)4);
_b = (int) (Bit.And(_col,(int) (0xff))+(255-Bit.And(_col,(int) (0xff)))/(double)4);
_sh[(int) (0)] = _alpha;
_sh[(int) (1)] = _r;
_sh[(int) (2)] = _g;
_sh[(int) (3)] = _b;
_col = Colors.ARGB(_sh[(int) (0)],_sh[(int) (1)],_sh[(int) (2)],_sh[(int) (3)]);
funlibrary._criabordaarredondada(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_tabpanels[(int) (Double.parseDouble(_vid))].getObject())),_mcolor_background_tab,_mcorner_radius,__c.DipToCurrent((int) (2)),_col);
 }else {
// A non-numeric value is loaded as an asset scaled to the tab size if a file of that name exists.
// Otherwise it is cast to Bitmap, so it must already be one, or the cast throws.
if (File.Exists(File.getDirAssets(),BA.ObjectToString(_mcolor_background_tab))) { 
_tabbackground = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(__c.LoadBitmapSample(File.getDirAssets(),BA.ObjectToString(_mcolor_background_tab),_tabpanels[(int) (Double.parseDouble(_vid))].getWidth(),_tabpanels[(int) (Double.parseDouble(_vid))].getHeight()).getObject()));
 }else {
_tabbackground = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_mcolor_background_tab));
 };
{
final int step129 = 1;
final int limit129 = _tabcount;
// In the bitmap branch every tab is repainted with this tab's background, not only the new one.
for (int i = (int) (1) ;(step129 > 0 && i <= limit129) || (step129 < 0 && i >= limit129) ;i = ((int)(0 + i + step129)) ) {
_tabpanels[i].setColor(__c.Colors.Green);
_tabpanels[i].setBackground((Drawable)(__c.Null));
_tabpanels[i].SetBackgroundImageNew((Bitmap)(__c.Null));
_tabpanels[i].SetBackgroundImageNew((Bitmap)(__c.Null));
funlibrary._criabordaarredondada(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_tabpanels[i].getObject())),_tabbackground.getObject(),_mcorner_radius,(double) (0),(int) (0));
 }
};
 };
// A numeric icon value draws nothing.
if (__c.IsNumber(BA.ObjectToString(_imageicon))==__c.True) { 
 }else {
// An existing asset name is loaded as the icon. Any other string is drawn as an icon-font glyph in
// the icon color.
if (File.Exists(File.getDirAssets(),BA.ObjectToString(_imageicon))) { 
_newbitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(__c.LoadBitmapSample(File.getDirAssets(),BA.ObjectToString(_imageicon),_tabimagelabels[(int) (Double.parseDouble(_vid))].getWidth(),_tabimagelabels[(int) (Double.parseDouble(_vid))].getHeight()).getObject()));
 }else {
_newbitmap = _fontIcontobitmap(BA.ObjectToString(_imageicon),(float) (38),(int) (Double.parseDouble(_imageicon_color)));
 };
// The bitmap becomes the label background, resized to the label's size.
_setcolor_or_imagename_or_bitmap_in_object((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_tabimagelabels[(int) (Double.parseDouble(_vid))].getObject())),_newbitmap.getObject());
 };
// _tabstrip_click compares tags with equals, so a tag passed later to _setselectedtag must match
// this stored form.
_tabpanels[(int) (Double.parseDouble(_vid))].setTag(funlibrary._tiraacento(ba,_tag));
// Clicks on the tab panel are routed to tabstrip_Click
_objreflection = new Reflection();
_objreflection.Target = _tabpanels[(int) (Double.parseDouble(_vid))].getObject();
_objreflection.SetOnClickListener(ba,"TabStrip_Click");
// Each new tab is selected at once, so after several _addtab calls the last one is selected and
// its TabStrip_<tag>_Click sub is called.
_tabstrip_click(_tabpanels[(int) (Double.parseDouble(_vid))].getTag());
return null;
}
/**
 * Rebuilds the bar panel. An existing bar keeps its left, top and width but loses every child
 * view, tabs included, while the tab arrays and _tabcount stay as they are.
 */
public String  _refreshbar() throws Exception{
double _barleft = 0;
double _barwidth = 0;
PanelWrapper _panel1 = null;
_bartop = 0;
try {
// Width comes from the host view. The fallbacks are the activity width and then 100% of screen
// width, and the error is logged.
_panel1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_activity.getObject()));
_barwidth = _panel1.getWidth();
 } 
catch (Exception e8) {
			ba.setLastException(e8);
try {
_activity.GetStartingIntent();
_barwidth = _activity.getWidth();
 } 
catch (Exception e13) {
			ba.setLastException(e13);
_barwidth = __c.PerXToCurrent((float) (100),ba);
__c.LogImpl("467633167",BA.ObjectToString(__c.LastException(ba)),0);
 } 
;
 }
;
if (_barpanel.IsInitialized()) { 
_barwidth = _barpanel.getWidth();
_bartop = _barpanel.getTop();
_barleft = _barpanel.getLeft();
// The bar is detached from its parent so AddView can attach it again. The very first call creates
// it instead, with event name PainelBarra.
_barpanel.RemoveView();
 };
if (_barpanel.IsInitialized()==__c.True) { 
_barpanel.RemoveAllViews();
 }else {
_barpanel.Initialize(ba,"PainelBarra");
 };
_barpanel.setColor(__c.Colors.Transparent);
_activity.AddView((View)(_barpanel.getObject()),(int) (_barleft),(int) (_bartop),(int) (_barwidth),(int) (_mespessura_da_barra));
// Runs after AddView has given the panel its size, because bitmap backgrounds are scaled to the
// view's width and height.
_setcolor_or_imagename_or_bitmap_in_object((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_barpanel.getObject())),(Object)(_mcolor_background_bar));
_activity.Invalidate();
// An elevation of 10 draws the bar above siblings that have lower elevation.
_barpanel.setElevation((float) (10));
return "";
}
/**
 * Draws a FontAwesome glyph in white, centered on a 32 dip square canvas, and returns the bitmap.
 */
public B4XViewWrapper.B4XBitmapWrapper  _fontawesometobitmap_old(String _awesome,float _textsize) throws Exception{
B4XViewWrapper.XUI _xui = null;
PanelWrapper _p = null;
B4XCanvas _canvas = null;
B4XViewWrapper.B4XFont _f = null;
B4XCanvas.B4XRect _r = null;
B4XViewWrapper.B4XBitmapWrapper _b = null;
_xui = new B4XViewWrapper.XUI();
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_xui.CreatePanel(ba,"").getObject()));
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),__c.DipToCurrent((int) (32)),__c.DipToCurrent((int) (32)));
_canvas = new B4XCanvas();
_canvas.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_f = _xui.CreateFontAwesome(_textsize);
_r = _canvas.MeasureText(_awesome,_f);
// Baseline = centerY - height/2 - top. With centerY 50, text top -30 and height 40 this gives 60,
// so the glyph spans 30 to 70, centered on 50.
_canvas.DrawText(ba,_awesome,_canvas.getTargetRect().getCenterX(),(int) (_canvas.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop()),_f,__c.Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_b = _canvas.CreateBitmap();
_canvas.Release();
return _b;
}
/**
 * Same drawing as the method above, but with a chosen color and a font picked from the first
 * character's code. The canvas stays 32 dip square whatever text size is given.
 */
public B4XViewWrapper.B4XBitmapWrapper  _fontIcontobitmap(String _awesome,float _textsize,int _textcolor) throws Exception{
B4XViewWrapper.XUI _xui = null;
PanelWrapper _p = null;
B4XCanvas _canvas = null;
TypefaceWrapper _fa = null;
B4XViewWrapper.B4XFont _f = null;
B4XCanvas.B4XRect _r = null;
B4XViewWrapper.B4XBitmapWrapper _b = null;
_xui = new B4XViewWrapper.XUI();
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_xui.CreatePanel(ba,"").getObject()));
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),__c.DipToCurrent((int) (32)),__c.DipToCurrent((int) (32)));
_canvas = new B4XCanvas();
_canvas.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_fa = new TypefaceWrapper();
// Pick the icon font from the character code
if (__c.Asc(BA.ObjectToChar(_awesome))>60000) { 
_fa = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME());
 }else 
{ if (__c.Asc(BA.ObjectToChar(_awesome))>50000) { 
_fa = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS());
 }}
;
_f = _xui.CreateFont(_fa.getObject(),_textsize);
_r = _canvas.MeasureText(_awesome,_f);
_canvas.DrawText(ba,_awesome,_canvas.getTargetRect().getCenterX(),(int) (_canvas.getTargetRect().getCenterY()-_r.getHeight()/(double)2-_r.getTop()),_f,_textcolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_b = _canvas.CreateBitmap();
_canvas.Release();
return _b;
}
/**
 * Counts every pixel's color in a Map keyed by its decimal string and finds the most frequent one.
 * The time taken, that color, its count and the number of distinct colors go to the log, and the
 * method returns 0.
 */
public int  _getdominantcolor(CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
Map _colors = null;
long _start = 0L;
String _c = "";
int _maxcolor = 0;
int _max = 0;
_colors = new Map();
_colors.Initialize();
_start = DateTime.getNow();
{
final int limit5 = _bitmap.getWidth()-1;
for (int _x = 0; _x <= limit5; _x++) {
{
final int limit6 = _bitmap.getHeight()-1;
for (int _y = 0; _y <= limit6; _y++) {
_c = BA.NumberToString(_bitmap.GetPixel(_x,_y));
if (_colors.ContainsKey((Object)(_c))) { 
_colors.Put((Object)(_c),(Object)((int) (BA.ObjectToNumber(_colors.Get((Object)(_c)))+1)));
 }else {
_colors.Put((Object)(_c),(Object)(1));
 };
 }
};
 }
};
{
final int limit12 = _colors.getSize()-1;
for (int _i = 0; _i <= limit12; _i++) {
// Only a strictly greater count replaces the current best, so on a tie the key met first in the
// map wins. An empty bitmap leaves the color at 0.
if (BA.ObjectToNumber(_colors.GetValueAt(_i))>_max) { 
_max = (int) (BA.ObjectToNumber(_colors.GetValueAt(_i)));
_maxcolor = (int) (BA.ObjectToNumber(_colors.GetKeyAt(_i)));
 };
 }
};
__c.LogImpl("469533720","Took "+BA.NumberToString(DateTime.getNow()-_start)+"ms",0);
__c.LogImpl("469533723","The main colour 0x"+Bit.ToHexString(_maxcolor)+" occurs "+BA.NumberToString(_max)+" times in the image",0);
__c.LogImpl("469533724","There were "+BA.NumberToString(_colors.getSize())+" different colours in the image",0);
return 0;
}
public int  _getcornerradius() throws Exception{
if (true) return (int) (_mcorner_radius);
return 0;
}
public int  _getbarleft() throws Exception{
if (true) return _barpanel.getLeft();
return 0;
}
public int  _getselectedindex() throws Exception{
if (true) return _selectedindex;
return 0;
}
public String  _getselectedtag() throws Exception{
if (true) return _selectedtag;
return "";
}
public int  _gettextsize() throws Exception{
if (true) return (int) (_textsize);
return 0;
}
/**
 * Returns the stored _bartop, which only _refreshbar and _setbartop update, not the panel's
 * current top.
 */
public int  _getbartop() throws Exception{
if (true) return (int) (_bartop);
return 0;
}
public boolean  _isbarvisible() throws Exception{
if (_funlibrary._isnull(ba,BA.ObjectToString(_barpanel))==__c.False) { 
if (true) return _barpanel.getVisible();
 }else {
if (true) return __c.False;
 };
return false;
}
public int  _getbarwidth() throws Exception{
if (true) return _barpanel.getWidth();
return 0;
}
/**
 * Must be called before any other method. _pa is cast to BALayout, so the host must be an activity
 * or panel layout. It ends by building the bar through _refreshbar.
 */
public String  _initialize(BA _ba,Object _eventholder,Object _pa,double _mespessuradabarra,String _barbackcolor,String _textcolor) throws Exception{
innerInitialize(_ba);
__c.LogImpl("467567617","Initialize RoldanBarTabStripButtons",0);
_tabcount = (int) (0);
_eventtarget = _eventholder;
_activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), (BALayout)(_pa));
_mcorner_radius = __c.PerXToCurrent((float) (3),ba);
_mespessura_da_barra = _mespessuradabarra;
if (_mespessuradabarra==0) { 
_mespessura_da_barra = __c.PerYToCurrent((float) (7),ba);
 };
_barinnerheight = _mespessura_da_barra-_funlibrary._mat_porcentagem(ba,10,(double)(_mespessura_da_barra));
if (_funlibrary._isnull(ba,_barbackcolor)==__c.True || _barbackcolor.equals(BA.NumberToString(0))) { 
_barbackcolor = BA.NumberToString(0);
 };
_mcolor_background_bar = _barbackcolor;
// _textcolor, defaulted when empty or 0, is stored as the tab background value that _addtab uses.
if (_funlibrary._isnull(ba,_textcolor)==__c.True || _textcolor.equals(BA.NumberToString(0))) { 
BA.NumberToString(-11640157);
_textcolor = BA.NumberToString(-10520112);
 };
_mcolor_background_tab = (Object)(_textcolor);
_textsize = _funlibrary._acertatamanhofonte(ba,12);
_refreshbar();
__c.DoEvents();
return "";
}
/**
 * Only stores the value; it shows on the next _refreshbar.
 */
public String  _setbackground_of_bar(Object _newbackcolor) throws Exception{
_mcolor_background_bar = BA.ObjectToString(_newbackcolor);
return "";
}
/**
 * Only stores the value; tabs added afterwards use it.
 */
public String  _setbackground_of_tab(Object _newbackcolor) throws Exception{
_mcolor_background_tab = _newbackcolor;
return "";
}
/**
 * Chooses by the value's type name. A Bitmap is resized to the view and set as its background. A
 * numeric String becomes a color. Other strings are lower-cased and loaded as assets, so asset
 * names must be lower case. A name with no asset reaches ObjectToNumber, which throws on
 * non-numeric text. Returns null.
 */
public B4XViewWrapper.B4XBitmapWrapper  _setcolor_or_imagename_or_bitmap_in_object(ConcreteViewWrapper _objecttochange,Object _objectvalue) throws Exception{
B4XViewWrapper.B4XBitmapWrapper _bmap = null;
String _tipo = "";
String _imagename = "";
_tipo = __c.GetType(_objectvalue);
if (_tipo.indexOf("Bitmap")!=-1) { 
_bmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_objectvalue));
_bmap = _bmap.Resize(_objecttochange.getWidth(),_objecttochange.getHeight(),__c.True);
_objecttochange.SetBackgroundImageNew(_bmap.getObject());
 }else 
{ if (_tipo.indexOf("String")!=-1) { 
if (__c.IsNumber(BA.ObjectToString(_objectvalue))) { 
_objecttochange.setColor((int) (BA.ObjectToNumber(_objectvalue)));
 }else {
_imagename = BA.ObjectToString(_objectvalue).toLowerCase();
if (File.Exists(File.getDirAssets(),_imagename)) { 
_objecttochange.SetBackgroundImageNew(__c.LoadBitmapSample(File.getDirAssets(),_imagename,_objecttochange.getWidth(),_objecttochange.getHeight()).getObject());
 }else {
_objecttochange.setColor((int) (BA.ObjectToNumber(_objectvalue)));
 };
 };
 }else {
_objecttochange.setColor((int) (BA.ObjectToNumber(_objectvalue)));
 }};
return null;
}
/**
 * Both branches store the radius and rebuild the bar, which removes the existing tabs. Only tabs
 * added afterwards use the new radius.
 */
public String  _setcornerradius(int _corner_radius) throws Exception{
if (_funlibrary._isnull(ba,BA.ObjectToString(_barpanel))==__c.False) { 
_mcorner_radius = _corner_radius;
_refreshbar();
 }else {
_mcorner_radius = _corner_radius;
_refreshbar();
 };
return "";
}
public String  _disabletab(int _tabindex) throws Exception{
try {
if (__c.IsNumber(BA.NumberToString(_tabindex))) { 
// _tabindex is a slot index starting at 1. An index outside the array is caught and logged.
_tabpanels[_tabindex].setEnabled(__c.False);
 }else {
{
final int step6 = 1;
final int limit6 = _tabpanels.length;
for (int i = (int) (1) ;(step6 > 0 && i <= limit6) || (step6 < 0 && i >= limit6) ;i = ((int)(0 + i + step6)) ) {
if ((BA.ObjectToString(_tabpanels[i].getTag()).toLowerCase().indexOf(BA.NumberToString(_tabindex))>-1)) { 
_tabpanels[i].setEnabled(__c.False);
if (true) break;
 };
 }
};
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
__c.LogImpl("468157457",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _enabletab(int _tabindex) throws Exception{
try {
if (__c.IsNumber(BA.NumberToString(_tabindex))) { 
_tabpanels[_tabindex].setEnabled(__c.True);
 }else {
{
final int step6 = 1;
final int limit6 = _tabpanels.length;
for (int i = (int) (1) ;(step6 > 0 && i <= limit6) || (step6 < 0 && i >= limit6) ;i = ((int)(0 + i + step6)) ) {
if ((BA.ObjectToString(_tabpanels[i].getTag()).toLowerCase().indexOf(BA.NumberToString(_tabindex))>-1)) { 
_tabpanels[i].setEnabled(__c.True);
if (true) break;
 };
 }
};
 };
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
__c.LogImpl("468222994",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
public String  _setbarleft(int _x) throws Exception{
if (_mcorner_radius>0 && _funlibrary._isnull(ba,BA.ObjectToString(_barpanel))==__c.False) { 
_barpanel.setLeft(_x);
 }else {
_barpanel.setLeft(_x);
 };
return "";
}
/**
 * _index is a slot from 1 to _tabcount. The click handler selects the tab through its panel tag
 * and sets _selectedindex again.
 */
public String  _setselectedindex(int _index) throws Exception{
_selectedindex = _index;
_tabstrip_click(_tabpanels[_index].getTag());
if (!__c.IsNumber(BA.NumberToString(_index))) { 
_tabstrip_click((Object)(_index));
 };
return "";
}
public String  _setselectedtag(String _tag) throws Exception{
// A tag that matches no panel exactly widens nothing, yet _selectedtag is still set and its event
// sub is still looked up.
_selectedtag = _tag;
_tabstrip_click((Object)(_tag));
return "";
}
public String  _settextsize(int _newtextsize) throws Exception{
// Only tabs added afterwards pick up the new size.
_textsize = _funlibrary._acertatamanhofonte(ba,_newtextsize);
return "";
}
public String  _setbartop(int _y) throws Exception{
_bartop = _y;
_barpanel.setTop((int) (_y));
return "";
}
/**
 * The padding is the gap left before each tab, which _addtab uses to lay the tabs out.
 */
public String  _setpadding(int _padding) throws Exception{
// Used as pixels, unchanged; it takes effect when _addtab lays out the tabs.
_tabgap = _padding;
return "";
}
public String  _setbarvisible(boolean _value) throws Exception{
if (_funlibrary._isnull(ba,BA.ObjectToString(_barpanel))==__c.False) { 
// Does nothing until the bar panel exists.
if (_barpanel.IsInitialized()==__c.True) { 
_barpanel.setVisible(_value);
 };
 };
return "";
}
public String  _hidetab(String _tag) throws Exception{
// A numeric tag is a slot index, and a bad index is logged. Otherwise the first tab whose tag
// contains the text, ignoring case, is hidden. The other tabs keep their positions.
if (__c.IsNumber(_tag)) { 
try {
_tabpanels[(int) (Double.parseDouble(_tag))].setVisible(__c.False);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("468091910",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
{
final int step9 = 1;
final int limit9 = _tabcount;
for (int i = (int) (1) ;(step9 > 0 && i <= limit9) || (step9 < 0 && i >= limit9) ;i = ((int)(0 + i + step9)) ) {
if ((BA.ObjectToString(_tabpanels[i].getTag()).toLowerCase().indexOf(_tag.toLowerCase())>-1)) { 
_tabpanels[i].setVisible(__c.False);
if (true) break;
 };
 }
};
 };
return "";
}
public String  _showtab(String _tag) throws Exception{
if (__c.IsNumber(_tag)) { 
try {
_tabpanels[(int) (Double.parseDouble(_tag))].setVisible(__c.True);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("468026374",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
{
final int step9 = 1;
final int limit9 = _tabcount;
for (int i = (int) (1) ;(step9 > 0 && i <= limit9) || (step9 < 0 && i >= limit9) ;i = ((int)(0 + i + step9)) ) {
if ((BA.ObjectToString(_tabpanels[i].getTag()).toLowerCase().indexOf(_tag.toLowerCase())>-1)) { 
_tabpanels[i].setVisible(__c.True);
if (true) break;
 };
 }
};
 };
return "";
}
public String  _setbarwidth(int _width) throws Exception{
// The bar is rebuilt at the new width, which also removes its tabs.
_barpanel.setWidth(_width);
_refreshbar();
return "";
}
/**
 * Receives the tag of the clicked panel through the reflection listener, or a tag passed by
 * _addtab and the selection setters.
 */
public String  _tabstrip_click(Object _tag) throws Exception{
String _callsubname = "";
int _vid = 0;
double _marginestatus = 0;
String _aposencolhimento = "";
__c.DoEvents();
// For example, tag "home" calls TabStrip_home_Click on the event target.
_callsubname = "TabStrip_"+BA.ObjectToString(_tag)+"_Click";
__c.LogImpl("467764231","Executando o Evento->"+_callsubname,0);
{
final int step9 = 1;
final int limit9 = _tabcount;
for (int i = (int) (1) ;(step9 > 0 && i <= limit9) || (step9 < 0 && i >= limit9) ;i = ((int)(0 + i + step9)) ) {
_vid = i;
// Each tab is first reset to unselected: icon at the shared offset, shading shown, plain font.
_tabimagelabels[_vid].setLeft((int) (_mleft_labimagetab));
_tabbacklabels[_vid].setVisible(__c.True);
_tabtextlabels[_vid].setTypeface(TypefaceWrapper.DEFAULT);
if ((_tabpanels[_vid].getTag().equals(_tag))) { 
// Selected tab is widened and the tabs after it are shifted right
_marginestatus = __c.PerXToCurrent((float) (6),ba);
_aposencolhimento = BA.NumberToString(__c.PerXToCurrent((float) (6),ba));
_tabpanels[_vid].SetLayoutAnimated((int) (300),(int) (BA.ObjectToNumber(_tabimagelabels[_vid].getTag())),_tabpanels[_vid].getTop(),(int) (_tabwidth+Double.parseDouble(_aposencolhimento)),_tabpanels[_vid].getHeight());
// Brought to front so that the wider panel overlaps its neighbours.
_tabpanels[_vid].BringToFront();
// The icon moves right by 3.5% of screen width to stay near the middle of the widened tab.
_tabimagelabels[_vid].setLeft((int) ((_mleft_labimagetab)+__c.PerXToCurrent((float) (3.5),ba)));
_tabbacklabels[_vid].setVisible(__c.False);
_tabtextlabels[_vid].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_selectedindex = _vid;
_selectedtag = BA.ObjectToString(_tag);
 }else {
_tabpanels[_vid].setWidth((int) (_tabwidth));
_tabpanels[_vid].setLeft((int) ((BA.ObjectToNumber(_tabimagelabels[_vid].getTag())+_marginestatus)));
 };
_tabtextlabels[_vid].setWidth(-1);
 }
};
// Called delayed, so the host sub runs after this method and the current event have returned.
if (__c.SubExists(ba,_eventtarget,_callsubname)) { 
__c.CallSubDelayed(ba,_eventtarget,_callsubname);
 }else {
__c.LogImpl("467764271","Erro:  n\u00e3o foi poss\u00edvel encontrar a Sub '"+_callsubname+"' no Activity ",0);
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Stores the sender and answers SubNotFound for every method name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
