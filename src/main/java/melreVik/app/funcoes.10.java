package melreVik.app;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

public class funcoes {

	// Removes every given item (comma separated text, array or list) from the string.
	public static String removeItemsFromString(BA ba, String _s, Object _arrayitems) throws Exception {
		List _l;
		int _i;
		_l = new List();
		_l.Initialize();
		// Only String, Array and List inputs fill the list. For any other type the list stays
		// empty and the string comes back unchanged.
		switch (BA.switchObjectToInt(getTypeName(ba, _arrayitems), "String", "Array", "List")) {
			case 0: {
				if (BA.ObjectToString(_arrayitems).length() > 1 && indexOfPosition(ba, BA.ObjectToString(_arrayitems), ",") > 0) {
					// When the items contain ",,", every comma is removed from the string first.
					// Then ",," is removed from the items, so the remaining single commas still
					// split them.
					if (indexOfPosition(ba, BA.ObjectToString(_arrayitems), ",,") > 0) {
						_s = replaceText(ba, _s, ",", "");
						_arrayitems = (Object) (replaceText(ba, BA.ObjectToString(_arrayitems), ",,", ""));
					}
					// If the last character of the items is a space, a comma is added before
					// splitting, so that trailing space stays in the split result.
					String[] _arraylista = split(ba,
							(getSubstring(ba, BA.ObjectToString(_arrayitems), BA.ObjectToString(_arrayitems).length() - 1, 0).equals(" "))
									? (BA.ObjectToString(_arrayitems) + ",")
									: (BA.ObjectToString(_arrayitems)),
							",");
					_l = Common.ArrayToList(_arraylista);
				} else {
					// Text without a comma, or only one character long, is removed as a single
					// item.
					_l.Add(_arrayitems);
				}
				break;
			}
			case 1: {
				_l = arrayToList(ba, (Object[]) (_arrayitems));
				break;
			}
			case 2: {
				_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_arrayitems));
				break;
			}
		}
		for (_i = 0; _i <= _l.getSize() - 1; _i++) {
			// A single-quote item also removes every double quote, Chr(34), so both quote styles
			// go.
			if ((_l.Get(_i)).equals((Object) ("'"))) {
				_s = replaceText(ba, _s, BA.ObjectToString(_l.Get(_i)), "");
				_s = replaceText(ba, _s, BA.ObjectToString(Common.Chr(34)), "");
			}
			_s = replaceText(ba, _s, BA.ObjectToString(_l.Get(_i)), "");
		}
		return _s;
	}

	// Clears the panel's views of the given kind: text inputs, spinners or list views.
	public static String clearPanelInputs(BA ba, PanelWrapper _pnl, String _typeinput) throws Exception {
		ConcreteViewWrapper _j;
		final int _count = _pnl.getSize();
		for (int _i = 0; _i < _count; _i++) {
			_j = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_pnl.Get(_i)));
			// Only the panel's direct children are visited. Views nested in inner panels are left
			// as they are.
			if ((_typeinput.equals("EditText") || _typeinput.equals("TextBox")) && (_j.getObjectOrNull() instanceof EditText)) {
				((EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText) (_j.getObject())))
						.setText(BA.ObjectToCharSequence(""));
			} else if ((_typeinput.equals("Spinner") || _typeinput.equals("ComboBox") || _typeinput.equals("Combo"))
					&& (_j.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner)) {
				((SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
						(SpinnerWrapper.B4ASpinner) (_j.getObject()))).setSelectedIndex(0);
			} else if (_typeinput.equals("ListView") && (_j.getObjectOrNull() instanceof ListViewWrapper.SimpleListView)) {
				((ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(),
						(ListViewWrapper.SimpleListView) (_j.getObject()))).Clear();
			}
		}
		// Always returns an empty string.
		return "";
	}

	public static String _linguagem_do_aparelho(BA ba) throws Exception {
		JavaObject _j1 = new JavaObject();
		// Returns the default Locale's toString form, such as "pt_BR" for language pt and country
		// BR.
		return BA.ObjectToString(_j1.InitializeStatic("java.util.Locale").RunMethod("getDefault", (Object[]) (Common.Null)));
	}

	public static boolean _list_isitem(BA ba, List _l, String _item) throws Exception {
		// IndexOf gives -1 when the item is absent.
		return _l.IndexOf((Object) (_item)) > -1;
	}

	public static Object[] listToObjectArray(BA ba, List _l) throws Exception {
		Object[] _arr;
		int _i;
		_arr = new Object[_l.getSize()];
		for (int _k = 0; _k < _arr.length; _k++) {
			_arr[_k] = new Object();
		}
		// Every slot is overwritten here, so the result follows the list's order and length. An
		// empty list gives a zero-length array.
		for (_i = 0; _i <= _arr.length - 1; _i++) {
			_arr[_i] = _l.Get(_i);
		}
		return _arr;
	}

	public static Map objectToMap(BA ba, Object _o) throws Exception {
		Map _mretorno;
		List _l;
		Map _m;
		int _i;
		String[] _arra;
		String _t;
		_mretorno = new Map();
		_mretorno.Initialize();
		_t = getTypeName(ba, _o);
		// This content check runs before the type check, so any value whose text looks like a map
		// is parsed from text, whatever its type.
		if (detectValueType(ba, BA.ObjectToString(_o)).equals((Object) ("Map"))) {
			return _xml_xmltomap(ba, BA.ObjectToString(_o));
		} else if (_t.equals((Object) ("String"))) {
			return _xml_xmltomap(ba, BA.ObjectToString(_o));
		} else if (_t.equals((Object) ("List"))) {
			_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_o));
			for (_i = 0; _i <= _l.getSize() - 1; _i++) {
				if (getTypeName(ba, _l.Get(_i)).equals((Object) ("Map"))) {
					_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_l.Get(_i)));
					// A one-entry map becomes "first value -> list index". A two-entry map becomes
					// "first value -> second value". A larger map stores its first key with its
					// third value.
					if (_m.getSize() == 1) {
						_mretorno.Put(_m.GetValueAt(0), (Object) (_i));
					} else if (_m.getSize() == 2) {
						_mretorno.Put(_m.GetValueAt(0), _m.GetValueAt(1));
					} else {
						Common.LogImpl("442336358", "Verificar porque esta com mais de 2", 0);
						_mretorno.Put(_m.GetKeyAt(0), _m.GetValueAt(2));
					}
				} else {
					// Plain elements map to their index. A repeated element keeps only its last
					// index.
					_mretorno.Put(_l.Get(_i), (Object) (_i));
				}
			}
		} else if (_t.equals((Object) ("Array"))) {
			// The array must really be a String[]; any other array type throws ClassCastException
			// here.
			_arra = (String[]) (_o);
			for (_i = 0; _i <= _arra.length - 1; _i++) {
				if (getTypeName(ba, _arra[_i]).equals((Object) ("Map"))) {
					_m = objectToMap(ba, (Object) (_arra[_i]));
					if (_m.getSize() == 2) {
						_mretorno.Put(_m.GetValueAt(0), _m.GetValueAt(1));
					} else {
						_mretorno.Put(_m.GetKeyAt(_i), _m.GetValueAt(_i));
					}
				} else {
					_mretorno.Put((Object) (_arra[_i]), (Object) (_i));
				}
			}
		}
		return _mretorno;
	}

	// Logs the current call stack, then every frame that follows the first "log_stacktrace" frame.
	public static ButtonWrapper logCallStack(BA ba, int _stackdepth) throws Exception {
		Object[] _stacktrace;
		JavaObject _t;
		List _currentstacktrace;
		JavaObject _jo;
		Object[] _stacktrace2;
		boolean _found;
		String _text;
		_t = new JavaObject();
		_stacktrace = (Object[]) (new JavaObject().InitializeStatic("java.lang.Thread")
				.RunMethodJO("currentThread", (Object[]) (Common.Null)).RunMethod("getStackTrace", (Object[]) (Common.Null)));
		for (Object _frame : _stacktrace) {
			_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _frame);
			Common.LogImpl("444957703",
					BA.ObjectToString(_jo.RunMethod("getClassName", (Object[]) (Common.Null))) + ": "
							+ BA.ObjectToString(_jo.RunMethod("getMethodName", (Object[]) (Common.Null))),
					0);
			Common.LogImpl("444957705", BA.ObjectToString(_jo.RunMethod("getMethodName", (Object[]) (Common.Null))), 0);
		}
		_currentstacktrace = new List();
		_currentstacktrace.Initialize();
		_stacktrace2 = (Object[]) (_t.InitializeStatic("java.lang.Thread")
				.RunMethodJO("currentThread", (Object[]) (Common.Null)).RunMethod("getStackTrace", (Object[]) (Common.Null)));
		for (Object _frame : _stacktrace2) {
			_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _frame);
			_currentstacktrace.Add((Object) (BA.ObjectToString(_jo.RunMethod("getClassName", (Object[]) (Common.Null))) + ": "
					+ BA.ObjectToString(_jo.RunMethod("getMethodName", (Object[]) (Common.Null)))));
		}
		Common.LogImpl("444957733", "****************", 0);
		_found = Common.False;
		final int _size = _currentstacktrace.getSize();
		// Frames are logged only after the first one containing "log_stacktrace". If no frame
		// matches, only the separator appears.
		for (int _k = 0; _k < _size; _k++) {
			_text = BA.ObjectToString(_currentstacktrace.Get(_k));
			if (_found == Common.True) {
				Common.LogImpl("444957737", _text, 0);
			} else {
				if (_text.contains("log_stacktrace")) {
					_found = Common.True;
				}
			}
		}
		return null;
	}

	public static Object _map_alteranomeitemmap(BA ba, Object _lista, String _nome, String _novonome) throws Exception {
		Map _m;
		List _l;
		List _l2;
		int _i;
		Map _map3;
		Map _m2;
		int _j;
		String _coisas;
		int _t;
		int _at;
		String _parte1;
		String _parte2;
		int _primeiro;
		int _segundo;
		int _c;
		int _paraalterar;
		Common.LogImpl("443843588", "Map_AlteraNomeClasseMap de " + _nome + "-->" + _novonome, 0);
		_m = new Map();
		_l = new List();
		_l2 = new List();
		_l.Initialize();
		_l2.Initialize();
		try {
			_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_lista));
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.LogImpl("443843604", BA.ObjectToString(Common.LastException(ba)), 0);
		}
		try {
			// If nome is absent, IndexOf gives -1 and Set throws, which moves on to the map
			// attempt.
			_l.Set(_l.IndexOf((Object) (_nome)), (Object) (_novonome));
			Common.DoEvents();
			return _l.getObject();
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
		}
		Common.LogImpl("443843614",
				"\u2191\u2191\u2191\u2191\u2191\u2191\u2191    iginorar o erro acima \u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191 foi apena para testar se \u00e9 um Lista \u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191\u2191",
				0);
		try {
			_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_lista));
			Common.DoEvents();
			if (_m.ContainsKey((Object) (_nome))) {
				// This replaces the value stored under nome with novonome. It does not rename the
				// key, and the map is changed in place.
				_m.Put((Object) (_nome), (Object) (_novonome));
				Common.LogImpl("443843621", BA.ObjectToString(_lista), 0);
				Common.DoEvents();
				return _m.getObject();
			}
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.LogImpl("443843627",
					"\u2191\u2191\u2191\u2191\u2191\u2191  Ignore o erro acima este erro e apenas um teste p saber se \u00e9 map \u2191\u2191\u2191\u2191\u2191",
					0);
		}
		// A list of maps: rebuild each map with the key renamed.
		if (_lista instanceof java.util.List) {
			// Each map is rebuilt in its original key order into a new list, so the input list
			// itself is not modified.
			_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_lista));
			Common.DoEvents();
			try {
				for (_i = 0; _i <= _l.getSize() - 1; _i++) {
					_map3 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_l.Get(_i)));
					Common.DoEvents();
					_m2 = new Map();
					_m2.Initialize();
					for (_j = 0; _j <= _map3.getSize() - 1; _j++) {
						if (_map3.GetKeyAt(_j).equals((Object) (_nome))) {
							_m2.Put((Object) (_novonome), _map3.GetValueAt(_j));
						} else {
							_m2.Put(_map3.GetKeyAt(_j), _map3.GetValueAt(_j));
						}
					}
					Common.DoEvents();
					_l2.Add(_m2.getObject());
				}
				return _l2.getObject();
			} catch (Exception e) {
				(ba.processBA == null ? ba : ba.processBA).setLastException(e);
				Common.LogImpl("443843660", BA.ObjectToString(Common.LastException(ba)), 0);
			}
		}
		try {
			// When the input was never a list, _l is still the empty list from above. IndexOf then
			// gives -1 and this falls into the catch.
			final int _i2 = _l.IndexOf((Object) (_nome));
			Common.DoEvents();
			_l.Set(_i2, (Object) (_novonome));
			return _l.getObject();
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			try {
				_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_lista));
				Common.DoEvents();
				if (_m.ContainsKey((Object) (_nome))) {
					_m.Put((Object) (_nome), (Object) (_novonome));
					Common.DoEvents();
					Common.LogImpl("443843687", BA.ObjectToString(_lista), 0);
					Common.DoEvents();
					return _m.getObject();
				}
			} catch (Exception e1) {
				(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
				Common.LogImpl("443843693", BA.ObjectToString(Common.LastException(ba)), 0);
			}
			Common.LogImpl("443843695", BA.ObjectToString(Common.LastException(ba)), 0);
			Common.DoEvents();
			// Last resort: work on the text form, cutting out each "nome=..." entry until none is left.
			while (true) {
				final String _lst = BA.ObjectToString(_lista);
				_t = _lst.indexOf(_nome + "=", 0);
				if (_t < 0) {
					if (indexOfPosition(ba, BA.ObjectToString(_lista), "(String)") > 0) {
						// "(String)" is 8 characters long, so the +8 skips past the marker.
						_lista = (Object) (getSubstring(ba, BA.ObjectToString(_lista),
								indexOfPosition(ba, BA.ObjectToString(_lista), "(String)") + 8, 0));
					}
					try {
						// The value is now a String, which never converts to a List or Map, so the
						// text itself is returned.
						_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_lista));
						return _l.getObject();
					} catch (Exception e2) {
						(ba.processBA == null ? ba : ba.processBA).setLastException(e2);
						try {
							_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_lista));
							return _m.getObject();
						} catch (Exception e3) {
							(ba.processBA != null ? ba.processBA : ba).setLastException(e3);
							return _lista;
						}
					}
				}
				_coisas = BA.ObjectToString(_lista);
				// Cuts two characters before the key to also drop the ", " or "{" that precedes
				// it.
				_at = _t - 2;
				_parte1 = getSubstring(ba, _coisas, 0, _at);
				_parte2 = getSubstring(ba, _coisas, _t + _nome.length() + 1, 0);
				_primeiro = _parte2.indexOf("=", 0);
				_segundo = _parte2.indexOf("}", 0);
				if (_primeiro == -1) {
					_coisas = _parte1 + getSubstring(ba, _parte2, _segundo, 0);
					_lista = (Object) (_coisas);
				} else {
					// A "}" before the next "=" means the removed entry closed its map, so the
					// brace is put back.
					if (_segundo < _primeiro) {
						_parte1 = _parte1 + "}";
						_primeiro = _segundo;
					}
					_c = _primeiro;
					// Steps back at most 101 positions from the next "=" to find the ", " that
					// starts the next entry. Everything before that point is the removed value.
					for (_i = 0; _i <= 100; _i++) {
						_paraalterar = _c - _i;
						if (getSubstring(ba, _parte2, _paraalterar + 1, 2).equals(", ")) {
							_parte2 = getSubstring(ba, _parte2, _paraalterar + 3, 0);
							break;
						}
					}
					// ", " is only added when the kept part does not end in "{", so no separator
					// follows an opening brace.
					if ((getSubstring(ba, _parte1, _parte1.length() - 1, 0)).equals("{") == false) {
						_coisas = _parte1 + ", " + _parte2;
					} else {
						_coisas = _parte1 + _parte2;
					}
					_lista = (Object) (_coisas);
				}
			}
		}
	}

	public static boolean _map_containskey(BA ba, Map _mmap, String _key) throws Exception {
		Map _m;
		BA.IterableList _keys;
		int _i;
		Common.LogImpl("441746433",
				">>>>> \u25a0\u25a0\u25a0 Entrou no ( Map_ContainsKey )  Key a ser verificada :" + _key, -12673484);
		// A null map always counts as missing.
		if (_mmap == null) {
			Common.LogImpl("441746436", "Map_ContainsKey : False   Key a ser verificada :" + _key, 0);
			return Common.False;
		}
		Common.DoEvents();
		_m = new Map();
		try {
			if (_mmap.ContainsKey((Object) (_key)) == Common.True) {
				_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (Common.Null));
				return Common.True;
			}
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			// Not usable as a map: rebuild it from its text form.
			_mmap = _xml_xmltomap(ba, BA.ObjectToString(_mmap));
			if (_mmap.ContainsKey((Object) (_key)) == Common.True) {
				_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (Common.Null));
				return Common.True;
			}
		}
		// Case-insensitive comparison of the keys.
		_keys = _mmap.Keys();
		final int _size = _keys.getSize();
		for (_i = 0; _i < _size; _i++) {
			if (toUpper(ba, BA.ObjectToString(_keys.Get(_i))).equals(toUpper(ba, _key))) {
				_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (Common.Null));
				return Common.True;
			}
		}
		return false;
	}

	public static Object _map_get(BA ba, Map _map1, String _key) throws Exception {
		int _i;
		Common.LogImpl("441943041", ">>>>> \u25a0\u25a0\u25a0 Entrou no ( Map_Get ) => Key Solicitada: " + _key, -12673484);
		// An exact key wins. Otherwise the first key that matches ignoring case is used, and a
		// missing key yields "" rather than null.
		if (_map1.ContainsKey((Object) (_key))) {
			return _map1.Get((Object) (_key));
		}
		for (_i = 0; _i <= _map1.getSize() - 1; _i++) {
			if (toUpper(ba, BA.ObjectToString(_map1.GetKeyAt(_i))).equals(toUpper(ba, _key))) {
				return _map1.GetValueAt(_i);
			}
		}
		return (Object) ("");
	}

	public static Map _map_invertekeyvalue(BA ba, Map _m) throws Exception {
		int _i;
		Map _tempmapa;
		_tempmapa = new Map();
		_tempmapa.Initialize();
		for (_i = 0; _i <= _m.getSize() - 1; _i++) {
			// Values become keys. When values repeat, the later key overwrites the earlier one.
			_tempmapa.Put(_m.GetValueAt(_i), _m.GetKeyAt(_i));
		}
		return _tempmapa;
	}

	public static String _map_keytosemcasesensitive(BA ba, Map _map, String _key) throws Exception {
		int _i;
		// Returns the key as the map spells it, or "" when no key matches even ignoring case.
		if (_map.ContainsKey((Object) (_key))) {
			return _key;
		}
		for (_i = 0; _i <= _map.getSize() - 1; _i++) {
			if (toUpper(ba, BA.ObjectToString(_map.GetKeyAt(_i))).equals(toUpper(ba, _key))) {
				return BA.ObjectToString(_map.GetKeyAt(_i));
			}
		}
		return "";
	}

	public static String _map_pega_item_registro(BA ba, Object _m, int _indice, String _campo) throws Exception {
		String _t;
		List _l;
		Map _map2;
		Map _map1;
		Map _mretorno;
		xml2map _x;
		Map _mret;
		// An empty string becomes "False", which the String branch returns unchanged.
		if (_m.equals((Object) (""))) {
			_m = (Object) ("False");
		}
		_t = getTypeName(ba, _m);
		_l = new List();
		_map2 = new Map();
		_map1 = new Map();
		_map2.Initialize();
		_map1.Initialize();
		_l.Initialize();
		if (_t.equals((Object) ("List"))) {
			_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_m));
			if (_l.getSize() == 0) {
				return "";
			}
			// An index past the end gives "" instead of throwing.
			if (_indice >= _l.getSize()) {
				return "";
			}
			return BA.ObjectToString(_map_pegaclasse(ba, _l.Get(_indice), _campo, "String"));
		} else if (_t.equals((Object) ("String"))) {
			Common.LogImpl("443778084", "Erro nunca deve passar aqui : ", Colors.Red);
			if (_m.equals((Object) ("False"))) {
				return BA.ObjectToString(_m);
			}
			// The "(String)" marker is stripped before parsing. If parsing fails, the stripped
			// text is returned.
			_m = (Object) (removeItemsFromString(ba, BA.ObjectToString(_m), (Object) ("(String)")));
			_x = new xml2map();
			_x._initialize(ba.processBA == null ? ba : ba.processBA);
			try {
				_map2 = _x.parse(BA.ObjectToString(_m).trim());
			} catch (Exception e) {
				(ba.processBA == null ? ba : ba.processBA).setLastException(e);
				Common.LogImpl("443778099", "Erro: " + BA.ObjectToString(Common.LastException(ba)), Colors.Red);
				return BA.ObjectToString(_m);
			}
			return BA.ObjectToString(_map_pegaclasse(ba, _map2.getObject(), _campo, "String"));
		} else if (_t.equals((Object) ("Map"))) {
			_mretorno = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_m));
			// In a map, the key found at the given index must itself be a map; the field is read
			// from that key.
			return BA.ObjectToString(_map_pegaclasse(ba,
					((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_mretorno.GetKeyAt(_indice)))).getObject(),
					_campo, "String"));
		} else {
			_mret = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) (_m));
			return BA.ObjectToString(_map_pegaclasse(ba, _mret.getObject(), _campo, "String"));
		}
	}
}
