/*
 * Holds process-wide static state: a mode string, a ready flag, a decoded label, three maps of one
 * type and two of another, a player list and a translator. _process_globals resets all of it to
 * empty strings, false and freshly created objects. The instance fields and _globals do no work
 * here.
 */
package melreVik.app;

public class funcoes_locais {
private static funcoes_locais mostCurrent = new funcoes_locais();

public static Object getObject() {
    // Only the static members are meant to be used, so asking for an instance object always
    // throws.
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _tipo_que_esta_sendo_usado = "";
public static boolean  _isready = false;
public static String  _decodedlabela = "";
public static anywheresoftware.b4a.objects.collections.Map  _mapmarcas = null;
public static anywheresoftware.b4a.objects.collections.Map  _mapsituacoes = null;
public static Roldan.Map.roldanmaplot  _maplocais = null;
public static Roldan.Map.roldanmaplot  _maparmas = null;
public static Roldan.Map.roldanmaplot  _mapsuspeitos = null;
public static anywheresoftware.b4a.objects.collections.List  _listplayers = null;
public static melreVik.app.roldantranslator  _translator = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public Roldan.FunLibrary.funlibrary funLibrary = null;
public b4a.example.dateutils dateUtils = null;
public melreVik.app.main mainModule = null;
public melreVik.app.frm_marcarpistas _frm_marcarpistas = null;
public melreVik.app.frm_modoavancado _frm_modoavancado = null;
public melreVik.app.frm_sorteardados _frm_sorteardados = null;
public melreVik.app.frmaddregistro frmAddRegistro = null;
public melreVik.app.frmconsultasql frmConsultaSql = null;
public melreVik.app.funcoes funcoesHelper = null;
public melreVik.app.funpropagandas funPropagandas = null;
public melreVik.app.exemplos exemplos = null;
public melreVik.app.funbanco funBanco = null;
public melreVik.app.funtelas funTelas = null;
public melreVik.app.httputils2service httpUtils2Service = null;
public melreVik.app.xuiviewsutils xuiViewsUtils = null;
public static java.lang.String  _globals(anywheresoftware.b4a.BA _ba) throws Exception{
return "";
}
public static java.lang.String  _process_globals() throws Exception{
_tipo_que_esta_sendo_usado = "";
// Starts false, and nothing in this class sets it to true.
_isready = anywheresoftware.b4a.keywords.Common.False;
// Both calls store a decodeString result in _decodedlabela, and the field keeps the value from the
// second call.
_decodedlabela = melreVik.app.main.decodeString(new byte[]{},(int) (431602));
_decodedlabela = melreVik.app.main.decodeString(new byte[]{},(int) (832629));
// Each call to _process_globals creates new empty collections, so running it again drops any
// entries stored earlier.
_mapmarcas = new anywheresoftware.b4a.objects.collections.Map();
_mapsituacoes = new anywheresoftware.b4a.objects.collections.Map();
_maplocais = new Roldan.Map.roldanmaplot();
_maparmas = new Roldan.Map.roldanmaplot();
_mapsuspeitos = new Roldan.Map.roldanmaplot();
_listplayers = new anywheresoftware.b4a.objects.collections.List();
_translator = new melreVik.app.roldantranslator();
return "";
}
}
