package melreVik.app;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import java.util.Arrays;

public class funcoes {

public static String[] _getfieldnames(BA ba,Object _campos) throws Exception{
Common.LogImpl("438993921",">>>>> ■■■ Entrou no ( PegaCampos ) =>  Key type: "+Common.GetType(_campos),-12673484);
// _campos must not be null. An empty string shows a dialog and returns null instead of an array.
if (_campos.equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Não foi passado o Select ou um Map, ou  para a função 'Pega_campos'."),BA.ObjectToCharSequence("Função Pega_Campos"),ba);
return null;
 }
String _tipo = _gettypename(ba,_campos);
List _lista = new List();
_lista.Initialize();
int _indicemax = 0;
String[] _arraycampos = new String[0];
Arrays.fill(_arraycampos,"");
List _listaconteudo = null;
Map _m = null;
if (_tipo.equals("List")) { 
 try {
_listaconteudo = new List();
_listaconteudo = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _campos);
// An empty List yields the single generic field "Item".
if (_listaconteudo.getSize() == 0) {
_arraycampos = new String[1];
Arrays.fill(_arraycampos,"");
_arraycampos[0] = "Item";
Common.LogImpl("438993941","No pega campos -> é list ou Array. Simples",0);
return _arraycampos;
 }
int _maxcampos = 0;
int _limite = _listaconteudo.getSize()-1;
for (int i = 0; i <= _limite; i++) {
_m = new Map();
// Every item must be a Map. Otherwise the cast throws, and the catch sends the flow to the text
// attempts below.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listaconteudo.Get(i));
// Strictly greater, so on a tie the earliest widest map supplies the field names.
if (_m.getSize()>_maxcampos) { 
_maxcampos = _m.getSize();
// Guarda o índice do map com mais campos
_indicemax = i;
 }
 }
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listaconteudo.Get(_indicemax));
// Sized to the widest map, so its key order becomes the field order.
_arraycampos = new String[_maxcampos];
Arrays.fill(_arraycampos,"");
int _ultimo = _m.getSize()-1;
for (int i = 0; i <= _ultimo; i++) {
_arraycampos[i] = BA.ObjectToString(_m.GetKeyAt(i));
 }
Common.LogImpl("438993963","No pega campos -> é List com sub Itens.",0);
return _arraycampos;
 } catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("438993967",BA.ObjectToString(Common.LastException(ba)),0);
 }
// Reached when the items are not Maps. The first item is then read as text and parsed as a Map,
// List or Array.
String _campox = "";
 try {
_listaconteudo = new List();
_listaconteudo = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _campos);
Arrays.fill(new String[_listaconteudo.getSize()],"");
Common.DoEvents();
_campox = BA.ObjectToString(_listaconteudo.Get(0));
// Detecta se o primeiro item é um Map, uma List ou um Array em texto
String _tipo_campox = _iif_funcoes(ba,_campox);
if (_tipo_campox.equals("Map")) { 
xml2map _conversor = new xml2map();
_conversor._initialize(ba.processBA == null ? ba : ba.processBA);
_m = new Map();
_m = _conversor.ParseToMap(_campox.trim());
return _getfieldnames(ba,_m.getObject());
 }
if (_tipo_campox.equals("List")) { 
_listaconteudo.Initialize();
_listaconteudo = _xml_xmltolist(ba,_campox,"");
return _getfieldnames(ba,_listaconteudo.getObject());
 }
if (_tipo_campox.equals("Array")) { 
return _getfieldnames(ba,_campox);
 }
_arraycampos = new String[1];
Arrays.fill(_arraycampos,"");
_arraycampos[0] = "Item";
Common.LogImpl("438993993","No pega campos -> é list ou Array. Simples",0);
return _arraycampos;
 } catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("438993997",BA.ObjectToString(Common.LastException(ba)),0);
 }
String _tipo_mapitem = _iif_funcoes(ba,_campox);
if (_tipo_mapitem.equals("Map")) { 
new Map();
return _getfieldnames(ba,_xml_xmltomap(ba,_campox).getObject());
 }
if (_tipo_mapitem.equals("List")) { 
new List();
return _getfieldnames(ba,_xml_xmltolist(ba,_campox,"").getObject());
 }
 // Last attempt, reading the input as a Map. For a List this cast fails and the flow falls through
 // to the text parsing at the end, since _tipo is not "Map".
 try {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _campos);
_arraycampos = new String[_m.getSize()];
Arrays.fill(_arraycampos,"");
int _ultimo = _m.getSize()-1;
for (int i = 0; i <= _ultimo; i++) {
_arraycampos[i] = BA.ObjectToString(_m.GetKeyAt(i));
 }
Common.LogImpl("438994017","No pega campos -> é Map.",0);
return _arraycampos;
 } catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("438994020",BA.ObjectToString(Common.LastException(ba)),0);
Common.LogImpl("438994021","Aqui - no academia esta passando um SQL e esta passando aqui e tem que continuar apos o If",0);
Common.LogImpl("438994022","No pega campos -> é String.",0);
 }
 }
if (_tipo.equals("Map")) { 
 try {
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _campos);
// On an empty Map this throws, and the catch below returns an empty array built from zero keys.
String _campox = BA.ObjectToString(_m.GetValueAt(0));
String _tipo_campox = _iif_funcoes(ba,_campox);
if (_tipo_campox.equals("Map")) { 
new Map();
BA.IterableList _valores = _m.Values();
int _total = _valores.getSize();
_arraycampos = null;
int _maxitens = 0;
// Recurses into the value map with the most keys, keeping the first on ties. If every value map is
// empty, _arraycampos stays null and null is returned.
for (int i = 0; i < _total; i++) {
Map _item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _valores.Get(i));
if (_item.getSize()>_maxitens) { 
_maxitens = _item.getSize();
_arraycampos = _getfieldnames(ba,_item.getObject());
 }
 }
return _arraycampos;
 }
if (_tipo_campox.equals("List")) { 
_lista.Initialize();
return _getfieldnames(ba,_xml_xmltolist(ba,_campox,"").getObject());
 }
if (_tipo_campox.equals("Array")) { 
return _getfieldnames(ba,_campox);
 }
_arraycampos = new String[_m.getSize()];
Arrays.fill(_arraycampos,"");
int _ultimo = _m.getSize()-1;
for (int i = 0; i <= _ultimo; i++) {
_arraycampos[i] = BA.ObjectToString(_m.GetKeyAt(i));
 }
Common.LogImpl("438994062","Esta no PegaCampos -> é List com sub Itens.",0);
return _arraycampos;
 } catch (Exception e) {
(ba.processBA != null ? ba.processBA : ba).setLastException(e);
_arraycampos = new String[_m.getSize()];
Arrays.fill(_arraycampos,"");
int _ultimo = _m.getSize()-1;
for (int i = 0; i <= _ultimo; i++) {
_arraycampos[i] = BA.ObjectToString(_m.GetKeyAt(i));
 }
Common.LogImpl("438994071","No pega campos -> é List com sub Itens.",0);
return _arraycampos;
 }
 }
String _texto = BA.ObjectToString(_campos);
String _tipo_texto = _iif_funcoes(ba,_texto);
if (_tipo_texto.equals("Map")) { 
new Map().Initialize();
xml2map _conversor = new xml2map();
_conversor._initialize(ba.processBA == null ? ba : ba.processBA);
return _getfieldnames(ba,_conversor.ParseToMap(_texto.trim()).getObject());
 }
if (_tipo_texto.equals("List")) { 
_lista.Initialize();
return _getfieldnames(ba,_xml_xmltolist(ba,BA.ObjectToString(_campos),"").getObject());
 }
if (_tipo_texto.equals("Array")) { 
return _getfieldnames(ba,(String[]) _campos);
 }
// Recorta a lista de campos de um comando SQL
if (_indexofposition(ba,_normalizetext(ba,_texto),"FROM")>0) { 
_texto = _getsubstring(ba,_texto,7,_indexofposition(ba,_normalizetext(ba,_texto),"FROM")-8);
 } else if (_indexofposition(ba,_normalizetext(ba,_texto),"ORDER BY")>0) { 
_texto = _getsubstring(ba,_texto,5,_indexofposition(ba,_normalizetext(ba,_texto),"ORDER BY")-8);
 } else if (_indexofposition(ba,_normalizetext(ba,_texto),"WHERE")>0) { 
_texto = _removechars(ba,_getsubstring(ba,_texto,5,0),"(,)");
 } else if (_indexofposition(ba,_normalizetext(ba,_texto),"ARRAYLIST")>0) { 
_texto = _removechars(ba,_getsubstring(ba,_texto,5,0),"(,)");
 }
// Separators are tried in order: comma, then pipe, then AND. Only the first one found is used to
// split.
if (_indexofposition(ba,_normalizetext(ba,_texto),",")>0) { 
_lista.AddAll(Common.ArrayToList(_splitstring(ba,_texto,",")));
_arraycampos = new String[_lista.getSize()];
Arrays.fill(_arraycampos,"");
 } else if (_indexofposition(ba,_normalizetext(ba,_texto),"|")>0) { 
_lista.AddAll(Common.ArrayToList(_splitstring(ba,_texto,"|")));
_arraycampos = new String[_lista.getSize()];
Arrays.fill(_arraycampos,"");
 } else if (_indexofposition(ba,_normalizetext(ba,_texto)," AND ")>0) { 
_lista.AddAll(Common.ArrayToList(_splitstring(ba,_texto," And ")));
_arraycampos = new String[_lista.getSize()];
Arrays.fill(_arraycampos,"");
 } else {
_arraycampos = new String[1];
Arrays.fill(_arraycampos,"");
_arraycampos[0] = _texto.trim();
 }
// In the single-field case _lista is empty, so this loop is skipped and the trimmed text is kept
// as is.
int _ultimo = _lista.getSize()-1;
for (int i = 0; i <= _ultimo; i++) {
_arraycampos[i] = _removechars(ba,_cleantext(ba,BA.ObjectToString(_lista.Get(i))),"{").trim();
 }
return _arraycampos;
}
public static ConcreteViewWrapper  _getsenderview(BA ba) throws Exception{
ConcreteViewWrapper _v = null;
_v = new ConcreteViewWrapper();
// Only valid from an event raised by a View. Any other sender fails this cast.
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(ba)));
return (ConcreteViewWrapper) (_v.IsInitialized()?(ConcreteViewWrapper)(_v):(ConcreteViewWrapper)(Common.Null));
}
public static String  _getactiveactivity(BA ba) throws Exception{
try {
Reflection _r = new Reflection();
_r.Target = _r.GetContext(ba.processBA == null ? ba : ba.processBA);
new JavaObject();
JavaObject _c = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _r.RunMethod2("getSystemService","activity","java.lang.String"));
new JavaObject();
// Asks for at most one task, so index 0 below is the task on top.
JavaObject _m = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _c.RunMethod("getRunningTasks",new Object[]{(Object)(1)}));
new JavaObject();
String _technical_activity = BA.ObjectToString((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _m.RunMethodJO("get",new Object[]{(Object)(0)}).GetField("topActivity")));
// Mantém só o nome da Activity, depois de ".App."
_technical_activity = _getsubstring(ba,_technical_activity,(int) (_indexofposition(ba,_technical_activity,".App.")+4),(int) (0));
String _lengthof_technical_activity = _technical_activity;
// Drops the last character, the closing "}" of the ComponentName text.
_technical_activity = _getsubstring(ba,_technical_activity,(int) (0),(int) (_getlength(ba,_lengthof_technical_activity)-1));
Common.LogImpl("448168974",("Activity Ativa: "+BA.ObjectToString(_technical_activity)+""),0);
return _technical_activity;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("448168983",BA.ObjectToString(Common.LastException(ba)),0);
// Failures return the text "Erro" instead of throwing, so callers must check for it.
return "Erro";
 }
}
}
