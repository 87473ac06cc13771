/*
 * Keeps up to six value columns keyed by the same keys, each column a B4A Map held in _mapdados at
 * indexes 1 to _isizevalues, with map 0 holding the "SizeKey" and "SizeValue" counters. Callers
 * run _initialize first, which clamps the column count, builds the array and writes the counters.
 * After that, the put methods write one or more columns and then call _corrigevalorsizevalue to
 * refresh SizeKey. Key-based readers look only at column 1. _writemap and _readmap save and
 * restore every map, including map 0, as one file per array index.
 */
package Roldan.Map;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class roldanmaplot extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances; the first instance fills it from its own class,
     * and later instances reuse that sub table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, so calling innerInitialize again only reruns the
        // class globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Roldan.Map.roldanmaplot");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In either branch _class_globals runs, which resets _mapdados and _isizevalues before
        // _initialize sets the real sizes.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", Roldan.Map.roldanmaplot.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
// index 0 holds the "SizeKey"/"SizeValue" metadata, 1..iSizeValues hold the value columns
public anywheresoftware.b4a.objects.collections.Map[] _mapdados = null;
public int _isizevalues = 0;
public String _class_globals() throws Exception{
// Seven maps are created but not initialized, and _isizevalues stays 0, so loops bounded by it
// skip the value columns until _initialize runs.
_mapdados = new anywheresoftware.b4a.objects.collections.Map[(int) (6+1)];
{
int d0 = _mapdados.length;
for (int i0 = 0;i0 < d0;i0++) {
_mapdados[i0] = new anywheresoftware.b4a.objects.collections.Map();
}
}
;
_isizevalues = 0;
return "";
}
/**
 * Clears columns 1 to _isizevalues and leaves map 0 as it is.
 */
public String  _clear() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = _isizevalues;
_i = (int) (1) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_mapdados[_i].Clear();
 }
};
return "";
}
public boolean  _containskey(Object _key) throws Exception{
// Only column 1 is checked, so a key written by put2_only through put6_only alone is not found
// here.
return _mapdados[(int) (1)].ContainsKey(_key);
}
public String  _corrigevalorsizevalue() throws Exception{
int _i = 0;
int _xsizekey = 0;
// stores the size of the largest value column as "SizeKey"
{
final int step3 = 1;
final int limit3 = _isizevalues;
_i = (int) (1) ;
// For example, with column 1 holding 3 keys and column 2 holding 5, SizeKey becomes 5.
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
if (_mapdados[_i].getSize()>_xsizekey) { 
_xsizekey = _mapdados[_i].getSize();
 };
 }
};
_mapdados[(int) (0)].Put((Object)("SizeKey"),(Object)(_xsizekey));
return "";
}
public Object  _get(String _key) throws Exception{
return _mapdados[(int) (1)].Get((Object)(_key));
}
public Object  _getkeyat(int _index) throws Exception{
return _mapdados[(int) (1)].GetKeyAt(_index);
}
public Object  _getkeyvalue1(String _value) throws Exception{
int _i = 0;
{
final int step2 = 1;
// For an empty column 1 the limit is -1, so the loop does not run and Null is returned.
final int limit2 = (int) (_mapdados[(int) (1)].getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
// The scan follows column 1 by position and returns the first matching key, converted to a string.
if ((_mapdados[(int) (1)].GetValueAt(_i)).equals((Object)(_value))) { 
return BA.ObjectToString(_mapdados[(int) (1)].GetKeyAt(_i));
 };
 }
};
return (Object)(__c.Null);
}
public Object  _getvalue1at(int _index) throws Exception{
return _mapdados[(int) (1)].GetValueAt(_index);
}
public Object  _getvalue1key(String _key) throws Exception{
return _mapdados[(int) (1)].Get((Object)(_key));
}
public Object  _getvalue2at(int _index) throws Exception{
return _mapdados[(int) (2)].GetValueAt(_index);
}
public Object  _getvalue2key(String _key) throws Exception{
return _mapdados[(int) (2)].Get((Object)(_key));
}
public Object  _getvalue3at(int _index) throws Exception{
return _mapdados[(int) (3)].GetValueAt(_index);
}
public Object  _getvalue3key(String _key) throws Exception{
return _mapdados[(int) (3)].Get((Object)(_key));
}
public Object  _getvalue4at(int _index) throws Exception{
return _mapdados[(int) (4)].GetValueAt(_index);
}
public Object  _getvalue4key(String _key) throws Exception{
return _mapdados[(int) (4)].Get((Object)(_key));
}
public Object  _getvalue5at(int _index) throws Exception{
return _mapdados[(int) (5)].GetValueAt(_index);
}
public Object  _getvalue5key(String _key) throws Exception{
return _mapdados[(int) (5)].Get((Object)(_key));
}
public Object  _getvalue6at(int _index) throws Exception{
return _mapdados[(int) (6)].GetValueAt(_index);
}
public Object  _getvalue6key(String _key) throws Exception{
return _mapdados[(int) (6)].Get((Object)(_key));
}
public anywheresoftware.b4a.objects.collections.List  _getvalueallat(int _index) throws Exception{
anywheresoftware.b4a.objects.collections.List _xlista = null;
int _i = 0;
_xlista = new anywheresoftware.b4a.objects.collections.List();
_xlista.Initialize();
{
final int step3 = 1;
final int limit3 = _isizevalues;
_i = (int) (1) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
// Each column is read at the same position, so the list lines up by key only when all columns hold
// the same keys at the same positions.
_xlista.Add(_mapdados[_i].GetValueAt(_index));
 }
};
return _xlista;
}
public anywheresoftware.b4a.objects.collections.List  _getvalueallkey(String _key) throws Exception{
anywheresoftware.b4a.objects.collections.List _xlista = null;
int _i = 0;
_xlista = new anywheresoftware.b4a.objects.collections.List();
_xlista.Initialize();
{
final int step3 = 1;
final int limit3 = _isizevalues;
_i = (int) (1) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
// Adds one element per column, starting with column 1.
_xlista.Add(_mapdados[_i].Get((Object)(_key)));
 }
};
return _xlista;
}
public Object  _getvalueat(int _index) throws Exception{
// The argument selects the map, and the position is always 0, so _getvalueat(0) returns the first
// entry of the metadata map.
return _mapdados[_index].GetValueAt((int) (0));
}
public Object  _getvaluekey(String _key,int _index) throws Exception{
return _mapdados[_index].Get((Object)(_key));
}
public Object  _getvaluekeyat(int _index,int _indexkey) throws Exception{
// _indexkey picks the map and _index the position inside it.
return _mapdados[_indexkey].GetValueAt(_index);
}
public String  _initialize(BA _ba,int _xsizelist) throws Exception{
innerInitialize(_ba);
int _i = 0;
_isizevalues = _xsizelist;
// the number of value columns is kept between 1 and 6
if (_isizevalues<1) { 
_isizevalues = (int) (1);};
if (_isizevalues>6) { 
_isizevalues = (int) (6);};
_mapdados = new anywheresoftware.b4a.objects.collections.Map[_isizevalues + 1];
{
int d0 = _mapdados.length;
for (int i0 = 0;i0 < d0;i0++) {
_mapdados[i0] = new anywheresoftware.b4a.objects.collections.Map();
}
}
;
{
final int step5 = 1;
final int limit5 = _isizevalues;
_i = (int) (0) ;
// The loop runs from 0 to _isizevalues inclusive, so map 0 is initialized along with every column.
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_mapdados[_i].Initialize();
 }
};
_mapdados[(int) (0)].Put((Object)("SizeKey"),(Object)(0));
_mapdados[(int) (0)].Put((Object)("SizeValue"),(Object)(_isizevalues));
return "";
}
public anywheresoftware.b4a.objects.collections.List  _keys() throws Exception{
anywheresoftware.b4a.objects.collections.List _xlista = null;
int _i = 0;
_xlista = new anywheresoftware.b4a.objects.collections.List();
_xlista.Initialize();
// _isizevalues is 0 only before _initialize or _readmap has set it.
if (_isizevalues==0) { 
return _xlista;};
{
final int step4 = 1;
final int limit4 = (int) (_mapdados[(int) (1)].getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_xlista.Add(_mapdados[(int) (1)].GetKeyAt(_i));
 }
};
return _xlista;
}
/**
 * Behaves the same as _put1_only: only column 1 is written.
 */
public String  _put(String _key,Object _value) throws Exception{
_mapdados[(int) (1)].Put((Object)(_key),_value);
_corrigevalorsizevalue();
return "";
}
public String  _put1_only(String _key,Object _value) throws Exception{
_mapdados[(int) (1)].Put((Object)(_key),_value);
_corrigevalorsizevalue();
return "";
}
public String  _put2(String _key,Object _value1,Object _value2) throws Exception{
// The N-argument puts write columns 1 to N, so they need at least N columns from _initialize; a
// larger N indexes past the array.
_mapdados[(int) (1)].Put((Object)(_key),_value1);
_mapdados[(int) (2)].Put((Object)(_key),_value2);
_corrigevalorsizevalue();
return "";
}
public String  _put2_only(String _key,Object _value1) throws Exception{
// Writes only column 2, so the key stays out of column 1 and is missing from _keys, _size and
// _containskey.
_mapdados[(int) (2)].Put((Object)(_key),_value1);
_corrigevalorsizevalue();
return "";
}
public String  _put3(String _key,Object _value1,Object _value2,Object _value3) throws Exception{
_mapdados[(int) (1)].Put((Object)(_key),_value1);
_mapdados[(int) (2)].Put((Object)(_key),_value2);
_mapdados[(int) (3)].Put((Object)(_key),_value3);
_corrigevalorsizevalue();
return "";
}
public String  _put3_only(String _key,Object _value1) throws Exception{
_mapdados[(int) (3)].Put((Object)(_key),_value1);
_corrigevalorsizevalue();
return "";
}
public String  _put4(String _key,Object _value1,Object _value2,Object _value3,Object _value4) throws Exception{
_mapdados[(int) (1)].Put((Object)(_key),_value1);
_mapdados[(int) (2)].Put((Object)(_key),_value2);
_mapdados[(int) (3)].Put((Object)(_key),_value3);
_mapdados[(int) (4)].Put((Object)(_key),_value4);
_corrigevalorsizevalue();
return "";
}
public String  _put4_only(String _key,Object _value1) throws Exception{
_mapdados[(int) (4)].Put((Object)(_key),_value1);
_corrigevalorsizevalue();
return "";
}
public String  _put5(String _key,Object _value1,Object _value2,Object _value3,Object _value4,Object _value5) throws Exception{
_mapdados[(int) (1)].Put((Object)(_key),_value1);
_mapdados[(int) (2)].Put((Object)(_key),_value2);
_mapdados[(int) (3)].Put((Object)(_key),_value3);
_mapdados[(int) (4)].Put((Object)(_key),_value4);
_mapdados[(int) (5)].Put((Object)(_key),_value5);
_corrigevalorsizevalue();
return "";
}
public String  _put5_only(String _key,Object _value1) throws Exception{
_mapdados[(int) (5)].Put((Object)(_key),_value1);
_corrigevalorsizevalue();
return "";
}
public String  _put6(String _key,Object _value1,Object _value2,Object _value3,Object _value4,Object _value5,Object _value6) throws Exception{
_mapdados[(int) (1)].Put((Object)(_key),_value1);
_mapdados[(int) (2)].Put((Object)(_key),_value2);
_mapdados[(int) (3)].Put((Object)(_key),_value3);
_mapdados[(int) (4)].Put((Object)(_key),_value4);
_mapdados[(int) (5)].Put((Object)(_key),_value5);
_mapdados[(int) (6)].Put((Object)(_key),_value6);
_corrigevalorsizevalue();
return "";
}
public String  _put6_only(String _key,Object _value1) throws Exception{
_mapdados[(int) (6)].Put((Object)(_key),_value1);
_corrigevalorsizevalue();
return "";
}
public Roldan.Map.roldanmaplot  _readmap(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.Map _xcol = null;
anywheresoftware.b4a.objects.collections.Map _xmapx = null;
int _i = 0;
_xcol = new anywheresoftware.b4a.objects.collections.Map();
_xcol.Initialize();
// each map is stored in its own file named <index><FileName>; file 0 holds the metadata
if (__c.Not(__c.File.Exists(_dir,"0"+_filename))) { 
return null;};
_xmapx = __c.File.ReadMap(_dir,"0"+_filename);
// The column count comes from the file's "SizeValue" entry and is not clamped the way it is in
// _initialize.
_isizevalues = (int) (BA.ObjectToNumber(_xmapx.Get((Object)("SizeValue"))));
_mapdados = new anywheresoftware.b4a.objects.collections.Map[_isizevalues + 1];
{
int d0 = _mapdados.length;
for (int i0 = 0;i0 < d0;i0++) {
_mapdados[i0] = new anywheresoftware.b4a.objects.collections.Map();
}
}
;
{
final int step9 = 1;
final int limit9 = _isizevalues;
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
_mapdados[_i].Initialize();
 }
};
_mapdados[(int) (0)].Put((Object)("SizeKey"),(Object)(0));
_mapdados[(int) (0)].Put((Object)("SizeValue"),(Object)(_isizevalues));
{
final int step13 = 1;
final int limit13 = _isizevalues;
_i = (int) (0) ;
for (;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ;_i = ((int)(0 + _i + step13))  ) {
// Each slot, including map 0, is replaced by what was read from disk, so the counters just written
// are overwritten by the saved ones. Every file from 0 up to SizeValue must exist. For example,
// with SizeValue 2 and name "lot.map", the files read are "0lot.map", "1lot.map" and "2lot.map".
_mapdados[_i] = __c.File.ReadMap(_dir,BA.NumberToString(_i)+_filename);
 }
};
// The result is null on both paths; the loaded data is kept in this instance.
return null;
}
public String  _remove(Object _key) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = _sizevalues();
_i = (int) (1) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
// The key is removed from every column, and columns that lack it are simply passed over.
_mapdados[_i].Remove(_key);
 }
};
_corrigevalorsizevalue();
return "";
}
public String  _removeat(int _index) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = _sizevalues();
_i = (int) (1) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
// Each column removes the key found at _index in that column. When columns were filled in
// different orders, this can remove different keys from different columns.
_mapdados[_i].Remove(_mapdados[_i].GetKeyAt(_index));
 }
};
_corrigevalorsizevalue();
return "";
}
public int  _size() throws Exception{
if (_isizevalues==0) { 
return (int) (0);};
// Counts only column 1, so keys present only in other columns are not counted.
return _mapdados[(int) (1)].getSize();
}
public int  _sizevalues() throws Exception{
if (_isizevalues==0) { 
return (int) (0);};
// Both branches return _isizevalues, which is the column count, not an entry count.
return _isizevalues;
}
public anywheresoftware.b4a.objects.collections.List  _values(int _index) throws Exception{
anywheresoftware.b4a.objects.collections.List _xlista = null;
int _i = 0;
_xlista = new anywheresoftware.b4a.objects.collections.List();
_xlista.Initialize();
if (_size()==0) { 
return _xlista;};
if (__c.Not(__c.IsNumber(BA.NumberToString(_index)))) { 
return null;};
{
final int step5 = 1;
// Positions run over the size of column 1, so map _index must hold at least that many entries.
final int limit5 = (int) (_size()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_xlista.Add(_mapdados[_index].GetValueAt(_i));
 }
};
return _xlista;
}
public String  _writemap(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.Map _xcol = null;
int _i = 0;
_xcol = new anywheresoftware.b4a.objects.collections.Map();
_xcol.Initialize();
// each map is written to its own file named <index><FileName>
{
final int step4 = 1;
final int limit4 = _isizevalues;
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
// Map 0 is written first, so the counters are saved next to the columns they describe.
__c.File.WriteMap(_dir,BA.NumberToString(_i)+_filename,_mapdados[_i]);
 }
};
return "";
}
@Override
public Object callSub(String _sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports every sub as not found through this delegate.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String _globals() throws Exception{
return "";
}
}
