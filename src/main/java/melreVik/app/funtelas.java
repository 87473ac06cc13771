/*
 * Opens the app's other screens, launches outside intents and keeps the player's records. Most
 * methods ask mostCurrent._funcoes.checkFormLoaded about a form and, only if it agrees, queue that
 * form's Sub_Main with CallSubDelayed, packing the arguments into arrays or comma-joined strings;
 * they return "", null or false at once, before the form runs. Other methods start intents (a Maps
 * route, any link, store pages) or show a blocking input dialog. _recordesgravar merges a finished
 * game into the shared static _player, a six-slot record table in preferences and a cloud
 * document, and _process_globals must create _player first. Two resumable subs build a privacy
 * policy as titled sections and show it, or answer the caller at once when acceptance is already
 * stored.
 */
package melreVik.app;

import Roldan.Firestore.roldanfirestore;
import Roldan.FunLibrary.funlibrary;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import de.amberhome.locale.AHLocale;

import java.util.Arrays;

public class funtelas {
    /**
     * The one instance whose module fields the static methods read; of these fields, the code here
     * only ever reads _funcoes, for helpers, preferences and shared values such as barColor,
     * _listaresultado and _callbackimagem.
     */
    private static funtelas mostCurrent = new funtelas();
    /**
     * Shared player record that _recordesgravar reads and updates across games. It stays null
     * until _process_globals runs, so calling _recordesgravar earlier fails at its first read of
     * _player.Nome.
     */
    public static _jogador _player = null;
    public Common __c = null;
    /**
     * References to other modules; of these, only _funcoes is ever read in this code.
     */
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
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    public static Object getObject() {
        // Always throws: the module has no instance object and is used only through its static
        // methods.
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Builds a route from the first argument to the second, trying the Google Maps app first and
     * then the browser. The browser start runs only when the Maps start threw, and the return
     * value reports whether one of the two starts did not throw.
     */
    public static boolean _abre_googlemaps(BA _ba, String _latitudeorigem, String _longitudedestino) throws Exception {
        // The destination is upper-cased for the search, so " cep " and " Cep " match too. The
        // check is > 0 rather than >= 0, so a destination that begins with " CEP " is left whole;
        // the cut end repeats the same search on the same text and so equals _posicao.
        int _posicao = mostCurrent._funcoes.IndexofText(_ba, _longitudedestino.toUpperCase(), " CEP ");
        boolean _funcionou = false;
        // Cut the destination before the " CEP " part
        if (_posicao > 0) {
            _longitudedestino = mostCurrent._funcoes.getSubstring(_ba, _longitudedestino, 0,
                    mostCurrent._funcoes.IndexofText(_ba, _longitudedestino.toUpperCase(), " CEP "));
        }
        // First try: the route as a VIEW intent pinned to the Maps activity. Success returns true
        // at once, so _funcionou only records the browser attempt; a throw is stored as the last
        // exception and control falls through to the browser.
        try {
            IntentWrapper _i = new IntentWrapper();
            _i.Initialize("android.intent.action.VIEW",
                    "http://maps.google.com/maps?saddr=" + _latitudeorigem + "&daddr=" + _longitudedestino);
            // Pinning the component means a device without that activity makes StartActivity
            // throw, which is what sends control to the browser path.
            _i.SetComponent("com.google.android.apps.maps/com.google.android.maps.MapsActivity");
            Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA, _i.getObject());
            return true;
        } catch (Exception e19) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e19);
        }
        try {
            // Logs the Maps failure stored above before trying the browser.
            if (Common.LastException(_ba).IsInitialized()) {
                Common.LogImpl("465994770", BA.ObjectToString(Common.LastException(_ba)), 0);
            }
            new Phone.PhoneIntents();
            // Second try: the same address opened through the browser intent; this runs only when
            // the Maps start threw.
            Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA, Phone.PhoneIntents.OpenBrowser(
                    "http://maps.google.com/maps?saddr=" + _latitudeorigem + "&daddr=" + _longitudedestino));
            _funcionou = true;
        } catch (Exception e29) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e29);
        }
        // false only when the browser start threw as well.
        return _funcionou;
    }

    public static String _abrirmapacomposicoes(BA _ba, String _stringcoordenadas, List _listanomeetiqueta,
            boolean _continuarsemretorno) throws Exception {
        // Two-slot array for the map form: the coordinate text and the flag as text; the label
        // list goes as a separate argument.
        String[] _parametros = new String[2];
        Arrays.fill(_parametros, "");
        _parametros[0] = _stringcoordenadas;
        _parametros[1] = BA.ObjectToString(_continuarsemretorno);
        // Sub_Main is queued only when checkFormLoaded answers true; otherwise nothing happens and
        // the caller still gets "".
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmAbreMapacomPosicoes", true)) {
            // CallSubDelayed3 queues the call and returns at once, so the map form runs after this
            // method has returned; processBA is used when present.
            Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmAbreMapacomPosicoes", "Sub_Main",
                    _parametros, _listanomeetiqueta);
        }
        return "";
    }

    public static String _abrirumalink(BA _ba, String _link) throws Exception {
        Common.LogImpl("467108865", ">>>>> ■■■ Entrou no ( AbrirUmLink )", -12673484);
        // An empty link returns without starting anything.
        if (_link.equals("")) {
            return "";
        }
        IntentWrapper _inte = new IntentWrapper();
        try {
            // Initialize2 reads the text as an intent URI with no flags. A text that fails to
            // parse or an activity that fails to start is caught and logged, so the caller gets ""
            // either way and never an exception.
            _inte.Initialize2(_link, 0);
            Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA, _inte.getObject());
        } catch (Exception e11) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
            Common.LogImpl("467108877", BA.ObjectToString(Common.LastException(_ba)), 0);
        }
        return "";
    }

    public static String _chamarfrmaddregistro(BA _ba, String _fromabrev, String _statuscasohajaregistro)
            throws Exception {
        // Forwards the two strings as they are to the add-record form when checkFormLoaded allows
        // it.
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmAddRegistro", true)) {
            Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmAddRegistro", "Sub_Main",
                    _fromabrev, _statuscasohajaregistro);
        }
        return "";
    }

    public static String _chamarfrmcadastrosatelite(BA _ba, String _nometabela) throws Exception {
        // One argument, so CallSubDelayed2 is used; the table name reaches the form unchanged.
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmCadastro_Satelite", true)) {
            Common.CallSubDelayed2(_ba.processBA != null ? _ba.processBA : _ba, "FrmCadastro_Satelite", "Sub_Main",
                    _nometabela);
        }
        return "";
    }

    public static String _openstorelisting(BA _ba, String _meupackage) throws Exception {
        Common.LogImpl("466519042", ">>>>> ■■■ Entrou no ( ChamarAvalieME )", -12673484);
        // An empty package name falls back to this app's own package, so the store details page
        // for the app itself opens.
        if (_meupackage.equals("")) {
            _meupackage = B4AApplication.getPackageName();
        }
        // The outcome of the start is not reported: _abrirumalink logs failures and returns "".
        _abrirumalink(_ba, "https://play.google.com/store/apps/details?id=" + _meupackage);
        return "";
    }

    public static String _opendeveloperpage(BA _ba, String _meudevid) throws Exception {
        String _link;
        Common.LogImpl("467043330", ">>>>> ■■■ Entrou no ( ChamarOutrosAppGooglePlay )", -12673484);
        // An empty id opens nothing.
        if (_meudevid.equals("")) {
            return "";
        }
        // Three cases: a text that IsDeveloperId accepts opens the page keyed by developer id; a
        // text without the store address opens the page keyed by developer name; a text that
        // already holds the store address gets an empty link, which _abrirumalink ignores, so
        // nothing opens.
        if (mostCurrent._funcoes.IsDeveloperId(_ba, _meudevid)) {
            _link = "https://play.google.com/store/apps/dev?id=" + _meudevid;
        } else if (mostCurrent._funcoes.IndexofText(_ba, _meudevid, "https://play.google.com/store") < 0) {
            _link = "https://play.google.com/store/apps/developer?id=" + _meudevid;
        } else {
            _link = "";
        }
        _abrirumalink(_ba, _link);
        return "";
    }

    public static String _chamarfrmtelasobre(BA _ba, Object _frmchamadora, String _nomedoapp) throws Exception {
        // Passes the caller object and the app name to the about form.
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmTelaSobre", true)) {
            Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmTelaSobre", "Sub_Main",
                    _frmchamadora, _nomedoapp);
        }
        return "";
    }

    public static List _chamarconsultasql(BA _ba, Object _frmchamadora, String _smartarco, boolean _modogrid,
            boolean _avisa_selecao, boolean _simplificado, boolean _distinct, String _catorderby,
            double _mostrarquantosencontrados, String _imagemfundo, String _statusbarcolor) throws Exception {
        // Gives the shared bar color a default, stored as the text of a color number, only when
        // none is set yet; the value is kept for later screens too.
        if (mostCurrent._funcoes.IsEmptyValue(_ba, mostCurrent._funcoes.barColor)) {
            mostCurrent._funcoes.barColor = BA.NumberToString(-14326644);
        }
        // Each call replaces the shared result list with a new empty List before the form is
        // queued; the method itself returns null at once.
        mostCurrent._funcoes._listaresultado = new List();
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmConsultaSQL", true)) {
            // The caller goes as its own argument, and nine options are joined with commas in
            // fixed order: smartarco, grid mode, selection notice, simplified mode, distinct,
            // order-by text, count, background image, bar color. A text value that holds a comma
            // adds an extra field to that string.
            Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmConsultaSQL", "Sub_Main",
                    _frmchamadora,
                    _smartarco + "," + BA.ObjectToString(_modogrid) + "," + BA.ObjectToString(_avisa_selecao) + ","
                            + BA.ObjectToString(_simplificado) + "," + BA.ObjectToString(_distinct) + ","
                            + _catorderby + "," + BA.NumberToString(_mostrarquantosencontrados) + ","
                            + _imagemfundo + "," + _statusbarcolor);
        }
        return null;
    }

    public static List _chamarconsultasqlsimples(BA _ba, String _sql, String _cat_mapchave, String _nomeacao,
            String _imagemfundo, double _limite) throws Exception {
        // Like _chamarconsultasql, the shared result list starts empty on every call and null is
        // returned before the form runs.
        mostCurrent._funcoes._listaresultado = new List();
        // An empty map-key name becomes "Data".
        if (_cat_mapchave.equals("")) {
            _cat_mapchave = "Data";
        }
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmConsultaSQL", true)) {
            // The SQL text goes as its own argument, so commas inside it are kept whole; only key,
            // action name, image and limit are comma-joined in that order.
            Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmConsultaSQL", "Sub_Main", _sql,
                    _cat_mapchave + "," + _nomeacao + "," + _imagemfundo + "," + BA.NumberToString(_limite));
        }
        return null;
    }

    /**
     * Returns the better, shorter of two times given as "hh:mm:ss". Empty or "0" counts as no
     * time. With both missing the result is "", and with one missing it is the other. With
     * both set, _string1 wins only if strictly shorter, so ties return _string2.
     */
    public static String _escolhermelhortempo(BA _ba, String _string1, String _string2) throws Exception {
        // Both times missing (empty, as IsEmptyValue judges it, or "0") gives "".
        if (mostCurrent._funcoes.IsEmptyValue(_ba, _string2) || _string2.equals("0")) {
            if (mostCurrent._funcoes.IsEmptyValue(_ba, _string1) || _string1.equals("0")) {
                return "";
            }
        }
        if (!mostCurrent._funcoes.IsEmptyValue(_ba, _string2) && !_string2.equals("0")) {
            // Reached only with both times set; with only _string2 set the inner block is skipped
            // and _string2 is returned below.
            if (!mostCurrent._funcoes.IsEmptyValue(_ba, _string1) && !_string1.equals("0")) {
                // Times are "hh:mm:ss"; compare them in seconds
                String[] _ponte_array = Regex.Split(":", _string1);
                String[] _ponte_array2 = Regex.Split(":", _string2);
                // Each part is parsed as a double and truncated to int before multiplying, so
                // "1.5:00:00" counts as 3600. Example: "1:02:05" gives 3600 + 120 + 5 = 3725 and
                // "0:59:59" gives 3599, so the second string is returned. A time with fewer than
                // three parts makes the array access throw, and a non-numeric part makes
                // parseDouble throw.
                int _tempo1 = (int) Double.parseDouble(_ponte_array[0]) * 3600
                        + (int) Double.parseDouble(_ponte_array[1]) * 60
                        + (int) Double.parseDouble(_ponte_array[2]);
                int _tempo2 = (int) Double.parseDouble(_ponte_array2[0]) * 3600
                        + (int) Double.parseDouble(_ponte_array2[1]) * 60
                        + (int) Double.parseDouble(_ponte_array2[2]);
                if (_tempo1 < _tempo2) {
                    return _string1;
                }
            }
            return _string2;
        }
        // Reached when _string2 is missing and _string1 is set.
        return _string1;
    }

    public static String _escolhaitembotoes_old(BA _ba, Object _frmchamadora, String _titulo, String _texto1,
            String _texto2, String _texto3) throws Exception {
        // Four-slot array in fixed order: title, then the three button texts; the caller object
        // goes as a separate argument.
        String[] _chamadasub = new String[4];
        Arrays.fill(_chamadasub, "");
        _chamadasub[0] = _titulo;
        _chamadasub[1] = _texto1;
        _chamadasub[2] = _texto2;
        _chamadasub[3] = _texto3;
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmEscolhaBotoes", true)) {
            Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmEscolhaBotoes", "Sub_Main",
                    _frmchamadora, _chamadasub);
        }
        return "";
    }

    public static String _abrirwebview(BA _ba, String _smartarco, String _statusbarcolor) throws Exception {
        // Passes the two texts as they are to the web view form.
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmWebView", true)) {
            Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmWebView", "Sub_Main", _smartarco,
                    _statusbarcolor);
        }
        return "";
    }

    public static String _inputbox(BA _ba, String _texto, String _titulo, String _sdefault, String _textook,
            String _textocancela) throws Exception {
        InputDialog _inputtemp = new InputDialog();
        // An empty default, or the placeholder text itself, becomes a hint with an empty input, so
        // the placeholder is never returned as typed text unless the user types it.
        if (_sdefault.equals("") || _sdefault.equals("Digite aqui")) {
            _inputtemp.setHint("Digite aqui");
            _sdefault = "";
        }
        // An empty OK caption falls back to "OK"; the cancel caption is used as given and the
        // third button text is empty.
        String _textobotaook = _textook.equals("") ? "OK" : _textook;
        _inputtemp.setInput(_sdefault);
        // Show waits for the dialog to close and returns the button code; both sides are compared
        // as number text. Cancel returns "", the same result as confirming an empty input, so
        // callers cannot tell the two apart.
        if (BA.NumberToString(_inputtemp.Show(_texto, _titulo, _textobotaook, _textocancela, "", _ba,
                (Bitmap) Common.Null)).equals(BA.NumberToString(Common.DialogResponse.CANCEL))) {
            return "";
        }
        return _inputtemp.getInput();
    }

    public static boolean _abrirdatabox(BA _ba, boolean _mostrarhora, boolean _mostrarcalendario) throws Exception {
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmDataBox", true)) {
            // The two flags go to the date form as they are.
            Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmDataBox", "Sub_Main",
                    _mostrarhora, _mostrarcalendario);
        }
        // Always false, returned before the date form has run, so the return value carries no
        // result.
        return false;
    }

    public static void _opentextscreen(BA _ba, Object _frmchamadora, String _desenvolvedor,
            String _emailcontato, boolean _exibir_botao_voltar) throws Exception {
        // Starts the policy state machine with a null parent and runs its first step now; control
        // comes back here at its first return or Sleep, before the user has read anything.
        new ResumableSub_PoliticaPrivacidade(null, _ba, _frmchamadora, _desenvolvedor, _emailcontato,
                _exibir_botao_voltar).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
    }

    public static void _politicaprivacidadeold(BA _ba, Object _frmchamadora, String _emailcontato,
            boolean _exibir_botao_voltar) throws Exception {
        // Same start as _opentextscreen, but with the older policy text and no developer name.
        new ResumableSub_PoliticaPrivacidadeOld(null, _ba, _frmchamadora, _emailcontato, _exibir_botao_voltar)
                .resume(_ba.processBA != null ? _ba.processBA : _ba, null);
    }

    public static String _process_globals() throws Exception {
        // A plain new _jogador without Initialize: the ints are 0, the Strings are null and
        // IsInitialized is false. That is why _recordesgravar tests Nome, DadoExtra, Data, Local
        // and ID_IMEI for null before use.
        _player = new _jogador();
        return "";
    }

    /**
     * Merges one finished game into _player, keeping the best values, rewrites the six-slot local
     * table and saves the player fields to preferences. When the best score beats the previous
     * local top, or ties it in a quick game, it writes the player to a cloud document keyed by
     * device id. It returns the name only when that write reports no error, and "" in every other
     * case.
     */
    public static String _recordesgravar(BA _ba, int _pontos, int _level, String _tempo, int _bonus, String _extra)
            throws Exception {
        Common.LogImpl("466256897", ">>>>> ■■■ Entrou no ( RecordesGravar )", -12673484);
        // No points and no level means a quick game
        boolean _jogurapida;
        // Example: _level 0 and _pontos 0 make a quick game; _level 2 with _pontos 0 does not.
        if (_level == 0 && _pontos == 0) {
            _jogurapida = true;
        } else {
            _jogurapida = false;
        }
        String _retornonome = "";
        if (_player.Nome == null) {
            _player.Nome = "";
        }
        Object _nomeatual;
        // The name comes from _player when it has one, otherwise from the "Nome" preference.
        if (_player.Nome.equals("")) {
            _nomeatual = mostCurrent._funcoes.getPref(_ba, "Nome", "");
        } else {
            _nomeatual = _player.Nome;
        }
        String _digite = BA.ObjectToString(_nomeatual);
        // The name is asked for when none is known, and always in a quick game. Cancel, an empty
        // entry or the placeholder returns "" before any preference or player field has been
        // changed.
        if (_digite.equals("") || _jogurapida) {
            String _nomedigitado = _inputbox(_ba, "Digite seu nome:", "Nome de Perfil", _digite, "OK", "Cancela");
            if (_nomedigitado.equals("") || _nomedigitado.equals("Digite aqui")) {
                return _retornonome;
            }
            // The value setPref returns becomes the name used for the rest of the method.
            _digite = mostCurrent._funcoes.setPref(_ba, "Nome", _nomedigitado);
        }
        // A quick game whose name did not change stops here with "", so it saves nothing and never
        // reaches the cloud.
        if (_jogurapida && _player.Nome.equals(_digite)) {
            return "";
        }
        _player.Nome = _digite;
        // The device id is fetched once and cached in _player; it later becomes the cloud document
        // id.
        if (_player.ID_IMEI == null || _player.ID_IMEI.equals("")) {
            _player.ID_IMEI = mostCurrent._funcoes.getDeviceImei(_ba);
        }
        // _maiorpontos is the best score this player ever reached, not this game's score, and the
        // cloud check uses it. A game of 120 points after a stored best of 150 keeps 150.
        // Common.Max returns a double, hence the cast.
        int _maiorpontos = (int) Common.Max(_pontos, _player.Pontos);
        _player.Pontos = _maiorpontos;
        // Level, like score, keeps the highest value seen across games.
        _player.LevelAtual = (int) Common.Max(_level, _player.LevelAtual);
        // The new time goes first, so on a tie the stored best time is kept.
        _player.MelhorTempo = _escolhermelhortempo(_ba, _tempo, _player.MelhorTempo);
        // Bonus points and wins grow only in normal games; each normal game recorded here adds
        // exactly one win, whatever its score.
        if (Common.Not(_jogurapida)) {
            _player.PontosBonus += _bonus;
        }
        if (Common.Not(_jogurapida)) {
            _player.Wins++;
        }
        if (_player.DadoExtra == null) {
            _player.DadoExtra = "0";
        }
        // Both values must parse as numbers, and a null stored value counts as 0. Example: _extra
        // "3" with a stored "5" keeps 5, saved as number text.
        _player.DadoExtra = BA.NumberToString(
                Common.Max(Double.parseDouble(_extra), Double.parseDouble(_player.DadoExtra)));
        // Date and language are filled only the first time; later games keep the first date and
        // language found.
        if (_player.Data == null || _player.Data.equals("")) {
            _player.Data = mostCurrent._funcoes._todatafree(_ba, mostCurrent._funcoes._gettoday(_ba));
        }
        if (_player.Local == null || _player.Local.equals("")) {
            AHLocale _locale = new AHLocale();
            _locale.Initialize();
            _player.Local = _locale.getLanguage();
        }
        // Local top 6 records, positions 1..6
        int[] _arrayrecord = new int[7];
        // Seven slots so positions 1 to 6 index directly; slot 0 is never read or written and
        // stays 0 and "".
        String[] _arraynomes = new String[7];
        Arrays.fill(_arraynomes, "");
        for (int _i = 1; _i <= 6; _i++) {
            _arrayrecord[_i] = mostCurrent._funcoes.parseLocalizedInt(_ba,
                    BA.ObjectToString(mostCurrent._funcoes.getPref(_ba, "Record" + BA.NumberToString(_i), "")));
            _arraynomes[_i] = BA.ObjectToString(mostCurrent._funcoes.getPref(_ba, "Nome" + BA.NumberToString(_i), ""));
        }
        // The table is treated as sorted from highest (position 1) to lowest (position 6). Only a
        // game's score strictly above the sixth entry enters, so a tie with it does not.
        if (_pontos > _arrayrecord[6]) {
            for (int _i = 1; _i <= 6; _i++) {
                if (_pontos > _arrayrecord[_i]) {
                    // Example: with stored records 100, 80, 60, 40, 20, 10 and a score of 70, the
                    // loop first passes positions 1 and 2. Position 3 then becomes 70, positions 4
                    // to 6 become 60, 40, 20, and 10 drops out of the table.
                    mostCurrent._funcoes.setPref(_ba, "Record" + BA.NumberToString(_i), BA.NumberToString(_pontos));
                    mostCurrent._funcoes.setPref(_ba, "Nome" + BA.NumberToString(_i), _digite);
                    // Shift the lower records one position down
                    for (int _k = _i + 1; _k <= 6; _k++) {
                        mostCurrent._funcoes.setPref(_ba, "Record" + BA.NumberToString(_k),
                                BA.NumberToString(_arrayrecord[_k - 1]));
                        mostCurrent._funcoes.setPref(_ba, "Nome" + BA.NumberToString(_k), _arraynomes[_k - 1]);
                    }
                    // Stops after the first position the score beats, so it is inserted once.
                    break;
                }
            }
        }
        // Saved on every call that gets this far, quick games included, so the preferences always
        // mirror _player.
        mostCurrent._funcoes.setPref(_ba, "Nome", _player.Nome);
        mostCurrent._funcoes.setPref(_ba, "LevelAtual", BA.NumberToString(_player.LevelAtual));
        mostCurrent._funcoes.setPref(_ba, "Pontos", BA.NumberToString(_player.Pontos));
        mostCurrent._funcoes.setPref(_ba, "MelhorTempo", _player.MelhorTempo);
        mostCurrent._funcoes.setPref(_ba, "PontosBonus", BA.NumberToString(_player.PontosBonus));
        mostCurrent._funcoes.setPref(_ba, "Wins", BA.NumberToString(_player.Wins));
        mostCurrent._funcoes.setPref(_ba, "DadoExtra", _player.DadoExtra);
        // && binds tighter than ||: upload when the best score beats the old top and a name
        // exists, or when it equals the old top in a quick game. _arrayrecord[1] is the top read
        // before this call's update. Example: old top 150 and best 200 uploads; best 150 uploads
        // only in a quick game.
        if (_maiorpontos > _arrayrecord[1] && !_player.Nome.equals("") || _maiorpontos == _arrayrecord[1] && _jogurapida) {
            roldanfirestore _firestore = new roldanfirestore();
            // Opens the records collection through the Firestore wrapper with the process context.
            _firestore._initialize(_ba.processBA == null ? _ba : _ba.processBA, "CadGeralN-Records");
            Map _mapi = new Map();
            _mapi.Initialize();
            // Each field is a one-entry map from a Firestore typed-value name to the value. Pontos
            // goes as text from IntToString, while LevelAtual, PontosBonus and Wins go as ints.
            _mapi.Put("Nome", Common.createMap(new Object[]{"stringValue", _player.Nome}).getObject());
            _mapi.Put("Pontos", Common.createMap(
                    new Object[]{"integerValue", mostCurrent._funcoes.IntToString(_ba, _maiorpontos)}).getObject());
            _mapi.Put("LevelAtual", Common.createMap(new Object[]{"integerValue", _player.LevelAtual}).getObject());
            _mapi.Put("MelhorTempo", Common.createMap(new Object[]{"stringValue", _player.MelhorTempo}).getObject());
            _mapi.Put("PontosBonus", Common.createMap(new Object[]{"integerValue", _player.PontosBonus}).getObject());
            _mapi.Put("Wins", Common.createMap(new Object[]{"integerValue", _player.Wins}).getObject());
            _mapi.Put("DadoExtra", Common.createMap(new Object[]{"stringValue", _player.DadoExtra}).getObject());
            _mapi.Put("Local", Common.createMap(new Object[]{"stringValue", _player.Local}).getObject());
            _mapi.Put("Data", Common.createMap(new Object[]{"stringValue", _player.Data}).getObject());
            // Document path is the system name plus the device id, so each device writes to its
            // own single document.
            _firestore._updatedocument(mostCurrent._funcoes._nome_sistema, _player.ID_IMEI, _mapi);
            // An _error of 0 counts as success; the typed name is then returned so the caller can
            // tell the upload happened.
            if (_firestore._error == 0) {
                _retornonome = _digite;
            }
        }
        return _retornonome;
    }

    public static String _abrirtelarecords(BA _ba, String _decode, String _digite) throws Exception {
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmTelaRecords", true)) {
            // Passes the two strings as they are to the records form.
            Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmTelaRecords", "Sub_Main", _decode,
                    _digite);
        }
        return "";
    }

    public static String _abrirregistro(BA _ba) throws Exception {
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmRegistro", true)) {
            // No arguments, so the plain CallSubDelayed form is used.
            Common.CallSubDelayed(_ba.processBA != null ? _ba.processBA : _ba, "FrmRegistro", "Sub_Main");
        }
        return "";
    }

    public static String _abrirlogin(BA _ba, String _frmrespostballoon, String _loginid, String _senha)
            throws Exception {
        // The login id "FireBase" picks the Google login form and sends only the password; any
        // other id opens the password box with id and password joined by ":". An id holding a
        // colon therefore yields a string with more than one colon.
        if (_loginid.equals("FireBase")) {
            if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmLoginComGoogle", true)) {
                Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmLoginComGoogle", "Sub_Main",
                        _frmrespostballoon, _senha);
            }
        } else {
            if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmSenhaBox", true)) {
                Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmSenhaBox", "Sub_Main",
                        _frmrespostballoon, _loginid + ":" + _senha);
            }
        }
        return "";
    }

    public static String _abrirtirarfoto(BA _ba, Object _responsiveresult, Map _map_dados, Map _map_layout)
            throws Exception {
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmTirarFoto", true)) {
            // The callback is stored in the shared field only when the form will open, and before
            // it is queued. A second call before the first screen finishes replaces it, so the
            // stored callback always belongs to the latest screen opened.
            mostCurrent._funcoes._callbackimagem = _responsiveresult;
            Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmTirarFoto", "Sub_Main",
                    _map_dados, _map_layout);
        }
        return "";
    }

    public static String _abrirvisualizadorimagens(BA _ba, Object _responsiveresult, Object _fullpaths_or_b4abitmap,
            String _mostrarbotoes_excluir_compartilhar) throws Exception {
        if (mostCurrent._funcoes.checkFormLoaded(_ba, "FrmVisualizadorImagens", true)) {
            // Same shared callback field as _abrirtirarfoto, so opening one image screen replaces
            // the callback stored by the other.
            mostCurrent._funcoes._callbackimagem = _responsiveresult;
            Common.CallSubDelayed3(_ba.processBA != null ? _ba.processBA : _ba, "FrmVisualizadorImagens", "Sub_Main",
                    _fullpaths_or_b4abitmap, _mostrarbotoes_excluir_compartilhar);
        }
        return "";
    }

    /**
     * State machine for the older policy screen: each resume runs cases until a return, and state
     * keeps the position between runs. It either answers the caller at once, when acceptance is
     * stored and the screen would be modal, or builds the sections and shows them.
     */
    public static class ResumableSub_PoliticaPrivacidadeOld extends BA.ResumableSub {
        /**
         * Stored acceptance text read from preferences; only used when the back button is hidden.
         */
        String _jaaceitou = "";
        String[] _retorno = null;
        String _xtexto = "";
        Map _maptexto = null;
        roldantelacomtexto _tela = null;
        /**
         * Always null here, since both starters pass null.
         */
        funtelas parent;
        BA _ba;
        Object _frmchamadora;
        String _emailcontato;
        boolean _exibir_botao_voltar;

        public ResumableSub_PoliticaPrivacidadeOld(funtelas parent, BA _ba, Object _frmchamadora,
                String _emailcontato, boolean _exibir_botao_voltar) {
            this.parent = parent;
            this._ba = _ba;
            this._frmchamadora = _frmchamadora;
            this._emailcontato = _emailcontato;
            this._exibir_botao_voltar = _exibir_botao_voltar;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 14;
                        // With the back button shown the acceptance check is skipped and the text
                        // is always shown; only the modal path can end early.
                        if (Common.Not(_exibir_botao_voltar)) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        // The default "False" and any value other than "Aceitou" or "True" count
                        // as not accepted.
                        _jaaceitou = BA.ObjectToString(
                                funtelas.mostCurrent._funcoes.getPref(_ba, "Política de Privacidade", "False"));
                        continue;
                    case 4:
                        // Already accepted (or debug build): answer the caller right away
                        this.state = 13;
                        if (_jaaceitou.equals("Aceitou") || _jaaceitou.equals("True")
                                || funtelas.mostCurrent._funcoes.getBuildType(_ba).equals("Debug")) {
                            this.state = 6;
                        }
                        continue;
                    // Reply sent to the caller: ["Ok", "True"].
                    case 6:
                        this.state = 7;
                        _retorno = new String[2];
                        Arrays.fill(_retorno, "");
                        _retorno[0] = "Ok";
                        _retorno[1] = "True";
                        continue;
                    case 7:
                        this.state = 12;
                        // The reply is queued only when the caller has a Close_TelaComTexto sub;
                        // otherwise the miss is logged and the caller gets nothing.
                        if (Common.SubExists(_ba.processBA == null ? _ba : _ba.processBA, _frmchamadora,
                                "Close_TelaComTexto")) {
                            this.state = 9;
                        } else {
                            this.state = 11;
                        }
                        continue;
                    case 9:
                        this.state = 12;
                        Common.CallSubDelayed2(_ba.processBA == null ? _ba : _ba.processBA, _frmchamadora,
                                "Close_TelaComTexto", _retorno);
                        continue;
                    case 11:
                        this.state = 12;
                        Common.LogImpl("466650125",
                                "Nao foi possivel retornar para a sub Close_TelaComTexto pois ela n~ao existe na Activity que foi chamada",
                                Colors.Red);
                        continue;
                    // Returns with state 13, so the policy screen is not built in this run.
                    case 12:
                        this.state = 13;
                        return;
                    case 13:
                        this.state = 14;
                        continue;
                    case 14:
                        this.state = 19;
                        // An empty contact address is replaced by a default one before the text
                        // that shows it is built.
                        if (_emailcontato.equals("")) {
                            this.state = 16;
                        }
                        continue;
                    case 16:
                        this.state = 19;
                        _emailcontato = "contato@desenvolvedor.example";
                        continue;
                    case 19:
                        this.state = 20;
                        _xtexto = "";
                        _maptexto = new Map();
                        _maptexto.Initialize();
                        // Each Put adds one section, titled by the key and with the body as value;
                        // _xtexto is reused as a buffer and reset at the start of every section.
                        // The app label is inserted into the opening section.
                        _xtexto = "     Respeitamos respeitamos a privacidade dos nossos usu\u00e1rios. Esta pol\u00edtica explica como coletamos, usamos e protegemos suas informa\u00e7\u00f5es pessoais e Denominamos (\u201cPol\u00edtica\u201d). \nEsta Pol\u00edtica descreve os tipos de informa\u00e7\u00f5es que podemos coletar de voc\u00ea ou que voc\u00ea pode fornecer e Denominamos(\u201cInforma\u00e7\u00f5es Pessoais\u201d).\n O aplicativo \u201c"
                                + B4AApplication.getLabelName()
                                + "\u201d sendo Aplicativo m\u00f3vel ou servi\u00e7o Denominamos(\u201cApp\u201d). \nQualquer um de seus produtos e servi\u00e7os relacionados coletivamente Denominamos(\u201cServi\u00e7os\u201d) e nossas pr\u00e1ticas para coletar, usar, manter, proteger e divulgar essas Informa\u00e7\u00f5es Pessoais. Tamb\u00e9m descreve as op\u00e7\u00f5es dispon\u00edveis para voc\u00ea em rela\u00e7\u00e3o ao uso de suas Informa\u00e7\u00f5es Pessoais e como voc\u00ea pode acess\u00e1-las e atualiz\u00e1-las.";
                        _xtexto = _xtexto
                                + "\n     Esta Pol\u00edtica \u00e9 um acordo juridicamente vinculativo entre o Usu\u00e1rio Denominamos (\u201cvoc\u00ea\u201d) e este desenvolvedor de App Denominamos (\u201cn\u00f3s\u201d, \u201cnosso\u201d). Se voc\u00ea estiver celebrando este contrato em nome de uma empresa ou outra entidade legal, voc\u00ea declara que tem autoridade para vincular tal entidade a este contrato, caso em que os termos \u201cUsu\u00e1rio\u201d, \u201cvoc\u00ea\u201d ou \u201cseu\u201d devem se referir a tal entidade. Se voc\u00ea n\u00e3o tiver essa autoridade ou se n\u00e3o concordar com os termos deste contrato, n\u00e3o dever\u00e1 aceitar este contrato e n\u00e3o poder\u00e1 acessar e usar o App e os Servi\u00e7os para dispositivos m\u00f3veis. Ao acessar o App e usar os Servi\u00e7os, voc\u00ea reconhece que leu, entendeu e concorda em ficar vinculado aos termos desta Pol\u00edtica. Esta Pol\u00edtica n\u00e3o se aplica \u00e0s pr\u00e1ticas de empresas que n\u00e3o possu\u00edmos ou controlamos.";
                        _maptexto.Put("Pol\u00edtica de Privacidade", _xtexto);
                        _xtexto = "     Quando voc\u00ea usa o App, nossos servidores registram automaticamente as informa\u00e7\u00f5es que seu dispositivo envia. Esses dados podem incluir informa\u00e7\u00f5es como IP e localiza\u00e7\u00e3o do seu dispositivo, nome e vers\u00e3o do dispositivo, tipo e vers\u00e3o do sistema operacional, prefer\u00eancias de idioma, informa\u00e7\u00f5es que voc\u00ea pesquisa no App, hor\u00e1rios e datas de acesso e outras estat\u00edsticas.";
                        _xtexto = _xtexto
                                + "\n     As informa\u00e7\u00f5es coletadas automaticamente s\u00e3o usadas apenas para identificar poss\u00edveis casos de abuso e estabelecer informa\u00e7\u00f5es estat\u00edsticas sobre o uso do App e Servi\u00e7os. Esta informa\u00e7\u00e3o estat\u00edstica n\u00e3o \u00e9 agregada de forma a identificar qualquer usu\u00e1rio espec\u00edfico do sistema.";
                        _maptexto.Put("Coleta autom\u00e1tica de informa\u00e7\u00f5es", _xtexto);
                        _xtexto = "     Coletamos (Nome, ID de usu\u00e1rio exclusivo, Telefone, Endere\u00e7o, e-mail, latitude e longitude, galeria) apenas para autentica\u00e7\u00e3o e seguran\u00e7a, identifica\u00e7\u00e3o de perfil e personaliza\u00e7\u00e3o de conte\u00fado, verifica\u00e7\u00e3o de conta. As informa\u00e7\u00f5es coletadas s\u00e3o usadas para autentica\u00e7\u00e3o e seguran\u00e7a e identifica\u00e7\u00e3o de perfil.";
                        _xtexto = _xtexto
                                + "\n     Voc\u00ea pode optar por n\u00e3o nos fornecer suas Informa\u00e7\u00f5es Pessoais, mas talvez n\u00e3o consiga aproveitar alguns dos recursos do App. Os usu\u00e1rios que n\u00e3o tiverem certeza sobre quais informa\u00e7\u00f5es s\u00e3o obrigat\u00f3rias podem entrar em contato conosco.";
                        _maptexto.Put("Coleta de Dados", _xtexto);
                        _xtexto = "     Coletamos (Nome, ID de usu\u00e1rio exclusivo, Numero de Telefone, Endere\u00e7o, e-mail, latitude e longitude, galeria).";
                        _xtexto = _xtexto
                                + "\n     Registro ou Login: Quando voc\u00ea se registra ou faz login no nosso aplicativo, podemos solicitar seu n\u00famero de telefone para verificar sua identidade.";
                        _xtexto = _xtexto
                                + "\n     Comunica\u00e7\u00e3o: Utilizamos o n\u00famero de telefone para enviar notifica\u00e7\u00f5es importantes relacionadas ao servi\u00e7o, como atualiza\u00e7\u00f5es de seguran\u00e7a ou altera\u00e7\u00f5es no servi\u00e7o.";
                        _maptexto.Put("Coleta de Informa\u00e7\u00f5es", _xtexto);
                        _xtexto = "     O n\u00famero de telefone coletado ser\u00e1 utilizado para os seguintes prop\u00f3sitos:";
                        _xtexto = _xtexto
                                + "\n     Verifica\u00e7\u00e3o de Identidade: Para autenticar e garantir a seguran\u00e7a da sua conta.";
                        _xtexto = _xtexto
                                + "\n     Comunica\u00e7\u00e3o: Para enviar mensagens relacionadas ao seu uso do aplicativo, como notifica\u00e7\u00f5es.";
                        _xtexto = _xtexto
                                + "\n     Suporte ao Cliente: Para entrar em contato com voc\u00ea, se necess\u00e1rio, para resolver quest\u00f5es relacionadas ao suporte.";
                        _maptexto.Put("Uso das Informa\u00e7\u00f5es", _xtexto);
                        _xtexto = "     Atuamos como controlador de dados e processador de dados ao lidar com Informa\u00e7\u00f5es Pessoais, a menos que tenhamos celebrado um contrato de processamento de dados com voc\u00ea, caso em que voc\u00ea seria o controlador de dados e n\u00f3s o processador de dados.";
                        _xtexto = _xtexto
                                + "\n     Nosso papel tamb\u00e9m pode diferir dependendo da situa\u00e7\u00e3o espec\u00edfica envolvendo Informa\u00e7\u00f5es Pessoais. Atuamos na qualidade de controlador de dados quando solicitamos que voc\u00ea envie suas Informa\u00e7\u00f5es Pessoais necess\u00e1rias para garantir seu acesso e uso do App e Servi\u00e7os. Nesses casos, somos um controlador de dados porque determinamos as finalidades e os meios de processamento de Informa\u00e7\u00f5es Pessoais.";
                        _xtexto = _xtexto
                                + "\n     Atuamos na qualidade de processador de dados em situa\u00e7\u00f5es em que voc\u00ea envia Informa\u00e7\u00f5es Pessoais por meio do App. N\u00e3o possu\u00edmos, controlamos ou tomamos decis\u00f5es sobre as Informa\u00e7\u00f5es Pessoais enviadas, e essas Informa\u00e7\u00f5es Pessoais s\u00e3o processadas apenas de acordo com suas instru\u00e7\u00f5es. Nesses casos, o Usu\u00e1rio que fornece Informa\u00e7\u00f5es Pessoais atua como controlador de dados.";
                        _xtexto = _xtexto
                                + "\n     Para disponibilizar o App e os Servi\u00e7os para voc\u00ea, ou para cumprir uma obriga\u00e7\u00e3o legal, podemos precisar coletar e usar determinadas Informa\u00e7\u00f5es Pessoais. Se voc\u00ea n\u00e3o fornecer as informa\u00e7\u00f5es que solicitamos, talvez n\u00e3o possamos fornecer os produtos ou servi\u00e7os solicitados. Qualquer uma das informa\u00e7\u00f5es que coletamos de voc\u00ea pode ser usada para os seguintes prop\u00f3sitos:";
                        _xtexto = _xtexto + "\n  * Criar e gerenciar contas de usu\u00e1rio";
                        _xtexto = _xtexto + "\n  * Melhore a experi\u00eancia do usu\u00e1rio";
                        _xtexto = _xtexto + "\n  * Proteja-se contra abuso e usu\u00e1rios mal-intencionados";
                        _xtexto = _xtexto + "\n  * Responda a solicita\u00e7\u00f5es legais e evite danos";
                        _xtexto = _xtexto + "\n  * Executar e operar o aplicativo m\u00f3vel e os servi\u00e7os";
                        _xtexto = _xtexto + "\n     ";
                        _xtexto = _xtexto
                                + "\n     O processamento de suas Informa\u00e7\u00f5es Pessoais depende de como voc\u00ea interage com o Aplicativo e Servi\u00e7os M\u00f3veis, onde voc\u00ea est\u00e1 localizado no mundo e se uma das seguintes situa\u00e7\u00f5es se aplicar:";
                        _xtexto = _xtexto
                                + "\n  (i) Voc\u00ea deu seu consentimento para um ou mais prop\u00f3sitos espec\u00edficos;";
                        _xtexto = _xtexto
                                + "\n  (ii) O fornecimento de informa\u00e7\u00f5es \u00e9 necess\u00e1rio para a execu\u00e7\u00e3o de um contrato com voc\u00ea e/ou para quaisquer obriga\u00e7\u00f5es pr\u00e9-contratuais do mesmo;";
                        _xtexto = _xtexto
                                + "\n  (iii) O processamento \u00e9 necess\u00e1rio para o cumprimento de uma obriga\u00e7\u00e3o legal \u00e0 qual voc\u00ea est\u00e1 sujeito;";
                        _xtexto = _xtexto
                                + "\n  (iv) O processamento est\u00e1 relacionado a uma tarefa que \u00e9 realizada no interesse p\u00fablico ou no exerc\u00edcio de autoridade oficial a n\u00f3s conferida;";
                        _xtexto = _xtexto
                                + "\n  (v) O processamento for necess\u00e1rio para fins de interesses leg\u00edtimos perseguidos por n\u00f3s ou por terceiros.";
                        _xtexto = _xtexto + "\n    ";
                        _xtexto = _xtexto
                                + "\n     Observe que, de acordo com algumas legisla\u00e7\u00f5es, podemos ter permiss\u00e3o para processar informa\u00e7\u00f5es at\u00e9 que voc\u00ea se oponha a tal processamento, optando por n\u00e3o participar, sem ter que confiar no consentimento ou em qualquer outra base legal. Em qualquer caso, teremos prazer em esclarecer a base legal espec\u00edfica que se aplica ao processamento e, em particular, se o fornecimento de Informa\u00e7\u00f5es Pessoais \u00e9 um requisito legal ou contratual, ou um requisito necess\u00e1rio para celebrar um contrato.";
                        _maptexto.Put("Uso e processamento das informa\u00e7\u00f5es coletadas", _xtexto);
                        _xtexto = "     Voc\u00ea pode excluir determinadas Informa\u00e7\u00f5es Pessoais que temos sobre voc\u00ea. As Informa\u00e7\u00f5es Pessoais que voc\u00ea pode excluir podem mudar \u00e0 medida que o App e os Servi\u00e7os mudam. Quando voc\u00ea exclui Informa\u00e7\u00f5es Pessoais, no entanto, podemos manter uma c\u00f3pia das Informa\u00e7\u00f5es Pessoais n\u00e3o revisadas em nossos registros pelo tempo necess\u00e1rio para cumprir nossas obriga\u00e7\u00f5es para com nossos afiliados e parceiros e para os fins descritos abaixo. Se voc\u00ea deseja excluir suas informa\u00e7\u00f5es pessoais ou excluir permanentemente sua conta, pode faz\u00ea-lo entrando em contato conosco.";
                        _maptexto.Put("Gerenciando informa\u00e7\u00f5es", _xtexto);
                        _xtexto = "     Dependendo dos Servi\u00e7os solicitados ou conforme necess\u00e1rio para concluir qualquer transa\u00e7\u00e3o ou fornecer qualquer Servi\u00e7o que voc\u00ea tenha solicitado, podemos compartilhar suas informa\u00e7\u00f5es com nossas afiliadas, empresas contratadas e provedores de servi\u00e7os (coletivamente, \u201cProvedores de Servi\u00e7os\u201d) nos quais confiamos para auxiliar na opera\u00e7\u00e3o do App e Servi\u00e7os dispon\u00edveis para voc\u00ea e cujas pol\u00edticas de privacidade sejam consistentes com as nossas ou que concordem em cumprir nossas pol\u00edticas com rela\u00e7\u00e3o a Informa\u00e7\u00f5es Pessoais. Este App coleta/transmite/sincroniza/armazena Nome/Telefone/Endere\u00e7o/localiza\u00e7\u00e3o para ativar login de usu\u00e1rio, N\u00e3o compartilharemos nenhuma informa\u00e7\u00e3o de identifica\u00e7\u00e3o pessoal com terceiros e n\u00e3o compartilharemos nenhuma informa\u00e7\u00e3o com terceiros n\u00e3o afiliados.";
                        _xtexto = _xtexto
                                + "\n     Os Provedores de Servi\u00e7os n\u00e3o est\u00e3o autorizados a usar ou divulgar suas informa\u00e7\u00f5es, exceto conforme necess\u00e1rio para realizar servi\u00e7os em nosso nome ou cumprir requisitos legais. Os Provedores de Servi\u00e7os recebem as informa\u00e7\u00f5es de que precisam apenas para desempenhar suas fun\u00e7\u00f5es designadas, e n\u00e3o os autorizamos a usar ou divulgar nenhuma das informa\u00e7\u00f5es fornecidas para seu pr\u00f3prio marketing ou outros fins.";
                        _maptexto.Put("Divulga\u00e7\u00e3o de informa\u00e7\u00f5es", _xtexto);
                        _xtexto = "     Reteremos e usaremos suas Informa\u00e7\u00f5es Pessoais pelo per\u00edodo necess\u00e1rio para cumprir nossas obriga\u00e7\u00f5es legais, desde que sua conta de usu\u00e1rio permane\u00e7a ativa, para fazer cumprir nossos acordos, resolver disputas e a menos que um per\u00edodo de reten\u00e7\u00e3o mais longo seja exigido ou permitido por lei.";
                        _xtexto = _xtexto
                                + "\n     Podemos usar quaisquer dados agregados derivados ou incorporados de suas Informa\u00e7\u00f5es Pessoais ap\u00f3s voc\u00ea atualiz\u00e1-las ou exclu\u00ed-las, mas n\u00e3o de uma maneira que o identifique pessoalmente. Quando o per\u00edodo de reten\u00e7\u00e3o expirar, as Informa\u00e7\u00f5es Pessoais ser\u00e3o exclu\u00eddas. Portanto, o direito de acesso, o direito de apagamento, o direito de retifica\u00e7\u00e3o e o direito de portabilidade de dados n\u00e3o podem ser exercidos ap\u00f3s o t\u00e9rmino do per\u00edodo de reten\u00e7\u00e3o.";
                        _maptexto.Put("Reten\u00e7\u00e3o de informa\u00e7\u00f5es", _xtexto);
                        _xtexto = "     Nossos Apps e servi\u00e7os podem usar ferramentas de an\u00e1lise de terceiros que usam cookies, web beacons ou outras tecnologias semelhantes de coleta de informa\u00e7\u00f5es para coletar informa\u00e7\u00f5es padr\u00e3o de atividade e uso da Internet. As informa\u00e7\u00f5es coletadas s\u00e3o usadas para compilar relat\u00f3rios estat\u00edsticos sobre a atividade do usu\u00e1rio, como a frequ\u00eancia com que os usu\u00e1rios visitam nossos App e servi\u00e7os, quais p\u00e1ginas eles visitam e por quanto tempo, etc. Usamos as informa\u00e7\u00f5es obtidas dessas ferramentas de an\u00e1lise para monitorar o desempenho e melhorar nosso App e Servi\u00e7os. N\u00e3o usamos ferramentas de an\u00e1lise de terceiros para rastrear ou coletar qualquer informa\u00e7\u00e3o de identifica\u00e7\u00e3o pessoal de nossos usu\u00e1rios e n\u00e3o associaremos nenhuma informa\u00e7\u00e3o coletada dos relat\u00f3rios estat\u00edsticos a nenhum usu\u00e1rio individual.";
                        _maptexto.Put("An\u00e1lise de dados", _xtexto);
                        _xtexto = "     Ao utilizar o App, podemos coletar imagens dos usu\u00e1rios para autentica\u00e7\u00e3o e seguran\u00e7a, identifica\u00e7\u00e3o de perfil e personaliza\u00e7\u00e3o de conte\u00fado. Essas imagens s\u00e3o capturadas diretamente pelo aplicativo ou fornecidas voluntariamente pelos usu\u00e1rios.";
                        _maptexto.Put("Coleta de Imagens", _xtexto);
                        _xtexto = "     As imagens coletadas s\u00e3o utilizadas para personaliza\u00e7\u00e3o da experi\u00eancia do usu\u00e1rio dentro do aplicativo e Identifica\u00e7\u00e3o de perfil para autentica\u00e7\u00e3o e seguran\u00e7a.";
                        _maptexto.Put("Uso das Imagens", _xtexto);
                        _xtexto = "     N\u00e3o compartilhamos imagens dos usu\u00e1rios com terceiros sem o consentimento expl\u00edcito do usu\u00e1rio, exceto quando necess\u00e1rio para cumprir com obriga\u00e7\u00f5es legais ou proteger nossos direitos.";
                        _maptexto.Put("Compartilhamento de Imagens", _xtexto);
                        _xtexto = "     Ao utilizar o aplicativo, voc\u00ea concorda com a coleta e uso das suas imagens conforme descrito nesta pol\u00edtica de privacidade. Voc\u00ea pode retirar seu consentimento a qualquer momento, entrando o app n\u00e3o ter\u00e1 100% de suas funcionalidades.";
                        _maptexto.Put("Consentimento de Imagens", _xtexto);
                        _xtexto = "     Oferecemos notifica\u00e7\u00f5es push nas quais voc\u00ea pode se inscrever voluntariamente a qualquer momento. Para garantir que as notifica\u00e7\u00f5es push cheguem aos dispositivos corretos, contamos com um token de dispositivo exclusivo para o seu dispositivo, emitido pelo sistema operacional do seu dispositivo. Embora seja poss\u00edvel acessar uma lista de tokens de dispositivo, eles n\u00e3o revelar\u00e3o sua identidade, seu ID exclusivo de dispositivo ou suas informa\u00e7\u00f5es de contato para n\u00f3s. Manteremos as informa\u00e7\u00f5es enviadas por e-mail de acordo com as leis e regulamentos aplic\u00e1veis. Se, a qualquer momento, voc\u00ea desejar parar de receber notifica\u00e7\u00f5es push, basta ajustar as configura\u00e7\u00f5es do seu dispositivo de acordo.";
                        _maptexto.Put("Notifica\u00e7\u00f5es via push", _xtexto);
                        _xtexto = "     N\u00e3o coletamos intencionalmente nenhuma informa\u00e7\u00e3o pessoal de crian\u00e7as menores de 18 anos. Se voc\u00ea for menor de 18 anos, n\u00e3o envie nenhuma informa\u00e7\u00e3o pessoal por meio do App e dos servi\u00e7os. Se voc\u00ea tiver motivos para acreditar que uma crian\u00e7a com menos de 18 anos nos forneceu Informa\u00e7\u00f5es Pessoais por meio do App, entre em contato conosco para solicitar que excluamos as Informa\u00e7\u00f5es Pessoais dessa crian\u00e7a de nossos Servi\u00e7os.";
                        _xtexto = _xtexto
                                + "\n     Incentivamos os pais e respons\u00e1veis \u200b\u200blegais a monitorar o uso da Internet de seus filhos e a ajudar a fazer cumprir esta Pol\u00edtica, instruindo seus filhos a nunca fornecerem Informa\u00e7\u00f5es Pessoais por meio do App sem a permiss\u00e3o deles. Tamb\u00e9m pedimos que todos os pais e respons\u00e1veis \u200b\u200blegais que supervisionam o cuidado de crian\u00e7as tomem as precau\u00e7\u00f5es necess\u00e1rias para garantir que seus filhos sejam instru\u00eddos a nunca fornecer Informa\u00e7\u00f5es Pessoais quando estiverem online sem sua permiss\u00e3o.";
                        _maptexto.Put("Privacidade das crian\u00e7as", _xtexto);
                        _xtexto = "     O App e Servi\u00e7os cont\u00eam links para outros recursos que n\u00e3o s\u00e3o de nossa propriedade ou controlados por n\u00f3s. Esteja ciente de que n\u00e3o somos respons\u00e1veis \u200b\u200bpelas pr\u00e1ticas de privacidade de tais outros recursos ou terceiros. Diante disto recomendamos que voc\u00ea fique atento aos links e leia as declara\u00e7\u00f5es de privacidade de todo e qualquer recurso que possa coletar Informa\u00e7\u00f5es Pessoais.";
                        _maptexto.Put("Links para outros recursos", _xtexto);
                        _xtexto = "     Protegemos as informa\u00e7\u00f5es que voc\u00ea fornece em servidores de computador em um ambiente controlado e seguro, protegido contra acesso, uso ou divulga\u00e7\u00e3o n\u00e3o autorizados. Mantemos salvaguardas administrativas, t\u00e9cnicas e f\u00edsicas razo\u00e1veis \u200b\u200bem um esfor\u00e7o para proteger contra acesso, uso, modifica\u00e7\u00e3o e divulga\u00e7\u00e3o n\u00e3o autorizados de Informa\u00e7\u00f5es Pessoais sob nosso controle e cust\u00f3dia. No entanto, nenhuma transmiss\u00e3o de dados pela Internet ou rede sem fio pode ser garantida.";
                        _xtexto = _xtexto
                                + "\n     Portanto, enquanto nos esfor\u00e7amos para proteger suas Informa\u00e7\u00f5es Pessoais, voc\u00ea reconhece que:";
                        _xtexto = _xtexto
                                + "\n  (i) existem limita\u00e7\u00f5es de seguran\u00e7a e privacidade da Internet que est\u00e3o al\u00e9m de nosso controle;";
                        _xtexto = _xtexto
                                + "\n  (ii) a seguran\u00e7a, integridade e privacidade de toda e qualquer informa\u00e7\u00e3o e dados trocados entre voc\u00ea e o App e Servi\u00e7os n\u00e3o podem ser garantidos; e";
                        _xtexto = _xtexto
                                + "\n  (iii) tais informa\u00e7\u00f5es e dados podem ser visualizados ou adulterados em tr\u00e2nsito por terceiros, apesar dos melhores esfor\u00e7os.";
                        _xtexto = _xtexto + "\n ";
                        _xtexto = _xtexto
                                + "\n     Como a seguran\u00e7a das Informa\u00e7\u00f5es Pessoais depende em parte da seguran\u00e7a do dispositivo que voc\u00ea usa para se comunicar conosco e da seguran\u00e7a que voc\u00ea usa para proteger suas credenciais, tome as medidas apropriadas para proteger essas informa\u00e7\u00f5es.";
                        _maptexto.Put("Seguran\u00e7a da informa\u00e7\u00e3o", _xtexto);
                        _xtexto = "     No caso de tomarmos conhecimento de que a seguran\u00e7a do App e Servi\u00e7os foram comprometidas ou as Informa\u00e7\u00f5es Pessoais dos Usu\u00e1rios foram divulgadas a terceiros n\u00e3o relacionados como resultado de atividade externa, incluindo, mas n\u00e3o limitado a, ataques de seguran\u00e7a ou fraude, n\u00f3s reservamos o direito de tomar medidas razoavelmente apropriadas, incluindo, mas n\u00e3o se limitando a, investiga\u00e7\u00e3o e relat\u00f3rios, bem como notifica\u00e7\u00e3o e coopera\u00e7\u00e3o com as autoridades policiais. Em caso de viola\u00e7\u00e3o de dados, faremos esfor\u00e7os razo\u00e1veis \u200b\u200bpara notificar os indiv\u00edduos afetados se acreditarmos que h\u00e1 um risco razo\u00e1vel de dano ao Usu\u00e1rio como resultado da viola\u00e7\u00e3o ou se a notifica\u00e7\u00e3o for exigida por lei. Quando o fizermos, publicaremos um aviso no aplicativo m\u00f3vel, enviaremos um e-mail.";
                        _maptexto.Put("Viola\u00e7\u00e3o de dados", _xtexto);
                        _xtexto = "     Reservamo-nos o direito de modificar esta Pol\u00edtica ou seus termos relacionados ao App e Servi\u00e7os a qualquer momento, a nosso crit\u00e9rio. Quando o fizermos, publicaremos uma notifica\u00e7\u00e3o no App. Tamb\u00e9m podemos notific\u00e1-lo de outras maneiras a nosso crit\u00e9rio, como por meio das informa\u00e7\u00f5es de contato que voc\u00ea forneceu.";
                        _xtexto = _xtexto
                                + "\n     Uma vers\u00e3o atualizada desta Pol\u00edtica entrar\u00e1 em vigor imediatamente ap\u00f3s a publica\u00e7\u00e3o da Pol\u00edtica revisada, a menos que especificado de outra forma. Seu uso continuado do App e Servi\u00e7os ap\u00f3s a data efetiva da Pol\u00edtica revisada (ou outro ato especificado naquele momento) constituir\u00e1 seu consentimento para essas altera\u00e7\u00f5es. No entanto, sem o seu consentimento, n\u00e3o usaremos suas Informa\u00e7\u00f5es Pessoais de maneira materialmente diferente do que foi declarado no momento em que suas Informa\u00e7\u00f5es Pessoais foram coletadas.";
                        _maptexto.Put("Altera\u00e7\u00f5es e emendas", _xtexto);
                        _xtexto = "     Se voc\u00ea tiver d\u00favidas, preocupa\u00e7\u00f5es ou reclama\u00e7\u00f5es sobre esta Pol\u00edtica, as informa\u00e7\u00f5es que mantemos sobre voc\u00ea ou se desejar exercer seus direitos, recomendamos que voc\u00ea entre em contato conosco usando os detalhes abaixo:";
                        // The contact address, given or defaulted above, appears only in this
                        // section.
                        _xtexto = _xtexto + "\n     " + _emailcontato;
                        _xtexto = _xtexto
                                + "\n     Tentaremos resolver reclama\u00e7\u00f5es e disputas e faremos todos os esfor\u00e7os razo\u00e1veis \u200b\u200bpara honrar seu desejo de exercer seus direitos o mais r\u00e1pido poss\u00edvel e, em qualquer caso, dentro dos prazos previstos pelas leis de prote\u00e7\u00e3o de dados aplic\u00e1veis.";
                        _maptexto.Put("Entrando em contato conosco", _xtexto);
                        _xtexto = "     Voc\u00ea reconhece que leu esta Pol\u00edtica e concorda com todos os seus termos e condi\u00e7\u00f5es. Ao acessar e usar os Servi\u00e7os e App e enviar suas informa\u00e7\u00f5es, voc\u00ea concorda em ficar vinculado a esta Pol\u00edtica. Se voc\u00ea n\u00e3o concordar em cumprir os termos desta Pol\u00edtica, voc\u00ea n\u00e3o est\u00e1 autorizado a acessar ou usar o App e Servi\u00e7os.";
                        _maptexto.Put("Aceita\u00e7\u00e3o desta pol\u00edtica", _xtexto);
                        _tela = new roldantelacomtexto();
                        // The screen gets the caller so it can answer it, and the shared barColor
                        // as it stands; only _chamarconsultasql fills a default for it.
                        _tela._initialize(_ba, _frmchamadora, "Pol\u00edtica de Privacidade", _maptexto);
                        _tela._setcor_ou_nome_imagem_da_barra(funtelas.mostCurrent._funcoes.barColor);
                        continue;
                    case 20:
                        this.state = 25;
                        // Hidden back button: modal with an acceptance line the user must confirm;
                        // shown back button: a non-modal screen with no acceptance line.
                        if (Common.Not(_exibir_botao_voltar)) {
                            this.state = 22;
                        } else {
                            this.state = 24;
                        }
                        continue;
                    case 22:
                        this.state = 25;
                        _tela._settexto_do_exibir_aceite("Eu aceito a Pol\u00edtica de Privacidade.");
                        _tela._setmodal(true);
                        continue;
                    case 24:
                        this.state = 25;
                        _tela._setmodal(false);
                        continue;
                    case 25:
                        this.state = -1;
                        // State is -1 before show so that nothing reruns this case; Sleep(0) hands
                        // control back so the screen can appear, and the next resume goes through
                        // state 26 to -1 and ends.
                        _tela._show();
                        Common.Sleep(_ba, this, 0);
                        this.state = 26;
                        return;
                    case 26:
                        this.state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Current policy screen: the same early-answer and show flow as the older class, plus a
     * developer name placed in the opening and contact sections, with its own state numbers.
     */
    public static class ResumableSub_PoliticaPrivacidade extends BA.ResumableSub {
        String _jaaceitou = "";
        String[] _retorno = null;
        String _xtexto = "";
        Map _maptexto = null;
        roldantelacomtexto _tela = null;
        funtelas parent;
        BA _ba;
        Object _frmchamadora;
        String _desenvolvedor;
        String _emailcontato;
        boolean _exibir_botao_voltar;

        public ResumableSub_PoliticaPrivacidade(funtelas parent, BA _ba, Object _frmchamadora, String _desenvolvedor,
                String _emailcontato, boolean _exibir_botao_voltar) {
            this.parent = parent;
            this._ba = _ba;
            this._frmchamadora = _frmchamadora;
            this._desenvolvedor = _desenvolvedor;
            this._emailcontato = _emailcontato;
            this._exibir_botao_voltar = _exibir_botao_voltar;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        continue;
                    case 1:
                        this.state = 14;
                        // Only a modal request, with the back button hidden, checks stored
                        // acceptance; otherwise the screen always opens.
                        if (Common.Not(_exibir_botao_voltar)) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        // Same preference key and default as the older screen, so acceptance saved
                        // by either screen counts for both.
                        _jaaceitou = BA.ObjectToString(
                                funtelas.mostCurrent._funcoes.getPref(_ba, "Política de Privacidade", "False"));
                        continue;
                    case 4:
                        // Already accepted (or debug build): answer the caller right away
                        this.state = 13;
                        // Stored "Aceitou" or "True", or a Debug build, sends the ready reply
                        // instead of the screen.
                        if (_jaaceitou.equals("Aceitou") || _jaaceitou.equals("True")
                                || funtelas.mostCurrent._funcoes.getBuildType(_ba).equals("Debug")) {
                            this.state = 6;
                        }
                        continue;
                    case 6:
                        this.state = 7;
                        _retorno = new String[2];
                        Arrays.fill(_retorno, "");
                        _retorno[0] = "Ok";
                        _retorno[1] = "True";
                        continue;
                    case 7:
                        this.state = 12;
                        // The reply is queued only when the caller defines Close_TelaComTexto;
                        // otherwise the miss is logged and the caller gets nothing.
                        if (Common.SubExists(_ba.processBA == null ? _ba : _ba.processBA, _frmchamadora,
                                "Close_TelaComTexto")) {
                            this.state = 9;
                        } else {
                            this.state = 11;
                        }
                        continue;
                    case 9:
                        this.state = 12;
                        Common.CallSubDelayed2(_ba.processBA == null ? _ba : _ba.processBA, _frmchamadora,
                                "Close_TelaComTexto", _retorno);
                        continue;
                    case 11:
                        this.state = 12;
                        Common.LogImpl("466584589",
                                "Nao foi possivel retornar para a sub Close_TelaComTexto pois ela n~ao existe na Activity que foi chamada",
                                Colors.Red);
                        continue;
                    case 12:
                        this.state = 13;
                        // Returns with state 13, skipping the screen in this run.
                        return;
                    case 13:
                        this.state = 14;
                        continue;
                    case 14:
                        this.state = 19;
                        // An empty contact address is replaced by a default one.
                        if (_emailcontato.equals("")) {
                            this.state = 16;
                        }
                        continue;
                    case 16:
                        this.state = 19;
                        _emailcontato = "contato@desenvolvedor.example";
                        continue;
                    case 19:
                        this.state = 20;
                        continue;
                    case 20:
                        this.state = 25;
                        // An empty developer name is replaced by a default name before the text is
                        // built.
                        if (_desenvolvedor.equals("")) {
                            this.state = 22;
                        }
                        continue;
                    case 22:
                        this.state = 25;
                        _desenvolvedor = "Desenvolvedor Exemplo";
                        continue;
                    case 25:
                        this.state = 26;
                        _xtexto = "";
                        _maptexto = new Map();
                        _maptexto.Initialize();
                        // The opening section joins the app label and the developer name; _xtexto
                        // is reset at the start of every section and each Put adds one titled
                        // section.
                        _xtexto = "     Bem-vindo ao " + B4AApplication.getLabelName() + " Denominamos(“App”) Desenvolvido por " + _desenvolvedor + ". Esta política de privacidade explica como coletamos, usamos, armazenamos e compartilhamos suas informações pessoais quando você utiliza nosso App.\n" + "     Ao usar nosso App, você concorda com a coleta e uso de informações de acordo com esta política.";
                        _maptexto.Put("Política de Privacidade", _xtexto);
                        // A title with an empty body, used as a heading for the two numbered
                        // sections that follow.
                        _maptexto.Put("Informações que Coletamos", "");
                        _xtexto = "     Coletamos as seguintes informações pessoais:";
                        // Lines within a section are joined with CRLF here, where the older text
                        // uses "\n".
                        _xtexto = _xtexto + Common.CRLF + "  * Números de telefone: quando você fornece essas informações voluntariamente ao se registrar ou usar determinados recursos do Aplicativo.";
                        _xtexto = _xtexto + Common.CRLF + "  * Dados de Localização: Dados de localização GPS se você optar por permitir que o Aplicativo acesse sua localização para fornecer serviços baseados em localização.";
                        _xtexto = _xtexto + Common.CRLF + "  * Informações de Conta: Informações necessárias para criar e gerenciar sua conta, como e-mail e senha.";
                        _maptexto.Put("1. Informações Pessoais", _xtexto);
                        _xtexto = "     Coletamos informações sobre como você usa o Aplicativo, incluindo:";
                        _xtexto = _xtexto + Common.CRLF + "  * Dados de Navegação: Informações sobre as páginas visitadas e as funcionalidades usadas.";
                        _xtexto = _xtexto + Common.CRLF + "  * Dados de Dispositivo: Informações sobre o dispositivo que você usa para acessar o Aplicativo, como o tipo de dispositivo, sistema operacional, identificadores de dispositivo e endereço IP.";
                        _maptexto.Put("2. Informações de Uso", _xtexto);
                        _xtexto = "     \tAo usar o App, podemos solicitar e coletar seu número de telefone para para verificação de conta, autenticação, recuperação de senha e Segurança.";
                        _maptexto.Put("3. Coleta de Número de Telefone", _xtexto);
                        _xtexto = "     Usamos suas informações para:";
                        _xtexto = _xtexto + Common.CRLF + "  1. Autenticação de usuário e verificação de identidade.";
                        _xtexto = _xtexto + Common.CRLF + "  2. Fornecer e Manter o Serviço: Para fornecer os serviços solicitados e melhorar a funcionalidade do Aplicativo.";
                        _xtexto = _xtexto + Common.CRLF + "  3. Comunicação: Para enviar notificações, atualizações e responder a consultas.";
                        _xtexto = _xtexto + Common.CRLF + "  4. Personalização: Para personalizar sua experiência e oferecer conteúdo relevante.";
                        _xtexto = _xtexto + Common.CRLF + "  5. Segurança: Para garantir a segurança do Aplicativo e prevenir fraudes e abusos.";
                        _maptexto.Put("Como Usamos Suas Informações", _xtexto);
                        _xtexto = "     Nosso Aplicativo não é destinado a crianças menores de 13 anos (ou a idade mínima equivalente na jurisdição aplicável). Não coletamos intencionalmente informações pessoais de crianças dessa faixa etária. Se você tiver conhecimento de que uma criança nos forneceu informações pessoais, entre em contato conosco para que possamos tomar as medidas apropriadas para remover essas informações.";
                        _xtexto = _xtexto + Common.CRLF + "     Se você é um pai ou responsável e acredita que seu filho(a) nos forneceu informações pessoais sem sua permissão, entre em contato conosco para que possamos assegurar que essas informações sejam excluídas.";
                        _maptexto.Put("Privacidade das Crianças", _xtexto);
                        _xtexto = "     Não compartilhamos seu número de telefone com terceiros, exceto quando necessário para cumprir com a lei, proteger nossos direitos ou com seu consentimento explícito.";
                        _maptexto.Put("Compartilhamento de Informações", _xtexto);
                        _xtexto = "     Segurança das Informações";
                        _xtexto = _xtexto + Common.CRLF + "     Adotamos medidas técnicas e organizacionais apropriadas para proteger o número de telefone dos usuários contra acesso não autorizado, alteração, divulgação ou destruição. No entanto, nenhuma medida de segurança é perfeita, e não podemos garantir a segurança absoluta dos dados.";
                        _maptexto.Put("Armazenamento e Proteção", _xtexto);
                        _xtexto = "     Dependendo da sua localização, você pode ter direitos adicionais relacionados às suas informações pessoais, como:";
                        _xtexto = _xtexto + Common.CRLF + "  * Correção: Corrigir informações pessoais imprecisas ou incompletas.";
                        _xtexto = _xtexto + Common.CRLF + "  * Exclusão: Solicitar a exclusão de suas informações pessoais, sujeita a certas exceções.";
                        _xtexto = _xtexto + Common.CRLF + "  * Para exercer seus direitos, entre em contato conosco conforme indicado abaixo.";
                        _maptexto.Put("Seus Direitos", _xtexto);
                        _xtexto = "     Nosso Aplicativo pode enviar notificações push para seu dispositivo, como alertas e mensagens importantes relacionadas ao serviço. Você pode optar por receber ou desativar notificações push a qualquer momento através das configurações do seu dispositivo. As notificações push são usadas para:";
                        _xtexto = _xtexto + Common.CRLF + "  * Atualizações: Informar sobre novas funcionalidades ou atualizações importantes do Aplicativo.";
                        _xtexto = _xtexto + Common.CRLF + "  * Alertas: Notificar sobre eventos, atividades ou mensagens relevantes.";
                        _xtexto = _xtexto + Common.CRLF + "  * Promoções: Enviar ofertas e promoções especiais, se você optou por receber essas comunicações.";
                        _xtexto = _xtexto + Common.CRLF + "     Você pode gerenciar suas preferências de notificações em seu dispositivo e, se preferir não receber notificações push, pode desativá-las nas configurações do dispositivo. A desativação das notificações push não afetará a funcionalidade geral do Aplicativo, mas pode limitar a sua capacidade de receber atualizações e alertas importantes.";
                        _maptexto.Put("Notificações via Push", _xtexto);
                        _xtexto = "     Podemos atualizar esta política periodicamente para refletir mudanças em nossos serviços, práticas ou requisitos legais. Recomendamos que você revise esta política periodicamente para se manter informado sobre como estamos protegendo suas informações.";
                        _maptexto.Put("Alterações a esta Política", _xtexto);
                        _xtexto = "     Se você tiver perguntas, preocupações ou solicitações relacionadas a esta política de privacidade, entre em contato conosco em:";
                        // The contact section lists the address and the developer name, both
                        // possibly defaulted above.
                        _xtexto = _xtexto + Common.CRLF + "  * E-mail: " + _emailcontato;
                        _xtexto = _xtexto + Common.CRLF + "  * Desenvolvedor: " + _desenvolvedor;
                        _maptexto.Put("Contato", _xtexto);
                        _xtexto = "     Ao utilizar nosso Aplicativo, você concorda com nossa política de privacidade e o tratamento de suas informações pessoais conforme descrito nesta política.";
                        _maptexto.Put("Consentimento", _xtexto);
                        _tela = new roldantelacomtexto();
                        // The screen gets the caller so it can answer it, and the shared barColor
                        // unchanged.
                        _tela._initialize(_ba, _frmchamadora, "Política de Privacidade", _maptexto);
                        _tela._setcor_ou_nome_imagem_da_barra(funtelas.mostCurrent._funcoes.barColor);
                        continue;
                    case 26:
                        this.state = 31;
                        // Hidden back button: modal with an acceptance line; shown: non-modal with
                        // none.
                        if (Common.Not(_exibir_botao_voltar)) {
                            this.state = 28;
                        } else {
                            this.state = 30;
                        }
                        continue;
                    case 28:
                        this.state = 31;
                        _tela._settexto_do_exibir_aceite("Eu aceito a Política de Privacidade.");
                        _tela._setmodal(true);
                        continue;
                    case 30:
                        this.state = 31;
                        _tela._setmodal(false);
                        continue;
                    case 31:
                        this.state = -1;
                        // State -1 first so the case cannot rerun; Sleep(0) lets the screen
                        // appear, and the next resume passes through state 32 to the end.
                        _tela._show();
                        Common.Sleep(_ba, this, 0);
                        this.state = 32;
                        return;
                    case 32:
                        this.state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Player record shared through funtelas._player: _recordesgravar keeps best values here and
     * copies them to preferences and the cloud.
     */
    public static class _jogador {
        /**
         * Set only by Initialize; _process_globals does not call it, so it stays false there.
         */
        public boolean IsInitialized;
        public int Numero;
        public String Nome;
        /**
         * Best score ever reached, not the last game's score.
         */
        public int Pontos;
        public int LevelAtual;
        public int PontosBonus;
        public int Wins;
        /**
         * Number kept as text; _recordesgravar stores the larger of old and new.
         */
        public String DadoExtra;
        /**
         * Time text in "hh:mm:ss" form, as _escolhermelhortempo expects.
         */
        public String MelhorTempo;
        /**
         * Language code from AHLocale, filled once.
         */
        public String Local;
        /**
         * Date of the first saved record, filled once.
         */
        public String Data;
        /**
         * Device id, fetched once; it is the id of the player's cloud document.
         */
        public String ID_IMEI;

        /**
         * Sets every String to "" and every number to 0. DadoExtra becomes "", which is not null,
         * so _recordesgravar would pass it to parseDouble as it is.
         */
        public void Initialize() {
            IsInitialized = true;
            Numero = 0;
            Nome = "";
            Pontos = 0;
            LevelAtual = 0;
            PontosBonus = 0;
            Wins = 0;
            DadoExtra = "";
            MelhorTempo = "";
            Local = "";
            Data = "";
            ID_IMEI = "";
        }

        @Override
        public String toString() {
            // Text form of all fields through BA.TypeToString, for logging.
            return BA.TypeToString(this, false);
        }
    }
}
