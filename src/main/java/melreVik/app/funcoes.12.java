package melreVik.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.Arrays;

public class funcoes {

    public static List _maptolist_pegaclasse(BA __ba, Object _omapcomclasses, String _sclasse) throws Exception {
        Common.LogImpl("442074114", ">>>>> \u25a0\u25a0\u25a0 Entrou no ( MapToList_PegaClasse ) =>  MapComClasses: "
                + BA.ObjectToString(_omapcomclasses) + "  Classe: " + _sclasse, -12673484);
        String _stipo = getTypeName(__ba, _omapcomclasses);
        new Map().Initialize();
        Map _xmap = new Map();
        _xmap.Initialize();
        List _alist = new List();
        _alist.Initialize();
        int _i = 0;
        if (_stipo.equals("List")) {
            List _midlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _omapcomclasses);
            int _size = _midlist.getSize();
            for (; _i < _size; _i++) {
                Object _item = _midlist.Get(_i);
                if (_item.equals(_sclasse)) {
                    return (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _item);
                }
            }
            Common.LogImpl("442074144", "Map_PegaClasse->Tipo Retornando Erro N\u00e3o deve passar aqui 132: " + _stipo,
                    Common.Colors.Red);
            // When no item matches, the input list is returned as is.
            return _midlist;
        }
        if (_stipo.equals("String")) {
            String _svalue = removeItemsFromString(__ba, BA.ObjectToString(_omapcomclasses), "(String)");
            xml2map _z = new xml2map();
            // xml2map is initialized with __ba.processBA when it is set, otherwise with __ba.
            _z._initialize(__ba.processBA == null ? __ba : __ba.processBA);
            try {
                _xmap = _z.parseXml(_svalue.trim());
            } catch (Exception e) {
                (__ba.processBA == null ? __ba : __ba.processBA).setLastException(e);
                // On a parse failure, the raw text is stored under key 1, so the lookup below
                // finds _sclasse only if it equals that key.
                _xmap.Put(1, _svalue);
            }
        } else if (_stipo.equals("Array")) {
            _xmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _omapcomclasses);
        } else if (_stipo.equals("Map")) {
            // A map is first read through its string form as XML. If parsing throws, the map is
            // used directly.
            try {
                String _svalue = BA.ObjectToString(_omapcomclasses);
                new Map().Initialize();
                xml2map _z = new xml2map();
                _z._initialize(__ba.processBA == null ? __ba : __ba.processBA);
                _xmap = _z.parseXml(_svalue.trim());
            } catch (Exception e) {
                (__ba.processBA == null ? __ba : __ba.processBA).setLastException(e);
                _xmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _omapcomclasses);
            }
        } else {
            _xmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _omapcomclasses);
        }
        try {
            // This lookup is exact, with no case folding, unlike _maptotable_pegaclasse.
            if (_xmap.ContainsKey(_sclasse)) {
                Object _value = _xmap.Get(_sclasse);
                _stipo = getTypeName(__ba, _value);
                if (_stipo.equals("String")) {
                    // A String value comes back as a one-element list.
                    _alist.Add(_value);
                    return _alist;
                }
                if (_stipo.equals("List")) {
                    return (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _value);
                }
                // A Map value is flattened into a list of its values in the map's order.
                if (_stipo.equals("Map")) {
                    new Map();
                    BA.IterableList _values = ((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (java.util.Map) _xmap.Get(_sclasse))).Values();
                    int _size = _values.getSize();
                    // _i is still 0 here, because the List branch is the only other user and it
                    // always returns.
                    for (; _i < _size; _i++) {
                        _alist.Add(_values.Get(_i));
                    }
                    return _alist;
                }
            }
        } catch (Exception e) {
            (__ba.processBA != null ? __ba.processBA : __ba).setLastException(e);
            Common.LogImpl("442074215", "Map_PegaClasse-> Erro 144: " + _stipo, Common.Colors.Red);
        }
        // Reached when the key is absent, the value type is not handled, or an exception was
        // caught. The list is then normally empty.
        Common.LogImpl("442074217", "Map_PegaClasse-> Erro 1555: " + _stipo, Common.Colors.Red);
        return _alist;
    }

    public static Map _maptomap_pegaclasse(BA __ba, Object _omapcomclasses, String _sclasse) throws Exception {
        Common.LogImpl("442008577",
                ">>>>> \u25a0\u25a0\u25a0 Entrou no ( MapToMap_PegaClasse )     Classe Solicitada: " + _sclasse, -12673484);
        String _stipo = getTypeName(__ba, _omapcomclasses);
        Map _newarray = new Map();
        _newarray.Initialize();
        new Map().Initialize();
        new List().Initialize();
        int _a = 0;
        if (_stipo.equals("List")) {
            List _midlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _omapcomclasses);
            int _size = _midlist.getSize();
            for (int _b = 0; _b < _size; _b++) {
                Object _item = _midlist.Get(_b);
                if (_item.equals(_sclasse)) {
                    return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _item);
                }
            }
            int _last = _midlist.getSize() - 1;
            for (int _b = 0; _b <= _last; _b++) {
                if (_midlist.Get(_b).equals(_sclasse)) {
                    _newarray.Put(_midlist.Get(_b), _b);
                    return _newarray;
                }
            }
            // Every item is tried as a map and the last one that converts wins. Items that fail
            // only set the last exception. With no convertible item the result stays empty.
            int _size1 = _midlist.getSize();
            for (; _a < _size1; _a++) {
                Object _item = _midlist.Get(_a);
                try {
                    _newarray = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _item);
                } catch (Exception e) {
                    (__ba.processBA == null ? __ba : __ba.processBA).setLastException(e);
                }
            }
            Common.LogImpl("442008618", "Erro N\u00e3o deve passar aqui 132: " + _stipo, Common.Colors.Blue);
            return _newarray;
        }
        Map _k;
        if (_stipo.equals("String")) {
            String _svalue = removeItemsFromString(__ba, BA.ObjectToString(_omapcomclasses), "(String)");
            // The detected type picks the parser: "Map" goes to xml2map, "Xml" goes to
            // _xml_xmltomap, and any other result returns the empty map.
            String _sretorno = detectValueType(__ba, _svalue);
            if (_sretorno.equals("Map")) {
                new Map().Initialize();
                xml2map _i = new xml2map();
                _i._initialize(__ba.processBA == null ? __ba : __ba.processBA);
                _k = _i.parseXml(_svalue.trim());
            } else if (!_sretorno.equals("Xml")) {
                Common.LogImpl("442008635", BA.ObjectToString(_omapcomclasses), 0);
                Common.LogImpl("442008636", _sclasse, 0);
                try {
                    Common.LogImpl("442008639", "Erro N\u00e3o deve passar aqui 13664: " + _stipo, Common.Colors.Red);
                    return _newarray;
                } catch (Exception e) {
                    (__ba.processBA == null ? __ba : __ba.processBA).setLastException(e);
                    Common.LogImpl("442008650", "Erro N\u00e3o deve passar aqui 13444: " + _stipo, Common.Colors.Red);
                    Map _l = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                            (java.util.Map) _map_pegaclasse(__ba, _omapcomclasses, _sclasse, "Map"));
                    Map _x = new Map();
                    java.util.Map _h = (java.util.Map) _omapcomclasses;
                    _k = (Map) AbsObjectWrapper.ConvertToWrapper(_x, _h);
                    Common.LogImpl("442008658", "erro aqui22", 0);
                    if (_map_containskey(__ba, (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), _h), _sclasse)) {
                        Common.LogImpl("442008663", "erro aqui5", 0);
                    }
                    Common.LogImpl("442008665", "erro aqui3", 0);
                    if (_map_containskey(__ba, _k, _sclasse)) {
                        Common.LogImpl("442008670", "erro aqui5", 0);
                    }
                    Common.LogImpl("442008677", "erro aqui3", 0);
                    Common.LogImpl("442008678", "erro aqu4", 0);
                }
            } else {
                _k = _xml_xmltomap(__ba, _svalue);
            }
        } else if (_stipo.equals("Map")) {
            _k = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _omapcomclasses);
        } else if (_stipo.equals("Array")) {
            Common.LogImpl("442008704", "verificar quando for Array: " + _stipo, Common.Colors.Red);
            _k = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _omapcomclasses);
        } else {
            Common.LogImpl("442008708", "verificar quando passar aqui: " + _stipo, Common.Colors.Red);
            _k = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _omapcomclasses);
        }
        try {
            // When the key is absent, the result is a freshly initialized empty map rather than
            // the parsed input.
            if (!_map_containskey(__ba, _k, _sclasse)) {
                _k.Initialize();
                return _k;
            }
            // The stored key is resolved through _map_keytosemcasesensitive, and Get uses that
            // resolved key rather than _sclasse.
            String _st = _map_keytosemcasesensitive(__ba, _k, _sclasse);
            String _svalue = BA.ObjectToString(_k.Get(_st));
            String _stipo1 = getTypeName(__ba, _svalue);
            if (_stipo1.equals("String")) {
                String _sclean = removeItemsFromString(__ba, _svalue, "(String)");
                if (detectValueType(__ba, _sclean).equals("Map")) {
                    new Map();
                    return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _k.Get(_st));
                }
                Map _s = new Map();
                _s.Initialize();
                // The comma-list case must be tested before the general "=" case, which hands the
                // text to _xml_xmltomap.
                if (indexOfPosition(__ba, _sclean, "=") == 0 && indexOfPosition(__ba, _sclean, ",") != 0) {
                    Common.LogImpl("442008756", "O conteudo \u00e9 um List Verificar se esta retirnando corretamente: ",
                            Common.Colors.Red);
                    Arrays.fill(new String[0], "");
                    // Comma-separated text becomes item-to-index pairs, so "a,b,c" gives {a:0,
                    // b:1, c:2}.
                    String[] _arry = split(__ba, _sclean, ",");
                    int _last = _arry.length - 1;
                    // _a is still 0 here, because the List branch is the only other user and it
                    // always returns.
                    for (; _a <= _last; _a++) {
                        _s.Put(_arry[_a], _a);
                    }
                } else if (indexOfPosition(__ba, _sclean, "=") != 0) {
                    new Map().Initialize();
                    _s = _xml_xmltomap(__ba, _sclean);
                } else {
                    Common.LogImpl("442008769", "O conteudo \u00e9 uma string tratar: ", Common.Colors.Red);
                    // Text that matches neither form becomes a single key with the value "1".
                    _s.Put(_sclean, "1");
                }
                return _s;
            }
            if (_stipo1.equals("List")) {
                return _maptostr_pegaclasse(__ba, _k.Get(_st));
            }
            if (_stipo1.equals("Map")) {
                new Map();
                Map _q = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _k.Get(_st));
                new Map();
                return _q;
            }
        } catch (Exception e) {
            (__ba.processBA != null ? __ba.processBA : __ba).setLastException(e);
            Common.LogImpl("442008860", "Map_PegaClasse-> Erro 144: " + _stipo, Common.Colors.Red);
        }
        return _k;
    }

    public static String mapToXmlString(BA __ba, Map _pmap, String _proot) throws Exception {
        Common.LogImpl("442205185", ">>>>> \u25a0\u25a0\u25a0 Entrou no ( MapToStringXML )", -12673484);
        // An empty root name falls back to "XMLDados", so {a:1} gives
        // "<XMLDados><a>1</a></XMLDados>".
        if (_proot.equals("")) {
            _proot = "XMLDados";
        }
        String _s = "<" + _proot + ">";
        int _last = _pmap.getSize() - 1;
        // Keys and values are written in the map's index order, converted with ObjectToString and
        // inserted as is.
        for (int _y = 0; _y <= _last; _y++) {
            _s = _s + "<" + BA.ObjectToString(_pmap.GetKeyAt(_y)) + ">" + BA.ObjectToString(_pmap.GetValueAt(_y)) + "</"
                    + BA.ObjectToString(_pmap.GetKeyAt(_y)) + ">";
        }
        return _s + "</" + _proot + ">";
    }

    public static List _maptotable_pegaclasse(BA __ba, Object _omapcomclasses, String _sclasse) throws Exception {
        String _skey = _sclasse;
        String _stipo = getTypeName(__ba, _omapcomclasses);
        new Map().Initialize();
        Map _xmap = new Map();
        _xmap.Initialize();
        List _alist = new List();
        _alist.Initialize();
        int _i = 0;
        if (_stipo.equals("List")) {
            List _midlist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _omapcomclasses);
            int _size = _midlist.getSize();
            for (int _b = 0; _b < _size; _b++) {
                Object _item = _midlist.Get(_b);
                if (_item.equals(_sclasse)) {
                    // The input list itself is returned, with the matching item added once more at
                    // the end.
                    _midlist.Add(_item);
                    return _midlist;
                }
            }
            int _last = _midlist.getSize() - 1;
            for (; _i <= _last; _i++) {
                if (_midlist.Get(_i).equals(_sclasse)) {
                    _midlist.Add(_midlist.Get(_i));
                    return _midlist;
                }
            }
            Common.LogImpl("442270747", "Map_PegaClasse->Tipo Retornando Erro N\u00e3o deve passar aqui 132: " + _stipo,
                    Common.Colors.Red);
            _midlist.Add(_midlist.getObject());
            return _midlist;
        }
        if (_stipo.equals("String")) {
            String _svalue = removeItemsFromString(__ba, BA.ObjectToString(_omapcomclasses), "(String)");
            xml2map _z = new xml2map();
            _z._initialize(__ba.processBA == null ? __ba : __ba.processBA);
            try {
                _xmap = _z.parseXml(_svalue.trim());
            } catch (Exception e) {
                (__ba.processBA == null ? __ba : __ba.processBA).setLastException(e);
                _xmap.Put(1, _svalue);
            }
        } else if (_stipo.equals("Array")) {
            _xmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _omapcomclasses);
        } else if (_stipo.equals("Map")) {
            _xmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _omapcomclasses);
        } else {
            _xmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _omapcomclasses);
        }
        try {
            // The key is resolved through _map_keytosemcasesensitive before ContainsKey, so the
            // lookup is not a plain exact match.
            _skey = _map_keytosemcasesensitive(__ba, _xmap, _sclasse);
            if (_xmap.ContainsKey(_skey)) {
                Object _value = _xmap.Get(_skey);
                _stipo = getTypeName(__ba, _value);
                if (_stipo.equals("String")) {
                    _alist.Add(_value);
                    return _alist;
                }
                if (_stipo.equals("List")) {
                    _alist = new List();
                    _alist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _xmap.Get(_skey));
                    if (_alist.getSize() > 0) {
                        return _alist;
                    }
                    Common.LogImpl("442270798", "antes do erro 4", 0);
                    return (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _value);
                }
                // A Map value is returned as one list element holding the whole map, unlike
                // _maptolist_pegaclasse, which returns the map's values.
                if (_stipo.equals("Map")) {
                    _alist.Add(_xmap.Get(_skey));
                    return _alist;
                }
            }
        } catch (Exception e) {
            (__ba.processBA != null ? __ba.processBA : __ba).setLastException(e);
            Common.LogImpl("442270814", "MapToTable_PegaClasse-> Erro 14444: " + _stipo + "  Classe: " + _skey
                    + "  MAp :" + BA.ObjectToString(_omapcomclasses), Common.Colors.Red);
            return _alist;
        }
        Common.LogImpl("442270817", "MapToTable_PegaClasse-> Erro 1555: " + _stipo + "  Classe: " + _skey + "  MAp :"
                + BA.ObjectToString(_omapcomclasses), Common.Colors.Red);
        return _alist;
    }

    public static double _mat_cal_diferencaentrebotoes(BA __ba, double _dtotal, double _dbotao, int _iquantidade) throws Exception {
        // There are _iquantidade + 1 gaps, one before, between and after the buttons. Total 100,
        // button 20, quantity 3 gives (100 - 60) / 4 = 10. A quantity of -1 divides by zero.
        return (_dtotal - _dbotao * (double) _iquantidade) / (double) (_iquantidade + 1);
    }

    public static double _mat_elevado_quadrado(BA __ba, double _dbase, int _ielevado) throws Exception {
        // The exponent is whatever _ielevado holds, so base 3 and exponent 4 give 81.
        return Common.Power(_dbase, (double) (_ielevado));
    }

    public static double _mat_pegahipotenusatriangulo(BA __ba, double _x, double _y) throws Exception {
        // Sides 3 and 4 give 5.
        return Common.Sqrt(_x * _x + _y * _y);
    }

    public static double _mat_raiz(BA __ba, double _dbase, int _iraiz) throws Exception {
        // The nth root is taken as base raised to 1/n, so 27 with root 3 gives 3. A root of 0
        // makes the exponent infinite.
        return Common.Power(_dbase, 1.0 / (double) _iraiz);
    }

    // Returns max, total, used and free memory in MB, in that order.
    public static List getMemoryInfo(BA __ba) throws Exception {
        Reflection _rr = new Reflection();
        List _alist = new List();
        _alist.Initialize();
        _rr.Target = _rr.RunStaticMethod("java.lang.Runtime", "getRuntime", (Object[]) Common.Null,
                (String[]) Common.Null);
        // 1.048576E06 is 1024 * 1024 bytes per MB. Each value is truncated on its own, so used and
        // headroom can be one MB off the exact figure.
        int _free = (int) (BA.ObjectToNumber(_rr.RunMethod("freeMemory")) / 1.048576E06);
        int _max = (int) (BA.ObjectToNumber(_rr.RunMethod("maxMemory")) / 1.048576E06);
        int _total = (int) (BA.ObjectToNumber(_rr.RunMethod("totalMemory")) / 1.048576E06);
        int _used = _total - _free;
        _alist.Add(_max);
        _alist.Add(_total);
        _alist.Add(_used);
        // The fourth entry is max minus used, the headroom the heap can still grow into, not
        // Runtime.freeMemory. With max 256, total 64 and free 20, used is 44 and this entry is
        // 212.
        _alist.Add(_max - _used);
        Common.LogImpl("449479705", "iMaxMemory :" + BA.ObjectToString(_alist.Get(0)) + "MB", 0);
        Common.LogImpl("449479706", "iTotalMemory :" + BA.ObjectToString(_alist.Get(1)) + "MB", 0);
        Common.LogImpl("449479707", "iUsedMemory :" + BA.ObjectToString(_alist.Get(2)) + "MB", 0);
        Common.LogImpl("449479708", "freeMemory :" + BA.ObjectToString(_alist.Get(3)) + "MB", 0);
        return _alist;
    }

    // A length of 0 (or out of range) takes the rest of the string from the start position.
    public static String getSubstring(BA __ba, String _text, int _start, int _length) throws Exception {
        // Null or empty text returns "".
        if (isNullOrEmpty(__ba, _text)) {
            return "";
        }
        // The length is derived before start is clamped. For "hello" with start -2 and length 0,
        // length becomes 7 and is then capped below.
        if (_length == 0) {
            _length = _text.length() - _start;
        }
        if (_start < 0) {
            _start = 0;
        }
        // A start past the end is moved to the last character. A start equal to the length is kept
        // and yields "".
        if (_start > _text.length()) {
            _start = _text.length() - 1;
        }
        // A length below 1 or past the remaining text is cut to the remaining text. "abcdef" with
        // start 2 and length 3 gives end 5, which is "cde".
        int _end = (_length < 1 || _length > _text.length() - _start ? _text.length() - _start : _length) + _start;
        return _text.substring(_start, _end > _text.length() ? _text.length() + 1 : _end);
    }
}
