/*
 * Stacks tappable buttons vertically, centered horizontally, inside an area of an activity, and
 * relays each tap to a sub on a callback object. _initialize records the activity, sizes, colors
 * and area bounds. Each _addbutton call recomputes one even vertical gap for all buttons, moves
 * the existing ones and adds a new panel whose label and panel both route taps to
 * _evento_botao_click. That handler animates the tapped button and calls the callback sub named
 * after the button's tag plus "_Click", passing the button text. The three arrays have 13 slots,
 * indexed by button position, and that position is also stored as each view's tag.
 */
package Roldan.WindowChoice;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class roldancreatesmultiplebuttons extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances and filled only on the first initialization.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Roldan.WindowChoice.roldancreatesmultiplebuttons");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", Roldan.WindowChoice.roldancreatesmultiplebuttons.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Running top coordinate that _addbutton advances while it lays out the buttons.
 */
public double _xtop = 0;
/**
 * Top of the button area; the first button sits one gap below it.
 */
public double _xareafirst = 0;
/**
 * Height of the area below _xareafirst, after _initialize subtracts the start.
 */
public double _xareaheight = 0;
/**
 * Number of buttons added so far, and so the next free index in the arrays.
 */
public int _xqtdebuttons = 0;
/**
 * Gap left between buttons and at both ends of the area.
 */
public double _xdiferencaentrebotoes = 0;
public double _xleft = 0;
public double _xwidthbutton = 0;
public double _xheightbutton = 0;
public String _xcolorfontbuttons = "";
public int _xbuttontextsize = 0;
public anywheresoftware.b4a.objects.PanelWrapper[] _button2 = null;
public String[] _xbuttontext = null;
public String[] _xbuttoneventname = null;
/**
 * Object whose <tag>_Click subs receive the taps.
 */
public Object _mcallback = null;
public Object _xbackground_image_or_picker_or_color_button = null;
public anywheresoftware.b4a.objects.ActivityWrapper _xactivity = null;
public Roldan.WindowChoice.funlibrary _funlibrary = null;

	public String  _activity_resume() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("71638401","Activity_Resume in RoldanMultipleButtons",0);
return "";
}
public String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public String  _addbutton(String _buttontag,String _buttontext,String _imagebutton) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _newlabel = null;
String _buttoneventname = "";
anywheresoftware.b4a.BA.IterableList _listlabel = null;
int _i = 0;
int _x = 0;
anywheresoftware.b4a.objects.LabelWrapper _label_a_process = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_newlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_buttoneventname = "";
_buttontag = Roldan.WindowChoice.funlibrary._tiraacento(ba,_buttontag).replace(" ","");
// Gap for n existing buttons plus the new one: (area - height*(n+1))/(n+2). Example: area 1000,
// height 100 and n=2 give 175, so tops fall at 175, 450 and 725, and the last button ends 175
// above the area's bottom.
_xdiferencaentrebotoes = (_xareaheight-(_xheightbutton*(_xqtdebuttons+1)))/(_xqtdebuttons+2);
// shrinks the buttons until they all fit in the area
if (_xdiferencaentrebotoes<0) { 
// The height drops one unit at a time and stays reduced for every later button. Example: area 500,
// height 100, n=5 first gives a negative gap; the loop stops at height 83, where the gap is 2/7.
while ((_xdiferencaentrebotoes<0)) {
_xheightbutton = _xheightbutton-1;
_xdiferencaentrebotoes = (_xareaheight-(_xheightbutton*(_xqtdebuttons+1)))/(_xqtdebuttons+2);
 }
   };
_xtop = _xdiferencaentrebotoes+_xareafirst;
// moves the existing buttons to their new places
{
final int step38 = 1;
final int limit38 = (int) (_xqtdebuttons-1);
_x = (int) (0) ;
for (;_x <= limit38 ;_x = _x + step38 ) {
_button2[_x].setTop((int) (_xtop));
_button2[_x].setHeight((int) (_xheightbutton));
_label_a_process = new anywheresoftware.b4a.objects.LabelWrapper();
// The panel is walked as a list of its child views.
_listlabel = _button2[_x];
{
final int step42 = 1;
final int limit42 = (int) (_listlabel.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit42 ;_i = _i + step42 ) {
_newlabel.setObject((android.widget.TextView)(_listlabel.Get(_i)));
// Only child text views with a null tag are redrawn.
if (_newlabel.getObjectOrNull() instanceof android.widget.TextView && _newlabel.getTag()==null) { 
_newlabel.Invalidate();
 };
 }
};
_xtop = _xtop+_xdiferencaentrebotoes+_xheightbutton;
 }
};
// The new panel takes the next free slot, and its event prefix is the cleaned tag.
_button2[_xqtdebuttons].Initialize(ba,_buttontag);
_xactivity.AddView((android.view.View)(_button2[_xqtdebuttons].getObject()),(int) (_xleft),(int) (_xtop),(int) (_xwidthbutton),(int) (_xheightbutton));
_xactivity.Invalidate();
// The index stored as the tag is how the click handler finds this button's entries in the arrays.
_button2[_xqtdebuttons].setTag((Object)(_xqtdebuttons));
_button2[_xqtdebuttons].Invalidate();
_newlabel = Roldan.WindowChoice.funlibrary._criabotaocomicone(ba,_button2[_xqtdebuttons],"",_buttontext,(double)(0),(double)(0),(double)(-1),(double)(-1),BA.ObjectToString(_xbackground_image_or_picker_or_color_button),_imagebutton);
_newlabel.setTextSize((float) (_xbuttontextsize));
// The font color is kept as a decimal number string, such as the Colors.Black value that
// _initialize stores by default.
_newlabel.setTextColor((int) (Double.parseDouble(_xcolorfontbuttons)));
_newlabel.setTag((Object)(_xqtdebuttons));
_newlabel.Invalidate();
_xbuttoneventname[_xqtdebuttons] = _buttontag+"_Click";
_xbuttontext[_xqtdebuttons] = _buttontext;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_newlabel.getObject());
// The label and the panel get the same listener, so a tap on either one reaches
// _evento_botao_click.
_r.SetOnClickListener(ba,"Evento_Botao_Click");
_r.Target = (Object)(_button2[_xqtdebuttons].getObject());
_r.SetOnClickListener(ba,"Evento_Botao_Click");
// The count rises only after all three arrays are filled, so the next spacing calculation includes
// this button.
_xqtdebuttons = _xqtdebuttons+1;
_newlabel = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null));
_buttoneventname = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * With _tamanhoanimacao nonzero, the view grows and then returns to its starting layout; with it
 * zero, the view moves to _left and _top, and a width or height of 0 keeps the current size. A
 * nonzero size together with a nonzero _left is refused with a message.
 */
public String  _animarlabel(anywheresoftware.b4a.objects.ConcreteViewWrapper _vtext1,int _tempo,double _tamanhoanimacao,double _left,double _top,double _width,double _height) throws Exception{
float _myleft = 0f;
float _mytop = 0f;
int _mywidth = 0;
int _myheight = 0;
String _tagtest = "";
int _tamanho = 0;
float _valtextsize = 0f;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
int _newparamleft = 0;
int _newparamtop = 0;
int _newparamwidth = 0;
int _newparamheight = 0;
_myleft = (float) (_vtext1.getLeft());
_mytop = (float) (_vtext1.getTop());
_mywidth = (int) (_vtext1.getWidth());
_myheight = (int) (_vtext1.getHeight());
try {
_tagtest = BA.ObjectToString(_vtext1.getTag());
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("71900557","Erro AnimarLabel: O objeto não foi inicializado, verifique no seu código",0);
if (true) return "";
 };
// a view that is already animating is left alone
if (_tagtest.equals("Animando")) { 
if (true) return "";
 }else {
if (Roldan.WindowChoice.funlibrary._isnull(ba,BA.ObjectToString(_vtext1.getTag()))) { 
_vtext1.setTag((Object)("Animando"));
 };
 };
// A duration of 0 defaults to 100.
if (_tempo==0) { 
_tempo = (int) (100);};
_tamanho = (int) (_tamanhoanimacao);
if (_tamanhoanimacao!=0 && _left!=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Não foi definido o Tamanho de animação e nem o tamanho de animação, Você tem que definir um ou outro."),BA.ObjectToCharSequence("Função Animação"),ba);
if (true) return "";
 }else {
if (_tamanho==0) { 
_vtext1.SetLayoutAnimated(_tempo,(int) (_left),(int) (_top),(int) (_width==0?_vtext1.getWidth():_width),(int) (_height==0?_vtext1.getHeight():_height));
Roldan.WindowChoice.funlibrary._vibrate(ba,(int) (100));
Roldan.WindowChoice.funlibrary._pausa(ba,(int) (_tempo-100));
if (true) return "";
 };
if (_vtext1.getWidth()==-1) { 
_vtext1.setWidth(_vtext1.getHeight());
_valtextsize = (float) (0);
if (anywheresoftware.b4a.keywords.Common.GetType(_vtext1.getObject()).equals("label")) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(_vtext1.getObject()));
_valtextsize = (float) (_label.getTextSize());
_label.setTextSize((float) (_label.getTextSize()*1.2));
if (_valtextsize>0) { 
_label.setTextSize(_valtextsize);
_label.setWidth(-1);
 };
_vtext1 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_vtext1 = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_label.getObject())));
 }else {
 };
 };
// grows the view, then brings it back to its original layout
_newparamleft = _vtext1.getLeft()-_tamanho;
_newparamtop = _vtext1.getTop()-_tamanho;
_newparamwidth = _vtext1.getWidth()+(_tamanho*3);
_newparamheight = _vtext1.getHeight()+(_tamanho*3);
_vtext1.SetLayoutAnimated(_tempo,_newparamleft,_newparamtop,_newparamwidth,_newparamheight);
Roldan.WindowChoice.funlibrary._vibrate(ba,(int) (100));
Roldan.WindowChoice.funlibrary._pausa(ba,(int) (_tempo-100));
_vtext1.SetLayoutAnimated(_tempo,(int) (_myleft),(int) (_mytop),_mywidth,_myheight);
Roldan.WindowChoice.funlibrary._pausa(ba,_tempo);
 };
return "";
}
public String  _class_globals() throws Exception{
_xtop = 0;
_xareafirst = 0;
_xareaheight = 0;
_xqtdebuttons = (int) (0);
_xdiferencaentrebotoes = 0;
_xleft = 0;
_xwidthbutton = 0;
_xheightbutton = 0;
_xcolorfontbuttons = "";
_xbuttontextsize = 0;
// Thirteen slots; _addbutton does not check the count against them.
_button2 = new anywheresoftware.b4a.objects.PanelWrapper[(int) (13)];
{
int d0 = _button2.length;
for (int i0 = 0;i0 < d0;i0++) {
_button2[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_xbuttontext = new String[(int) (13)];
java.util.Arrays.fill(_xbuttontext,"");
_xbuttoneventname = new String[(int) (13)];
java.util.Arrays.fill(_xbuttoneventname,"");
_mcallback = new Object();
_xbackground_image_or_picker_or_color_button = new Object();
_xactivity = new anywheresoftware.b4a.objects.ActivityWrapper();
return "";
}
/**
 * _mtag is the tapped view's tag, which is the button index used for all three arrays.
 */
public String  _evento_botao_click(Object _mtag) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _mytxt = null;
anywheresoftware.b4a.keywords.Common.LogImpl("71835014","in RoldanCreatesMultipleButtons index -> "+BA.ObjectToString(_mtag),0);
anywheresoftware.b4a.keywords.Common.LogImpl("71835015","in RoldanCreatesMultipleButtons Tag -> "+_xbuttontext[(int) (BA.ObjectToNumber(_mtag))],0);
anywheresoftware.b4a.keywords.Common.LogImpl("71835016","in RoldanCreatesMultipleButtons Run the Evento -> "+_xbuttoneventname[(int) (BA.ObjectToNumber(_mtag))],0);
// The sender is the label or the panel of the button, whichever was tapped.
_mytxt = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_mytxt.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
// Brought to the front so the growing animation draws over its neighbours.
_button2[(int) (BA.ObjectToNumber(_mtag))].BringToFront();
// A growth size of 1.5% of the activity width over 200 per step.
_animarlabel((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_button2[(int) (BA.ObjectToNumber(_mtag))].getObject())),(int) (200),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),ba),(double) (0),(double) (0),(double) (0),(double) (0));
// CallSubDelayed2 queues the call, so the callback runs after this click handler has returned, and
// it receives the button text.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_mcallback,_xbuttoneventname[(int) (BA.ObjectToNumber(_mtag))])) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_mcallback,_xbuttoneventname[(int) (BA.ObjectToNumber(_mtag))],(Object)(_xbuttontext[(int) (BA.ObjectToNumber(_mtag))]));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("71835029","Erro: Couldn't find one Sub '"+_xbuttoneventname[(int) (BA.ObjectToNumber(_mtag))]+"' in Activity ",0);
 };
return "";
}
/**
 * _scriptorrobot must be the activity's layout; any size or text size passed as 0 takes the
 * default.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _mycallback,Object _scriptorrobot,double _widthbuttonprocess,double _heightbuttonprocess,double _areafirst,double _areaheightscreen,double _buttontextprocess,String _colorfontbuttons,String _background_image_or_picker_or_color) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.keywords.Common.DoEvents();
_mcallback = _mycallback;
_xactivity = (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_scriptorrobot));
_xareafirst = _areafirst;
_xareaheight = _areaheightscreen;
// a size of 0 takes the default
_xwidthbutton = (double) (_widthbuttonprocess==0 ? anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba) : _widthbuttonprocess);
_xheightbutton = (double) (_heightbuttonprocess==0 ? anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba) : _heightbuttonprocess);
// Centers the buttons. Example: activity width 1080 and button width 864 give left 108.
_xleft = (_xactivity.getWidth()-_xwidthbutton)/(double)2;
// An empty color or "0" becomes black.
if (_colorfontbuttons.equals("") || _colorfontbuttons.equals("0")) { 
_colorfontbuttons = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_xcolorfontbuttons = _colorfontbuttons;
// The text size defaults to 19 and is then passed through funlibrary._acertatamanhofonte.
_xbuttontextsize = (int) (_buttontextprocess==0 ? 19 : _buttontextprocess);
_xbuttontextsize = (int) (Roldan.WindowChoice.funlibrary._acertatamanhofonte(ba,_xbuttontextsize));
_xqtdebuttons = (int) (0);
if (_background_image_or_picker_or_color.equals("")) { 
// With no background given, the buttons use the LightGray color value.
_xbackground_image_or_picker_or_color_button = (Object)(anywheresoftware.b4a.keywords.Common.Colors.LightGray);}
else {
_xbackground_image_or_picker_or_color_button = (Object)(_background_image_or_picker_or_color);};
// An area height of 0 takes the full activity height.
if (_xareaheight==0) { 
_xareaheight = _xactivity.getHeight();
 };
// The area height passed in acts as the bottom coordinate. Example: start 300 and 1500 give an
// area of 1200 spanning 300 to 1500.
_xareaheight = _xareaheight-_xareafirst;
return "";
}
/**
 * Stores the sender and returns SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
