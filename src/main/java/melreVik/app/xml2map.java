/*
 * Parses either XML or the printed text of a Map into a B4A Map. parseXml trims the input and
 * picks a reader by its first character. A '<' goes to _lerxml, which skips to the root start tag
 * and hands the parser to the recursive _lerelemento, with repeated children merged by _juntar.
 * Anything else goes to the recursive-descent _lervalor, whose calls share a one-element int array
 * as a cursor, so each nested call reports where it stopped. An instance must go through
 * _initialize before use, and the sub table in htSubs is loaded once and then shared by all
 * instances.
 */
package melreVik.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Turns text into a Map. XML goes through the platform's pull parser: the root element becomes the
 * only key; an element with neither children nor attributes becomes its text; any other element
 * becomes a Map of its children (by local name, so "soap:Body" is "Body"; repeated names become a
 * List), its attributes under "Attributes" and its own text under "Text". The text of a Map, such as
 * "(MyMap) {a=1, b={c=2}, d=[x, y]}", is read back into Maps, Lists and strings. Anything else throws.
 */
public class xml2map extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first instance to initialize fills it from the class's
     * methods, and each later BA is handed the same table.
     */
    private static HashMap<String, Method> htSubs;

    /**
     * Builds this instance's BA only on the first call; every call, first or not, raises
     * class_globals again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melreVik.app.xml2map");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public String _class_globals() throws Exception {
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /**
     * Map text must parse as a Map and use up the whole trimmed string. "{a=1} x" stops at 5 of 7
     * and throws, and so does "[a]", which parses to a List. A null text fails at trim.
     */
    public Map parseXml(String _texto) throws Exception {
        String _t = _texto.trim();
        if (_t.startsWith("<")) {
            return _lerxml(_t);
        }
        // One-element array, so the recursive _lervalor can hand back how far it read.
        int[] _pos = new int[]{0};
        Object _valor = _lervalor(_t, _pos);
        if (!(_valor instanceof java.util.Map) || _pos[0] != _t.length()) {
            throw new Exception("xml2map: not XML nor a Map text: " + _texto);
        }
        // Wraps the raw java.util.Map built by _lervalor in a B4A Map.
        return (Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), _valor);
    }

    private Map _lerxml(String _texto) throws Exception {
        XmlPullParser _xp = XmlPullParserFactory.newInstance().newPullParser();
        // Set before setInput, as the pull parser requires; with it on, getName returns names
        // without their prefixes.
        _xp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        _xp.setInput(new StringReader(_texto));
        // Skips the declaration, comments and whitespace before the root start tag.
        while (_xp.next() != XmlPullParser.START_TAG) {
        }
        Map _raiz = new Map();
        _raiz.Initialize();
        String _nome = _xp.getName();
        // _lerelemento reads up to the root's end tag, so nothing after it is ever read.
        _raiz.Put(_nome, _lerelemento(_xp));
        return _raiz;
    }

    /**
     * Reads the element whose start tag is current, up to its end tag.
     */
    private Object _lerelemento(XmlPullParser _xp) throws Exception {
        Map _m = new Map();
        _m.Initialize();
        // Attributes are read while the start tag is still current; the first next() below moves
        // past them.
        if (_xp.getAttributeCount() > 0) {
            Map _atributos = new Map();
            _atributos.Initialize();
            for (int _i = 0; _i < _xp.getAttributeCount(); _i++) {
                _atributos.Put(_xp.getAttributeName(_i), _xp.getAttributeValue(_i));
            }
            _m.Put("Attributes", _atributos.getObject());
        }
        StringBuilder _texto = new StringBuilder();
        // Nested end tags are consumed by the recursive calls, so the first END_TAG seen here is
        // this element's own. Text on either side of a child is joined with no separator:
        // <a>x<b/>y</a> gives b="" and Text "xy".
        for (int _evento = _xp.next(); _evento != XmlPullParser.END_TAG; _evento = _xp.next()) {
            if (_evento == XmlPullParser.START_TAG) {
                String _nome = _xp.getName();
                _juntar(_m, _nome, _lerelemento(_xp));
            } else if (_evento == XmlPullParser.TEXT) {
                _texto.append(_xp.getText());
            } else if (_evento == XmlPullParser.END_DOCUMENT) {
                throw new Exception("xml2map: unexpected end of XML");
            }
        }
        String _t = _texto.toString().trim();
        // With no attributes and no children the element is just its trimmed text, which is "" for
        // <a/> or <a> </a>.
        if (_m.getSize() == 0) {
            return _t;
        }
        if (_t.length() > 0) {
            _m.Put("Text", _t);
        }
        return _m.getObject();
    }

    /**
     * The first value under a name is stored as it is, a second turns it into a List of both, and
     * later ones are appended. With three <i> children x, y and z this gives x, then [x, y], then
     * [x, y, z]. _lerelemento returns only Strings or Maps, so a List found here was built by this
     * method.
     */
    private void _juntar(Map _m, String _nome, Object _valor) {
        if (!_m.ContainsKey(_nome)) {
            _m.Put(_nome, _valor);
            return;
        }
        Object _atual = _m.Get(_nome);
        if (_atual instanceof java.util.List) {
            ((java.util.List<Object>) _atual).add(_valor);
            return;
        }
        List _lista = new List();
        _lista.Initialize();
        _lista.Add(_atual);
        _lista.Add(_valor);
        _m.Put(_nome, _lista.getObject());
    }

    /**
     * Reads one value of a Map text from _pos[0]: "{k=v, ...}" (a Map), "[a, b]" (a List), each
     * optionally preceded by a "(TypeName) " tag, or a plain string that ends before ", ", "}" or "]".
     */
    private Object _lervalor(String _s, int[] _pos) {
        int _p = _pos[0];
        // The "(Type) " tag is skipped only when '{' or '[' follows it; otherwise the '(' stays
        // and is read as the start of a plain string.
        if (_s.startsWith("(", _p)) {
            int _fim = _s.indexOf(") ", _p);
            if (_fim > 0 && _fim + 2 < _s.length() && "{[".indexOf(_s.charAt(_fim + 2)) >= 0) {
                _p = _fim + 2;
            }
        }
        if (_p < _s.length() && _s.charAt(_p) == '{') {
            Map _m = new Map();
            _m.Initialize();
            _p++;
            // A key runs from the cursor to the next '=', and its value ends wherever the nested
            // read stops. Tracing "{a=1, b={c=2}}": key "a" reads "1" up to ", ", and the
            // separator is skipped. Key "b" then reads the inner Map past its '}', and the outer
            // '}' leaves the cursor at 14, the full length.
            while (_p < _s.length() && _s.charAt(_p) != '}') {
                int _igual = _s.indexOf('=', _p);
                // With no '=' left, the loop stops and the Map read so far is returned.
                if (_igual < 0) {
                    break;
                }
                String _chave = _s.substring(_p, _igual);
                _pos[0] = _igual + 1;
                _m.Put(_chave, _lervalor(_s, _pos));
                _p = _separador(_s, _pos[0]);
            }
            // Steps over the closing '}'; the cap keeps an unclosed Map's cursor at the end, not
            // past it.
            _pos[0] = Math.min(_p + 1, _s.length());
            return _m.getObject();
        }
        if (_p < _s.length() && _s.charAt(_p) == '[') {
            List _l = new List();
            _l.Initialize();
            _p++;
            while (_p < _s.length() && _s.charAt(_p) != ']') {
                _pos[0] = _p;
                _l.Add(_lervalor(_s, _pos));
                int _seguinte = _separador(_s, _pos[0]);
                // An item that read nothing and had no separator after it would never move the
                // cursor, so the loop stops there; "[x, y]" gives two strings.
                if (_seguinte == _p) {
                    break;
                }
                _p = _seguinte;
            }
            _pos[0] = Math.min(_p + 1, _s.length());
            return _l.getObject();
        }
        // Plain values stay strings, so "1" is not turned into a number. A value ends at ", ", '}'
        // or ']', so it can never contain them.
        int _fim = _p;
        while (_fim < _s.length() && _s.charAt(_fim) != '}' && _s.charAt(_fim) != ']'
                && !_s.startsWith(", ", _fim)) {
            _fim++;
        }
        _pos[0] = _fim;
        return _s.substring(_p, _fim);
    }

    /** Skips the ", " between two items. */
    private static int _separador(String _s, int _p) {
        return _s.startsWith(", ", _p) ? _p + 2 : _p;
    }

    @Override
    public Object callSub(String _sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
