/*
 * Talks to the Firestore REST service over HTTP. It creates, patches and deletes documents,
 * deletes a collection path, reads a document or a field path, lists ids, reads a page of a
 * collection, and can copy that page into a local SQLite table. Each public operation starts a
 * resumable sub whose state machine builds the URL, prepares an httpjob with an optional bearer
 * token, waits for its jobdone event and hands the job to _generateresult. That method parses the
 * JSON into a flat map and sets _error and _messageerror, fields that every operation on the same
 * instance shares. _initialize must run first, and paging state carries over from one page read to
 * the next.
 */
package Roldan.Firestore;

import Roldan.FunLibrary.funlibrary;
import melreVik.app.httpjob;
import melreVik.app.httputils2service;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * One instance holds the connection settings and the outcome of the last finished request. After
 * awaiting any call, read _error and _messageerror before starting another call on the same
 * instance, because the next request overwrites them.
 */
public class roldanfirestore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it: the first instance fills it by reflection through
     * loadHtSubs, and later instances reuse the cached method table.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is created only when ba is still null, but the class_globals step below runs on every
     * call, so each call resets all fields to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Roldan.Firestore.roldanfirestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end up running _class_globals, directly by reflection in shell mode and
        // through the class_globals event otherwise.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", roldanfirestore.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	public Common __c = null;
	/**
	 * Holds the project id. _initialize lower-cases it, and it is placed after "projects/" in
	 * every URL.
	 */
	public String _database_name = "";
	/**
	 * An empty string means no Authorization header is sent; otherwise every request carries
	 * "Bearer " followed by this value.
	 */
	public String _usertokenid = "";
	/**
	 * Set by _ispreviouspage. GetCollectionToSQL reads it to choose an older page token, and
	 * _generateresult clears it after trimming _allpages.
	 */
	public boolean _previouspage = false;
	/**
	 * Keeps, in order, the page token each fetched page was requested with. The first page is
	 * stored as an empty string, so stepping back to it sends no pageToken.
	 */
	public List _allpages = null;
	/**
	 * Added unchanged as the orderBy query parameter by GetCollectionToSQL and GetDocument; the
	 * parameter is left out while this is empty.
	 */
	public String _xorderby = "";
	/**
	 * 0 means success. Other values are 404, 1033, 1034 or 1035, a code taken from the error body,
	 * or 1 when that body cannot be used.
	 */
	public int _error = 0;
	public String _messageerror = "";
	/**
	 * After a page read this holds the nextPageToken the service returned, so the next
	 * GetCollectionToSQL call fetches the following page. A page without that key leaves the value
	 * unchanged.
	 */
	public String _nextpagetoken = "";
	public String _previouspagetoken = "";
	/**
	 * 0 after _class_globals and 20 after _initialize. It is sent as pageSize by
	 * GetCollectionToSQL.
	 */
	public int _pagesize = 0;
	public int _currentpage = 0;
	public dateutils _dateutils = null;
	public funlibrary _funlibrary = null;
	public httputils2service _httputils2service = null;

/**
 * Creates a document with a chosen id by POSTing {"fields": _fields} to the collection URL.
 * _fields is serialised as given, so its values are expected in the REST API's typed form, such as
 * a map holding stringValue.
 */
public static class ResumableSub_CreateDocument extends BA.ResumableSub {
public ResumableSub_CreateDocument(roldanfirestore parent,String _collection,String _documentid,Map _fields) {
this.parent = parent;
this._collection = _collection;
this._documentid = _documentid;
this._fields = _fields;
}
roldanfirestore parent;
String _collection;
String _documentid;
Map _fields;
String _link = "";
JSONParser.JSONGenerator _json = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before doing its step. Returning after WaitFor suspends the
    // sub, and the framework calls resume again with the finished job in result[0].
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("41245189","Entrou no CreateDocument: "+_collection+"/"+_documentid,0);
parent._error = 0;
parent._messageerror = "";
_link = "https://firestore.googleapis.com/v1/projects/"+Common.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+Common.SmartStringFormatter("",(Object)(_collection))+"?documentId="+Common.SmartStringFormatter("",(Object)(_documentid));
_json = new JSONParser.JSONGenerator();
_json.Initialize(Common.createMap(new Object[]{(Object)("fields"),(Object)(_fields.getObject())}));
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._poststring(_link,_json.ToString());
break;

case 1:
this.state = 4;
// State 3, which adds the header, is skipped when no token was set with _token.
if (!(parent._usertokenid.equals(""))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_j._getrequest().SetHeader("Authorization", "Bearer " + parent._usertokenid);
break;

case 4:
this.state = -1;
_j._getrequest().SetContentType("application/json");
// The job itself is the sender waited on, so only this job's jobdone event resumes this sub, at
// state 5.
Common.WaitFor("jobdone", ba, this, _j);
this.state = 5;
return;

case 5:
this.state = -1;
_j = (httpjob) result[0];
// On success the map holds the flattened new document; on failure it holds the parsed error
// entries, or nothing, with _error set.
Common.ReturnFromResumableSub(this, parent._generateresult(_j));
return;

default:
break;
}
    }
}
}
/**
 * Sends an HTTP DELETE to the collection path and resolves to a String rather than a map.
 */
public static class ResumableSub_DeleteCollection extends BA.ResumableSub {
public ResumableSub_DeleteCollection(roldanfirestore parent,String _collection) {
this.parent = parent;
this._collection = _collection;
}
roldanfirestore parent;
String _collection;
String _url = "";
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("41179649","DeleteCollection ",0);
parent._error = 0;
parent._messageerror = "";
_url = "https://firestore.googleapis.com/v1/projects/"+Common.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+Common.SmartStringFormatter("",(Object)(_collection));
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._delete(_url);
break;

case 1:
this.state = 4;
if (!(parent._usertokenid.equals(""))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_j._getrequest().SetHeader("Authorization", "Bearer " + parent._usertokenid);
break;

case 4:
this.state = -1;
Common.WaitFor("jobdone", ba, this, _j);
this.state = 5;
return;

case 5:
this.state = -1;
_j = (httpjob) result[0];
// _generateresult fills _error and _messageerror from the answer. The caller gets this text only
// when the delete succeeded, and the error message otherwise.
parent._generateresult(_j);
Common.ReturnFromResumableSub(this, parent._error==0 ? "Collection Deleted" : parent._messageerror);
return;

default:
break;
}
    }
}
}
/**
 * Sends an HTTP DELETE to the document path. A successful delete yields an empty map, so callers
 * should tell success from _error and not from the map's size.
 */
public static class ResumableSub_DeleteDocument extends BA.ResumableSub {
public ResumableSub_DeleteDocument(roldanfirestore parent,String _collection,String _documentid) {
this.parent = parent;
this._collection = _collection;
this._documentid = _documentid;
}
roldanfirestore parent;
String _collection;
String _documentid;
String _url = "";
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("41114113","Entrou no DeleteDocument ",0);
parent._error = 0;
parent._messageerror = "";
_url = "https://firestore.googleapis.com/v1/projects/"+Common.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+Common.SmartStringFormatter("",(Object)(_collection))+"/"+Common.SmartStringFormatter("",(Object)(_documentid));
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._delete(_url);
break;

case 1:
this.state = 4;
if (!(parent._usertokenid.equals(""))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_j._getrequest().SetHeader("Authorization", "Bearer " + parent._usertokenid);
break;

case 4:
this.state = -1;
Common.WaitFor("jobdone", ba, this, _j);
this.state = 5;
return;

case 5:
this.state = -1;
_j = (httpjob) result[0];
Common.ReturnFromResumableSub(this, parent._generateresult(_j));
return;

default:
break;
}
    }
}
}
/**
 * Reads the collection without pageSize or pageToken, so it gets only the first page the service
 * returns. Because that answer contains "documents", _generateresult still updates _allpages,
 * _currentpage and _nextpagetoken.
 */
public static class ResumableSub_GetCollection extends BA.ResumableSub {
public ResumableSub_GetCollection(roldanfirestore parent,String _collection) {
this.parent = parent;
this._collection = _collection;
}
roldanfirestore parent;
String _collection;
String _link = "";
httpjob _okhttp = null;
httpjob _j = null;
Map _mapgenerateresult = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("4720897","getCollection",0);
parent._error = 0;
parent._messageerror = "";
// As in the write calls, a token set with _token goes in the Authorization header.
_link = "https://firestore.googleapis.com/v1/projects/"+Common.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+Common.SmartStringFormatter("",(Object)(_collection));
_okhttp = new httpjob();
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
if (!(parent._usertokenid.equals(""))) { 
_okhttp._getrequest().SetHeader("Authorization", "Bearer " + parent._usertokenid);
}
Common.WaitFor("jobdone", ba, this, _okhttp);
this.state = 7;
return;

case 7:
this.state = 1;
_j = (httpjob) result[0];
_mapgenerateresult = new Map();
_mapgenerateresult = parent._generateresult(_j);
Common.LogImpl("4720909","MapGenerateResult.Size ="+BA.NumberToString(_mapgenerateresult.getSize()),0);
break;

case 1:
this.state = 6;
// GetValueAt(2) is the third entry of a parsed error object, expected to be its status. For a
// document page that entry is a map, so it never equals the text. An empty map covers both an
// empty collection and a 404, which _generateresult leaves empty, so a 404 here is reported as
// 1034.
if (_mapgenerateresult.getSize() > 2 && _mapgenerateresult.GetValueAt(2).equals((Object)("INVALID_ARGUMENT"))) { 
this.state = 3;
}else if(_mapgenerateresult.getSize()==0) { 
this.state = 5;
}
break;

case 3:
this.state = 6;
parent._error = 1033;
parent._messageerror = "DocumentId no records";
_mapgenerateresult.Clear();
break;

case 5:
this.state = 6;
parent._error = 1034;
parent._messageerror = "DocumentId no records";
_mapgenerateresult.Clear();
break;

case 6:
this.state = -1;
Common.ReturnFromResumableSub(this, _mapgenerateresult);
return;

default:
break;
}
    }
}
}
/**
 * Reads one page of a collection and rebuilds a SQLite table named after the collection from it.
 * The table has a DocumentId column and one TEXT column per field of the first document, with one
 * row per document. Every return path gives back the open SQL object, and nothing here closes it.
 */
public static class ResumableSub_GetCollectionToSQL extends BA.ResumableSub {
public ResumableSub_GetCollectionToSQL(roldanfirestore parent,String _collection) {
this.parent = parent;
this._collection = _collection;
}
roldanfirestore parent;
String _collection;
BA.IterableList _fieldnames;
int _fieldnamecount;
int _fieldnameindex;
BA.IterableList _createcolumns;
int _createcolumncount;
int _createcolumnindex;
BA.IterableList _insertcolumns;
int _insertcolumncount;
int _insertcolumnindex;
BA.IterableList _documentkeys;
int _documentkeycount;
int _documentkeyindex;
BA.IterableList _valuecolumns;
int _valuecolumncount;
int _valuecolumnindex;
String _stringparamentros = "";
String _link = "";
httpjob _okhttp = null;
httpjob _j = null;
Map _mapgenerateresult = null;
String _nomebanco = "";
SQL _sql1 = null;
String _scampos = "";
String _sdados = "";
List _listdados = null;
List _listcampos = null;
Map _map1 = null;
Map _xitemmap = null;
String _xnomecampo = "";
String _scampo = "";
String _keydocument = "";
Map _listdocuments = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
parent._error = 0;
parent._messageerror = "";
// Example: page size 20, order "name" and token "abc" give
// "?pageSize=20&orderBy=name&pageToken=abc".
_stringparamentros = "?pageSize="+BA.NumberToString(parent._pagesize);
break;

case 1:
this.state = 4;
if (parent._xorderby.equals("") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_stringparamentros = _stringparamentros+"&orderBy="+parent._xorderby;
break;

case 4:
this.state = 5;
Common.LogImpl("4983075","PreviousPageToken "+parent._previouspagetoken,0);
Common.LogImpl("4983076","NextPageToken "+parent._nextpagetoken,0);
break;

case 5:
this.state = 8;
if (parent._previouspage) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
// Going back reuses the token stored two entries from the end, the one that fetched the page
// before the current one. _generateresult then trims the list to match. With fewer than two stored
// tokens there is no page before this one, so paging starts again at the first page.
if (parent._allpages.getSize()<2) { 
parent._allpages.Clear();
parent._currentpage = 0;
parent._previouspage = false;
parent._nextpagetoken = "";
}else {
// Example: _allpages is ["", "t1", "t2"] while on page 3, so "t1" is sent. _generateresult then
// removes two entries and adds "t1", giving ["", "t1"] and page 3-2+1 = 2. From page 2 the entry
// used is "", so the first page is requested.
parent._nextpagetoken = BA.ObjectToString(parent._allpages.Get(parent._allpages.getSize()-2));
}
break;

case 8:
this.state = 11;
// Nothing is added on the first call, or after the back step above reset or picked an empty token.
if (parent._nextpagetoken.equals("") == false) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
_stringparamentros = _stringparamentros+"&pageToken="+parent._nextpagetoken;
break;

case 11:
this.state = 12;
_link = "https://firestore.googleapis.com/v1beta1/projects/"+Common.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+Common.SmartStringFormatter("",(Object)(_collection))+Common.SmartStringFormatter("",(Object)(_stringparamentros));
_okhttp = new httpjob();
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
if (!(parent._usertokenid.equals(""))) { 
_okhttp._getrequest().SetHeader("Authorization", "Bearer " + parent._usertokenid);
}
Common.WaitFor("jobdone", ba, this, _okhttp);
this.state = 61;
return;

case 61:
this.state = 12;
_j = (httpjob) result[0];
_mapgenerateresult = new Map();
_mapgenerateresult = parent._generateresult(_j);
// The file name is fixed and opened in the internal directory. Initialize with true creates the
// file when it is missing, and a new SQL object is opened on every call.
_nomebanco = "AcmeFirestone.db";
_sql1 = new SQL();
_sql1.Initialize(File.getDirInternal(),_nomebanco,true);
_scampos = "";
_sdados = "";
_listcampos = new List();
_listcampos.Initialize();
break;

case 12:
this.state = 15;
// Unlike the later steps, this return happens before the table is dropped, so an empty or missing
// collection leaves the old table in place.
if (_mapgenerateresult.getSize()==0) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
parent._error = 1034;
parent._messageerror = "DocumentId no records";
Common.ReturnFromResumableSub(this, _sql1);
return;

case 15:
this.state = 16;
// A failed request leaves the table as it was and returns the open database with its error.
if (parent._error!=0) { 
Common.ReturnFromResumableSub(this, _sql1);
return;
}
// the column names are taken from the first document
_map1 = _mapgenerateresult;
_xitemmap = new Map();
// GetValueAt(0) is the first document's flattened map, keyed by field name. Fields that appear
// only in later documents get no column and are not stored.
_xitemmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _map1.GetValueAt(0));
break;

case 16:
this.state = 19;
_fieldnames = _xitemmap.Keys();
_fieldnameindex = 0;
_fieldnamecount = _fieldnames.getSize();
this.state = 62;
break;

case 62:
this.state = 19;
if (_fieldnameindex < _fieldnamecount) {
this.state = 18;
_xnomecampo = BA.ObjectToString(_fieldnames.Get(_fieldnameindex));
}
break;

case 18:
this.state = 63;
_listcampos.Add((Object)(_xnomecampo));
break;

case 63:
this.state = 62;
_fieldnameindex++;
break;

case 19:
this.state = 20;
// DocumentId is always the first column, and the field columns follow in the first document's key
// order.
_scampos = "DocumentId TEXT,";
break;

case 20:
this.state = 23;
_createcolumns = _listcampos;
_createcolumnindex = 0;
_createcolumncount = _createcolumns.getSize();
this.state = 64;
break;

case 64:
this.state = 23;
if (_createcolumnindex < _createcolumncount) {
this.state = 22;
_scampo = BA.ObjectToString(_createcolumns.Get(_createcolumnindex));
}
break;

case 22:
this.state = 65;
_scampos = _scampos+" "+parent._quoteidentifier(_scampo)+" TEXT,";
break;

case 65:
this.state = 64;
_createcolumnindex++;
break;

case 23:
this.state = 24;
// Drops the trailing comma. Fields [name, age] give: DocumentId TEXT, "name" TEXT, "age" TEXT.
_scampos = _scampos.substring(0,_scampos.length()-1);
break;

case 24:
this.state = 29;
// Setting catchState to 28 makes a failed DROP land in state 28, which carries on to CREATE, so a
// missing table is not an error.
this.catchState = 28;
this.state = 26;
break;

case 26:
this.state = 29;
this.catchState = 28;
_sql1.ExecNonQuery("DROP TABLE If Exists "+parent._quoteidentifier(_collection));
break;

case 28:
this.state = 29;
this.catchState = 0;
break;

case 29:
this.state = 34;
this.catchState = 0;
this.catchState = 33;
this.state = 31;
break;

case 31:
this.state = 34;
this.catchState = 33;
// A failed CREATE goes to state 33, which sets 1035 and returns before any insert.
_sql1.ExecNonQuery("CREATE TABLE "+parent._quoteidentifier(_collection)+"("+Common.SmartStringFormatter("",(Object)(_scampos))+")");
break;

case 33:
this.state = 34;
this.catchState = 0;
parent._error = 1035;
parent._messageerror = "DocumentId no records";
Common.ReturnFromResumableSub(this, _sql1);
return;

case 34:
this.state = 35;
this.catchState = 0;
// The same string is rebuilt as the insert column list. Fields [name, age] give: DocumentId,
// "name", "age".
_scampos = "DocumentId,";
break;

case 35:
this.state = 38;
_insertcolumns = _listcampos;
_insertcolumnindex = 0;
_insertcolumncount = _insertcolumns.getSize();
this.state = 66;
break;

case 66:
this.state = 38;
if (_insertcolumnindex < _insertcolumncount) {
this.state = 37;
_scampo = BA.ObjectToString(_insertcolumns.Get(_insertcolumnindex));
}
break;

case 37:
this.state = 67;
_scampos = _scampos+" "+parent._quoteidentifier(_scampo)+",";
break;

case 67:
this.state = 66;
_insertcolumnindex++;
break;

case 38:
this.state = 39;
_scampos = _scampos.substring(0,_scampos.length()-1);
break;

case 39:
this.state = 60;
// The empty case already returned at state 14, so this branch is always taken.
if (_mapgenerateresult.getSize()>0) { 
this.state = 41;
}
break;

case 41:
this.state = 42;
break;

case 42:
this.state = 59;
// The keys are the document ids that _generateresult cut from each document's name.
_documentkeys = _mapgenerateresult.Keys();
_documentkeyindex = 0;
_documentkeycount = _documentkeys.getSize();
this.state = 68;
break;

case 68:
this.state = 59;
if (_documentkeyindex < _documentkeycount) {
this.state = 44;
_keydocument = BA.ObjectToString(_documentkeys.Get(_documentkeyindex));
}
break;

case 44:
this.state = 45;
_listdocuments = new Map();
_listdocuments = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_mapgenerateresult.Get((Object)(_keydocument))));
// the values are bound as parameters of the insert
_sdados = "?,";
_listdados = new List();
_listdados.Initialize();
// The id fills the first placeholder, matching the DocumentId column.
_listdados.Add((Object)(_keydocument));
break;

case 45:
this.state = 52;
_valuecolumns = _listcampos;
_valuecolumnindex = 0;
_valuecolumncount = _valuecolumns.getSize();
this.state = 70;
break;

case 70:
this.state = 52;
if (_valuecolumnindex < _valuecolumncount) {
this.state = 47;
_scampo = BA.ObjectToString(_valuecolumns.Get(_valuecolumnindex));
}
break;

case 47:
this.state = 48;
break;

case 48:
this.state = 51;
if (_listdocuments.ContainsKey((Object)(_scampo))) { 
this.state = 50;
}else {
// A field this document lacks, or holds as a type that is dropped, is stored as NULL, so the
// placeholders still match the columns.
_sdados = _sdados+" ?,";
_listdados.Add(Common.Null);
}
break;

case 50:
this.state = 51;
_sdados = _sdados+" ?,";
// The value is bound as text. _pegadocument has already reduced each field to a plain string or
// integer value.
_listdados.Add((Object)(Common.SmartStringFormatter("",_listdocuments.Get((Object)(_scampo)))));
break;

case 51:
this.state = 71;
break;

case 71:
this.state = 70;
_valuecolumnindex++;
break;

case 52:
this.state = 53;
// With two field columns the placeholders become "?, ?, ?", one more than the fields for
// DocumentId.
_sdados = _sdados.substring(0,_sdados.length()-1);
break;

case 53:
this.state = 58;
this.catchState = 57;
this.state = 55;
break;

case 55:
this.state = 58;
this.catchState = 57;
// A failed insert goes to state 57, which only logs it, so the loop moves on to the next document
// and _error stays 0.
_sql1.ExecNonQuery2("INSERT INTO "+parent._quoteidentifier(_collection)+" ("+Common.SmartStringFormatter("",(Object)(_scampos))+") VALUES("+_sdados+")",_listdados);
break;

case 57:
this.state = 58;
this.catchState = 0;
Common.LogImpl("4983210",BA.ObjectToString(Common.LastException(parent.getActivityBA())),0);
break;

case 58:
this.state = 69;
this.catchState = 0;
break;

case 69:
this.state = 68;
_documentkeyindex++;
break;

case 59:
this.state = 60;
break;

case 60:
this.state = -1;
Common.ReturnFromResumableSub(this, _sql1);
return;

default:
break;
        }
    }
} 
       catch (Exception e) {
        // catchState 0 means no handler is set, so the exception leaves resume. Otherwise the
        // machine resumes at the handler state, with the exception kept as the last exception.
        if (catchState == 0)
            throw e;
        state = catchState;
        ba.setLastException(e);
        }
    }
}
}
/**
 * Fetches one document by id and resolves to its flattened map: field names mapped to string or
 * integer values. A document without fields comes back as its raw map.
 */
public static class ResumableSub_GetDocument extends BA.ResumableSub {
public ResumableSub_GetDocument(roldanfirestore parent,String _collection,String _documentid) {
this.parent = parent;
this._collection = _collection;
this._documentid = _documentid;
}
roldanfirestore parent;
String _collection;
String _documentid;
String _stringparamentros = "";
String _link = "";
httpjob _okhttp = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("4786433","Entrou np getDocument ************************************",0);
_stringparamentros = "?pageSize="+BA.NumberToString(parent._pagesize);
break;

case 1:
this.state = 4;
if (parent._xorderby.equals("") == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_stringparamentros = _stringparamentros+"&orderBy="+parent._xorderby;
break;

case 4:
this.state = 5;
Common.LogImpl("4786441","PreviousPageToken "+parent._previouspagetoken,0);
Common.LogImpl("4786442","NextPageToken="+parent._nextpagetoken,0);
break;

case 5:
this.state = 8;
if (parent._nextpagetoken.equals("") == false) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
_stringparamentros = _stringparamentros+"&pageToken="+parent._nextpagetoken;
break;

case 8:
this.state = -1;
parent._error = 0;
parent._messageerror = "";
// _error is cleared only here, just before the request, unlike the other operations, which clear
// it in their first state.
_link = "https://firestore.googleapis.com/v1/projects/"+Common.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+Common.SmartStringFormatter("",(Object)(_collection))+"/"+Common.SmartStringFormatter("",(Object)(_documentid));
_okhttp = new httpjob();
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
if (!(parent._usertokenid.equals(""))) { 
_okhttp._getrequest().SetHeader("Authorization", "Bearer " + parent._usertokenid);
}
Common.WaitFor("jobdone", ba, this, _okhttp);
this.state = 9;
return;

case 9:
this.state = -1;
_j = (httpjob) result[0];
Common.ReturnFromResumableSub(this, parent._generateresult(_j));
return;

default:
// The pageSize, orderBy and pageToken parameters built above are not sent: a single-document URL
// takes none.
break;
}
    }
}
}
/**
 * The field name becomes one more path segment after the document id. The answer goes through the
 * same _generateresult parsing as the other reads.
 */
public static class ResumableSub_GetField extends BA.ResumableSub {
public ResumableSub_GetField(roldanfirestore parent,String _collection,String _documentid,String _field) {
this.parent = parent;
this._collection = _collection;
this._documentid = _documentid;
this._field = _field;
}
roldanfirestore parent;
String _collection;
String _documentid;
String _field;
String _link = "";
httpjob _okhttp = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
Common.LogImpl("41048577","getField",0);
parent._error = 0;
parent._messageerror = "";
_link = "https://firestore.googleapis.com/v1/projects/"+Common.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+Common.SmartStringFormatter("",(Object)(_collection))+"/"+Common.SmartStringFormatter("",(Object)(_documentid))+"/"+Common.SmartStringFormatter("",(Object)(_field));
_okhttp = new httpjob();
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
if (!(parent._usertokenid.equals(""))) { 
_okhttp._getrequest().SetHeader("Authorization", "Bearer " + parent._usertokenid);
}
Common.WaitFor("jobdone", ba, this, _okhttp);
this.state = 1;
return;

case 1:
this.state = -1;
_j = (httpjob) result[0];
Common.ReturnFromResumableSub(this, parent._generateresult(_j));
return;

default:
break;
}
    }
}
}
/**
 * Reads the documents root of the database and resolves to a List of the keys of the parsed
 * result. The list is empty when the result is empty or _error is not 0.
 */
public static class ResumableSub_GetListCollectionId extends BA.ResumableSub {
public ResumableSub_GetListCollectionId(roldanfirestore parent) {
this.parent = parent;
}
roldanfirestore parent;
BA.IterableList _keys;
int _keycount;
int _keyindex;
String _link = "";
httpjob _okhttp = null;
httpjob _j = null;
Map _mapgenerateresult = null;
List _document = null;
String _xdocument = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("4917505","GetListCollectionId",0);
parent._error = 0;
parent._messageerror = "";
_link = "https://firestore.googleapis.com/v1/projects/"+Common.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/";
Common.LogImpl("4917520",_link,0);
_okhttp = new httpjob();
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
if (!(parent._usertokenid.equals(""))) { 
_okhttp._getrequest().SetHeader("Authorization", "Bearer " + parent._usertokenid);
}
Common.WaitFor("jobdone", ba, this, _okhttp);
this.state = 9;
return;

case 9:
this.state = 1;
_j = (httpjob) result[0];
_mapgenerateresult = new Map();
_mapgenerateresult = parent._generateresult(_j);
_document = new List();
_document.Initialize();
break;

case 1:
this.state = 8;
// On failure the map may still hold error entries such as code and message, so _error is checked
// too; otherwise those names would be returned as ids.
if (_mapgenerateresult.getSize()>0 && parent._error==0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
_keys = _mapgenerateresult.Keys();
_keyindex = 0;
_keycount = _keys.getSize();
this.state = 10;
break;

case 10:
this.state = 7;
if (_keyindex < _keycount) {
this.state = 6;
_xdocument = BA.ObjectToString(_keys.Get(_keyindex));
}
break;

case 6:
this.state = 11;
_document.Add((Object)(_xdocument));
break;

case 11:
this.state = 10;
_keyindex++;
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
Common.ReturnFromResumableSub(this, _document);
return;

default:
break;
}
    }
}
}
/**
 * Lists the ids of the documents on the first page of a collection, without pageSize or pageToken,
 * and updates the paging fields as a side effect.
 */
public static class ResumableSub_GetListDocumentId extends BA.ResumableSub {
public ResumableSub_GetListDocumentId(roldanfirestore parent,String _collection) {
this.parent = parent;
this._collection = _collection;
}
roldanfirestore parent;
String _collection;
BA.IterableList _keys;
int _keycount;
int _keyindex;
String _link = "";
httpjob _okhttp = null;
httpjob _j = null;
Map _mapgenerateresult = null;
List _document = null;
String _xdocument = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("4851969","GetListDocumentId",0);
parent._error = 0;
parent._messageerror = "";
_link = "https://firestore.googleapis.com/v1/projects/"+Common.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+Common.SmartStringFormatter("",(Object)(_collection));
_okhttp = new httpjob();
_okhttp._initialize(ba,"HTTP",parent);
_okhttp._download(_link);
if (!(parent._usertokenid.equals(""))) { 
_okhttp._getrequest().SetHeader("Authorization", "Bearer " + parent._usertokenid);
}
Common.WaitFor("jobdone", ba, this, _okhttp);
this.state = 9;
return;

case 9:
this.state = 1;
_j = (httpjob) result[0];
_mapgenerateresult = new Map();
_mapgenerateresult = parent._generateresult(_j);
_document = new List();
_document.Initialize();
break;

case 1:
this.state = 8;
if (_mapgenerateresult.getSize()>0 && parent._error==0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 7;
_keys = _mapgenerateresult.Keys();
_keyindex = 0;
_keycount = _keys.getSize();
this.state = 10;
break;

case 10:
this.state = 7;
if (_keyindex < _keycount) {
this.state = 6;
_xdocument = BA.ObjectToString(_keys.Get(_keyindex));
}
break;

case 6:
this.state = 11;
_document.Add((Object)(_xdocument));
break;

case 11:
this.state = 10;
_keyindex++;
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
Common.ReturnFromResumableSub(this, _document);
return;

default:
break;
}
    }
}
}
/**
 * PATCHes the document URL with the same {"fields": ...} body shape as CreateDocument, without an
 * updateMask parameter.
 */
public static class ResumableSub_UpdateDocument extends BA.ResumableSub {
public ResumableSub_UpdateDocument(roldanfirestore parent,String _collection,String _documentid,Map _fields) {
this.parent = parent;
this._collection = _collection;
this._documentid = _documentid;
this._fields = _fields;
}
roldanfirestore parent;
String _collection;
String _documentid;
Map _fields;
String _link = "";
JSONParser.JSONGenerator _json = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
Common.LogImpl("41310726","Entrou no UpdateDocument: "+_collection+"/"+_documentid,0);
parent._error = 0;
parent._messageerror = "";
_link = "https://firestore.googleapis.com/v1/projects/"+Common.SmartStringFormatter("",(Object)(parent._database_name))+"/databases/(default)/documents/"+Common.SmartStringFormatter("",(Object)(_collection))+"/"+Common.SmartStringFormatter("",(Object)(_documentid));
_json = new JSONParser.JSONGenerator();
// Example: a _fields map of "nick" to a map of "stringValue" to "bo" is sent as
// {"fields":{"nick":{"stringValue":"bo"}}}.
_json.Initialize(Common.createMap(new Object[]{(Object)("fields"),(Object)(_fields.getObject())}));
_j = new httpjob();
_j._initialize(ba,"",parent);
_j._patchstring(_link,_json.ToString());
break;

case 1:
this.state = 4;
if (!(parent._usertokenid.equals(""))) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_j._getrequest().SetHeader("Authorization", "Bearer " + parent._usertokenid);
break;

case 4:
this.state = -1;
_j._getrequest().SetContentType("application/json");
Common.WaitFor("jobdone", ba, this, _j);
this.state = 5;
return;

case 5:
this.state = -1;
_j = (httpjob) result[0];
Common.ReturnFromResumableSub(this, parent._generateresult(_j));
return;

default:
break;
}
    }
}
}

public String  _class_globals() throws Exception{
_database_name = "";
_usertokenid = "";
_previouspage = false;
// This wrapper holds no list until _initialize calls Initialize on it, so paging needs _initialize
// to have run.
_allpages = new List();
_xorderby = "";
_error = 0;
_messageerror = "";
_nextpagetoken = "";
_previouspagetoken = "";
_pagesize = 0;
_currentpage = 0;
return "";
}
/**
 * Each public operation follows this pattern: resume runs the sub at once up to its first WaitFor,
 * and the returned wrapper lets the caller wait for the value later given to
 * ReturnFromResumableSub.
 */
public Common.ResumableSubWrapper _createdocument(String _collection,String _documentid,Map _fields) throws Exception{
ResumableSub_CreateDocument rsub = new ResumableSub_CreateDocument(this,_collection,_documentid,_fields);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _deletecollection(String _collection) throws Exception{
ResumableSub_DeleteCollection rsub = new ResumableSub_DeleteCollection(this,_collection);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _deletedocument(String _collection,String _documentid) throws Exception{
ResumableSub_DeleteDocument rsub = new ResumableSub_DeleteDocument(this,_collection,_documentid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Turns a finished job into a map and sets _error and _messageerror. A document page becomes a map
 * from document id to flattened fields, a single document becomes its flattened fields, and a
 * failure becomes the error entries or an empty map. The paging fields are also updated for each
 * page of documents.
 */
public Map  _generateresult(httpjob _j) throws Exception{
Common.LogImpl("41376257","Entrou no GenerateResult *************************************",0);
Map _map = new Map();
_map.Initialize();
_error = 0;
_messageerror = "";
if (_j._success) { 
String _sresult = _j._getstring();
JSONParser _parser = new JSONParser();
_parser.Initialize(_sresult);
// The whole body is parsed as one JSON object; on success the error fields keep the 0 and empty
// values set above.
_map = _parser.NextObject();
// This runs only for a page of documents, so writes and single-document reads leave _currentpage
// and _allpages alone. _allpages keeps, in order, the page token each fetched page was requested
// with, and _currentpage counts those pages.
if (_map.ContainsKey((Object)("documents"))) { 
if (_previouspage) { 
// going back drops the last two page tokens
_allpages.RemoveAt(_allpages.getSize()-1);
_allpages.RemoveAt(_allpages.getSize()-1);
_currentpage = _currentpage-2;
_previouspage = false;
} else if (_allpages.getSize()>1 && _currentpage>1 && _allpages.IndexOf((Object)(_nextpagetoken))!=-1) { 
_allpages.RemoveAt(_allpages.getSize()-1);
_allpages.RemoveAt(_allpages.getSize()-1);
_currentpage = _currentpage-2;
}
if (_allpages.getSize()>0) { 
_previouspagetoken = BA.ObjectToString(_allpages.Get(_allpages.getSize()-1));
}
// The token that fetched this page is stored after any trimming, so the entry at size-1 always
// belongs to the current page.
_allpages.Add((Object)(_nextpagetoken));
_currentpage = _currentpage+1;
// When the key is missing, _nextpagetoken keeps the token just used.
if (_map.ContainsKey((Object)("nextPageToken"))) { 
_nextpagetoken = BA.ObjectToString(_map.Get((Object)("nextPageToken")));
}
}
if (_map.ContainsKey((Object)("documents"))) { 
List _documents = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_map.Get((Object)("documents"))));
// The list was copied into _documents first, so clearing the map here only removes the outer
// entries before it is refilled keyed by id.
_map.Clear();
int _size = _documents.getSize();
for (int _i = 0; _i < _size; _i++) {
Map _mdocument = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_documents.Get(_i)));
String _keydocument = BA.ObjectToString(_mdocument.Get((Object)("name")));
// Example: "projects/myproj/databases/(default)/documents/users/u1" splits into seven parts, with
// "users" at index 5 and "u1" at index 6.
String[] _arquivo = Regex.Split("/",_keydocument);
if (_mdocument.ContainsKey((Object)("fields"))) { 
_mdocument = _pegadocument(_mdocument);
}
// part 6 of the document name is the document id
_map.Put((Object)(_arquivo[6]),_mdocument.getObject());
}
}else if(_map.ContainsKey((Object)("fields"))) { 
_map = _pegadocument(_map);
}
// A top-level "Collection" entry replaces the whole map with its own value.
if (_map.ContainsKey((Object)("Collection"))) { 
_map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map.Get((Object)("Collection"))));
}
} else {
// On failure the text used is the job's error message, which is expected to carry the response
// body.
String _serror = _j._errormessage;
JSONParser _parser = new JSONParser();
_parser.Initialize(_serror);
try {
if (_serror.contains("INVALID_ARGUMENT")) { 
_error = 1033;
_messageerror = "DocumentId no records";
}
if (_serror.contains("Error 404 (Not Found)")) { 
_error = 404;
_messageerror = "Error 404 (Not Found)";
} else {
// A standard error body such as
// {"error":{"code":403,"message":"...","status":"PERMISSION_DENIED"}} gives _error 403 and that
// message. The returned map then holds code, message and status in that order.
_map = _parser.NextObject();
if (_map.ContainsKey((Object)("error"))) {
_map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map.Get((Object)("error"))));
}
if (_map.getSize()>0) { 
_error = (int)(BA.ObjectToNumber(_map.Get((Object)("code"))));
_messageerror = BA.ObjectToString(_map.Get((Object)("message")));
} else {
_error = 1;
_messageerror = _j._errormessage;
}
}
} catch (Exception e) {
ba.setLastException(e);
_map = new Map();
_map.Initialize();
_error = 1;
_messageerror = "Not found";
Common.LogImpl("41376382",BA.ObjectToString(Common.LastException(getActivityBA())),0);
}
}
// The job is released only after its text has been read, so callers get everything from the
// returned map and the error fields.
_j._release();
return _map;
}
public Common.ResumableSubWrapper _getcollection(String _collection) throws Exception{
ResumableSub_GetCollection rsub = new ResumableSub_GetCollection(this,_collection);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _getcollectiontosql(String _collection) throws Exception{
ResumableSub_GetCollectionToSQL rsub = new ResumableSub_GetCollectionToSQL(this,_collection);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _getdocument(String _collection,String _documentid) throws Exception{
ResumableSub_GetDocument rsub = new ResumableSub_GetDocument(this,_collection,_documentid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _getfield(String _collection,String _documentid,String _field) throws Exception{
ResumableSub_GetField rsub = new ResumableSub_GetField(this,_collection,_documentid,_field);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _getlistcollectionid() throws Exception{
ResumableSub_GetListCollectionId rsub = new ResumableSub_GetListCollectionId(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public Common.ResumableSubWrapper _getlistdocumentid(String _collection) throws Exception{
ResumableSub_GetListDocumentId rsub = new ResumableSub_GetListDocumentId(this,_collection);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Must be called before any operation. innerInitialize runs _class_globals first, so calling this
 * again also clears the token, order and paging state.
 */
public String  _initialize(BA ba,String __databasename) throws Exception{
innerInitialize(ba);
Common.LogImpl("4458753","AcmeFirestore Initialized DB "+__databasename,0);
// Example: "MyProj" is stored as "myproj" and used that way in every URL.
_database_name = __databasename.toLowerCase();
_usertokenid = "";
_nextpagetoken = "";
_pagesize = 20;
_error = 0;
_xorderby = "";
_allpages.Initialize();
return "";
}
/**
 * This has effect only for the next successful page of documents, which clears the flag after
 * stepping back.
 */
public String  _ispreviouspage(boolean _value) throws Exception{
// The next _getcollectiontosql call then sends the token stored two entries back in _allpages, or
// restarts at the first page when fewer than two are stored.
Common.LogImpl("4655361","Informed Previous = "+BA.ObjectToString(_value),0);
_previouspage = _value;
return "";
}
/**
 * The value is sent unchanged as orderBy, and an empty string stops it being sent.
 */
public String  _orderby(String _value) throws Exception{
Common.LogImpl("4589825","Informed OrderBy = "+_value,0);
_xorderby = _value;
return "";
}
/**
 * Flattens a document in place and returns the same map. Only stringValue and integerValue fields
 * are kept, and the document's other entries, such as name, are removed. Example: fields
 * {"age":{"integerValue":"30"},"ok":{"booleanValue":true}} give {"age":"30"}. A map without
 * "fields" is returned unchanged.
 */
public Map  _pegadocument(Map _indoc) throws Exception{
if (_indoc.ContainsKey((Object)("fields"))) { 
// The inner fields map is wrapped before Clear, which removes only the outer entries, so _mnew
// still holds every field.
Map _mnew = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_indoc.Get((Object)("fields"))));
_indoc.Clear();
BA.IterableList _keys = _mnew.Keys();
int _size = _keys.getSize();
for (int _i = 0; _i < _size; _i++) {
String _key = BA.ObjectToString(_keys.Get(_i));
Map _m1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_mnew.Get((Object)(_key))));
if (_m1.ContainsKey((Object)("stringValue"))) { 
_indoc.Put((Object)(_key),_m1.Get((Object)("stringValue")));
}else if(_m1.ContainsKey((Object)("integerValue"))) { 
_indoc.Put((Object)(_key),_m1.Get((Object)("integerValue")));
}
}
}
return _indoc;
}
/**
 * Wraps the name in double quotes and doubles any quote inside it, so collection and field names
 * with spaces or quotes stay valid SQLite identifiers. For example, my"col becomes "my""col".
 */
private String _quoteidentifier(String _name) {
return "\"" + _name.replace("\"", "\"\"") + "\"";
}
/**
 * Requests that start after this call use the new value, and an empty string stops sending the
 * Authorization header.
 */
public String  _token(String _value) throws Exception{
Common.LogImpl("4524289","Informed Token",0);
_usertokenid = _value;
return "";
}
public Common.ResumableSubWrapper _updatedocument(String _collection,String _documentid,Map _fields) throws Exception{
ResumableSub_UpdateDocument rsub = new ResumableSub_UpdateDocument(this,_collection,_documentid,_fields);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
// Records the sender and reports every name as not found here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _globals() throws Exception{
return "";
}
/**
 * Left empty: each request's completion reaches the WaitFor on "jobdone" in its resumable sub,
 * matched by the job as sender.
 */
public void  _jobdone(httpjob _j) throws Exception{
}
}
