/*
 * Sends one HTTP request per call and reports back through an event. A send method stores a fresh
 * header set, then posts to the main handler, which starts a background thread. That thread
 * performs the request with HttpURLConnection and reads the whole answer. The outcome is posted
 * back to the main thread, where _success, _errormessage and the body are set before JobDone(job)
 * is called on the target. Headers therefore have to be set through _getrequest after the send
 * call, in the same code.
 */
package melreVik.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * One HTTP request. _poststring, _patchstring, _delete and _download prepare it; it is sent after the
 * current code returns (so headers can still be set through _getrequest), on a background thread.
 * When it ends, JobDone(job) is raised on the target given to _initialize, with _success and
 * _errormessage set and the answer read by _getstring.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Loaded by reflection the first time any instance initializes, then shared by all instances.
     */
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melreVik.app.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Headers and content type of the request being prepared.
     */
    public static class _request {
        /**
         * Insertion order is kept, and setting the same name twice keeps the last value.
         */
        public final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        /**
         * An empty value means no Content-Type header is added.
         */
        public String contentType = "";

        public void SetHeader(String _nome, String _valor) {
            headers.put(_nome, _valor);
        }

        public void SetContentType(String _tipo) {
            contentType = _tipo;
        }
    }

    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    public Object _target = null;
    /**
     * The BA of whoever called _initialize. JobDone is delivered through it.
     */
    private BA _callerba;
    private _request _req = new _request();
    /**
     * Body of the last answer. It is empty until a request ends, and empty again after _release.
     */
    private byte[] _resposta = new byte[0];

    public String _class_globals() throws Exception {
        _jobname = "";
        _success = false;
        _errormessage = "";
        return "";
    }

    /**
     * _target receives JobDone(job) when the request ends.
     */
    public String _initialize(BA _ba, String _name, Object _tgt) throws Exception {
        // This runs first because it raises class_globals, which resets the name, success flag and
        // message.
        innerInitialize(_ba);
        _callerba = _ba;
        _jobname = _name;
        _target = _tgt;
        return "";
    }

    public String _poststring(String _link, String _texto) throws Exception {
        // The text is sent as UTF-8 bytes.
        _enviar("POST", _link, _texto.getBytes(StandardCharsets.UTF_8));
        return "";
    }

    public String _patchstring(String _link, String _texto) throws Exception {
        _enviar("PATCH", _link, _texto.getBytes(StandardCharsets.UTF_8));
        return "";
    }

    public String _delete(String _link) throws Exception {
        // There is no body, so no Content-Type and no output stream are used.
        _enviar("DELETE", _link, null);
        return "";
    }

    public String _download(String _link) throws Exception {
        _enviar("GET", _link, null);
        return "";
    }

    public _request _getrequest() throws Exception {
        // Returns the header set of the most recent send, the same object the request reads when
        // it starts.
        return _req;
    }

    public String _getstring() throws Exception {
        // Decoded as UTF-8. The body of an error answer is here too, and an exception leaves it
        // empty.
        return new String(_resposta, StandardCharsets.UTF_8);
    }

    public String _release() throws Exception {
        _resposta = new byte[0];
        return "";
    }

    /**
     * Prepares a new request and queues it: the thread starts only after the caller's current code.
     */
    private void _enviar(final String _metodo, final String _link, final byte[] _corpo) {
        // Each send replaces _req with an empty set, so headers put on the previous object never
        // reach this request. This request's thread keeps its own reference, so a later send
        // cannot change its headers.
        final _request _pedido = new _request();
        _req = _pedido;
        BA.handler.post(new Runnable() {
            public void run() {
                new Thread(new Runnable() {
                    public void run() {
                        _executar(_metodo, _link, _corpo, _pedido);
                    }
                }).start();
            }
        });
    }

    private void _executar(String _metodo, String _link, byte[] _corpo, _request _pedido) {
        boolean _ok = false;
        String _erro = "";
        byte[] _dados = new byte[0];
        HttpURLConnection _con = null;
        try {
            _con = (HttpURLConnection) new URL(_link).openConnection();
            // Both the connect and the read wait at most 30 seconds. A timeout ends up as the
            // exception message below.
            _con.setConnectTimeout(30000);
            _con.setReadTimeout(30000);
            if (_metodo.equals("PATCH")) {
                // HttpURLConnection has no PATCH; the request goes as POST with the method override
                // header that the Google APIs accept.
                _con.setRequestMethod("POST");
                _con.setRequestProperty("X-HTTP-Method-Override", "PATCH");
            } else {
                _con.setRequestMethod(_metodo);
            }
            for (java.util.Map.Entry<String, String> _h : _pedido.headers.entrySet()) {
                _con.setRequestProperty(_h.getKey(), _h.getValue());
            }
            if (_corpo != null) {
                // Content-Type is sent only with a body, and only when one was set.
                if (!_pedido.contentType.equals("")) {
                    _con.setRequestProperty("Content-Type", _pedido.contentType);
                }
                _con.setDoOutput(true);
                try (OutputStream _out = _con.getOutputStream()) {
                    _out.write(_corpo);
                }
            }
            int _codigo = _con.getResponseCode();
            // Only 2xx counts as success: 201 succeeds, while 304 and 404 do not.
            _ok = _codigo >= 200 && _codigo < 300;
            // For a failed status the body comes from the error stream, which can be null. The
            // data then stays empty.
            InputStream _in = _ok ? _con.getInputStream() : _con.getErrorStream();
            if (_in != null) {
                try (InputStream _i = _in) {
                    ByteArrayOutputStream _buf = new ByteArrayOutputStream();
                    byte[] _b = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int _n; (_n = _i.read(_b)) > 0; ) {
                        _buf.write(_b, 0, _n);
                    }
                    _dados = _buf.toByteArray();
                }
            }
            if (!_ok) {
                // as the answer body usually explains the error, it is the message
                _erro = _dados.length > 0 ? new String(_dados, StandardCharsets.UTF_8) : _con.getResponseMessage();
            }
        } catch (Exception e) {
            // Any failure, such as a bad URL or a timeout, becomes the message as the exception's
            // text, with _success left false.
            _erro = String.valueOf(e);
        } finally {
            if (_con != null) {
                // Runs on every path, after the body is fully read.
                _con.disconnect();
            }
        }
        final boolean _sucesso = _ok;
        final String _mensagem = _erro;
        final byte[] _recebido = _dados;
        // The results are copied into finals and applied on the main thread. The public fields
        // therefore change only on that thread and are already set when JobDone runs. For a 404
        // with body "missing", _success is false and _errormessage is "missing".
        BA.handler.post(new Runnable() {
            public void run() {
                _success = _sucesso;
                _errormessage = _mensagem;
                _resposta = _recebido;
                Common.CallSubDelayed2(_callerba, _target, "JobDone", httpjob.this);
            }
        });
    }

    @Override
    public Object callSub(String _sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
