/*
 * Looks up translated strings for a chosen language in an SQLite table named Translator, and
 * applies them to text, lists, maps and view layouts. _initialize must run first: it prepares the
 * database, takes the language from the saved Translator map file or else the device locale, and
 * calls _loadstrings, which fills _strings with Key to translated text from that language's
 * column. _translate is the single lookup and falls back to the key itself; the list, map, layout
 * and parameter methods all go through it. _forcelanguage changes and saves the language, then
 * reloads the map.
 */
package Roldan.Translator;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class roldantranslator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances; it is filled from this class's methods only on the
     * first initialization of any instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA wrapper is built once per instance and reused on later calls, but the class
        // globals below are reset on every call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Roldan.Translator.roldantranslator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise the same sub is raised
        // as an event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", Roldan.Translator.roldantranslator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Opened by _initialize only when the database file is found; _loadstrings checks IsInitialized
 * before querying.
 */
public anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * Language code, which is also the name of the column read from the Translator table.
 */
public String _language = "";
/**
 * Key to translated text for _language, rebuilt by each _loadstrings call.
 */
public anywheresoftware.b4a.objects.collections.Map _strings = null;

	public String _class_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
_language = "";
_strings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Used by _initialize only when no language was saved earlier with _forcelanguage.
 */
public String _findlanguage() throws Exception{
anywheresoftware.b4j.object.JavaObject _j = null;
_j = new anywheresoftware.b4j.object.JavaObject();
// Locale.getDefault().getLanguage()
if (true) return BA.ObjectToString(((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _j.InitializeStatic("java.util.Locale").RunMethod("getDefault",(Object[])(__c.Null)))).RunMethod("getLanguage",(Object[])(__c.Null)));
return "";
}
/**
 * The map is cleared before the query, so if the query for this code throws, it stays empty and
 * _translate returns every key unchanged.
 */
public String _forcelanguage(String _l) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_language = _l;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("Language"),(Object)(_language));
// Saves the chosen code in a map file named Translator, which _initialize reads back on the next
// start.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Translator",_m);
_loadstrings();
return "";
}
public String _getlanguage() throws Exception{
if (true) return _language;
return "";
}
/**
 * _dir and _fileName name the SQLite database; when _dir is the assets folder the file is copied
 * to the internal folder before it is opened.
 */
public String _initialize(anywheresoftware.b4a.BA _ba,String _dir,String _fileName) throws Exception{
String _dbdir = "";
String _dbname = "";
innerInitialize(_ba);
_dbdir = _dir;
_dbname = _fileName;
// a database in the assets is copied to the internal folder first
if ((_dir).equals(anywheresoftware.b4a.keywords.Common.File.getDirAssets())) { 
// From the assets the file is copied as strings.db and opened from the internal folder. Any other
// folder's file is opened there under its own name.
_dbdir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_dbname = "strings.db";
// If the asset is missing nothing is copied, and a strings.db already in the internal folder, if
// there is one, is still opened below.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,_fileName)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_fileName,_dbdir,"strings.db");
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dbdir,_dbname)) { 
// The create flag is False, so no new empty database is made here.
_sql.Initialize(_dbdir,_dbname,__c.False);
 }else {
// Without a database _sql stays uninitialized; _loadstrings then skips the query and every key
// translates to itself.
anywheresoftware.b4a.keywords.Common.LogImpl("6589847","Erro, Não foi possivel encontrar : "+__c.SmartStringFormatter("",(Object)(_dir))+" "+__c.SmartStringFormatter("",(Object)(_fileName)),__c.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("6589848","Crie um banco de dados com o Campos Key com o texto para ser traduzido e os campos referente ex: en(ingles, pt, portugues, da linguagem com o texto trsduzido ",__c.Colors.Red);
 };
// This must come before _loadstrings, which clears this map.
_strings.Initialize();
// A language chosen with _forcelanguage on an earlier start is kept. Otherwise the device language
// is used, and it is not saved, so it follows the device.
_language = _findlanguage();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Translator")) { 
_language = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Translator").Get((Object)("Language")));
 };
_loadstrings();
anywheresoftware.b4a.keywords.Common.LogImpl("6589861","Device locale: "+__c.SmartStringFormatter("",(Object)(_language)),0);
return "";
}
/**
 * Column 0 of each row is the key and column 1 the _language column. Example: language pt gives
 * SELECT Key, [pt] FROM Translator; a code a]b would become [a]]b].
 */
public String _loadstrings() throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
_strings.Clear();
try { if (_sql.IsInitialized()) { 
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// the language is a column name, so it is quoted as an identifier
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _sql.ExecQuery(("SELECT Key, ["+String.valueOf(_language).replace("]","]]")+"] FROM Translator")));
// A key repeated in the table keeps the value from its last row.
while (_rs.NextRow()) {
_strings.Put((Object)(_rs.GetString2((int) (0))),(Object)(_rs.GetString2((int) (1))));
 }
;
_rs.Close();
 };
 } 
       catch (Exception e19) {
			// Query errors are logged rather than thrown, so callers always go on with whatever
			// _strings holds.
			ba.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("6720911",BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("6720914","Erro, Não foi possivel encontrar o banco de dados de traduçao",__c.Colors.Red);
return "";
}
/**
 * Translates _name first, then fills placeholders. Example: the key translates to "{1} of {2}" and
 * _params holds 3 and 10, giving "3 of 10". An empty list leaves the translated text as it is, and
 * a placeholder with no matching parameter stays as written.
 */
public String _localizeparams(String _name,anywheresoftware.b4a.objects.collections.List _params) throws Exception{
int _i = 0;
_name = _translate(_name);
// replaces {1}, {2}, ... with the parameters
{
final int step2 = 1;
final int limit2 = (int) (_params.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_name = _name.replace("{"+BA.NumberToString((_i+1))+"}",BA.ObjectToString(_params.Get(_i)));
 }
};
if (true) return _name;
return "";
}
/**
 * Returns the loaded text for _key, or _key unchanged when it has no entry, so untranslated text
 * still shows. Each call also logs the key.
 */
public String _translate(String _key) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("6983041","Translate Key = "+_key,0);
if (true) return BA.ObjectToString(_strings.GetDefault((Object)(_key),(Object)(_key)));
return "";
}
/**
 * Returns a new list of the items translated in the same order; each item is converted to a string
 * first.
 */
public anywheresoftware.b4a.objects.collections.List  _translateitenslist(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
int _i = 0;
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_items.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_res.Add((Object)(_translate(BA.ObjectToString(_items.Get(_i)))));
 }
};
if (true) return _res;
return null;
}
/**
 * Translates the keys and keeps the values; when two keys translate to the same text, the later
 * entry replaces the earlier one.
 */
public anywheresoftware.b4a.objects.collections.Map  _translatekeymap(anywheresoftware.b4a.objects.collections.Map _map1) throws Exception{
anywheresoftware.b4a.objects.collections.Map _res = null;
int _i = 0;
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_map1.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_res.Put((Object)(_translate(BA.ObjectToString(_map1.GetKeyAt(_i)))),_map1.GetValueAt(_i));
 }
};
if (true) return _res;
return null;
}
/**
 * Walks every view under the panel, nested ones included. Because EditText extends TextView, an
 * EditText gets both its text and its hint translated, while other TextView types such as buttons
 * get only their text.
 */
public String _translatelayout(anywheresoftware.b4a.objects.PanelWrapper _pnllayout) throws Exception{
anywheresoftware.b4a.BA.IterableList _list1 = null;
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _panelitem = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.EditTextWrapper _input = null;
_i = 0;
_panelitem = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_list1 = _pnllayout.GetAllViewsRecursive();
{
final int step3 = 1;
final int limit3 = (int) (_list1.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_panelitem = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_list1.Get(_i)));
if (_panelitem.getObjectOrNull() instanceof android.widget.TextView) { 
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.setObject((android.widget.TextView)(_panelitem.getObject()));
_label.setText(BA.ObjectToCharSequence(_translate(_label.getText())));
 };
if (_panelitem.getObjectOrNull() instanceof android.widget.EditText) { 
_input = new anywheresoftware.b4a.objects.EditTextWrapper();
_input.setObject((android.widget.EditText)(_panelitem.getObject()));
_input.setHint(_translate(_input.getHint()));
 };
 }
};
return "";
}
/**
 * Keeps each key and replaces its value with the translation of that value's string form.
 */
public anywheresoftware.b4a.objects.collections.Map  _translatevaluesmap(anywheresoftware.b4a.objects.collections.Map _map1) throws Exception{
anywheresoftware.b4a.objects.collections.Map _res = null;
int _i = 0;
_res = new anywheresoftware.b4a.objects.collections.Map();
_res.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_map1.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_res.Put(_map1.GetKeyAt(_i),(Object)(_translate(BA.ObjectToString(_map1.GetValueAt(_i)))));
 }
};
if (true) return _res;
return null;
}

/**
 * Stores the sender and returns SubNotFound for every sub name, so no sub can be reached through
 * this delegate.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
