package melreVik.app;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.util.Arrays;

public class funcoes {
    private static funcoes mostCurrent = new funcoes();

    /**
     * Describes one table column. Initialize sets every text member to "" and both flags to false.
     * _createtable builds these without calling Initialize and sets only xNome, xType, xTamanho
     * and xDefaut.
     */
    public static class _estruturacampo {
        public boolean IsInitialized;
        public String xNome;
        public String xType;
        public String xTamanho;
        public boolean xNulo;
        public String xDefaut;
        public boolean xAutonuméric;

        public void Initialize() {
            IsInitialized = true;
            xNome = "";
            xType = "";
            xTamanho = "";
            xNulo = false;
            xDefaut = "";
            xAutonuméric = false;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Maps an object to a short type label that the other helpers branch on. Null gives "False",
     * and so does anything no test recognises, because _result starts as "False". Exact class-name
     * tests run before the instanceof tests, so reordering them changes the label some objects
     * get.
     */
    public static String _gettypeobject(BA _ba, Object _obj) throws Exception {
        String _result = "False";
        if (_obj == null) {
            return "False";
        }
        String _typename = Common.GetType(_obj);
        // Java array class names start with "[L" followed by the element class, so a String[] is
        // named "[Ljava.lang.String;" and is labelled "Array". Primitive arrays such as int[] are
        // named "[I" and skip this test.
        if (_typename.startsWith("[Ljava")) {
            return "Array";
        }
        // String and Character both skip this whole block and fall through to the "String" return
        // at the end.
        if (!_typename.equals("java.lang.String") && !_typename.equals("java.lang.Character")) {
            if (_typename.equals("java.lang.Integer")) {
                return "Integer";
            }
            if (_typename.equals("java.lang.Double")) {
                return "Double";
            }
            if (_typename.equals("java.lang.Class")) {
                return "Me";
            }
            if (_typename.equals("anywheresoftware.b4a.objects.SpinnerWrapper$B4ASpinner")) {
                return "Spinner";
            }
            if (_typename.equals("android.widget.TextView")) {
                if (_obj instanceof TextView) {
                    return "Label";
                }
                return "TextBox";
            }
            if (_typename.equals("android.webkit.WebView")) {
                return "WebView";
            }
            if (_typename.equals("android.widget.CheckBox")) {
                return "CheckBox";
            }
            if (_typename.equals("anywheresoftware.b4a.objects.drawable.CanvasWrapper$BitmapWrapper")) {
                return "Bitmap";
            }
            if (_typename.equals("android.widget.CheckBox")) {
                return "CheckBox";
            }
            boolean _isbalayout = _typename.equals("anywheresoftware.b4a.BALayout");
            String _panel = "Panel";
            if (_isbalayout) {
                // A BALayout that is not a ViewGroup is the activity itself
                return !(_obj instanceof ViewGroup) ? "Activity" : _panel;
            }
            if (_obj instanceof java.util.List) {
                return "List";
            }
            if (_obj instanceof java.util.Map) {
                return "Map";
            }
            if (_obj instanceof ViewGroup) {
                return "Panel";
            }
            if (_obj instanceof View) {
                return "View";
            }
            if (_obj instanceof TextView) {
                return "Label";
            }
            if (_obj instanceof Bitmap) {
                return "Bitmap";
            }
            if (_obj instanceof CheckBox) {
                return "CheckBox";
            }
            if (_typename.equals("List")) {
                new List();
                if (!((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _obj)).Get(0).equals("")) {
                    Common.LogImpl("439059617", "GetTypeObject->Return: List", 0);
                    return "List";
                }
            }
            if (_typename.equals("Array") && !((String[]) _obj)[0].equals("")) {
                Common.LogImpl("439059629", "GetTypeObject->Return: Array", 0);
                return "Array";
            }
            if (_typename.equals("Map")) {
                new Map();
                if (!((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _obj)).GetKeyAt(0).equals("")) {
                    Common.LogImpl("439059643", "GetTypeObject->Return: Map", 0);
                    return "Map";
                }
            }
            // This is reached only when no test above has matched. Text that contains ARRAYLIST in
            // any letter case is labelled "String".
            String _text = BA.ObjectToString(_obj);
            if (_text.toUpperCase().indexOf("ARRAYLIST") > -1) {
                Common.LogImpl("439059654", "GetTypeObject->Return: String", 0);
                return "String";
            }
            if (_text.toUpperCase().indexOf("<?xml version='1.0' encoding='utf-8'?>") > -1) {
                Common.LogImpl("439059659", "GetTypeObject->Return: Xml", 0);
                _result = "Xml";
            }
            return _result;
        }
        return "String";
    }

    /**
     * Returns an ARGB int. The view's background is drawn into a 50x50 dip bitmap and the pixel at
     * (5, 5) dip is read. For a gradient this gives the colour near the top-left corner, not an
     * average.
     */
    public static int _getbackgroundcolor(BA _ba, ConcreteViewWrapper _v) throws Exception {
        // Draws the view's background onto a small bitmap and samples one pixel
        CanvasWrapper _cv = new CanvasWrapper();
        CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
        _bmp.InitializeMutable(Common.DipToCurrent(50), Common.DipToCurrent(50));
        _cv.Initialize2(_bmp.getObject());
        CanvasWrapper.RectWrapper _rect = new CanvasWrapper.RectWrapper();
        _rect.Initialize(0, 0, _cv.getBitmap().getWidth(), _cv.getBitmap().getHeight());
        _cv.DrawDrawable(_v.getBackground(), _rect.getObject());
        return _cv.getBitmap().GetPixel(Common.DipToCurrent(5), Common.DipToCurrent(5));
    }

    /**
     * _repeat is the total number of runs, or -1 to repeat forever. For example, 3 becomes a
     * repeat count of 2. Persist-after keeps the view at _todegrees once the animation ends. The
     * animation is returned so the caller can stop it.
     */
    public static AnimationPlusWrapper _rotatecenter(BA _ba, ConcreteViewWrapper _v, int _fromdegrees, int _todegrees,
            long _duration, int _repeat) throws Exception {
        AnimationPlusWrapper _rotate = new AnimationPlusWrapper();
        _rotate.InitializeRotateCenter(_ba, "", _fromdegrees, _todegrees, _v.getObject());
        _rotate.setDuration(_duration);
        // -1 repeats forever; any other count includes the first run
        _rotate.setRepeatCount(_repeat != -1 ? _repeat - 1 : _repeat);
        _rotate.setPersistAfter(true);
        _rotate.Start(_v.getObject());
        return _rotate;
    }

    public static String _globals(BA _ba) throws Exception {
        new LabelWrapper();
        new PanelWrapper();
        return "";
    }

    /**
     * Spreads the four colours left to right across the view's background. Always returns null,
     * and the change is applied to _v itself.
     */
    public static ConcreteViewWrapper _setgradientbackground(BA _ba, ConcreteViewWrapper _v, int _color1, int _color2,
            int _color3, int _color4) throws Exception {
        GradientDrawable _gradient = new GradientDrawable();
        int[] _colors = {_color1, _color2, _color3, _color4};
        _gradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                "LEFT_RIGHT"), _colors);
        _v.setBackground(_gradient.getObject());
        return null;
    }

    /**
     * Creates the table _namelable if it does not exist, with one TEXT column per field name, then
     * inserts one row for each entry in _rows. The source may be an array, a list (of plain values
     * or of maps) or a map. Always returns "".
     */
    public static String _createtable(BA _ba, String _namelable, Object _nameliststringarray, boolean _islimparvalores)
            throws Exception {
        Arrays.fill(new String[0], "");
        Map _map1 = new Map();
        String _typeobject = _gettypeobject(_ba, _nameliststringarray);
        List _list2 = new List();
        List _list1 = new List();
        Arrays.fill(new String[0], "");
        new funbanco._db();
        _list2.Initialize();
        _map1.Initialize();
        // The field count is fixed here, and every later column and value loop runs over exactly
        // this many fields.
        String[] _namecampos = _getfieldnames(_ba, _nameliststringarray);
        int _fieldcount = _namecampos.length;
        _estruturacampo[] _estcampo = new _estruturacampo[_fieldcount];
        for (int _k = 0; _k < _fieldcount; _k++) {
            _estcampo[_k] = new _estruturacampo();
        }
        // Array, List and Map sources all get columns typed "Text" with size "20". For any other
        // type the entries stay as bare new objects, with null names.
        if (_typeobject.equals("Array")) {
            _namecampos = _getfieldnames(_ba, _nameliststringarray);
            int _last = _namecampos.length - 1;
            for (int _k = 0; _k <= _last; _k++) {
                _estcampo[_k].xNome = _namecampos[_k];
                _estcampo[_k].xType = "Text";
                _estcampo[_k].xTamanho = BA.NumberToString(20);
                _estcampo[_k].xDefaut = "";
            }
        } else if (_typeobject.equals("List") || _typeobject.equals("Map")) {
            int _last = _namecampos.length - 1;
            for (int _k = 0; _k <= _last; _k++) {
                _estcampo[_k].xNome = _namecampos[_k];
                _estcampo[_k].xType = "Text";
                _estcampo[_k].xTamanho = BA.NumberToString(20);
                _estcampo[_k].xDefaut = "";
            }
        }
        if (_typeobject.equals("List")) {
            // The third LogImpl argument is the log colour as ARGB. Here -65281 is 0xFFFF00FF and
            // -65536 is 0xFFFF0000; 0 keeps the default colour.
            String _msg = "Nunca deve passar aqui : Tratar:" + BA.ObjectToString(Common.LastException(_ba));
            Common.LogImpl("435455019", _msg, -65281);
            new List();
            _list1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _nameliststringarray);
        } else if (_typeobject.equals("Array")) {
            Common.LogImpl("435455023", "Erro: Nunca deve passar aqui Tratar:", -65536);
        } else if (_typeobject.equals("Map")) {
            _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _nameliststringarray);
        } else {
            try {
                _list1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _nameliststringarray);
                _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _nameliststringarray);
            } catch (Exception e) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                try {
                    _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _nameliststringarray);
                } catch (Exception e1) {
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e1);
                    String _msg = "Erro: Nunca deve passar aqui :" + BA.ObjectToString(Common.LastException(_ba));
                    Common.LogImpl("435455037", _msg, -65536);
                }
            }
        }
        String[] _rows = null;
        String[] _values = null;
        String[] _rowvalues = null;
        // _list1 is only wrapped for List sources and some unrecognised ones. For Array and Map
        // sources it stays an uninitialized wrapper, so Get(0) is expected to throw, and control
        // reaches the fallbacks below. The length of _rows chosen here sets how many INSERTs run.
        try {
            // Rows given as a list of maps
            _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list1.Get(0));
            _rowvalues = new String[_list1.getSize()];
            Arrays.fill(_rowvalues, "");
            _rows = new String[_list1.getSize()];
            Arrays.fill(_rows, "");
        } catch (Exception e) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
            try {
                // Rows given as a list of lists
                List _firstrow = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _list1.Get(0));
                _rowvalues = new String[_firstrow.getSize()];
                Arrays.fill(_rowvalues, "");
                _rows = new String[_firstrow.getSize()];
                Arrays.fill(_rows, "");
            } catch (Exception e1) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e1);
                // A plain list becomes one row per element, each element turned into text.
                if (_typeobject.equals("List")) {
                    int _size = _list1.getSize();
                    _values = new String[_size];
                    Arrays.fill(_values, "");
                    _rows = new String[_list1.getSize()];
                    Arrays.fill(_rows, "");
                    int _last = _size - 1;
                    for (int _k = 0; _k <= _last; _k++) {
                        _values[_k] = BA.ObjectToString(_list1.Get(_k));
                    }
                } else if (!_typeobject.equals("Map")) {
                    Arrays.fill(new String[0], "");
                    _rowvalues = new String[0];
                    Arrays.fill(_rowvalues, "");
                    Arrays.fill(new String[0], "");
                    _values = (String[]) _nameliststringarray;
                    _rows = new String[_values.length];
                    Arrays.fill(_rows, "");
                } else {
                    String _firstvalue;
                    try {
                        // Map.Get looks up the key 0, not the first entry. When no such key exists
                        // the result is not the first value.
                        _firstvalue = BA.ObjectToString(_map1.Get(0));
                    } catch (Exception e2) {
                        (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e2);
                        Common.LogImpl("435455073", BA.ObjectToString(Common.LastException(_ba)), 0);
                        _firstvalue = "";
                    }
                    // Depending on _isvalidvalue, the map gives either one row made of all its
                    // values, or one row per entry.
                    if (_isvalidvalue(_ba, _firstvalue)) {
                        // A single row made of the map's values
                        _rows = new String[1];
                        Arrays.fill(_rows, "");
                        try {
                            _values = new String[_map1.getSize()];
                            Arrays.fill(_values, "");
                        } catch (Exception e2) {
                            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e2);
                            _map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _nameliststringarray);
                            _values = new String[_map1.getSize()];
                            Arrays.fill(_values, "");
                        }
                        int _last = _values.length - 1;
                        for (int _k = 0; _k <= _last; _k++) {
                            _values[_k] = BA.ObjectToString(_map1.GetValueAt(_k));
                        }
                    } else {
                        _rows = new String[_map1.getSize()];
                        Arrays.fill(_rows, "");
                        int _size = _map1.getSize();
                        _values = new String[_size];
                        Arrays.fill(_values, "");
                        int _last = _size - 1;
                        for (int _k = 0; _k <= _last; _k++) {
                            _values[_k] = BA.ObjectToString(_map1.Get(_k));
                        }
                    }
                }
            }
        }
        // Opens the database on every call and stores the handle in the shared funbanco._sqlbanco,
        // which all the statements below use.
        funbanco._sqlbanco = funbanco._opendatabase(_ba, funbanco._databasename, false);
        if (Common.Not(funbanco._tableexists(_ba, _namelable))) {
            Common.LogImpl("435455115", "Criar a tabela ", 0);
            int _lastfield = _fieldcount - 1;
            String _campos = "";
            for (int _k = 0; _k <= _lastfield; _k++) {
                _campos = _campos + ", " + _estcampo[_k].xNome + " TEXT";
            }
            // Each column adds a leading ", " and the offset 2 drops the first one. For example,
            // fields a and b give ", a TEXT, b TEXT", which becomes "a TEXT, b TEXT".
            String _sql = "CREATE TABLE IF NOT EXISTS " + _namelable + " (" + _getsubstring(_ba, _campos, 2, 0) + ");";
            funbanco._executesql(_ba, _sql, funbanco._sqlbanco, false);
        }
        // The prefix statement runs only when _islimparvalores is false, before any row is
        // inserted.
        if (!_islimparvalores) {
            String _sql = funbanco._sqltableprefix + _namelable;
            funbanco._executesql(_ba, _sql, funbanco._sqlbanco, false);
        }
        int _lastfield = _fieldcount - 1;
        String _campos = "";
        for (int _k = 0; _k <= _lastfield; _k++) {
            _campos = _campos + ", " + _estcampo[_k].xNome;
        }
        String _columns = _getsubstring(_ba, _campos, 2, 0);
        int _lastrow = _rows.length - 1;
        for (int _r = 0; _r <= _lastrow; _r++) {
            try {
                // Map values are matched to columns by position in the map, not by key name.
                Map _rowmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list1.Get(_r));
                _rowvalues = new String[_rowmap.getSize()];
                Arrays.fill(_rowvalues, "");
                int _last = _rowmap.getSize() - 1;
                for (int _k = 0; _k <= _last; _k++) {
                    _rowvalues[_k] = BA.ObjectToString(_rowmap.GetValueAt(_k));
                }
            } catch (Exception e) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                // For List and Array sources only the first column gets the element, and the other
                // columns stay "".
                if (_typeobject.equals("List")) {
                    _rowvalues = new String[_namecampos.length];
                    Arrays.fill(_rowvalues, "");
                    _rowvalues[0] = BA.ObjectToString(_list1.Get(_r));
                } else if (_typeobject.equals("Array")) {
                    _rowvalues = new String[_namecampos.length];
                    Arrays.fill(_rowvalues, "");
                    _rowvalues[0] = _values[_r];
                } else if (_typeobject.equals("Map")) {
                    _rowvalues = new String[_namecampos.length];
                    Arrays.fill(_rowvalues, "");
                    int _last = _namecampos.length - 1;
                    for (int _k = 0; _k <= _last; _k++) {
                        _rowvalues[_k] = _values[_k];
                    }
                } else {
                    Map _rowmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _list1.Get(_r));
                    int _last = _rowmap.getSize() - 1;
                    for (int _k = 0; _k <= _last; _k++) {
                        _rowvalues[_k] = BA.ObjectToString(_rowmap.GetValueAt(_k));
                    }
                }
            }
            String _valores = "";
            // Every field is quoted as a text literal, whatever its original type.
            for (int _k = 0; _k <= _lastfield; _k++) {
                // Single quotes are doubled so values cannot break out of the SQL literal
                _valores = _valores + ", '" + String.valueOf(_rowvalues[_k]).replace("'", "''") + "'";
            }
            String _valuelist = _getsubstring(_ba, _valores, 2, 0);
            // Each row is sent as a separate statement through _executesql.
            String _sql = funbanco._sqlinsertcommand + _namelable + "(" + _columns + ") VALUES(" + _valuelist + ")";
            funbanco._executesql(_ba, _sql, funbanco._sqlbanco, false);
        }
        return "";
    }

    /**
     * Returns the zero-based position of _item as a double, or -1 when it is absent or the type is
     * not supported. Arrays are compared with String.equals, map entries are compared by key in
     * iteration order, and Lists and Spinners use their own IndexOf.
     */
    public static double _indexofitem(BA _ba, Object _obj, String _item) throws Exception {
        String _typeobject = _gettypeobject(_ba, _obj);
        int _index;
        if (!_typeobject.equals("Spinner")) {
            boolean _isarray = _typeobject.equals("Array");
            // The same counter serves the array loop and the map loop. Only one of them runs on
            // each call.
            int _k = 0;
            if (_isarray) {
                String[] _items = (String[]) _obj;
                int _last = _items.length - 1;
                for (; _k <= _last; _k++) {
                    if (_items[_k].equals(_item)) {
                        return _k;
                    }
                }
                return -1.0;
            }
            if (_typeobject.equals("Map")) {
                new Map();
                Map _map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _obj);
                int _last = _map.getSize() - 1;
                for (; _k <= _last; _k++) {
                    if (_map.GetKeyAt(_k).equals(_item)) {
                        return _k;
                    }
                }
                return -1.0;
            }
            if (!_typeobject.equals("List")) {
                return -1.0;
            }
            new List();
            _index = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _obj)).IndexOf(_item);
        } else {
            new SpinnerWrapper();
            _index = ((SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _obj))
                    .IndexOf(_item);
        }
        return _index;
    }
}
