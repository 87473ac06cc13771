package melreVik.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import com.jamesmurty.utils.XMLBuilder;

import java.util.Arrays;

public class funcoes {
public static String _ws_post_asmx = "";
public static class _xsepararsql {
public boolean IsInitialized;
public String xSelect;
public String xFrom;
public String xWhere;
public String xOrder;
public String xHaving;
public String xGroup;
public int Inicio_From;
public int Inicio_Left;
public int Inicio_Inner;
public int Inicio_Where;
public int Inicio_Group;
public int Inicio_Having;
public int Inicio_Order;
public void Initialize() {
IsInitialized = true;
xSelect = "";
xFrom = "";
xWhere = "";
xOrder = "";
xHaving = "";
xGroup = "";
Inicio_From = 0;
Inicio_Left = 0;
Inicio_Inner = 0;
Inicio_Where = 0;
Inicio_Group = 0;
Inicio_Having = 0;
Inicio_Order = 0;
}

@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Splits a query into its SELECT, FROM, WHERE, GROUP BY, HAVING and ORDER BY parts, and returns
 * null for an empty query. Keywords are found only with a space on each side. All positions are
 * taken from the full command before any cut, so the clauses must appear in that order for each
 * cut to land inside the shortened text.
 */
public static funcoes._xsepararsql  _separasql(anywheresoftware.b4a.BA _ba,String _xquery,boolean _xopcao) throws Exception{
String _vcmd = "";
funcoes._xsepararsql _xdados = null;
 if ((_xquery.equals(""))) {
 return null;};
_vcmd = _removecaractere(_ba,_xquery,";");
_xdados = new funcoes._xsepararsql();
_xdados.Inicio_From = (int) (0);
_xdados.Inicio_Left = (int) (0);
_xdados.Inicio_Inner = (int) (0);
_xdados.Inicio_Where = (int) (0);
_xdados.Inicio_Group = (int) (0);
_xdados.Inicio_Having = (int) (0);
_xdados.Inicio_Order = (int) (0);
_xdados.xSelect = "";
_xdados.xOrder = "";
_xdados.xHaving = "";
_xdados.xGroup = "";
_xdados.xWhere = "";
_xdados.xFrom = "";
 // position of each clause in the upper-case command, 0 when it is absent
_xdados.Inicio_From = (int) (_indexofposition(_ba,_maiusculo(_ba,_vcmd)," FROM "));
_xdados.Inicio_Left = (int) (_indexofposition(_ba,_maiusculo(_ba,_vcmd)," LEFT JOIN "));
_xdados.Inicio_Inner = (int) (_indexofposition(_ba,_maiusculo(_ba,_vcmd)," INNER JOIN "));
_xdados.Inicio_Where = (int) (_indexofposition(_ba,_maiusculo(_ba,_vcmd)," WHERE "));
_xdados.Inicio_Group = (int) (_indexofposition(_ba,_maiusculo(_ba,_vcmd)," GROUP BY "));
_xdados.Inicio_Having = (int) (_indexofposition(_ba,_maiusculo(_ba,_vcmd)," HAVING "));
_xdados.Inicio_Order = (int) (_indexofposition(_ba,_maiusculo(_ba,_vcmd)," ORDER BY "));
_xdados.xFrom = _paratexto(_ba,_vcmd);
 // clauses are cut from the end of the command towards the start
 if (_xdados.Inicio_Order!=0) { 
// With p the 1-based position of the clause's leading space, the clause is taken from p onward
// with one space put back, and the command keeps only the text before that space. For "SELECT a
// FROM t ORDER BY a", p is 16, giving " ORDER BY a" and "SELECT a FROM t".
_xdados.xOrder = " "+funcoes._substring2(_ba,_vcmd,_xdados.Inicio_Order,(int) (0));
_vcmd = funcoes._substring2(_ba,_vcmd,(int) (0),(int) (_xdados.Inicio_Order-1));
};
 if (_xdados.Inicio_Having!=0) { 
_xdados.xHaving = " "+funcoes._substring2(_ba,_vcmd,_xdados.Inicio_Having,(int) (0));
_vcmd = funcoes._substring2(_ba,_vcmd,(int) (0),(int) (_xdados.Inicio_Having-1));
};
 if (_xdados.Inicio_Group!=0) { 
_xdados.xGroup = " "+funcoes._substring2(_ba,_vcmd,_xdados.Inicio_Group,(int) (0));
_vcmd = funcoes._substring2(_ba,_vcmd,(int) (0),(int) (_xdados.Inicio_Group-1));
};
 if (_xdados.Inicio_Where!=0) { 
_xdados.xWhere = " "+funcoes._substring2(_ba,_vcmd,_xdados.Inicio_Where,(int) (0));
_vcmd = funcoes._substring2(_ba,_vcmd,(int) (0),(int) (_xdados.Inicio_Where-1));
};
 if (_xdados.Inicio_From!=0) { 
// The FROM part is trimmed before its single leading space is added.
_xdados.xFrom = " "+funcoes._substring2(_ba,_vcmd,_xdados.Inicio_From,(int) (0)).trim();
_vcmd = funcoes._substring2(_ba,_vcmd,(int) (0),(int) (_xdados.Inicio_From-1));
};
_xdados.xSelect = _vcmd;
return _xdados;
}
/**
 * ColorStateList uses the first row that matches. A checked box therefore takes the first colour
 * even when disabled, an enabled unchecked box takes the second, and a disabled unchecked box
 * takes the third. setButtonTintList exists from API 21.
 */
public static String  _checkboxstyle(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _checkbox,int _estado_ckecked,int _estado_indefinido,int _estado_disabled) throws Exception{
int[][] _states = null;
int[] _colors = null;
anywheresoftware.b4j.object.JavaObject _csl = null;
anywheresoftware.b4j.object.JavaObject _o = null;
_states = new int[(int) (3)][];
{
int d0 = _states.length;
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[(int) (1)];
}
}
;
_states[(int) (0)][(int) (0)] = android.R.attr.state_checked;
_states[(int) (1)][(int) (0)] = android.R.attr.state_enabled;
_states[(int) (2)][(int) (0)] = -android.R.attr.state_enabled;
_colors = new int[]{_estado_ckecked,_estado_indefinido,_estado_disabled};
_csl = new anywheresoftware.b4j.object.JavaObject();
_csl.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(_colors)});
_o = new anywheresoftware.b4j.object.JavaObject();
_o = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),(Object)(_checkbox.getObject()));
_o.RunMethod("setButtonTintList",new Object[]{_csl.getObject()});
return "";
}
public static String[]  _separastring(anywheresoftware.b4a.BA _ba,String _xtexto,String _xseparador) throws Exception{
int _count_char = 0;
String[] _retorno = null;
String _xtexto_print = "";
if (funcoes._indexofposition(_ba,_xtexto,_xseparador)>0) { 
_retorno = new String[(int) (0)];
{
int d0 = _retorno.length;
for (int i0 = 0;i0 < d0;i0++) {
_retorno[i0] = "";
}
}
;
_count_char = Regex.Split(_xseparador,_xtexto.trim()).length;
// When there are more pieces than characters, each separator is turned into a line feed and the
// untrimmed text is split on that instead.
if (_count_char>_xtexto.length()) { 
_xtexto_print = _xtexto.replace(_xseparador,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
_retorno = Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),_xtexto_print);
 }else {
_retorno = Regex.Split(_xseparador,_xtexto.trim());
 };
 }else {
_retorno = new String[(int) (1)];
{
int d0 = _retorno.length;
for (int i0 = 0;i0 < d0;i0++) {
_retorno[i0] = "";
}
}
;
_retorno[(int) (0)] = _xtexto;
 };
return _retorno;
}
public static String  _setshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _p,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_p.getObject());
// Parameter types are named so that the primitive float and int signature is found.
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
public static String  _timer1_tick(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("450135041","Passou pelo Timer1_Propaganda2",0);
return "";
}
/**
 * Replaces accented letters with plain ones and '/', '-' and ':' with spaces. Other characters
 * pass through unchanged, and an empty string returns "".
 */
public static String  _substituiletraacentuada(anywheresoftware.b4a.BA _ba,String _lestring) throws Exception{
String _lenovastring = "";
long _nletra = 0L;
String _xletra = "";
String _xtable = "";
long _xpos = 0L;
_lenovastring = "";
if ((_lestring).equals("") == false) { 
{
final long step3 = 1;
final long limit3 = (long) (_comprimento(_ba,_lestring)-1);
for (_nletra = (long) (0); (step3 > 0 && _nletra <= limit3) || (step3 < 0 && _nletra >= limit3); _nletra = ((long)(0 + _nletra + step3))) {
_xletra = "";
_xtable = "";
_xpos = 0L;
_xletra = BA.ObjectToString(_lestring.charAt((int) (_nletra)));
_xtable = "àáâãäèéêëìíîïòóôõöùúûüÀÁÂÃÄÈÉÊËÌÍÎÒÓÔÕÖÙÚÛÜçÇñÑ/-:";
_xpos = funcoes._indexofposition(_ba,_xtable,_xletra);
if (_xpos>0) { 
 // same position in the table of plain letters
_xtable = "aaaaaeeeeiiiiooooouuuuAAAAAEEEEIIIOOOOOUUUUcCnN   ";
_xletra = BA.ObjectToString(_xtable.charAt((int) (_xpos-1)));
 };
_lenovastring = _lenovastring+_xletra;
 }
};
 };
return _lenovastring;
}
public static String  _retiraespacos(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
return _texto.replace(" ","");
}
public static String  _limparcaracteresespeciais(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
return _texto.replace("'","").replace("!","").replace("@","").replace("#","").replace("$","").replace("%","").replace("¨","").replace("&","").replace("*","").replace("(","").replace(")","").replace("-","").replace("_","").replace("+","").replace("=","").replace("<","").replace(">","").replace(",","").replace(".","").replace(";","").replace(":","").replace("?","").replace("/","").replace("\\","").replace(" ","");
}
public static String  _substituiunderlineporespaco(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
int _x = 0;
if ((_texto).equals("") == false) { 
_x = funcoes._indexofposition(_ba,_texto,"_");
// Ends only because each pass replaces the first "_" with a space; "a_b_c" becomes "a b c" after
// two passes.
while (_x!=0) {
_texto = funcoes._substring2(_ba,_texto,(int) (0),(int) (_x-1))+" "+funcoes._substring2(_ba,_texto,_x,(int) (0));
_x = funcoes._indexofposition(_ba,_texto,"_");
 }
;
 };
return _texto;
}
/**
 * Returns null when the file is not in the assets, otherwise a player that is already playing,
 * which the caller keeps in order to stop it.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper  _fazerplaynoaudioassets(anywheresoftware.b4a.BA _ba,String _nomedoarquivo) throws Exception{
anywheresoftware.b4a.objects.MediaPlayerWrapper _ringtoneplayer = null;
_ringtoneplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ringtoneplayer.Initialize();
if (File.Exists(File.getDirAssets(),_nomedoarquivo)) { 
_ringtoneplayer.Load(File.getDirAssets(),_nomedoarquivo);
_ringtoneplayer.Play();
 }else {
return null;
 };
return _ringtoneplayer;
}
public static String  _trimtotal(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
return _texto.trim();
}
public static int  _unfocus(anywheresoftware.b4a.BA _ba,Object _componente) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_componente);
return 0;
}
public static String  _maiusculo(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
return _texto.toUpperCase();
}
public static String  _vibrar(anywheresoftware.b4a.BA _ba,long _intervalo) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _torium = null;
try { _torium = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The service context comes from processBA when it is present.
_torium.Target = (Object)(_torium.GetContext(_ba.processBA == null ? _ba : _ba.processBA));
_torium.Target = _torium.RunMethod2("getSystemService","vibrator","java.lang.String");
 // repeat index 0: the pattern repeats until cancel is called
_torium.RunMethod4("vibrate",new Object[]{(Object)(new long[]{(long) (50),_intervalo}),(Object)(0)},new String[]{"[J","java.lang.int"});
// The calling thread is held in _aguardar for _intervalo ms before cancel stops the repeating
// pattern; failures are only logged.
funcoes._aguardar(_ba,_intervalo);
_torium.RunMethod("cancel");
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("438862862",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Holds the calling thread for _value ms; on the UI thread the screen stops responding meanwhile.
 */
public static String  _waitmillis(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
long _now = 0L;
 // busy wait
_now = DateTime.getNow()+_value;
while (DateTime.getNow()<_now) {
 }
;
return "";
}
/**
 * A new classefuncoes is created on every call, so nothing carries over between requests.
 */
public static String  _ws_soap_map(anywheresoftware.b4a.BA _ba,Object _activity,String _ws_soapaction,String _ws_hostasmx,String _classe_and_jobname,anywheresoftware.b4a.objects.collections.Map _dados_fields_map,int _cod_error,boolean _processe_gps) throws Exception{
classefuncoes _classefuncoes = null;
_classefuncoes = new classefuncoes();
_classefuncoes._initialize(_ba.processBA != null ? _ba.processBA : _ba);
_classefuncoes._ws_soap_map(_activity,_ws_soapaction,_ws_hostasmx,_classe_and_jobname,_dados_fields_map,_cod_error,_processe_gps);
return "";
}
/**
 * Builds a SOAP 1.2 envelope from the map and posts it to _ws_post_asmx, which must be set first.
 * The job is named after _classe_and_jobname, and nothing comes back through the return value.
 */
public static String  _ws_soap_map_semretorno(anywheresoftware.b4a.BA _ba,Object _activity,String _ws_soapaction,String _ws_hostasmx,String _classe_and_jobname,anywheresoftware.b4a.objects.collections.Map _dados_fields_map) throws Exception{
httpjob _job = null;
int _x = 0;
String _metodo = "";
String[] _wsa = null;
String[] _wsh = null;
String _parametros = "";
String _xmlsend = "";
String _auxhost = _ws_hostasmx;
String _xcl_jobname = "";
String _wsurl = "";
anywheresoftware.b4a.keywords.Common.LogImpl("441222152",">>>>> \u25a0\u25a0\u25a0 Entrou no ( WS_Soap_Map_SemRetorno ) => Classe_and_JobName: "+_classe_and_jobname,-12673484);
anywheresoftware.b4a.keywords.Common.LogImpl("441222153",_classe_and_jobname,0);
_job = new httpjob();
_job._initialize(_ba.processBA == null ? _ba : _ba.processBA,_classe_and_jobname,_activity);
_xcl_jobname = _classe_and_jobname.trim();
_parametros = "";
if ((_ws_soapaction).equals("") == false && (_ws_hostasmx).equals("") == false) { 
 // the host must end in "/", without the ".asmx"
if (_ws_hostasmx.substring((int) (_ws_hostasmx.length()-1)).equals("/")==anywheresoftware.b4a.keywords.Common.False) { 
if (_ws_hostasmx.substring((int) (_ws_hostasmx.length()-5)).equals(".asmx")) { 
_auxhost = _ws_hostasmx.substring((int) (0),(int) (_ws_hostasmx.length()-5));
 };
_auxhost = _auxhost+"/";
 };
_wsurl = _auxhost+_xcl_jobname;
Arrays.fill(new String[0], "");
_wsh = _separastring(_ba,_wsurl,"/");
_wsa = _separastring(_ba,_ws_soapaction,"/");
// The method is the last URL segment, which is the trimmed job name; the namespace is the URL
// without it.
_metodo = _wsh[(int) (_wsh.length-1)];
{
final int step21 = 1;
final int limit21 = (int) (_dados_fields_map.getSize()-1);
for (_x = (int) (0); (step21 > 0 && _x <= limit21) || (step21 < 0 && _x >= limit21); _x = ((int)(0 + _x + step21))) {
// Values are XML-escaped but keys are not, so keys must be valid element names. An entry that
// fails is logged and left out.
try { _parametros = _parametros+"<"+BA.ObjectToString(_dados_fields_map.GetKeyAt(_x))+">"+_xmlescape(BA.ObjectToString(_dados_fields_map.GetValueAt(_x)))+"</"+BA.ObjectToString(_dados_fields_map.GetKeyAt(_x))+">";
 } 
       catch (Exception e37) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("441222208",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
 }
};
try { anywheresoftware.b4a.keywords.Common.LogImpl("441222214","WS_Soap_Map Parametros("+_metodo+") = "+_parametros,0);
_xmlsend = "<?xml version='1.0' encoding='utf-8'?><soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'><soap12:Body><"+_metodo+" xmlns='"+funcoes._substring2(_ba,_wsurl,(int) (0),(int) (_wsurl.length()-_metodo.length()))+"'>"+_parametros+"</"+_metodo+"></soap12:Body></soap12:Envelope>";
_job._initialize(_ba.processBA == null ? _ba : _ba.processBA,_xcl_jobname,_activity);
_job._poststring(_ws_post_asmx,_xmlsend);
_job._getrequest().SetContentType("text/xml; charset=utf-8");
_job._getrequest().SetHeader("Host",_wsa[(int) (2)]);
_job._getrequest().SetHeader("Content-Type","text/xml; charset=utf-8");
_job._getrequest().SetHeader("Content-Length",BA.NumberToString(_xmlsend.length()));
_job._getrequest().SetHeader("SOAPAction",_wsurl);
 } 
       catch (Exception e58) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e58);
// When building the request fails for this method, ConfigOffLine.txt is also removed.
if (_metodo.equals("SetCadastro_Jornada_Motorista_OffLine")) { 
File.Delete(File.getDirInternal(),"ConfigOffLine.txt");
 };
 };
return "";
 };
// When the SOAP action or the host is empty, the job is marked failed, and the activity's JobName
// sub, if it exists, receives the message later.
_job._errormessage = "WS_SOAP_Action ou WS_HostASMX esta vazio";
_job._success = anywheresoftware.b4a.keywords.Common.False;
_job._initialize(_ba.processBA == null ? _ba : _ba.processBA,_xcl_jobname,_activity);
_job._poststring("WS_POST_ASMX","RequestSoapXML");
_job._getrequest().SetHeader("Content-Type","text/xml; charset=utf-8");
_job._getrequest().SetHeader("SOAPAction",_ws_hostasmx);
if (anywheresoftware.b4a.keywords.Common.SubExists(_ba.processBA == null ? _ba : _ba.processBA,_activity,"JobName")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_ba.processBA != null ? _ba.processBA : _ba,_activity,"JobName","WS_SOAP_Action ou WS_HostASMX esta vazio");
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("441222172","Nao foi possivel retornar para a sub JobName pois ela nao existe na Activity que foi chamada",Colors.Red);
 };
return "";
}
/**
 * "&" is replaced first so the entities added afterwards are not escaped a second time.
 */
private static String _xmlescape(String _texto) {
return _texto.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&apos;");
}
/**
 * Converts a JSON object string to XML with org.json; the output has elements named after the keys
 * and no enclosing root. With _indent, the text is wrapped in a "top" element and serialised with
 * the indent property.
 */
public static String  _xml_jsontoxml(anywheresoftware.b4a.BA _ba,String _jsonstring,boolean _indent) throws Exception{
anywheresoftware.b4j.object.JavaObject _root_xml = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
String _result = "";
com.jamesmurty.utils.XMLBuilder _xml = null;
anywheresoftware.b4a.objects.collections.Map _props = null;
anywheresoftware.b4a.keywords.Common.LogImpl("435192833",">>>>> \u25a0\u25a0\u25a0 Entrou no ( XML_JsontoXml )",-12673484);
_xml = new com.jamesmurty.utils.XMLBuilder();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("org.json.JSONObject",new Object[]{(Object)(_jsonstring)});
_root_xml = new anywheresoftware.b4j.object.JavaObject();
_root_xml.InitializeNewInstance("org.json.XML",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_result = BA.ObjectToString(_root_xml.RunMethod("toString",new Object[]{(Object)(_jo.getObject())}));
if (_indent) { 
_xml = XMLBuilder.create("top").text(_result).up();
_props = new anywheresoftware.b4a.objects.collections.Map();
_props.Initialize();
_props.Put((Object)("indent"),(Object)("yes"));
 // the converted XML goes in as text, so its escaped tags are restored
_result = _xml.asString2((java.util.Map)(_props.getObject())).replace("&lt;","<").replace("&gt;",">");
 };
return _result;
}
}
