/*
 * Translates UI text through a lookup table kept in a SQLite database whose table Translator has a
 * Key column plus one column per language code. _initialize opens the database (copying it out of
 * the assets first), takes the device language and calls _setlanguage, which saves the choice to a
 * small map file and calls _loadtranslations to fill the in-memory _translations map. _translate
 * and its helpers for lists, maps and view trees all read only that map, so they return keys
 * unchanged until _initialize has run.
 */
package melreVik.app;

import Roldan.FunLibrary.funlibrary;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance gets its own BA, but the table of sub methods in htSubs is static and is loaded
 * only when the first instance is created.
 */
public class roldantranslator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public SQL _database = null;
    public String _language = "";
    public Map _translations = null;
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
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melreVik.app.roldantranslator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run the class_globals sub, which replaces _database and _translations with
        // fresh objects and clears _language.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", roldantranslator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public String  _class_globals() throws Exception{
_database = new SQL();
_language = "";
_translations = new Map();
return "";
    }
/**
 * Uses the static Locale class through JavaObject and returns its language code.
 */
public String  _getdevicelanguage() throws Exception{
JavaObject _locale = new JavaObject();
_locale = new JavaObject();
_locale.InitializeStatic("java.util.Locale");
// Locale.getDefault().getLanguage()
return BA.ObjectToString(( (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _locale.RunMethod("getDefault",(Object[])(Common.Null))) ).RunMethod("getLanguage",(Object[])(Common.Null)));
}
/**
 * The code is saved under the key Language in the internal file Translator before the map is
 * reloaded, so a call with a code that has no column still leaves that code stored.
 */
public String  _setlanguage(String _languagecode) throws Exception{
Map _initdata = null;
_language = _languagecode;
_initdata = new Map();
_initdata.Initialize();
_initdata.Put((Object)("Language"),(Object)(_language));
__c.File.WriteMap(__c.File.getDirInternal(),"Translator",_initdata);
_loadtranslations();
return "";
}
public String  _getlanguage() throws Exception{
return _language;
}
/**
 * _diretorio and _banco name the source database. Opening it requires an existing file, because
 * Initialize is passed False.
 */
public String  _initialize(BA ba,String _diretorio,String _banco) throws Exception{
innerInitialize(ba);
String _db_name = "";
String _db_dir = "";
_db_name = "";
_db_name = _banco;
_db_dir = "";
_db_dir = _diretorio;
// Assets are read-only, so the database is copied to the internal folder first
if ((_diretorio).equals(__c.File.getDirAssets())) { 
_db_dir = __c.File.getDirInternal();
_db_name = "strings.db";
if (__c.File.Exists(_diretorio,_banco)) { 
__c.File.Copy(_diretorio,_banco,_db_dir,_db_name);
 };
 };
// When no file is found, _database stays uninitialized and _loadtranslations skips the query, so
// every key translates to itself.
if (__c.File.Exists(_db_dir,_db_name)) { 
_database.Initialize(_db_dir,_db_name,__c.False);
 }else {
__c.LogImpl("450921495","Erro, Não foi possivel encontrar : "+__c.SmartStringFormatter("",(Object)(_diretorio))+" "+__c.SmartStringFormatter("",(Object)(_banco)),__c.Colors.Red);
__c.LogImpl("450921496","Crie um banco de dados com o Campos Key com o texto para ser traduzido e os campos referente ex: en(ingles, pt, portugues, da linguagem com o texto trsduzido ",__c.Colors.Red);
 };
_translations.Initialize();
_language = "";
_language = _getdevicelanguage();
_setlanguage(_language);
__c.LogImpl("450921509","Device locale: "+__c.SmartStringFormatter("",(Object)(_language)),0);
return "";
}
/**
 * Rebuilds _translations from scratch on each call, so entries from the previous language never
 * remain.
 */
public String  _loadtranslations() throws Exception{
SQL.ResultSetWrapper _results = null;
_translations.Clear();
try { 
if (_database.IsInitialized()) { 
_results = new SQL.ResultSetWrapper();
// The language code is the name of the column holding the translated text
_results.setObject((android.database.Cursor)(_database.ExecQuery("SELECT Key, `"+_language.replace("`","``")+"` FROM Translator")));
while (_results.NextRow()) {
_translations.Put((Object)(_results.GetString2((int) (0))),(Object)(_results.GetString2((int) (1))));
 }
;
_results.Close();
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("451052559",BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
__c.LogImpl("451052562","Erro, Não foi possivel encontrar o banco de dados de traduçao",__c.Colors.Red);
return "";
}
// Replaces the placeholders {1}, {2}, ... with the items of args
public String  _translateformat(String _key,List _args) throws Exception{
String _translated = "";
int _i = 0;
_translated = "";
_translated = _translate(_key);
{
final int step = 1;
final int limit = (int) (_args.getSize()-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_translated = _translated.replace((CharSequence)("{"+BA.NumberToString((_i+1))+"}"),BA.ObjectToString(_args.Get(_i)));
 }
};
return _translated;
}
/**
 * Every lookup is logged. A key with no entry is returned as it stands, so untranslated text shows
 * the key itself.
 */
public String  _translate(String _key) throws Exception{
__c.LogImpl("451314689","Translate Key = "+_key,0);
return BA.ObjectToString(_translations.GetDefault((Object)(_key),(Object)(_key)));
}
/**
 * Returns a new list of the same size and order, with each item converted to a string and
 * translated.
 */
public List  _translatelist(List _keys) throws Exception{
List _translatedlist = null;
int _size = 0;
int _i = 0;
String _key = "";
_translatedlist = new List();
_translatedlist.Initialize();
_size = _keys.getSize();
{
final int step = 1;
final int limit = (int) (_size-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_key = BA.ObjectToString(_keys.Get(_i));
_translatedlist.Add((Object)(_translate(_key)));
 }
};
return _translatedlist;
}
/**
 * Values are carried over untouched. When two keys translate to the same text, the later key's
 * value overwrites the earlier one in the new map.
 */
public Map  _translatemapkeys(Map _keysmap) throws Exception{
Map _translatedmap = null;
int _size = 0;
int _i = 0;
String _originalkey = "";
String _translatedkey = "";
Object _value = null;
_translatedmap = new Map();
_translatedmap.Initialize();
_size = _keysmap.getSize();
{
final int step = 1;
final int limit = (int) (_size-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_originalkey = BA.ObjectToString(_keysmap.GetKeyAt(_i));
_translatedkey = _translate(_originalkey);
_value = _keysmap.GetValueAt(_i);
_translatedmap.Put((Object)(_translatedkey),_value);
 }
};
return _translatedmap;
}
/**
 * Keys are kept as they are, and each value is converted to a string before lookup, so non-string
 * values come back as strings.
 */
public Map  _translatemapvalues(Map _valuesmap) throws Exception{
Map _translatedmap = null;
int _size = 0;
int _i = 0;
String _originalvalue = "";
String _translatedvalue = "";
Object _key = null;
_translatedmap = new Map();
_translatedmap.Initialize();
_size = _valuesmap.getSize();
{
final int step = 1;
final int limit = (int) (_size-1);
for (_i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_originalvalue = BA.ObjectToString(_valuesmap.GetValueAt(_i));
_translatedvalue = _translate(_originalvalue);
_key = _valuesmap.GetKeyAt(_i);
_translatedmap.Put(_key,(Object)(_translatedvalue));
 }
};
return _translatedmap;
}
// Translates the text of every label and the hint of every edit text inside the panel
public String  _translateviews(anywheresoftware.b4a.objects.PanelWrapper _parentview) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _view = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.EditTextWrapper _editText = null;
String _originaltext = "";
String _translatedtext = "";
BA.IterableList group;
int index;
int groupLen;
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_view = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Goes through nested children too, not just the direct children of the panel.
group = _parentview.GetAllViewsRecursive();
index = 0;
groupLen = group.getSize();
while (index < groupLen) {
_view.setObject((android.view.View)(group.Get(index)));
index++;
// EditText is a subclass of TextView, so an edit text matches this branch as well and has its text
// translated before its hint.
if (_view.getObjectOrNull() instanceof android.widget.TextView) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(_view.getObject()));
_originaltext = _label.getText();
_translatedtext = _translate(_originaltext);
_label.setText(BA.ObjectToCharSequence(_translatedtext));
 };
if (_view.getObjectOrNull() instanceof android.widget.EditText) { 
_editText = new anywheresoftware.b4a.objects.EditTextWrapper();
_editText.setObject((android.widget.EditText)(_view.getObject()));
_originaltext = _editText.getHint();
_translatedtext = _translate(_originaltext);
_editText.setHint(_translatedtext);
 };
 }
;
return "";
}

    /**
     * No sub is dispatched here. The sender is stored and SubNotFound is always returned.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
