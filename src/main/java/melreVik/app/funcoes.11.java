package melreVik.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class funcoes {
/**
 * Holder used by _map_sort. Key and Value hold the text compared while sorting; KeyOriginal and
 * ValueOriginal hold the text put back into the result.
 */
public static class _tmapitem{
		public boolean IsInitialized;
public String Key;
public String KeyOriginal;
public String Value;
public String ValueOriginal;
public void Initialize() {
IsInitialized = true;
Key = "";
Value = "";
KeyOriginal = "";
ValueOriginal = "";
}
    @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static Object  _map_pegaclasse(BA ba, Object _map,String _classedesejada,String _tipodesejado) throws Exception{
Common.LogImpl("441877505",">>>>> \u25a0\u25a0\u25a0 Entrou no ( Map_PegaClasse ) => Classe Solicitada: "+_classedesejada+"---> RetonoSolicitado: "+_tipodesejado,-12673484);
String _tipomapdolist = _gettypename(ba,_map);
String _tipomrt = _detectvaluetype(ba,BA.ObjectToString(_map));
String _valor = "";
// An empty request falls back to the detected type. It is lowercased, while _tipomrt keeps its
// capitalised form.
_tipodesejado = (_tipodesejado.equals("") ? _tipomrt : _tipodesejado).toLowerCase();
Map _mapinlist = new Map();
_mapinlist.Initialize();
List _list = new List();
_list.Initialize();
if (_tipomrt.equals("List")) {
List _listclasse;
if (_tipomapdolist.equals("List")) {
_listclasse = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _map);
} else {
_listclasse = _xml_xmltolist(ba,BA.ObjectToString(_map),"");
}
int _tamanho = _listclasse.getSize();
for (int _i = 0; _i < _tamanho; _i++) {
// When the list itself holds the requested name, the name is returned, or "0" when "int" is asked
// for and the name is not numeric.
if (_listclasse.Get(_i).equals(_classedesejada)) {
return _tipodesejado.equals("int") && Common.Not(Common.IsNumber(_classedesejada)) ? "0" : _classedesejada;
}
}
int _tamanho2 = _listclasse.getSize();
int _i = 0;
// items that are not maps are skipped; the first map found decides the result
while (_i < _tamanho2) {
Object _item = _listclasse.Get(_i);
String _tempxml;
boolean _achou;
try {
_mapinlist = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _item);
String _temp = BA.ObjectToString(_map_pegaclasse(ba,_mapinlist.getObject(),_classedesejada,_tipodesejado));
if (Common.Not(_isempty(ba,_temp))) {
return _temp;
}
_tempxml = _xml_pegaclassedoxml(ba,BA.ObjectToString(_mapinlist),_classedesejada);
_achou = Common.Not(_isempty(ba,_tempxml));
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("441877580","VERIFICAR  aqui para VER ESTE ERRO",-65536);
// The index must advance before continue, or the same failing item would be retried forever.
_i++;
continue;
}
if (_achou) {
return _tempxml;
}
return "";
}
// Reached only when the list holds no map item, including when it is empty.
if (_tipodesejado.equals("string")) {
Common.LogImpl("441877586","Tratar aqui para retornar uma Lista de um String",-65536);
return "";
}
if (_tipodesejado.equals("list")) {
Common.LogImpl("441877592","Tratar aqui para retornar uma Lista de um List",0);
return _listclasse.getObject();
}
if (_tipodesejado.equals("map")) {
Common.LogImpl("441877596","Tratar aqui para retornar uma Lista de um Map",0);
return _mapinlist.getObject();
}
return _listclasse.getObject();
}
if (_tipomrt.equals("String")) {
// "False" or empty text yields itself, an empty list or an empty map, depending on the requested
// type.
if (_map.equals("False") || _map.equals("")) {
if (_tipodesejado.equals("string")) {
Common.LogImpl("441877606","Tratar aqui para retornar uma String de um String",0);
return _map;
}
if (_tipodesejado.equals("list")) {
Common.LogImpl("441877610","Tratar aqui para retornar uma List de um String",0);
return _list.getObject();
}
if (_tipodesejado.equals("map")) {
Common.LogImpl("441877614","Tratar aqui para retornar uma Map de um String",-65536);
return _mapinlist.getObject();
}
}
_removetext(ba,BA.ObjectToString(_map),"(String)");
xml2map _xmlmap = new xml2map();
_xmlmap._initialize(ba.processBA == null ? ba : ba.processBA);
String _tempxml = _xml_pegaclassedoxml(ba,BA.ObjectToString(_map),_classedesejada);
if (_tipodesejado.equals("string")) {
return _tempxml;
}
if (_tipodesejado.equals("list")) {
Common.LogImpl("441877629","Tratar aqui para retornar uma List de um String",0);
_list.Add(_list.getObject());
return _list.getObject();
}
if (_tipodesejado.equals("map")) {
return _maptomap_pegaclasse(ba,_xmlmap._xml_xml2map(BA.ObjectToString(_map)).getObject(),_classedesejada).getObject();
}
} else if (_tipomrt.equals("Map")) {
if (_tipodesejado.equals("map")) {
return _maptomap_pegaclasse(ba,_map,_classedesejada).getObject();
}
if (_tipodesejado.equals("list")) {
return _maptolist_pegaclasse(ba,_map,_classedesejada).getObject();
}
if (_tipodesejado.equals("string") || _tipodesejado.equals("int")) {
// A value detected as a map may still be text, so it is parsed first. Otherwise it is wrapped
// directly.
if (_gettypename(ba,_map).equals("String")) {
Map _tempmap = _xml_xmltomap(ba,BA.ObjectToString(_map));
if (_map_containskey(ba,_tempmap,_classedesejada)) {
_valor = BA.ObjectToString(_tempmap.Get(_map_keytosemcasesensitive(ba,_tempmap,_classedesejada)));
}
} else {
Map _tempmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _map);
if (_map_containskey(ba,_tempmap,_classedesejada)) {
_valor = BA.ObjectToString(_tempmap.Get(_map_keytosemcasesensitive(ba,_tempmap,_classedesejada)));
}
}
// A missing key leaves _valor empty, which gives "0" for "int".
return _tipodesejado.equals("int") && Common.Not(Common.IsNumber(_valor)) ? "0" : _valor;
}
if (_tipodesejado.equals("array")) {
return _list2array(ba,_maptolist_pegaclasse(ba,_map,_classedesejada));
}
} else if (_tipomrt.equals("Xml")) {
Map _tempmap = _xml_xmltomap(ba,BA.ObjectToString(_map));
return _maptomap_pegaclasse(ba,_tempmap.getObject(),_classedesejada).getObject();
}
// Every unmatched type or request ends here with an empty list.
Common.LogImpl("441877703","-------------------------------------------",-65536);
Common.LogImpl("441877704","-----------   Corrigir aqui          ------",-65536);
Common.LogImpl("441877705","--- foi pedido uma classe em um Map  ------",-65536);
Common.LogImpl("441877706","--- O Map N\u00c3O tem a classe : "+_classedesejada,-65536);
Common.LogImpl("441877707","-------------------------------------------",-65536);
return _list.getObject();
}
/**
 * Values are compared case-insensitively and the first match in map order wins. The result is ""
 * when nothing matches or the map is empty.
 */
public static String  _map_pegakeydoitempelovalor(BA ba, Map _map,String _valordaclasse) throws Exception{
String _retorno = "";
Common.LogImpl("442532865","Map_PegaKeyDoItemPeloValor-> Valor_da_Classe : "+_valordaclasse,0);
_valordaclasse = _valordaclasse.toUpperCase();
final int limit4 = _map.getSize()-1;
for (int _i = 0; _i <= limit4; _i++) {
if (_toupper(ba,BA.ObjectToString(_map.GetValueAt(_i))).equals(_valordaclasse)) {
_retorno = BA.ObjectToString(_map.GetKeyAt(_i));
break;
}
}
Common.LogImpl("442532877","Map_PegaClasse->Tipo Retornando: "+_retorno,-65536);
return _retorno;
}
/**
 * The item may be comma-separated text, e.g. "a, b ,c" gives a, b and c, or an array, list or
 * integer. Other item types remove nothing.
 */
public static Object  _map_removeclasse(BA ba, Object _map,Object _item) throws Exception{
Object _conteudo = _map;
Common.LogImpl("443581443",">>>>> \u25a0\u25a0\u25a0 Entrou no ( Map_RemoveClasse ) => Item a Remover: "+BA.ObjectToString(_item),-12673484);
List _list2b = new List();
_list2b.Initialize();
String _tipoitem = _gettypename(ba,_item);
if (_tipoitem.equals("String")) {
// A string starting with a comma is kept as a single item.
if (_indexof(ba,BA.ObjectToString(_item),",")>0) {
_list2b.AddAll(Common.ArrayToList(_split(ba,BA.ObjectToString(_trimtext(ba,BA.ObjectToString(_replacetext(ba,BA.ObjectToString(_replacetext(ba,BA.ObjectToString(_item),", ",",")),"" + " ,",",")))),",")));
}else {
_list2b.Add(_item);
}
}else if(_tipoitem.equals("Array")) {
_list2b = _array2list(ba,(Object[])(_item));
}else if(_tipoitem.equals("List")) {
_list2b = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_item));
}else if(_tipoitem.equals("Integer")) {
_list2b.Add(_item);
}
String _tipomap = _gettypename(ba,_map);
List _lista;
int _i;
if (_tipomap.equals("List")) {
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_map));
Common.DoEvents();
final int limit12 = _list2b.getSize()-1;
boolean _achou = false;
// Only the first occurrence of each item is removed. If nothing was removed, the map attempts
// below run.
for (_i = 0; _i <= limit12; _i++) {
int _posicao = _lista.IndexOf(_list2b.Get(_i));
if (_posicao>-1) {
_lista.RemoveAt(_posicao);
_achou = true;
}
}
if (_achou) {
Common.DoEvents();
return _lista.getObject();
}
} else {
_lista = null;
_i = 0;
}
try {
if (_tipomap.equals("Map") && _map instanceof java.util.Map) {
Map _mapd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map));
Common.DoEvents();
final int limit32 = _list2b.getSize()-1;
for (_i = 0; _i <= limit32; _i++) {
final int limit34 = _mapd.getSize()-1;
// The break is needed because Remove shrinks the map while limit34 keeps the old size; only the
// first key matching each item is removed.
for (int _mm = 0; _mm <= limit34; _mm++) {
if (_toupper(ba,BA.ObjectToString(_list2b.Get(_i))).equals(_toupper(ba,BA.ObjectToString(_mapd.GetKeyAt(_mm))))) {
_mapd.Remove(_mapd.GetKeyAt(_mm));
break;
}
}
}
Common.DoEvents();
return _mapd.getObject();
}
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("443581528",BA.ObjectToString(Common.LastException(ba)),0);
}
List _listaresultado = new List();
_listaresultado.Initialize();
if (_map instanceof java.util.List) {
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_map));
Common.DoEvents();
int _j = 0;
try {
final int limit40 = _lista.getSize()-1;
String _msgnaoachou = "";
for (_j = 0; _j <= limit40; _j++) {
if (_detectvaluetype(ba,BA.ObjectToString(_lista.Get(_j))).equals("Map")) {
Map _mapd;
try {
_mapd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _lista.Get(_j));
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_mapd = _xml_xmltomap(ba,BA.ObjectToString(_lista.Get(_j)));
}
int _tamanho = _list2b.getSize();
for (int _k = 0; _k < _tamanho; _k++) {
String _classe = BA.ObjectToString(_list2b.Get(_k));
// Matching here is case-sensitive, unlike the removal from a single map above.
if (_mapd.ContainsKey(_classe)) {
_mapd.Remove(_classe);
} else {
Common.LogImpl("443581560","N\u00e3o achou esta classe para excluir '"+_classe+"'",0);
_msgnaoachou = _msgnaoachou+"|"+_classe;
}
}
_listaresultado.Add(_mapd.getObject());
} else {
_listaresultado.Add(((List) AbsObjectWrapper.ConvertToWrapper(new List(),
(java.util.List) _map_removeclasse(ba,_lista.Get(_j),_list2b.Get(_i)))).getObject());
}
}
Common.DoEvents();
return _listaresultado.getObject();
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_xml_xmltomap(ba,BA.ObjectToString(_lista.Get(_j)));
Common.LogImpl("443581586",BA.ObjectToString(Common.LastException(ba)),0);
}
}
try {
int _tamanho = _list2b.getSize();
for (int _k = 0; _k < _tamanho; _k++) {
// Any failure here, such as an item not found (index -1) or an input that was not a list, falls
// through to the map attempt below.
_lista.RemoveAt(_lista.IndexOf(BA.ObjectToString(_list2b.Get(_k))));
}
Common.DoEvents();
return _lista.getObject();
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
try {
Map _mapd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map));
int _tamanho = _list2b.getSize();
for (int _k = 0; _k < _tamanho; _k++) {
String _classe = BA.ObjectToString(_list2b.Get(_k));
if (_mapd.ContainsKey(_classe)) {
_mapd.Remove(_classe);
Common.LogImpl("443581618",BA.ObjectToString(_map),0);
// This path removes at most one key and returns at once.
return _mapd.getObject();
}
Common.LogImpl("443581621","N\u00e3o achou esta classe para excluir "+_classe,0);
}
} catch (Exception e1) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
Common.LogImpl("443581626",BA.ObjectToString(Common.LastException(ba)),0);
}
Common.DoEvents();
// text marked with "(String)": keep only what follows the marker
if (_indexof(ba,BA.ObjectToString(_map),"(String)")>0) {
// 8 is the length of "(String)". A marker at position 0 is left in place.
_conteudo = _substring(ba,BA.ObjectToString(_map),_indexof(ba,BA.ObjectToString(_map),"(String)")+8,0);
}
// The content is returned as a list if possible, else as a map, else unchanged.
try {
return ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _conteudo)).getObject();
} catch (Exception e1) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
try {
return ((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _conteudo)).getObject();
} catch (Exception e2) {
(ba.processBA != null ? ba.processBA : ba).setLastException(e2);
return _conteudo;
}
}
}
}
public static Map  _map_sort(BA ba, Map _map,String _tipo,boolean _ignoracaixa,boolean _crescente) throws Exception{
// _tipo must name a _tmapitem field, "Key" or "Value", because SortType sorts by that field name.
// Any other value returns the input map unchanged.
if ((_tipo).equals("Key") == false && (_tipo).equals("Value") == false) {
return _map;
}
List _mlist = new List();
_mlist.Initialize();
final int limit4 = _map.getSize()-1;
for (int _i = 0; _i <= limit4; _i++) {
_tmapitem _mapitem = new _tmapitem();
String _t = BA.ObjectToString(_map.GetKeyAt(_i));
if (Common.IsNumber(_t)) {
// Numbers are rewritten with at least 3 integer digits and no fraction so that text sorting
// follows numeric order, e.g. 7 becomes "007" and 12 becomes "012". Fractions are dropped only
// from this sort text.
_t = Common.NumberFormat(BA.ObjectToNumber(_map.GetKeyAt(_i)),3,0);
}
_mapitem.Key = _t;
String _v = BA.ObjectToString(_map.GetValueAt(_i));
if (Common.IsNumber(_v)) {
_v = Common.NumberFormat(BA.ObjectToNumber(_map.GetValueAt(_i)),3,0);
}
_mapitem.Value = _v;
_mapitem.ValueOriginal = BA.ObjectToString(_map.GetValueAt(_i));
_mapitem.KeyOriginal = BA.ObjectToString(_map.GetKeyAt(_i));
_mlist.Add(_mapitem);
}
if (_ignoracaixa) {
_mlist.SortTypeCaseInsensitive(_tipo,_crescente);
}else {
_mlist.SortType(_tipo,_crescente);
}
Map _mapordenado = new Map();
_mapordenado.Initialize();
final int limit26 = _mlist.getSize()-1;
for (int _mm = 0; _mm <= limit26; _mm++) {
_tmapitem _mapitem = (_tmapitem)(_mlist.Get(_mm));
// The result is rebuilt in sorted order from the original text, so keys and values come back as
// strings. Keys that become equal as text overwrite each other.
_mapordenado.Put(_mapitem.KeyOriginal,_mapitem.ValueOriginal);
}
return _mapordenado;
}
/**
 * Only a Spinner is handled. It is cleared and refilled with its own items, sorted
 * case-insensitively when _ordenar is set. Every other type returns null.
 */
public static Object  _map_sort2(BA ba, Object _map,boolean _ordenar,boolean _crescente) throws Exception{
String _tipo = _gettypename(ba,_map);
if ((_tipo).equals("Spinner")) {
SpinnerWrapper _spn = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_map));
List _lst = new List();
_lst.Initialize();
final int limit9 = _spn.getSize()-1;
for (int _ii = 0; _ii <= limit9; _ii++) {
_lst.Add(_spn.GetItem(_ii));
}
if (_ordenar) {
_lst.SortCaseInsensitive(_crescente);
}
_spn.Clear();
_spn.AddAll(_lst);
return _spn.getObject();
}
if ((_tipo).equals("Array")) {
Common.LogImpl("442401819","Erro: Nunca deve passar aqui Tratar:",-65536);
}
return null;
}
/**
 * "Key" or "Value" lists those as text. Any other string separates key from value, with "" meaning
 * ";", e.g. key a, value 1 and "=" give "a=1".
 */
public static List  _map_tolist(BA ba, Map _map,String _tipochave_valor) throws Exception{
List _lista = new List();
_lista.Initialize();
int _i = 0;
if ((_tipochave_valor).equals("Key")) {
BA.IterableList _keys = _map.Keys();
int _tamanho = _keys.getSize();
for (; _i < _tamanho; _i++) {
_lista.Add(BA.ObjectToString(_keys.Get(_i)));
}
}else if((_tipochave_valor).equals("Value")) {
BA.IterableList _values = _map.Values();
int _tamanho = _values.getSize();
for (; _i < _tamanho; _i++) {
_lista.Add(BA.ObjectToString(_values.Get(_i)));
}
}else {
if ((_tipochave_valor).equals("")) {
_tipochave_valor = ";";
}
final int limit16 = _map.getSize()-1;
for (; _i <= limit16; _i++) {
_lista.Add(BA.ObjectToString(_map.GetKeyAt(_i))+_tipochave_valor+BA.ObjectToString(_map.GetValueAt(_i)));
}
}
return _lista;
}
}
