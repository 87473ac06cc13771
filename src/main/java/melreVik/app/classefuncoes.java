/*
 * Groups helpers that run through an instance and its BA. It writes and reads configuration
 * documents in Firestore through a roldanfirestore client, forwards a SOAP request to funcoes, and
 * wires a click on an advert label to funtelas. _initialize must run before the Firestore methods:
 * class_globals creates the client, then _initialize connects it. The read is a resumable sub that
 * waits for the client's complete event and logs what it returns.
 */
package melreVik.app;

import android.view.View;

import Roldan.Firestore.roldanfirestore;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Class of helpers that need an object of their own: the web configuration kept in Firestore, the
 * SOAP call and the click of a house advert.
 */
public class classefuncoes extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared sub table, filled by reflection when the first instance initializes and reused by all
     * later ones.
     */
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melreVik.app.classefuncoes");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // This runs _class_globals, which creates the Firestore client and sets the collection
        // name, so both exist once innerInitialize returns.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * The web configuration is one document per code in this collection of the app's Firestore
     * project (the same project that funtelas writes the records to).
     */
    public String _colecao = "";
    public roldanfirestore _firestore = null;

    public String _class_globals() throws Exception {
        _colecao = "ConfiguracaoWeb";
        _firestore = new roldanfirestore();
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        // The client exists only after innerInitialize, so this call has to come second. It
        // receives this object's ba, not the caller's.
        _firestore._initialize(ba, "CadGeralN-Records");
        return "";
    }

    /**
     * Writes (creates or replaces the fields of) the document _pcodigo.
     */
    public String _firestore_configuracaoweb_gravar(String _pcodigo, String _pcodigoweb, String _pcodigodiretorio,
            String _pendereco, String _penderecocompleto, String _platitude) throws Exception {
        Map _campos = new Map();
        _campos.Initialize();
        // Every value is wrapped by _texto, so all six fields are stored as Firestore strings
        // whatever they hold. The document key is _pcodigo itself.
        _campos.Put("Codigo", _texto(_pcodigo));
        _campos.Put("CodigoWeb", _texto(_pcodigoweb));
        _campos.Put("CodigoDiretorio", _texto(_pcodigodiretorio));
        _campos.Put("Endereco", _texto(_pendereco));
        _campos.Put("EnderecoCompleto", _texto(_penderecocompleto));
        _campos.Put("Latitude", _texto(_platitude));
        _firestore._updatedocument(_colecao, _pcodigo, _campos);
        return "";
    }

    /**
     * Reads the document _codigo and logs its fields; the caller takes no result.
     */
    public String _firestore_configuracaoweb_ler(String _endereco, String _enderecocompleto, String _latitude,
            String _longitude, String _codigo, String _codigodiretorio) throws Exception {
        // The sub starts in state 0 and runs until its first wait. This method then returns at
        // once while the read goes on.
        ResumableSub_Ler rsub = new ResumableSub_Ler(this, _codigo);
        rsub.resume(ba, null);
        return "";
    }

    public static class ResumableSub_Ler extends BA.ResumableSub {
        public ResumableSub_Ler(classefuncoes parent, String _codigo) {
            this.parent = parent;
            this._codigo = _codigo;
        }

        classefuncoes parent;
        String _codigo;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // State 0 asks for the document and waits for the client's complete event. That event
            // calls resume again, now in state 1, with the event's arguments in result. State -1
            // afterwards makes any further resume do nothing.
            switch (state) {
                case 0:
                    Common.WaitFor("complete", ba, this, parent._firestore._getdocument(parent._colecao, _codigo));
                    this.state = 1;
                    return;
                case 1:
                    this.state = -1;
                    Common.LogImpl("", "ConfiguracaoWeb " + _codigo + ": " + BA.ObjectToString(result[0]), 0);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Builds the SOAP envelope from the fields and posts it; the answer reaches the activity's JobDone.
     * The error code and the GPS flag are not used by the request.
     */
    public String _ws_soap_map(Object _activity, String _ws_soapaction, String _ws_hostasmx, String _classe_and_jobname,
            Map _dados_fields_map, int _cod_error, boolean _processe_gps) throws Exception {
        // The request goes out on this object's ba, and the value from funcoes is passed back
        // unchanged.
        return funcoes._ws_soap_map_semretorno(ba, _activity, _ws_soapaction, _ws_hostasmx, _classe_and_jobname,
                _dados_fields_map);
    }

    /**
     * A tap on the advert label opens the store page of the app named by its tag.
     */
    public String _criar_propaganda_click(JavaObject _label) throws Exception {
        final View _v = (View) _label.getObject();
        // Setting a listener replaces any earlier one on the view, so calling this twice leaves
        // one handler. The tag is read at click time, so changing it later changes which store
        // page opens.
        _v.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    funtelas._openstorelisting(ba, BA.ObjectToString(view.getTag()));
                } catch (Exception e) {
                    // A failure while opening the page is kept as the last exception and logged,
                    // rather than leaving the click handler.
                    ba.setLastException(e);
                    Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
                }
            }
        });
        return "";
    }

    /** A Firestore string value: {"stringValue": value}. */
    private static Object _texto(String _valor) throws Exception {
        return Common.createMap(new Object[]{"stringValue", _valor}).getObject();
    }

    @Override
    public Object callSub(String _sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        // This always returns SubNotFound, so no sub is dispatched from here.
        return BA.SubDelegator.SubNotFound;
    }
}
