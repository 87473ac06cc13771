/*
 * Builds a horizontal bar panel on an activity and manages up to eight clickable buttons on it,
 * each a label showing text, an icon character or an image, plus a hidden search field. Initialize
 * stores the callback and activity, derives sizes from the bar thickness and builds the panel
 * through _criabarra. _createbutton then fills slots 1 to 8 of the parallel arrays _labbotao,
 * _nomebotao, _buttontext and _sombrabotão. _menu_click is registered as each label's click
 * listener and reads the slot number from the label's Tag. It flashes that slot's shadow, may open
 * or close the search field, then calls "<name>_Click" on the callback with the button text.
 * Changing the corner radius or width rebuilds the panel through _criabarra, which carries over
 * the position, width and existing buttons.
 */
package Roldan.BarButtons;

import Roldan.FunLibrary.funlibrary;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * As a BA.SubDelegator, the class gets the first chance at each sub call through callSub; the
 * runtime then falls back to the reflected htSubs table.
 */
public class roldanbarbuttons extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	public Common commonLibrary = null;

	/**
	 * Record type with a button index and a flag, formatted for logging by BA.TypeToString.
	 */
	public static class _tipoefeito
	{
		public boolean IsInitialized;

		/**
		 * Marks the record initialized and resets both fields to 0 and false.
		 */
		public void Initialize()
		{
			IsInitialized = true;
			Botão = 0;
			Efieto_Aumentando = false;
		}

		@Override
		public String toString()
		{
			return BA.TypeToString(this, false);
		}
		public int Botão;
		public boolean Efieto_Aumentando;
	}

	/**
	 * Slot layout: every array below has 9 entries, and buttons use indexes 1 to 8 only, so the
	 * order passed to _createbutton is also the array index.
	 */
	public String _meventname = "";
	/**
	 * Object whose "<name>_Click" subs are called from _menu_click.
	 */
	public Object _mcallback = null;
	public PanelWrapper _mbase = null;
	public int _defaultcolorconstant = 0;
	public PanelWrapper _painelbarra = null;
	public EditTextWrapper _txtpesquisa = null;
	public LabelWrapper[] _labbotao = null;
	/**
	 * Button names with dots and spaces removed and then passed through funlibrary._tiraacento.
	 * They are matched by substring in name lookups and form the event sub name.
	 */
	public String[] _nomebotao = null;
	/**
	 * Button text with dots removed but spaces kept; this is the argument handed to the click sub.
	 */
	public String[] _buttontext = null;
	/**
	 * Shadow circles drawn under each button. A visible shadow also makes _menu_click ignore
	 * clicks on that slot.
	 */
	public ImageViewWrapper[] _sombrabotão = null;
	/**
	 * Bar height in pixels; every other size is derived from it in _initialize.
	 */
	public double _mespessura_da_barra = 0;
	/**
	 * Top offset that centres a button of _mespessura_do_botão inside the bar; the search field
	 * also starts here.
	 */
	public double _malturainicialbotão = 0;
	public double _mespessura_do_botão = 0;
	/**
	 * Horizontal slot width: screen width divided by 8, so slot n starts at (n-1) times this
	 * value.
	 */
	public double _mleftbotão = 0;
	public double _mwidth = 0;
	public double _mcorner_radius = 0;
	public double _mtamanhofonte18 = 0;
	public double _mtamanhofonte20 = 0;
	/**
	 * Either a colour number held as a string or, when it contains ".", an asset image file name;
	 * _criabarra branches on that.
	 */
	public String _mcolor_background_bar = "";
	public double _mtamanhofontetitulo = 0;
	public ActivityWrapper _mactivity = null;
	public double _mdiferencaalturainicialbotãodocreate = 0;
	/**
	 * Text the search field held when it was last closed from _menu_click, or "" right after it is
	 * opened.
	 */
	public String _returntxtsearch = "";
	public dateutils _dateutils = null;
	public funlibrary _funlibrary = null;

	/**
	 * Static, so every instance shares the sub table; only the first instance loads it.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA once per instance and then always runs _class_globals. A second Initialize
	 * call therefore resets all buttons and arrays.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "Roldan.BarButtons.roldanbarbuttons");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		
        // In shell mode _class_globals is invoked directly through reflection; otherwise it is
        // raised as the "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", roldanbarbuttons.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Changes one button's label. The button is given as a slot number or as part of its name. The new
 * content is an asset file name, a number or text; the first character of text picks an icon font.
 */
public String  _change_text_or_image_of_button(String _botaoounumero,String _textooufile) throws Exception{
int _i = 0;
final String _tipo = anywheresoftware.b4a.keywords.Common.GetType(_textooufile);
// a button name is turned into its index in the arrays
if (anywheresoftware.b4a.keywords.Common.IsNumber(_botaoounumero)==anywheresoftware.b4a.keywords.Common.False) { 
{
// The name search walks slots 1 to 8 and takes the first slot whose lower-cased name contains the
// lower-cased argument. For example, "sair" finds a button named "Menu_Sair".
final int step7 = 1;
final int limit7 = _nomebotao.length-1;
_i = (int) (1) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
if (_nomebotao[_i].toLowerCase().indexOf(_botaoounumero.toLowerCase())>-1) { 
// Replaces the name with the slot number as text, so the numeric branches below can parse it with
// Double.parseDouble.
_botaoounumero = BA.NumberToString(_i);
break;
 };
 }
};
// no button has the name
if (anywheresoftware.b4a.keywords.Common.IsNumber(_botaoounumero)==anywheresoftware.b4a.keywords.Common.False) { 
// A name that matched nothing is only logged; no label is touched.
anywheresoftware.b4a.keywords.Common.LogImpl("2655372","Text_ou_Imagem Não foi possível encontrar o Botão "+_botaoounumero,0);
return "";
 };
 };
if (_tipo.indexOf("Bitmap")!=-1) { 
_labbotao[(int) (Double.parseDouble(_botaoounumero))] = (LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(funlibrary._setcolor_or_imagename_or_bitmap_in_object(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labbotao[(int) (Double.parseDouble(_botaoounumero))].getObject())),_textooufile).getObject()));
funlibrary._criabordaarredondada(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labbotao[(int) (Double.parseDouble(_botaoounumero))].getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),ba),0,0,(int) (0));
return "";
 };
// A non-empty string naming an existing asset file is handed to funlibrary as an image source and
// then given a rounded border. The method returns before any text is set.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_textooufile) && _textooufile.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_labbotao[(int) (Double.parseDouble(_botaoounumero))] = (LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(funlibrary._setcolor_or_imagename_or_bitmap_in_object(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labbotao[(int) (Double.parseDouble(_botaoounumero))].getObject())),_textooufile).getObject()));
funlibrary._criabordaarredondada(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_labbotao[(int) (Double.parseDouble(_botaoounumero))].getObject())),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.2),ba),0,0,(int) (0));
return "";
 };
if (anywheresoftware.b4a.keywords.Common.IsNumber(_botaoounumero)==anywheresoftware.b4a.keywords.Common.True) { 
// A purely numeric string is shown as plain text without changing the font.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_textooufile)==anywheresoftware.b4a.keywords.Common.True) { 
_labbotao[(int) (Double.parseDouble(_botaoounumero))].setText(BA.ObjectToCharSequence(_textooufile));
 }else {
// icon characters pick the matching icon font
if (anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_textooufile))>60000) { 
_labbotao[(int) (Double.parseDouble(_botaoounumero))].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_labbotao[(int) (Double.parseDouble(_botaoounumero))].setTextSize((float) (_mtamanhofonte18));
 }else if(anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_textooufile))>50000) { 
_labbotao[(int) (Double.parseDouble(_botaoounumero))].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_labbotao[(int) (Double.parseDouble(_botaoounumero))].setTextSize((float) (_mtamanhofonte18));
 };
_labbotao[(int) (Double.parseDouble(_botaoounumero))].setText(BA.ObjectToCharSequence(_textooufile));
 };
_labbotao[(int) (Double.parseDouble(_botaoounumero))].setText(BA.ObjectToCharSequence(_textooufile));
 };
return "";
}
/**
 * Resets every field. It runs from innerInitialize at each Initialize, before the callback and
 * activity are stored.
 */
public String  _class_globals() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("2327681","Class_Globals RoldanBarButtons",0);
_meventname = "";
_mcallback = new Object();
_mbase = new PanelWrapper();
_defaultcolorconstant = (int)(0xfff0f8ff);
_painelbarra = new PanelWrapper();
_txtpesquisa = new EditTextWrapper();
// Nine wrappers are created, but they are not initialized views until _createbutton replaces slots
// 1 to 8.
_labbotao = new LabelWrapper[9];
{
int d0 = _labbotao.length;
for (int i0 = 0;i0 < d0;i0++) {
_labbotao[i0] = new LabelWrapper();
}
}
;
_nomebotao = new String[9];
Arrays.fill(_nomebotao,"");
_buttontext = new String[9];
Arrays.fill(_buttontext,"");
_sombrabotão = new ImageViewWrapper[9];
{
int d0 = _sombrabotão.length;
for (int i0 = 0;i0 < d0;i0++) {
_sombrabotão[i0] = new ImageViewWrapper();
}
}
;
_mespessura_da_barra = 0;
_malturainicialbotão = 0;
_mespessura_do_botão = 0;
_mleftbotão = 0;
_mwidth = 0;
_mcorner_radius = 0;
_mtamanhofonte18 = 0;
_mtamanhofonte20 = 0;
_mcolor_background_bar = "";
_mtamanhofontetitulo = 0;
_mactivity = new ActivityWrapper();
_mcallback = new Object();
_mdiferencaalturainicialbotãodocreate = 0;
_returntxtsearch = "";
return "";
}
/**
 * Creates the button for slot _order on the bar, picks a default icon when no image is given, and
 * wires its click to _menu_click. Initialize must have run first, because the position uses
 * _mleftbotão and the bar thickness.
 */
public anywheresoftware.b4a.objects.LabelWrapper  _createbutton(String _text,Object _image,String _textcolor,int _order) throws Exception{
String _realtentext = "";
String _tipo = "";
double _xleftbotão2 = 0;
double _xalturainicialbotãodocreate = 0;
double _mespessura_do_botão_novo = 0;
CanvasWrapper.BitmapWrapper _imagemdefault = null;
Reflection _c = null;
if (_txtpesquisa== null) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Antes de chamar BarraBotão CreateButton tem que chamar o Menubarra.Initialize"),BA.ObjectToCharSequence("Erro Interno"),ba);
return null;
 };
// Out-of-range orders are clamped after a message box rather than rejected. For example, order 0
// becomes 1 and order 12 becomes 8, which overwrites whatever was in that slot.
if (_order<1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("A ordem do botão não pode ser menor que 1"),BA.ObjectToCharSequence(""),ba);
_order = (int) (1);
 };
if (_order>_labbotao.length-1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("A ordem do botão não pode ser maior que "+BA.NumberToString((_labbotao.length-1))),BA.ObjectToCharSequence(""),ba);
_order = (int) (_labbotao.length-1);
 };
// Dots are removed before storing, so "Sair." is stored as "Sair". A button text then cannot
// contain a dot.
_text = _text.replace(".","");
_buttontext[_order] = _text;
// the button name without spaces is used for the *_Click event
_nomebotao[_order] = _text.replace(" ","");
_nomebotao[_order] = funlibrary._tiraacento(ba,_nomebotao[_order]);
// An empty or "0" colour becomes Colors.White stored as a number string, because it is later
// parsed with Double.parseDouble.
if (_textcolor.equals("") || _textcolor.equals("0")) { 
_textcolor = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_tipo = funlibrary._gettypeobject(ba,_image);
// without an image a default icon is chosen from the button name
if (funlibrary._isnull(ba,BA.ObjectToString(_image))==anywheresoftware.b4a.keywords.Common.True || _image.equals((Object)(" "))) { 
_realtentext = _nomebotao[_order].toLowerCase();
if (_realtentext.contains("_")==anywheresoftware.b4a.keywords.Common.True) { 
_realtentext = _realtentext.substring((int) (_realtentext.indexOf("_")+1));
 };
if (_realtentext.equals("voltar") || _realtentext.equals("fechar") || _realtentext.equals("close") || _realtentext.equals("quit") || _realtentext.equals("cancel") || _realtentext.equals("cancela") || _realtentext.equals("cancelar") || _realtentext.equals("sair") || _realtentext.equals("exit")) { 
_imagemdefault = funlibrary._pegaimagemdefauemstring(ba,(int) (1));
funlibrary._pegaimagemdefauemstring(ba,(int) (1)).getObject();
_image = _imagemdefault.getObject();
_tipo = "Bitmap";
 }else if (_realtentext.equals("help")) { 
if (_realtentext.length()==4) { 
_image = anywheresoftware.b4a.keywords.Common.Chr((int) (0xf128));
_tipo = "Picket";
 };
 }else if(_realtentext.equals("lupa")) { 
_image = anywheresoftware.b4a.keywords.Common.Chr((int) (0xe8b6));
_tipo = "Picket";
 }else if(_realtentext.equals("ok")) { 
_image = anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00c));
_tipo = "Picket";
 }else if(_realtentext.equals("excluir") || _realtentext.equals("erase") || _realtentext.equals("delete") || _realtentext.equals("lixeira")) { 
_image = anywheresoftware.b4a.keywords.Common.Chr((int) (0xf014));
_tipo = "Picket";
 }else if(_realtentext.equals("menu")) { 
_image = anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0c9));
_tipo = "Picket";
 }else {
// For any other name, an empty image shows the button text, and any other image value shows the
// cleaned name, both as text.
if (("").equals(_image)) { 
_image = (Object)(_text);
 }else {
_image = (Object)(_nomebotao[_order]);
 };
 };
 };
// Worked example on an 800 px wide screen: _mleftbotão is 100, so order 3 starts at 200 + 2.1%x
// (about 16 px), about 216 px from the left.
_xleftbotão2 = (_order*_mleftbotão)-_mleftbotão+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.1),ba);
_labbotao[_order].Initialize(ba,"Menu_Click");
// Vertical offset centring the button; for a 70 px bar and a 54 px button this is 8 px.
_xalturainicialbotãodocreate = (_mespessura_da_barra-_mespessura_do_botão)/2.0;
_mespessura_do_botão_novo = _mespessura_do_botão;
// shadow circle shown while the button is pressed or disabled
_sombrabotão[_order] = funlibrary._criacirculo(ba,_painelbarra.getObject(),"",_xleftbotão2+_mespessura_do_botão_novo/2.0,_mespessura_do_botão_novo/2.0,(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba))/2.0,2.12235072E9);
// The shadow starts hidden so _menu_click accepts clicks; _setdisabledbutton shows it.
_sombrabotão[_order].setVisible(anywheresoftware.b4a.keywords.Common.False);
_labbotao[_order] = funlibrary._criaimagemcomlabel(ba,_painelbarra,"",_xleftbotão2,_xalturainicialbotãodocreate,_mespessura_do_botão_novo,_mespessura_do_botão_novo,_image);
anywheresoftware.b4a.keywords.Common.LogImpl("2524386","LabBotao("+BA.NumberToString(_order)+").left : "+BA.NumberToString(_labbotao[_order].getLeft()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("2524387","xLeftBotão2 : "+BA.NumberToString(_xleftbotão2),0);
anywheresoftware.b4a.keywords.Common.LogImpl("2524388","xAlturaInicialBotãodoCreate : "+BA.NumberToString(_xalturainicialbotãodocreate),0);
anywheresoftware.b4a.keywords.Common.LogImpl("2524389","mEspessura_do_Botão_Novo : "+BA.NumberToString(_mespessura_do_botão_novo),0);
// Text buttons fill the bar's height (-1 is MATCH_PARENT) from the top, with no padding, and are
// as wide as their text (-2 is WRAP_CONTENT), so a title is not cut to the width of an icon slot.
if (_tipo.equals("String")) { 
_labbotao[_order].setWidth((int) (-2));
_labbotao[_order].setTextSize((float) (_mtamanhofontetitulo));
_labbotao[_order].setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
_labbotao[_order].setHeight((int) (-1));
_labbotao[_order].setTop((int) (0));
 };
// Only text, icon-character and character buttons take the text colour; bitmap buttons ignore
// _textcolor.
if (_tipo.equals("Picket") || _tipo.equals("String") || _tipo.equals("Caracter")) { 
_labbotao[_order].setTextColor((int) (Double.parseDouble(_textcolor)));
 };
// The Tag carries the slot number, which _menu_click converts with BA.ObjectToNumber to index all
// four arrays. Changing the Tag breaks click routing.
_labbotao[_order].setTag((Object)(_order));
_labbotao[_order].Invalidate();
_c = new Reflection();
// A click listener is attached through Reflection on the label's native view, naming "Menu_Click"
// as the handler sub.
_c.Target = (Object)(_labbotao[_order].getObject());
_c.SetOnClickListener(ba,"Menu_Click");
// Always returns null; callers reach the created label through _labbotao.
return null;
}
/**
 * Builds or rebuilds the bar panel on the activity, including the optional background layer, the
 * moved buttons and a new hidden search field.
 */
public String  _criabarra() throws Exception{
int _xil = 0;
double _old_top = 0;
double _old_left = 0;
PanelWrapper _baseparent = null;
LabelWrapper _l = null;
// The width falls back to 100%x when the activity still reports a width below 1, as it can before
// layout.
_xil = _mactivity.getWidth();
if (_xil<1) { 
_xil = _mactivity.getWidth();};
if (_xil<1) { 
_xil = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba);};
// an existing bar is replaced, keeping its position, width and buttons
if (_painelbarra.IsInitialized()) { 
_painelbarra.RemoveView();
_xil = _painelbarra.getWidth();
_old_top = _painelbarra.getTop();
_old_left = _painelbarra.getLeft();
 };
// Initialize gives a fresh panel, so the old panel's width, top and left must be read before this
// step.
_painelbarra.Initialize(ba,"PainelBarra");
_painelbarra.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// a background containing "." is an image file in the assets
if (_mcolor_background_bar.indexOf(".")>-1) { 
// With a corner radius, a second layer covers only the lower half of the bar: top at half the
// thickness and height half the thickness. With a radius of 0, no layer is added in either branch.
if (_mcorner_radius>0) { 
_baseparent = new PanelWrapper();
_baseparent.Initialize(ba,"");
_painelbarra.AddView((android.view.View)(_baseparent.getObject()),(int) (0),(int) (_mespessura_da_barra/2.0),_xil,(int) (_mespessura_da_barra/2.0));
_l = new LabelWrapper();
_l.Initialize(ba,"");
// The bitmap is sampled at the full bar size, xil by _mespessura_da_barra.
_l.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_mcolor_background_bar,_xil,(int) (_mespessura_da_barra)).getObject()));
_baseparent.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),_xil,(int) (_mespessura_da_barra));
// Shifting the full-height label up by half the thickness inside the half-height base panel makes
// the visible part the lower half of the image, aligned with the bar.
_l.setTop((int) (-(_mespessura_da_barra/2)));
 };
 }else {
if (_mcorner_radius>0) { 
_l = new LabelWrapper();
_l.Initialize(ba,"");
_painelbarra.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (_mespessura_da_barra/2.0),_xil,(int) (_mespessura_da_barra/2.0));
// In this branch the background string must parse as a number, or Double.parseDouble throws.
_l.setColor((int) (Double.parseDouble(_mcolor_background_bar)));
 };
 };
// On the first build _old_left and _old_top are still 0, so a new bar sits at the activity's
// top-left corner.
_mactivity.AddView((android.view.View)(_painelbarra.getObject()),(int) (_old_left),(int) (_old_top),_xil,(int) (_mespessura_da_barra));
_mactivity.Invalidate();
_painelbarra.setElevation((float) (20));
funlibrary._criabordaarredondada(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_painelbarra.getObject())),_mcolor_background_bar,_mcorner_radius,0,(int) (0));
// On a rebuild the buttons already created move onto the new panel, each shadow below its label,
// with the layouts they had.
for (int _i = 1;_i < _labbotao.length;_i++) {
// Empty slots are skipped. The shadow is moved before its label, so the label stays above it in
// drawing order.
if (_labbotao[_i].IsInitialized()) { 
_sombrabotão[_i].RemoveView();
_painelbarra.getObject().addView((android.view.View)(_sombrabotão[_i].getObject()),_sombrabotão[_i].getObject().getLayoutParams());
_labbotao[_i].RemoveView();
_painelbarra.getObject().addView((android.view.View)(_labbotao[_i].getObject()),_labbotao[_i].getObject().getLayoutParams());
 };
}
// A new search field is created on every rebuild; the one on the removed panel is dropped with it.
_txtpesquisa.Initialize(ba,"TxtPesquisa");
// The field is as wide as the screen and 2%y shorter than the bar. It starts hidden, and
// _menu_click animates it into view.
_painelbarra.AddView((android.view.View)(_txtpesquisa.getObject()),(int) (0),(int) (_malturainicialbotão),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (_mespessura_da_barra-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),ba)));
_txtpesquisa.BringToFront();
_txtpesquisa.setVisible(anywheresoftware.b4a.keywords.Common.False);
_txtpesquisa.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_txtpesquisa.setTextColor(0xff1a1e2c);
_txtpesquisa.setTag((Object)("TxtPesquisa"));
_txtpesquisa.setTextSize((float) (funlibrary._acertatamanhofonte(ba,(double) (16))));
_txtpesquisa.setGravity(99);
_txtpesquisa.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))});
return "";
}
public int  _getcornerradius() throws Exception{
return (int) (_mcorner_radius);
}
public int  _getleft() throws Exception{
return _painelbarra.getLeft();
}
/**
 * Returns the font size that text buttons created after this call will use.
 */
public int  _getsizefontbutton() throws Exception{
return (int) (_mtamanhofontetitulo);
}
public int  _gettop() throws Exception{
return _painelbarra.getTop();
}
/**
 * Reports false when funlibrary._isnull treats the panel's string form as null, instead of reading
 * its visibility.
 */
public boolean  _getvisiblebartitle() throws Exception{
if (funlibrary._isnull(ba,BA.ObjectToString(_painelbarra))==anywheresoftware.b4a.keywords.Common.False) { 
return _painelbarra.getVisible();
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public int  _getwidth() throws Exception{
return _painelbarra.getWidth();
}
/**
 * Must be called before any other method. It resets the globals, stores the callback and the
 * activity (the _form argument, cast to a BALayout), derives all sizes and builds the bar.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,Object _form,double _altura,String _cor_de_fundo) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.keywords.Common.LogImpl("2393218","Initialize RoldanBarButtons",0);
_mcallback = _callback;
_mactivity = (ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_form));
_mespessura_da_barra = _altura;
// A height of 0 means the default of 7%y; for example, 70 px on a 1000 px tall screen.
if (_altura==0) { 
_mespessura_da_barra = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),ba);};
_mespessura_do_botão = funlibrary._mat_porcentagem(ba,78,_mespessura_da_barra);
// The button top offset is half of what the bar thickness leaves beside the button.
_malturainicialbotão = (_mespessura_da_barra-_mespessura_do_botão)/2.0;
// A null-like or "0" background falls back to a fixed colour number stored as a string, keeping
// the colour branch of _criabarra parseable.
if (funlibrary._isnull(ba,_cor_de_fundo)==anywheresoftware.b4a.keywords.Common.True || _cor_de_fundo.equals(BA.NumberToString(0))) { 
_mcolor_background_bar = BA.NumberToString(-12729458);
 }else {
_mcolor_background_bar = _cor_de_fundo;
 };
_mtamanhofonte18 = funlibrary._porcentagem_quantoporcentoxdey(ba,_mespessura_do_botão,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba))*2;
_mdiferencaalturainicialbotãodocreate = -funlibrary._mat_porcentagem(ba,5,_mtamanhofonte18);
_mtamanhofontetitulo = funlibrary._mat_porcentagem(ba,295,_mtamanhofonte18);
_mtamanhofontetitulo = funlibrary._acertatamanhofonte(ba,(double) (20));
// horizontal space given to each button
_mleftbotão = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)(_labbotao.length-1);
// The bar is built only after every size above is set, because _criabarra reads them.
_criabarra();
return "";
}
/**
 * Click handler for every button. _sender is the slot number from the label's Tag. Returns the
 * current search text.
 */
public String  _menu_click(Object _sender) throws Exception{
String _click_event = "";
double _variavel = 0;
IME _ime = null;
// A visible shadow marks a disabled button or a press still being shown, so the click is dropped
// without raising any event.
if (_sombrabotão[(int) (BA.ObjectToNumber(_sender))].getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
return "";};
_sombrabotão[(int) (BA.ObjectToNumber(_sender))].BringToFront();
_sombrabotão[(int) (BA.ObjectToNumber(_sender))].setVisible(anywheresoftware.b4a.keywords.Common.True);
// The shadow is shown, animated with half of (0.5%y + 0.5%x) and 90 as arguments to
// funlibrary._animarlabel, then hidden again right after that call returns.
_variavel = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),ba)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),ba);
funlibrary._animarlabel(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sombrabotão[(int) (BA.ObjectToNumber(_sender))].getObject())),(int) (90),_variavel/(double)2,0,0,0,0);
_sombrabotão[(int) (BA.ObjectToNumber(_sender))].setVisible(anywheresoftware.b4a.keywords.Common.False);
// The event sub name is built from the stored name, e.g. "MenuSair_Click" for the text "Menu
// Sair".
_click_event = _nomebotao[(int) (BA.ObjectToNumber(_sender))]+"_Click";
anywheresoftware.b4a.keywords.Common.LogImpl("2589838","Executando o Evento->"+_click_event,0);
// these buttons open or close the search field
if (_nomebotao[(int) (BA.ObjectToNumber(_sender))].toLowerCase().indexOf("lupa")>-1 || _nomebotao[(int) (BA.ObjectToNumber(_sender))].toLowerCase().indexOf("ok")>-1 || _nomebotao[(int) (BA.ObjectToNumber(_sender))].indexOf("sair")>-1 || _nomebotao[(int) (BA.ObjectToNumber(_sender))].toLowerCase().indexOf("voltar")>-1) { 
 try { 
// If the search field is open, any of these buttons closes it, saves its text to _returntxtsearch
// and hides the keyboard; the click event is still raised below. The match is by substring, so a
// name like "Lookup" also contains "ok".
if (_txtpesquisa.getVisible()) { 
_txtpesquisa.BringToFront();
funlibrary._animarlabel(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_txtpesquisa.getObject())),(int) (400),0,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.6),ba),(double)(0+_txtpesquisa.getTop()),(double)(0+_txtpesquisa.getHeight()));
_returntxtsearch = _txtpesquisa.getText();
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(ba);
_txtpesquisa.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_nomebotao[(int) (BA.ObjectToNumber(_sender))].toLowerCase().indexOf("lupa")>-1) { 
_txtpesquisa.setVisible(anywheresoftware.b4a.keywords.Common.True);
_txtpesquisa.BringToFront();
funlibrary._animarlabel(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_txtpesquisa.getObject())),(int) (400),0,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.6),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),ba),(double)(_mespessura_da_barra-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.2),ba)));
_txtpesquisa.RequestFocus();
_txtpesquisa.setText(BA.ObjectToCharSequence(""));
_ime = new IME();
_ime.Initialize("");
_ime.ShowKeyboard((Object)(_txtpesquisa.getObject()));
_returntxtsearch = "";
// Opening the search returns "" immediately, so no click sub is called for that click.
return _returntxtsearch;
 };
 } 
       catch (Exception e19) {
			// Errors from the search-field handling are logged and the click still goes on to
			// raise the event.
			ba.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("2589867",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 };
// The callback sub runs later through CallSubDelayed2, so it is not running yet when this method
// returns. It receives the button text with spaces, and can read the public _returntxtsearch.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_click_event)) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mcallback,_click_event,(Object)(_buttontext[(int) (BA.ObjectToNumber(_sender))]));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("2589874","Erro:  não foi possível encontrar a Sub '"+_click_event+"' no Activity ",0);
 };
return _returntxtsearch;
}
/**
 * Rebuilds the bar so the new radius takes effect. _criabarra keeps the position, width and buttons.
 */
public String  _setcornerradius(int _corner_radius1) throws Exception{
if (funlibrary._isnull(ba,BA.ObjectToString(_painelbarra))==anywheresoftware.b4a.keywords.Common.False) { 
_mcorner_radius = _corner_radius1;};
_mcorner_radius = _corner_radius1;
_criabarra();
return "";
}
/**
 * Disables a button and shows its shadow, which also makes _menu_click ignore the slot. The
 * argument is an int, so the numeric branch is the one taken.
 */
public String  _setdisabledbutton(int _button) throws Exception{
int _i = 0;
try { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_button))==anywheresoftware.b4a.keywords.Common.True) { 
_labbotao[_button].setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Bringing the shadow to the front draws it over the label, greying out the button.
_sombrabotão[_button].BringToFront();
if (_labbotao[_button].getTypeface()!= null) { 
if (_labbotao[_button].getTypeface().equals((Object)(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))) { 
_sombrabotão[_button].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 }else {
_sombrabotão[_button].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 };
 }else {
_sombrabotão[_button].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 };
 }else {
{
final int step10 = 1;
final int limit10 = _nomebotao.length;
_i = (int) (1) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
if (_nomebotao[_i].toLowerCase().indexOf(BA.NumberToString(_button))>-1) { 
_labbotao[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sombrabotão[_i].BringToFront();
if (_labbotao[_i].getTypeface()!= null) { 
if (_labbotao[_i].getTypeface().equals((Object)(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))) { 
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 }else {
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 };
 }else {
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.False));
 };
break;
 };
 }
};
 };
 } 
       catch (Exception e40) {
			// Any failure, such as a slot number outside 0 to 8, is caught and logged, so the
			// method never throws.
			ba.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("2983085",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Reverse of _setdisabledbutton: re-enables the label and hides its shadow, so clicks reach
 * _menu_click again.
 */
public String  _setenabledbutton(int _button) throws Exception{
int _i = 0;
try { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_button))==anywheresoftware.b4a.keywords.Common.True) { 
_labbotao[_button].setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sombrabotão[_button].BringToFront();
if (_labbotao[_button].getTypeface()!= null) { 
if (_labbotao[_button].getTypeface().equals((Object)(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))) { 
_sombrabotão[_button].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 }else {
_sombrabotão[_button].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 };
 }else {
_sombrabotão[_button].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 };
 }else {
{
final int step10 = 1;
final int limit10 = _nomebotao.length;
_i = (int) (1) ;
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))  ) {
if (_nomebotao[_i].toLowerCase().indexOf(BA.NumberToString(_button))>-1) { 
_labbotao[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sombrabotão[_i].BringToFront();
if (_labbotao[_i].getTypeface()!= null) { 
if (_labbotao[_i].getTypeface().equals((Object)(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME()))) { 
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 }else {
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 };
 }else {
_sombrabotão[_i].setVisible(anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.True));
 };
break;
 };
 }
};
 };
 } 
       catch (Exception e40) {
			// As with disabling, bad indexes are only logged.
			ba.setLastException(e40);
anywheresoftware.b4a.keywords.Common.LogImpl("21048621",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Moves the bar horizontally; the value survives rebuilds because _criabarra reads the old left
 * back.
 */
public String  _setleft(int _left1) throws Exception{
if (_mcorner_radius>0 && funlibrary._isnull(ba,BA.ObjectToString(_painelbarra))==anywheresoftware.b4a.keywords.Common.False) { 
_painelbarra.setLeft(_left1);
 }else {
_painelbarra.setLeft(_left1);
 };
return "";
}
/**
 * Affects only text buttons created afterwards; existing labels keep their size.
 */
public String  _setsizefontbutton(int _sizefont) throws Exception{
_mtamanhofontetitulo = funlibrary._acertatamanhofonte(ba,(double) (_sizefont));
return "";
}
/**
 * Moves the bar vertically; like the left position, _criabarra keeps it on a rebuild.
 */
public String  _settop(int _top1) throws Exception{
_painelbarra.setTop(_top1);
return "";
}
/**
 * Does nothing until the bar panel has been initialized by _criabarra.
 */
public String  _setvisiblebartitle(boolean _barvisible) throws Exception{
if (funlibrary._isnull(ba,BA.ObjectToString(_painelbarra))==anywheresoftware.b4a.keywords.Common.False) { 
if (_painelbarra.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_painelbarra.setVisible(_barvisible);
 };
 };
return "";
}
/**
 * Hides one button, given as a slot number or as part of its name (first case-insensitive match in
 * slots 1 to 8).
 */
public String  _setvisiblebuttonfalse(String _button) throws Exception{
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_button)==anywheresoftware.b4a.keywords.Common.True) { 
try { 
_labbotao[(int) (Double.parseDouble(_button))].setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("2917512",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
{
final int step7 = 1;
final int limit7 = _nomebotao.length-1;
_i = (int) (1) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
if (_nomebotao[_i].toLowerCase().indexOf(_button.toLowerCase())>-1) { 
_labbotao[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
break;
 };
 }
};
 };
return "";
}
/**
 * Shows one button again, with the same slot-number or name-substring lookup as
 * _setvisiblebuttonfalse.
 */
public String  _setvisiblebuttontrue(String _button) throws Exception{
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_button)==anywheresoftware.b4a.keywords.Common.True) { 
try { 
_labbotao[(int) (Double.parseDouble(_button))].setVisible(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("2851975",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
 }else {
{
final int step7 = 1;
final int limit7 = _nomebotao.length-1;
_i = (int) (1) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
if (_nomebotao[_i].toLowerCase().indexOf(_button.toLowerCase())>-1) { 
_labbotao[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
break;
 };
 }
};
 };
return "";
}
/**
 * The new width is set on the old panel first, so _criabarra reads it back as the width of the
 * rebuilt bar.
 */
public String  _setwidth(int _width1) throws Exception{
_painelbarra.setWidth(_width1);
_criabarra();
return "";
}
/**
 * Stores the sender and reports every sub as not handled here, leaving the runtime to use the
 * reflected htSubs table.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
