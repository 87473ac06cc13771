package melreVik.app;

import Roldan.FunLibrary.funlibrary;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example.dateutils;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import b4a.example.bitmapcreator;
import b4a.example.cl_dguid;
import barxdroid.NotificationBuilder.NotificationBuilder;
import com.jamesmurty.utils.XMLBuilder;
import de.amberhome.locale.AHLocale;
import flm.b4a.animationplus.AnimationPlusWrapper;
import flm.b4a.listviewwithevents.ListViewWithScrollEvents;
import java.util.Arrays;
import simcard.SimCard;

/**
 * Static module of shared helpers and session-wide state. Every method takes the caller's BA, and
 * caught errors are recorded on its processBA when there is one, otherwise on the BA itself.
 */
public class funcoes {

    private static funcoes mostCurrent = new funcoes();
    public static JavaObject md5Hasher = null;
    public static String _versão_sistema = "";
    public static String _senha_nome = "";
    public static CanvasWrapper.BitmapWrapper _senha_photobitmap = null;

    //variavel Senha
    public static String _senha_email = "";
    public static String _senha_código = "";
    public static String _senha_senhauser = "";
    public static String _senha_senhahash = "";
    public static String _senha_imei = "";
    public static boolean _senha_isconnected = false;
    public static String _senha_tipo_acesso = "";

    //variavel dos uts
    public static String _where_geral = "";
    public static String _sql_geral = "";
    public static String _cód_banco = "";
    public static String _cód_licenca = "";
    public static String _nome_sistema = "";
    public static String _nome_empresa = "";
    public static String bufferText = "";
    public static Object bufferObject = null;
    public static Object bufferObjectAlt = null;

    //Variavem do Metodo Sql Dianmico
    public static String _cadastro_sql = "";
    public static String pendingTitle = "";
    public static String pendingMessage = "";
    public static double scaleFactor = 0;
    public static int counterValue = 0;
    public static String tempValue4 = "";
    public static String tempValue5 = "";
    public static anywheresoftware.b4a.objects.collections.List itemList = null;
    public static boolean flagA = false;
    public static boolean flagB = false;
    public static boolean flagC = false;
    public static String[] textArray2 = null;
    public static String[] textArray3 = null;

    //variaveis do WebService
    public static String _ws_post_asmx = "";
    public static String _ws_soapaction = "";
    public static int _xtempo_espera_resposta_ws = 0;
    public static boolean flagD = false;
    public static anywheresoftware.b4a.objects.collections.List itemList2 = null;
    public static String textValue6 = "";
    public static String textValue7 = "";
    public static anywheresoftware.b4a.objects.RuntimePermissions permissionHelper = null;
    public Common __c = null;
    public funlibrary _funlibrary = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public frm_marcarpistas _frm_marcarpistas = null;
    public frm_modoavancado _frm_modoavancado = null;
    public frm_sorteardados _frm_sorteardados = null;
    public frmaddregistro _frmaddregistro = null;
    public frmconsultasql _frmconsultasql = null;
    public funpropagandas _funpropagandas = null;
    public exemplos _exemplos = null;
    public funbanco _funbanco = null;
    public funcoes_locais _funcoes_locais = null;
    public funtelas _funtelas = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    public static Object getObject() {
        // A code module has only statics, so there is no instance to return.
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Grows a font size, starting from _tamnho, until a one-line "X" measured against the screen
     * reaches a threshold. The result is half the label's final text size.
     */
    public static double fitFontSize(BA ba, double _tamnho) throws Exception {
        StringUtils _régua = new StringUtils();
        PanelWrapper _paineltste = new PanelWrapper();
        LabelWrapper _lb01 = new LabelWrapper();
        _lb01.Initialize(ba, "");
        _lb01.setText(BA.ObjectToCharSequence("X"));

        //set the font size for the label
        _lb01.setTextSize((float) (_tamnho));

        //Carrego o Panel usando o objeto da Activity apenas para medir o texto
        try {
            // MeasureMultilineTextHeight needs the label inside a real view tree, so the
            // activity's root view is borrowed to hold it.
            _paineltste = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (getCurrentActivity(ba).getObject())));
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            Common.LogImpl("438076431", "Da erro aqui quando pega o AcertaTamanhoFonte e esta minimizado ", Colors.Magenta);
            // With no activity to measure against (the log blames a minimized app), the result is
            // 1.5 times the requested size, so 20 becomes 30.
            return _tamnho * 3 / 2;
        }
        int _largura = Common.GetDeviceLayoutValues(ba).Width;
        int _altura = Common.GetDeviceLayoutValues(ba).Height;
        double _margin = funlibrary._mat_porcentagem(ba, 1, _largura);

        //add my textbox to it so I have something to get the potential size of
        int _tamlabel;
        try {
            _paineltste.AddView(_lb01.getObject(), (int) (_margin), (int) (_margin), (int) (_margin), (int) (_margin));
            _tamlabel = _régua.MeasureMultilineTextHeight(_lb01.getObject(), BA.ObjectToCharSequence(_lb01.getText()));
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            // The same 1.5x fallback applies when the label cannot be attached or measured.
            return _tamnho * 3 / 2;
        }

        double _novocalculo = _tamlabel * 100.0F;
        // _base adds the label height as a percentage of the screen height to its percentage of
        // the screen width. A 40 px line on a 720x1280 layout gives 4000/1280 + 4000/720 ≈ 3.13 +
        // 5.56 = 8.68.
        double _base = (float) (_novocalculo / _altura) + (float) (_novocalculo / _largura);

        //aumenta a fonte enquanto a altura medida, relativa a tela, estiver abaixo da metade do tamanho inicial
        float _capacidade = (float) (funlibrary._mat_porcentagem(ba, 50, _tamnho));
        double _incremento_fonte = 1.1;
        while ((float) (_base / 3) < _capacidade) {
            _tamnho = _tamnho + _incremento_fonte;
            //set the font size for the label
            _lb01.setTextSize((float) (_tamnho));
            _paineltste.Invalidate();
            _lb01.Invalidate();

            // The loop ends only when this new height lifts _base/3 up to the threshold.
            _novocalculo = _régua.MeasureMultilineTextHeight(_lb01.getObject(), BA.ObjectToCharSequence(_lb01.getText())) * 100.0F;

            _base = (float) (_novocalculo / _altura) + (float) (_novocalculo / _largura);
        }

        // The size is read back from the label rather than taken from _tamnho, and it is then
        // halved.
        _tamnho = _lb01.getTextSize();
        _lb01.setVisible(false);

        return _tamnho / 2;//divido por 2
    }

    /**
     * Only logs. Nothing is set up here.
     */
    public static String _activity_create(BA ba, boolean _firsttime) throws Exception {
        Common.LogImpl("434996225", "X*X*X ■■■■■■■■■■■  Activity_Create Funcoes  ■■■■■■■■■■■■■■■ X*X*X", Colors.Green);
        return "";
    }

    /**
     * Animates a view, either to a given position (margin 0) or by growing it by the margin on
     * every side and back. The tag "Animando" marks a view mid-animation so that overlapping calls
     * return at once, and the original tag is restored at the end.
     */
    public static String animateLabel(BA ba, ConcreteViewWrapper _lb01, int _pximetodo, double _pxmargem, double _pxesquerda, double _pxcima, double _pxlargura, double _pxaltura) throws Exception {
        String _tag_salva;
        try {
            //Verifico se o objeto existe
            _tag_salva = BA.ObjectToString(_lb01.getTag());
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            Common.LogImpl("444564489", "Erro: nimarLabel: O objeto não foi inicializado, verifique no seu código", Colors.Red);
            return "";//Sai da Sub
        }
        if (_tag_salva.equals("Animando")) {
            return "";
        }
        // The busy tag is set only when _preservetag returns true. Otherwise a second call during
        // the animation is not blocked.
        if (_preservetag(ba, BA.ObjectToString(_lb01.getTag()))) {
            _lb01.setTag("Animando");
        }
        // Duration in milliseconds. 0 means 100.
        if (_pximetodo == 0) {
            _pximetodo = 100;
        }

        int _margem = (int) _pxmargem;
        // When every size argument is 0 there is nothing to animate, so the user is told and
        // nothing moves.
        if (_pxmargem == 0 && _pxesquerda == 0 && _pxcima == 0 && _pxlargura == 0 && _pxaltura == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("Não foi definido o tamanho de animação e nem o inicio esquerdo da animação, Você tem que definir o tamanho ou o Lado esquerdo."), BA.ObjectToCharSequence("Função Animação"), ba);
            return "";
        }
        if (_margem == 0) {
            //sem margem: move para a posição informada, mantendo o tamanho atual onde não foi informado
            _lb01.SetLayoutAnimated(_pximetodo, (int) (_pxesquerda), (int) (_pxcima),
                    (int) (_pxlargura == 0 ? _lb01.getWidth() : _pxlargura),
                    (int) (_pxaltura == 0 ? _lb01.getHeight() : _pxaltura));
            _vibrar(ba, 100);
            // The 100 ms vibration comes first, then the wait is the duration less 100 ms. At the
            // default of 100 the wait is 0.
            _waitmillis(ba, _pximetodo - 100);

        } else {
            //guarda a posição original para voltar no final
            double _pxlabel1 = _lb01.getLeft();
            double _pxlabel2 = _lb01.getTop();
            double _pxlabel3 = _lb01.getWidth();
            double _pxlabel4 = _lb01.getHeight();
            // A width of -1 has no pixel value to grow from, so the activity's width is put in
            // first.
            if (_lb01.getWidth() == -1) {
                _lb01.setWidth(((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (getCurrentActivity(ba).getObject()))).getWidth());

                if (Common.GetType(_lb01.getObject()).equals("label")) {
                    LabelWrapper _lbfonte = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_lb01.getObject())));
                    double _tamanhotxt = _lbfonte.getTextSize();
                    // The 1.2x size is overwritten at once whenever the original size was
                    // positive.
                    _lbfonte.setTextSize((float) (_lbfonte.getTextSize() * 1.2));

                    if (_tamanhotxt > 0) {
                        _lbfonte.setTextSize((float) (_tamanhotxt));
                        _lbfonte.setWidth(-1); //Fonte Flutua
                    }
                }
            }

            //expande o objeto pela margem em todos os lados
            int _nesquerda = _lb01.getLeft() - _margem;
            int _ncima = _lb01.getTop() - _margem;
            int _nlargura = _lb01.getWidth();
            int _margemdupla = _margem * 2;
            _lb01.SetLayoutAnimated(_pximetodo, _nesquerda, _ncima, _nlargura + _margemdupla, _margemdupla + _lb01.getHeight());
            _vibrar(ba, 100);
            _waitmillis(ba, _pximetodo - 100);
            //volta para a posição original
            _lb01.SetLayoutAnimated(_pximetodo, (int) _pxlabel1, (int) _pxlabel2, (int) _pxlabel3, (int) _pxlabel4);
            _waitmillis(ba, _pximetodo);
        }

        _lb01.setTag(_tag_salva); // Volta Tag original
        return "";
    }

    /**
     * Same contract as animateLabel.
     */
    public static String _animarlabel_old(BA ba, ConcreteViewWrapper _lb1x, int _pxmetodo, double _pxmargem, double _pxesquerda, double _pxcima, double _pxlargura, double _pxaltura) throws Exception {
        ConcreteViewWrapper _lb = _lb1x;
        String _tag_salva;
        try {
            //Verifico se o objeto existe
            _tag_salva = BA.ObjectToString(_lb1x.getTag());
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            Common.LogImpl("444630025", "Erro: nimarLabel: O objeto não foi inicializado, verifique no seu código", Colors.Red);
            return "";//Sai da Sub
        }
        if (_tag_salva.equals("Animando")) {
            return "";
        }
        if (_preservetag(ba, BA.ObjectToString(_lb1x.getTag()))) {
            _lb1x.setTag("Animando");
        }
        if (_pxmetodo == 0) {
            _pxmetodo = 100;
        }
        int _margem = (int) _pxmargem;
        if (_pxmargem == 0 && _pxesquerda == 0 && _pxcima == 0 && _pxlargura == 0 && _pxaltura == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("Não foi definido o tamanho de animação e nem o inicio esquerdo da animação, Você tem que definir o tamanho ou o Lado esquerdo."), BA.ObjectToCharSequence("Função Animação"), ba);
            return "";
        }
        if (_margem == 0) {
            _lb1x.SetLayoutAnimated(_pxmetodo, (int) (_pxesquerda), (int) (_pxcima),
                    (int) (_pxlargura == 0 ? _lb1x.getWidth() : _pxlargura),
                    (int) (_pxaltura == 0 ? _lb1x.getHeight() : _pxaltura));
            _vibrar(ba, 100);
            _waitmillis(ba, _pxmetodo - 100);

        } else {
            if (_lb1x.getWidth() == -1) {
                _lb1x.setWidth(_lb1x.getHeight());
                LabelWrapper _lbfonte;

                if (Common.GetType(_lb1x.getObject()).equals("label")) {
                    _lbfonte = (LabelWrapper) (AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) (_lb1x.getObject())));
                    double _tamanhotxt = _lbfonte.getTextSize();
                    _lbfonte.setTextSize((float) (_lbfonte.getTextSize() * 1.2));

                    if (_tamanhotxt > 0) {
                        _lbfonte.setTextSize((float) (_tamanhotxt));
                        _lbfonte.setWidth(-1); //Fonte Flutua
                    }
                } else {
                    _lbfonte = null;
                }
                _lb = (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_lb1x.getObject())));
            }
            int _nesquerda = _lb.getLeft() - _margem;
            int _ncima = _lb.getTop() - _margem;
            int _nlargura = _lb.getWidth();
            int _margemdupla = _margem * 2;

            _lb.SetLayoutAnimated(_pxmetodo, _nesquerda, _ncima, _nlargura + _margemdupla, _lb.getHeight() + _margemdupla);
            _vibrar(ba, 100);
            _waitmillis(ba, _pxmetodo - 100);
            // Unlike animateLabel, the way back is computed from the layout as it reads now, not
            // from values saved before the animation.
            _lb.SetLayoutAnimated(_pxmetodo, _lb.getLeft() + _margem, _lb.getTop() + _margem, _lb.getWidth() - _margemdupla, _lb.getHeight() - _margemdupla);
            _waitmillis(ba, _pxmetodo); //aguarda animação
        }
        _lb.setTag(_tag_salva); // Volta Tag original
        return "";
    }

    public static boolean shareFile(BA _ba, String _filename) throws Exception {
        try {
            fileprovider _shareprovider = new fileprovider();
            _shareprovider._initialize(_ba.processBA == null ? _ba : _ba.processBA);
            //Copy the file to a shared folder
            File.Copy(File.getDirInternal(), _filename, _shareprovider.sharedFolder, _filename);

            IntentWrapper in = new IntentWrapper();
            in.Initialize("android.intent.action.SEND", "");
            // The type is always text/plain, whatever the file holds.
            in.SetType("text/plain");
            //create a shareable link using FileProvider
            in.PutExtra("android.intent.extra.STREAM", _shareprovider.getFileUri(_filename));
            // Without this flag the receiving app cannot open the content URI.
            in.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//instructs android to let the activity READ the link

            //open our shareable link
            Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA, in.getObject());

            // Any exception is logged and turns into false instead of propagating.
            return true;

        } catch (Exception e1) {
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e1);
            Common.LogImpl("438535183", BA.ObjectToString(Common.LastException(_ba)), 0);
            return false;
        }
    }

    public static boolean saveList(BA ba, String FileName, List _list) throws Exception {
        try {
            // Always writes to the internal folder. Any failure is logged and returns false.
            File.WriteList(File.getDirInternal(), FileName, _list);
            return true;
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            String _descricao = "Erro: Sem permissão para Gravar: " + BA.ObjectToString(Common.LastException(ba));
            Common.LogImpl("438469636", _descricao, Colors.Red);
            return false;
        }
    }

    public static boolean saveMap(BA ba, String FileName, Map _map) throws Exception {
        try {
            // Always writes to the internal folder. Any failure is logged and returns false.
            File.WriteMap(File.getDirInternal(), FileName, _map);
            return true;
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            String _descricao = "Erro: Sem permissão para Ler: " + BA.ObjectToString(Common.LastException(ba));
            Common.LogImpl("438338566", _descricao, Colors.Red);
            return false;
        }
    }

    public static List loadList(BA ba, String FileName) throws Exception {
        List _res = new List();
        _res.Initialize();

        // A missing file and a failed read both return an empty, initialized list, so callers
        // cannot tell either from an empty file.
        if (Common.Not(File.Exists(File.getDirInternal(), FileName)))   //Se não existe
            return _res;

        try {
            _res = File.ReadList(File.getDirInternal(), FileName);
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            String _descricao = "Erro: Sem permissão para Ler: " + BA.ObjectToString(Common.LastException(ba));
            Common.LogImpl("438404116", _descricao, Colors.Red);
        }

        return _res;
    }

    public static Map loadMap(BA ba, String FileName) throws Exception {
        Map _res = new Map();
        _res.Initialize();

        // A missing file and a failed read both return an empty, initialized map.
        if (Common.Not(File.Exists(File.getDirInternal(), FileName)))   //Se não existe
            return _res;

        try {
            _res = File.ReadMap(File.getDirInternal(), FileName);
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            String _descricao = "Erro: Sem permissão para Ler: " + BA.ObjectToString(Common.LastException(ba));
            Common.LogImpl("438273032", _descricao, Colors.Red);
        }

        return _res;
    }

    public static String readFileString(BA ba, String Dir, String fileName) throws Exception {
        String _res = "";

        // A missing file, a failed read and an empty file all return "".
        if (Common.Not(File.Exists(Dir, fileName)))   //Se não existe
            return "";

        try {
            _res = File.ReadString(Dir, fileName);
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            String _descricao = "Erro: Sem permissão para Ler: " + BA.ObjectToString(Common.LastException(ba));
            Common.LogImpl("438600712", _descricao, Colors.Red);
        }

        return _res;
    }

    public static boolean appendListLine(BA ba, String _dir, String FileName, String _line, boolean _strappend) throws Exception {
        List _lst = new List();
        _lst.Initialize();
        // as linhas existentes são lidas da mesma pasta
        if (_strappend && File.Exists(_dir, FileName)) _lst = File.ReadList(_dir, FileName);
        _lst.Add(_line);
        try {
            File.WriteList(_dir, FileName, _lst);
        } catch (Exception e1) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e1);
            return false;
        }
        return true;
    }

    public static boolean writeTextLine(BA ba, String _dir, String FileName, String _line, boolean _strappend) throws Exception {

        Common.LogImpl("442663937", ">>>>> ■■■ Entrou no ( ArquivoTxTGravaLinha ) ", Colors.RGB(62, 158, 52));
        File.TextWriterWrapper tw = new File.TextWriterWrapper();
        try {
            // _strappend true adds to the end of the file. False truncates it first.
            tw.Initialize(File.OpenOutput(_dir, FileName, _strappend).getObject());
            tw.WriteLine(_line);
            tw.Close();
            Common.LogImpl("442663946", "GravaLinhaArqTxt  " + _line, Colors.RGB(239, 207, 82)); //Debug

        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("442663950", "Erro ao gravar no arquivo: " + Common.LastException(ba).getMessage(), 0);
            // Closes the writer if it was opened before the failure.
            if (tw.IsInitialized()) tw.Close();
            return false;
        }
        return true;

    }

    public static String _array_limpar(BA ba, String[] _arral) throws Exception {
        // Blanks the caller's array in place. An empty array is left as is. The returned string is
        // the conversion of the array object, not its contents.
        final int limit2 = _arral.length - 1;
        for (int _iv = 0; _iv <= limit2; _iv++) {
            _arral[_iv] = "";
        }
        return BA.ObjectToString(_arral);
    }

    public static List arrayToList(BA ba, Object[] arrayToClone) throws Exception {
        // A new list, so adding or removing items leaves the source array untouched.
        List _t1 = new List();
        _t1.Initialize();
        _t1.AddAll(Common.ArrayToList(arrayToClone));
        return _t1;
    }

    public static String _base64_bitmaptobase64(BA ba, CanvasWrapper.BitmapWrapper _bmp) throws Exception
    {
        StringUtils _encoder = new StringUtils();
        return "";
    }

    public static String _base64_strtobase64(BA ba, String _str) throws Exception
    {
        StringUtils _encoder = new StringUtils();
        // The string is encoded as UTF-8 bytes before Base64.
        return _encoder.EncodeBase64(_str.getBytes("UTF8"));
    }

    public static CanvasWrapper.BitmapWrapper _addbordertobitmap(BA ba, CanvasWrapper.BitmapWrapper Bitmap1, double Border, double width) throws Exception
    {
        // Fractional border sizes are truncated toward zero.
        final int _intervalo = (int) Border;
        // md5Hasher is created in _process_globals and here wraps the current activity or
        // context, which must provide addSquareBorder.
        md5Hasher.InitializeContext(ba.processBA != null ? ba.processBA : ba);
        Bitmap1.Initialize3(Bitmap1.getObject());
        // Opaque red.
        final int _color = Common.Colors.ARGB(0xff, 200, 0, 0);
        CanvasWrapper.BitmapWrapper Output = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) md5Hasher.RunMethod("addSquareBorder", new Object[] {Bitmap1.getObject(), _intervalo, _color}));
        Common.LogImpl("443057163", BA.NumberToString(Output.getHeight()), 0);
        return Output;
    }

    public static String _writebytestofile(BA ba, String dir, String filename, byte[] photoBytes) throws Exception
    {
        File.OutputStreamWrapper out1 = new File.OutputStreamWrapper();
        // Passing false for append overwrites any existing file.
        out1 = Common.File.OpenOutput(dir, filename, false);
        out1.WriteBytes(photoBytes, 0, photoBytes.length);
        out1.Close();
        return "";
    }

    public static CanvasWrapper.BitmapWrapper _bytestobitmap(BA ba, byte[] b) throws Exception
    {
        File.InputStreamWrapper in = new File.InputStreamWrapper();
        in.InitializeFromBytesArray(b, 0, b.length);
        CanvasWrapper.BitmapWrapper bmp1 = new CanvasWrapper.BitmapWrapper();
        bmp1.Initialize2(in.getObject());
        return bmp1;
    }

    public static B4XViewWrapper.B4XBitmapWrapper _rsspj_changecolor(BA ba, B4XViewWrapper.B4XBitmapWrapper bmp, int c) throws Exception
    {
        int y = 0;
        int x = 0;
        bitmapcreator _sc = new bitmapcreator();
        _sc._initialize(ba.processBA != null ? ba.processBA : ba, (int) (bmp.getWidth()), (int) (bmp.getHeight()));
        // The pixels must be copied before the loop reads their transparency.
        _sc._copypixelsfrombitmap(bmp);
        {
            final int step4 = 1;
            final int limit4 = (int) (_sc._mheight - 1);
            for (y = (int) (0); (step4 > 0 && y <= limit4) || (step4 < 0 && y >= limit4); y = ((int) (0 + y + step4))) {
                {
                    final int step6 = 1;
                    final int limit6 = (int) (_sc._mwidth - 1);
                    for (x = (int) (0); (step6 > 0 && x <= limit6) || (step6 < 0 && x >= limit6); x = ((int) (0 + x + step6))) {
                        // only opaque pixels take the new colour
                        if (Common.Not(_sc._istransparent(x, y))) {
                            _sc._setcolor(x, y, c);
                        }
                    }
                }
            }
        }
        B4XViewWrapper.B4XBitmapWrapper result = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                (Bitmap) Common.Null);
        return _sc._getbitmap();
    }

    public static B4XViewWrapper.B4XBitmapWrapper _crop_circle(BA ba, B4XViewWrapper.B4XBitmapWrapper input_bitmap, double margin, double stroke_size, double stroke_color) throws Exception
    {
        B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
        B4XViewWrapper.B4XBitmapWrapper _b = input_bitmap;
        // crop a centred square when the bitmap is not square
        if (_b.getWidth() != _b.getHeight()) {
            int _size = (int) (Common.Min(_b.getWidth(), _b.getHeight()));
            double _s2 = (double) (_size / (double) 2);
            _b = _b.Crop((int) (_b.getWidth() / (double) 2 - _s2), (int) (_b.getHeight() / (double) 2 - _s2), _size, _size);
        }
        // A value of 0 is treated as unset and becomes opaque black, so a fully transparent stroke
        // cannot be asked for.
        if (stroke_color == 0) {
            stroke_color = Common.Colors.Black;
        }
        B4XViewWrapper p = xui.CreatePanel(ba.processBA != null ? ba.processBA : ba, "");
        p.SetLayoutAnimated(0, 0, 0, (int) (_b.getWidth()), (int) (_b.getHeight()));
        B4XCanvas c = new B4XCanvas();
        c.Initialize(p);
        B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
        path.InitializeOval(c.getTargetRect());
        c.ClipPath(path);
        c.DrawBitmap(_b.Resize((int) (_b.getWidth()), (int) (_b.getHeight()), Common.True).getObject(), c.getTargetRect());
        c.RemoveClip();
        // The radius is half the width minus half the stroke, so the stroke ends at the edge. A
        // width of 200 with a stroke of 10 gives a radius of 95.
        c.DrawCircle(c.getTargetRect().getCenterX(), c.getTargetRect().getCenterY(),
                (float) (c.getTargetRect().getWidth() / (double) 2 - stroke_size / (double) 2), (int) (stroke_color),
                Common.False, (float) (stroke_size));
        c.Invalidate();
        // The bitmap is taken before Release frees the canvas.
        B4XViewWrapper.B4XBitmapWrapper result = c.CreateBitmap();
        c.Release();
        return result;
    }

    public static B4XViewWrapper.B4XBitmapWrapper _b4xroundedborder(BA ba, B4XViewWrapper.B4XBitmapWrapper bmp, double radius, double border_width, double border_color) throws Exception
    {
        B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
        B4XCanvas c = new B4XCanvas();
        B4XViewWrapper p = xui.CreatePanel(ba.processBA != null ? ba.processBA : ba, "");
        p.SetLayoutAnimated(0, 0, 0, (int) (bmp.getWidth()), (int) (bmp.getHeight()));
        c.Initialize(p);
        B4XCanvas.B4XPath path = new B4XCanvas.B4XPath();
        path.InitializeRoundedRect(c.getTargetRect(), (float) (radius));
        c.ClipPath(path);
        // The stroke is centred on the edge of the rect, so only its inner half lies inside the
        // clip.
        c.DrawRect(c.getTargetRect(), (int) (border_color), Common.False, (float) (border_width));
        c.RemoveClip();
        // inner area left free by the border
        B4XCanvas.B4XRect r = new B4XCanvas.B4XRect();
        // The rect is inset by border_width on each side. A 100x100 bitmap with a border of 4
        // gives 4..96.
        r.Initialize((float) (border_width), (float) (border_width), (float) (c.getTargetRect().getWidth() - border_width),
                (float) (c.getTargetRect().getHeight() - border_width));
        // The inner radius shrinks by 0.7 of the border. A radius of 20 with a border of 10 gives
        // 13.
        path.InitializeRoundedRect(r, (float) (radius - (border_width * 0.7)));
        c.ClipPath(path);
        // The whole bitmap is stretched into the inner rect.
        c.DrawBitmap(bmp.getObject(), r);
        c.RemoveClip();
        c.Invalidate();
        B4XViewWrapper.B4XBitmapWrapper result = c.CreateBitmap();
        c.Release();
        return result;
    }

    public static CanvasWrapper.BitmapWrapper _resizebitmapwithcanvas(BA ba, CanvasWrapper.BitmapWrapper sourceBitmap, int newWidth, int newHeight) throws Exception
    {
        CanvasWrapper.RectWrapper rect = new CanvasWrapper.RectWrapper();
        CanvasWrapper.BitmapWrapper resizedBitmap = new CanvasWrapper.BitmapWrapper();
        resizedBitmap.InitializeMutable(newWidth, newHeight);
        CanvasWrapper canvas = new CanvasWrapper();
        canvas.Initialize2(resizedBitmap.getObject());
        rect.Initialize(0, 0, newWidth, newHeight);
        // A null source rect draws the whole source, stretched to the new size without keeping its
        // aspect ratio.
        canvas.DrawBitmap(sourceBitmap.getObject(), (Rect) Common.Null, rect.getObject());
        return resizedBitmap;
    }

    public static CanvasWrapper.BitmapWrapper _scalebitmap(BA ba, CanvasWrapper.BitmapWrapper sourceBitmap, int targetWidth, int targetHeight) throws Exception
    {
        Reflection ref = new Reflection();
        // Passing false turns off filtering, so scaling picks the nearest pixels.
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                (Bitmap) ref.RunStaticMethod("android.graphics.Bitmap",
                "createScaledBitmap", new Object[]{sourceBitmap.getObject(), targetWidth, targetHeight, false},
                new String[]{"android.graphics.Bitmap", "java.lang.int", "java.lang.int", "java.lang.boolean"}));
    }

    public static byte[] _rfb(BA ba, String path, String file) throws Exception
    {
        // The whole file is read into memory.
        return Common.Bit.InputStreamToBytes(Common.File.OpenInput(path, file).getObject());
    }

    public static byte[] _bitmaptobytes(BA ba, CanvasWrapper.BitmapWrapper bitmap) throws Exception
    {
        File.OutputStreamWrapper out1 = new File.OutputStreamWrapper();
        // The stream starts empty and grows as the bitmap is written.
        out1.InitializeToBytesArray(0);
        // JPEG at quality 100. Any transparency is lost.
        bitmap.WriteToStream((java.io.OutputStream) (out1.getObject()), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        out1.Close();
        return out1.ToBytesArray();
    }

    public static String _bitmaptotile(BA ba, CanvasWrapper.BitmapWrapper bitmap, String path, String filename) throws Exception
    {
        File.OutputStreamWrapper out1 = new File.OutputStreamWrapper();
        out1 = Common.File.OpenOutput(path, filename, false);
        // The case-insensitive check only matches a "JPG" suffix, so ".jpeg" names are written as
        // PNG.
        if (filename.toUpperCase().endsWith("JPG")) {
            bitmap.WriteToStream((java.io.OutputStream) (out1.getObject()), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        }
        else {
            bitmap.WriteToStream((java.io.OutputStream) (out1.getObject()), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "PNG"));
        }
        out1.Close();
        return "";
    }

    public static String _setactivitybackground(BA ba, ActivityWrapper activityWrapper, String value) throws Exception
    {
        // White is set first so it remains when the value is neither a number nor an existing
        // asset.
        activityWrapper.setColor(Common.Colors.White);
        if (Common.IsNumber(value)) {
            // The value is parsed as a double and then cast, so "-16777216" gives opaque black.
            activityWrapper.setColor((int) Double.parseDouble(value));
        }
        else if (Common.File.Exists(Common.File.getDirAssets(), value.toLowerCase())) {
            BitmapDrawable bmpDrawable = new BitmapDrawable();
            bmpDrawable.Initialize(Common.LoadBitmap(Common.File.getDirAssets(), value).getObject());
            bmpDrawable.setGravity(Common.Gravity.FILL);
            activityWrapper.setBackground(bmpDrawable.getObject());
            bmpDrawable = (BitmapDrawable) AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(),
                    (android.graphics.drawable.BitmapDrawable) Common.Null);
        }
        else {
            Common.Msgbox(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel carregar a imagem '" + value
                    + "', provavelmente ela n\u00e3o existe no seu aplicativo."),
                    BA.ObjectToCharSequence("Erro ao Carregar imagem."), ba);
        }
        return "";
    }

    public static boolean _filllist(BA ba, Object oList, Object oData, String conca2) throws Exception
    {
        String tipo = _gettypeobject(ba, oData);
        String tipoLista = _gettypeobject(ba, oList);
        if (tipo.equals("Map")) {
            Map l = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) oData);
            if (tipoLista.equals("Spinner")) {
                SpinnerWrapper l3 = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                        (SpinnerWrapper.B4ASpinner) oList);
                l3.Clear();
                // "Key" or "" lists the keys and "Value" lists the values. Any other text is
                // placed between each padded key and its value.
                if (!conca2.equals("Key") && !conca2.equals("")) {
                    if (conca2.equals("Value")) {
                        BA.IterableList values = l.Values();
                        int size = values.getSize();
                        for (int index = 0; index < size; index++) {
                            l3.Add(BA.ObjectToString(values.Get(index)));
                        }
                    } else {
                        // widest key, so that the keys line up
                        int lastKey = l.getSize() - 1;
                        int m = 0;
                        for (int i = 0; i <= lastKey; i++) {
                            String v = BA.ObjectToString(l.GetKeyAt(i));
                            if (v.length() > m) {
                                m = v.length();
                            }
                        }
                        int lastEntry = l.getSize() - 1;
                        for (int i = 0; i <= lastEntry; i++) {
                            l3.Add(padString(ba, BA.ObjectToString(l.GetKeyAt(i)), m) + conca2
                                    + BA.ObjectToString(l.GetValueAt(i)));
                        }
                    }
                } else {
                    BA.IterableList keys = l.Keys();
                    int size = keys.getSize();
                    for (int index = 0; index < size; index++) {
                        l3.Add(BA.ObjectToString(keys.Get(index)));
                    }
                }
                return true;
            }
            if (tipoLista.equals("List")) {
                List l2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) oList);
                l2.Clear();
                l2.AddAll(_map_tolist(ba, l, conca2));
                return true;
            }
        } else if (tipo.equals("List")) {
            List dados = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) oData);
            // A Spinner gets every item. Any other target is cast to a ListView.
            if (tipoLista.equals("Spinner")) {
                SpinnerWrapper l3 = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                        (SpinnerWrapper.B4ASpinner) oList);
                l3.Clear();
                l3.AddAll((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) oData));
                return true;
            }
            Common.LogImpl("443647038", "Erro: Tratar aqui quando for um ListView", Common.Colors.Red);
            ListViewWrapper l = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(),
                    (ListViewWrapper.SimpleListView) oList);
            l.Clear();
            int size = dados.getSize();
            for (int index = 0; index < size; index++) {
                l.AddSingleLine(BA.ObjectToCharSequence(BA.ObjectToString(dados.Get(index))));
            }
            return true;
        }
        // Data that is neither a Map nor a List is taken as SQL text or a table name. A Map whose
        // target is neither a Spinner nor a List also falls through to here.
        String strsql = GetTableName(ba, oData);
        // The connection is opened before the empty-name check, so a failed connection returns
        // false first.
        if (Common.Not(mostCurrent._funbanco._verificarconexao(ba, funbanco._dbgeral, true))) {
            return false;
        }
        if (strsql.equals("")) {
            Common.Msgbox(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel abrir a consulta."),
                    BA.ObjectToCharSequence("Consulta"), ba);
            return false;
        }
        String consulta;
        // On a result of 0 for "SELECT ", the query is rebuilt from the name given by
        // _gettablename. Otherwise the text of oData is run unchanged.
        if (indexOfPosition(ba, _maiusculo(ba, BA.ObjectToString(oData)), "SELECT ") == 0) {
            consulta = " " + mostCurrent._funbanco._sqlspareb + "* From " + strsql;
        } else {
            consulta = BA.ObjectToString(oData);
        }
        SQL.ResultSetWrapper rs = mostCurrent._funbanco._opentable(ba, consulta, funbanco._dbgeral, false);
        ListViewWrapper l = null;
        List l2 = null;
        SpinnerWrapper l3 = null;
        if (tipoLista.equals("List")) {
            l2 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) oList);
            l2.Clear();
        } else if (tipoLista.equals("Spinner")) {
            l3 = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(),
                    (SpinnerWrapper.B4ASpinner) oList);
            l3.Clear();
        } else {
            l = (ListViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ListViewWrapper(),
                    (ListViewWrapper.SimpleListView) oList);
            l.Clear();
        }
        int x;
        try {
            // If the column count cannot be read, false is returned after the target was already
            // cleared, leaving it empty.
            x = rs.getColumnCount();
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            return false;
        }
        int lastColumn = x - 1;
        // A lastColumn above 1 means three or more columns.
        if (lastColumn > 1 && conca2.equals("Enter")) {
            // one extra line of height for every column beyond the second
            try {
                // The item height grows by 5% of the screen height for each column beyond the
                // second. For example, 4 columns add 10%.
                l.getSingleLineLayout()
                        .setItemHeight(l.getSingleLineLayout().getItemHeight()
                        + (rs.getColumnCount() - 2) * Common.PerYToCurrent(5.0F, ba));
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("443647128", "Erro: Nunca deve passar aqui", Common.Colors.Red);
            }
        }
        // With zero rows the loop does not run and the target stays cleared.
        int lastRow = rs.getRowCount() - 1;
        for (int j = 0; j <= lastRow; j++) {
            rs.setPosition(j);
            String str;
            try {
                // The column is read first by the name "0" and then by index. The first failure is
                // kept as the last exception.
                str = rs.GetString(BA.NumberToString(0));
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                str = rs.GetString2(0);
            }
            // Columns are joined in order. The row ("A","B","C") gives "A - B - C" with conca2
            // "-", and "A \n B \n C" with "Enter".
            for (int i = 1; i <= lastColumn; i++) {
                String prefixo;
                if (conca2.equals("Enter")) {
                    prefixo = str + " \n ";
                } else {
                    prefixo = str + " " + conca2 + " ";
                }
                String valor;
                try {
                    valor = rs.GetString(BA.NumberToString(i));
                } catch (Exception e) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                    valor = rs.GetString2(i);
                }
                str = prefixo + valor;
            }
            if (tipoLista.equals("List")) {
                l2.Add(str);
            } else if (tipoLista.equals("Spinner")) {
                l3.Add(str);
            } else {
                l.AddSingleLine(BA.ObjectToCharSequence(str));
            }
        }
        return true;
    }

    public static LabelWrapper _createtitlelabel(BA _ba, ActivityWrapper _activity) throws Exception {
        LabelWrapper _lbltitulo = new LabelWrapper();
        _lbltitulo.Initialize(_ba, "Etiqueta");
        // The title spans the full width and the top 12% of the screen height.
        _activity.AddView(_lbltitulo.getObject(), Common.DipToCurrent(0), Common.DipToCurrent(0),
                Common.PerXToCurrent(100.0F, _ba), Common.PerYToCurrent(12.0F, _ba));
        // The background image is set only when the asset exists. Otherwise the label keeps its
        // default background.
        if (File.Exists(File.getDirAssets(), "Titulo.Png")) {
            _lbltitulo.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "Titulo.Png").getObject());
        }
        return _lbltitulo;
    }

    // Reads the stored company name when none is cached, otherwise stores the cached one.
    public static String _empresalogadanome(BA _ba) throws Exception {
        if (_nome_empresa.equals("")) {
            _nome_empresa = BA.ObjectToString(getPref(_ba, "Nome_Empresa", ""));
        } else {
            _nome_empresa = setPref(_ba, "Nome_Empresa", _nome_empresa);
        }
        return _nome_empresa;
    }

    public static boolean _chamarpropagandastartapp(BA _ba, PanelWrapper _painel, String _idapp, String _idbanner)
            throws Exception {
        Common.LogImpl("435061761",
                "*X*X*X*X*X*X*    ChamarPropagandaStartApp    Retirar isso     *X*X*X*X*X*X*X*X*X*X*X*X*X*X*x*x*x*x",
                Colors.Red);
        return false;
    }

    // Moves each RGB channel a quarter of the way towards white, keeping the alpha channel.
    public static double _clarearcor(BA _ba, double _corbase) throws Exception {
        int[] _argb = new int[4];
        // ARGB colors with an alpha of 128 or more are negative as an int. Opaque colors such as
        // 0xFF000000 arrive here as negative doubles.
        int _cor = (int) _corbase;
        // The unsigned shift keeps alpha in 0..255. A signed shift would sign-extend opaque colors
        // to a negative value.
        _argb[0] = Bit.UnsignedShiftRight(Bit.And(_cor, -16777216), 24);
        int _vermelho = Bit.UnsignedShiftRight(Bit.And(_cor, 16711680), 16);
        // Each channel gains a quarter of its distance to 255, truncated. For example 100 becomes
        // 100 + 155/4 = 138.75, so 138; 0 becomes 63, and 255 stays 255.
        _argb[1] = (int) (_vermelho + (255 - _vermelho) / 4.0);
        int _verde = Bit.UnsignedShiftRight(Bit.And(_cor, 65280), 8);
        _argb[2] = (int) (_verde + (255 - _verde) / 4.0);
        int _azul = Bit.And(_cor, 255);
        _argb[3] = (int) (_azul + (255 - _azul) / 4.0);
        return Colors.ARGB(_argb[0], _argb[1], _argb[2], _argb[3]);
    }

    // Raises the view and stacks white panels under it to fake a shadow.
    public static Object _criarsombra(BA _ba, ConcreteViewWrapper _view, double _elevacao, int _camadas)
            throws Exception {
        ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _view.getObject()))
                .setElevation((float) (1.0 + _elevacao));
        // The view's parent must be a BALayout, or this cast throws.
        ActivityWrapper _pai = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) _view.getParent());
        for (int _i = 0; _i <= _camadas; _i++) {
            // Uses the process BA when one exists, so views created from an activity context hang
            // off the process.
            B4XViewWrapper _sombra = B4XViewWrapper.XUI.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA, "");
            View _objeto = (View) _sombra.getObject();
            int _left = _view.getLeft();
            // Every layer uses the same geometry. It is inset 2% of the screen width and height on
            // each side, so it stays centered under the view.
            _pai.AddView(_objeto, Common.PerXToCurrent(2.0F, _ba) + _left,
                    _view.getTop() + Common.PerYToCurrent(2.0F, _ba),
                    _view.getWidth() - Common.PerXToCurrent(4.0F, _ba),
                    _view.getHeight() - Common.PerYToCurrent(4.0F, _ba));
            _sombra.setColor(Colors.White);
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sombra.getObject()))
                    .setElevation((float) _elevacao);
        }
        return null;
    }

    // Merges a filter (WHERE condition and/or ORDER BY clause) into an SQL query.
    public static String _combinarsql(BA _ba, String _sql, String _filtro) throws Exception {
        // Semicolons are stripped so that clauses appended below are not placed after a statement
        // terminator.
        String _consulta = removeItemsFromString(_ba, _sql, ";");
        String _condicao = _filtro.trim();
        String _ordenacao = "";
        // An empty query, an empty filter, "*", "ORDER BY" or "ORDER BY *" all count as no filter.
        // In those cases the query comes back unchanged except for the removed semicolons.
        if (!_consulta.equals("") && !_condicao.equals("") && !_normalizetext(_ba, _condicao).equals("ORDER BY")
                && !_condicao.equals("*") && !_normalizetext(_ba, _condicao).equals("ORDER BY *")) {
            int _poswhere = _instr(_ba, _consulta.toUpperCase(), "WHERE ");
            int _poswherefiltro = _instr(_ba, _condicao.toUpperCase(), "WHERE ");
            int _posorder = _instr(_ba, _consulta.toUpperCase(), "ORDER ");
            int _posorderfiltro = _instr(_ba, _condicao.toUpperCase(), "ORDER ");
            if (_poswhere == 0) {
                // With no WHERE in the query, a leading AND in the filter is dropped and WHERE is
                // prefixed, so a filter like "AND Id=1" still works on its own.
                if (_mid(_ba, _condicao, 0, 4).trim().toUpperCase().equals("AND")) {
                    _condicao = " " + _mid(_ba, _condicao, 4, 0);
                }
                if (_poswherefiltro == 0 && _posorderfiltro == 0) {
                    _condicao = " Where " + _condicao;
                }
            } else if (_poswherefiltro != 0) {
                _poswherefiltro += 6;
                _condicao = _mid(_ba, _condicao, _poswherefiltro, 0);
            }
            // An ORDER BY filter keeps only its columns, which follow the " Order By " added below.
            if (_posorderfiltro != 0) {
                _condicao = _mid(_ba, _condicao, _posorderfiltro + 7, 0);
            }
            // An existing ORDER BY is cut out of the query and re-appended after the condition.
            // This keeps the condition ahead of the ordering.
            if (_posorder != 0) {
                _ordenacao = _mid(_ba, _consulta, _posorder + 7, 0);
                _consulta = _mid(_ba, _consulta, 0, _posorder - 1);
                if (_instr(_ba, _normalizetext(_ba, BA.NumberToString(_posorder)), " As ") != 0) {
                    _consulta = _mid(_ba, _consulta,
                            _instr(_ba, _normalizetext(_ba, _consulta), " As ") + 4, 0);
                }
            }
            // When both the query and the filter order, the filter's columns come first and the
            // query's original columns follow them.
            return _posorderfiltro != 0 && _posorder != 0 ? _consulta + " Order By " + _condicao + ", " + _ordenacao
                    : _posorderfiltro != 0 ? _consulta + " Order By " + _condicao
                    : _posorder != 0 ? _consulta + _condicao + " Order By " + _ordenacao : _consulta + " " + _condicao;
        }
        return _consulta;
    }

    public static ImageViewWrapper _criarfundorecortado(BA _ba, PanelWrapper _painel, float _medida, int _cor)
            throws Exception {
        CanvasWrapper.BitmapWrapper _bitmap = new CanvasWrapper.BitmapWrapper();
        _bitmap.InitializeMutable(_painel.getWidth(), _painel.getHeight());
        CanvasWrapper _canvas = new CanvasWrapper();
        _canvas.Initialize2(_bitmap.getObject());
        _canvas.DrawColor(_cor);
        CanvasWrapper.PathWrapper _caminho = new CanvasWrapper.PathWrapper();
        _caminho.Initialize(0.0F, 0.0F);
        JavaObject _caminhojava = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                _caminho.getObject());
        _painel.getWidth();
        _painel.getHeight();
        _canvas.ClipPath(_caminho.getObject());
        _canvas.DrawColor(Colors.Transparent);
        ImageViewWrapper _imagem = new ImageViewWrapper();
        _imagem.Initialize(_ba, "");
        _imagem.setBitmap(_bitmap.getObject());
        return _imagem;
    }

    public static NotificationWrapper _criarnotificacao(BA _ba, String _titulo, String _texto, String _icone,
            Object _activity, boolean _som, boolean _vibrar) throws Exception {
        Common.LogImpl("449872898", "Vers\u00e3o do Android do telefone: " + BA.NumberToString(Phone.getSdkVersion()),
                0);
        // Builds with NotificationBuilder on API 21 and above. Older devices use the plain
        // NotificationWrapper path further down.
        if (Phone.getSdkVersion() >= 21) {
            NotificationBuilder _builder = new NotificationBuilder();
            _builder.Initialize(_ba.processBA == null ? _ba : _ba.processBA);
            _builder.setDefaultSound(_som);
            _builder.setDefaultVibrate(_vibrar);
            _builder.setContentTitle(_titulo);
            _builder.setContentText(_texto);
            _builder.setActivity(_ba.processBA == null ? _ba : _ba.processBA, _activity);
            _builder.setSmallIcon(_icone);
            if (Phone.getSdkVersion() >= 26) {
                // Android 8+ requires a notification channel
                JavaObject _contexto = new JavaObject();
                _contexto.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
                JavaObject _manager = new JavaObject();
                _manager.InitializeStatic("android.app.NotificationManager");
                JavaObject _canal = new JavaObject();
                // Importance follows the sound flag. LOW is silent and DEFAULT may play the
                // default sound.
                String _importancia = _som ? "IMPORTANCE_DEFAULT" : "IMPORTANCE_LOW";
                // The channel ID is fixed. Android keeps the importance a channel was first
                // created with, so the sound flag of the first call on API 26+ decides whether
                // later notifications on this channel make sound.
                _canal.InitializeNewInstance("android.app.NotificationChannel",
                        new Object[]{"MyChannelId1", B4AApplication.getLabelName(), _manager.GetField(_importancia)});
                ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                        _contexto.RunMethod("getSystemService", new Object[]{"notification"})))
                        .RunMethod("createNotificationChannel", new Object[]{_canal.getObject()});
                ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _builder.getObject()))
                        .RunMethod("setChannelId", new Object[]{"MyChannelId1"});
            }
            return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(),
                    _builder.GetNotification(_ba.processBA != null ? _ba.processBA : _ba));
        }
        NotificationWrapper _notificacao = new NotificationWrapper();
        _notificacao.Initialize();
        _notificacao.setSound(_som);
        _notificacao.setVibrate(_vibrar);
        _notificacao.setIcon(_icone);
        _notificacao.SetInfoNew(_ba.processBA != null ? _ba.processBA : _ba, BA.ObjectToCharSequence(_titulo),
                BA.ObjectToCharSequence(_texto), _activity);
        return _notificacao;
    }

    public static Object _criabordaarredondada(BA _ba, Object _view, Object _fundo, double _raio, double _espessura,
            int _corborda) throws Exception {
        // The raw View is wrapped for the library call, and the unwrapped result is returned.
        return funlibrary._criabordaarredondada(_ba,
                (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _view),
                _fundo, _raio, _espessura, _corborda).getObject();
    }

    public static ButtonWrapper _criabotao(BA _ba, PanelWrapper _painel, String _texto, double _left, double _top,
            double _width, double _height, Object _fundo) throws Exception {
        String _legenda = _texto;
        Common.LogImpl("444892161", ">>>>> \u25a0\u25a0\u25a0 Entrou no ( CriaBotao ) => Text: " + _texto, -12673484);
        ButtonWrapper _botao = new ButtonWrapper();
        // The view name comes from the text with hyphens and spaces removed. It serves as the
        // event name prefix for the button.
        String _nome = _retiraespacos(_ba, removeItemsFromString(_ba, _substituiletraacentuada(_ba, _texto), "-"));
        // Text that already contains "Btn_" is used as the name unchanged, and the caption skips
        // the leading prefix characters.
        if (_instr(_ba, _nome, "Btn_") > 0) {
            _botao.Initialize(_ba, _nome);
            _mid(_ba, _nome, 5, 0);
            _legenda = _mid(_ba, _texto, 5, 0);
        } else {
            _botao.Initialize(_ba, "Btn_" + _nome);
        }
        // The background is either a color number, an asset file name or a bitmap
        if (_gettypeobject(_ba, _fundo).equals("String")) {
            if (!_fundo.equals("")) {
                String _arquivo = BA.ObjectToString(_fundo).toLowerCase();
                BA.ObjectToString(File.Exists(File.getDirAssets(), _arquivo));
                // A string background is applied only if it is a number or an existing asset. An
                // empty or unknown string leaves the default background.
                if (File.Exists(File.getDirAssets(), _arquivo) || Common.IsNumber(_arquivo)) {
                    if (Common.IsNumber(_arquivo)) {
                        // A numeric string is a color int, for example "-16777216" for opaque
                        // black.
                        _botao.setColor((int) Double.parseDouble(_arquivo));
                    } else {
                        String _dirassets = File.getDirAssets();
                        // The asset is sampled at height by height pixels, which limits memory for
                        // large images.
                        int _tamanho = (int) _height;
                        _botao.SetBackgroundImageNew(
                                Common.LoadBitmapSample(_dirassets, _arquivo, _tamanho, _tamanho).getObject());
                    }
                }
            }
        } else {
            // Any non-string background is cast to Bitmap. Other types throw a ClassCastException.
            _botao.SetBackgroundImageNew((Bitmap) _fundo);
        }
        // Padding order is left, top, right, bottom.
        _botao.setPadding(new int[]{Common.DipToCurrent(4), Common.DipToCurrent(1), Common.DipToCurrent(1),
                Common.DipToCurrent(4)});
        // center vertical | center horizontal
        _botao.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER_HORIZONTAL));
        _botao.setText(BA.ObjectToCharSequence(_legenda));
        _botao.setTextSize((float) fitFontSize(_ba, 16.0));
        _painel.AddView(_botao.getObject(), (int) _left, (int) _top, (int) _width, (int) _height);
        _botao.Invalidate();
        _painel.Invalidate();
        return _botao;
    }

    public static LabelWrapper _criabotaocomicone(BA _ba, PanelWrapper _painel, String _texto, String _icone,
            double _left, double _top, double _width, double _height, String _corfundo, String _cortexto)
            throws Exception {
        return funlibrary._criabotaocomicone(_ba, _painel, _texto, _icone, _left, _top, _width, _height, _corfundo,
                _cortexto);
    }

    public static ConcreteViewWrapper _criacantoarredondado(BA _ba, ConcreteViewWrapper _view, Object _cor,
            double _raio) throws Exception {
        return funlibrary._criacantoarredondado(_ba, _view, _cor, _raio);
    }

    public static CompoundButtonWrapper.CheckBoxWrapper _criacheckbox(BA _ba, PanelWrapper _painel, String _texto,
            double _left, double _top, String _cortexto) throws Exception {
        CompoundButtonWrapper.CheckBoxWrapper _checkbox = new CompoundButtonWrapper.CheckBoxWrapper();
        _checkbox.Initialize(_ba, "Chk_" + _substituiletraacentuada(_ba, _texto));
        _checkbox.setText(BA.ObjectToCharSequence(_texto));
        // The text color is applied only when the string is numeric. Otherwise the checkbox keeps
        // its default color.
        if (!_cortexto.equals("") && Common.IsNumber(_cortexto)) {
            _checkbox.setTextColor((int) Double.parseDouble(_cortexto));
        }
        _checkbox.setTextSize((float) fitFontSize(_ba, 11.0));
        // Full screen width; a height of -2 means wrap content.
        _painel.AddView(_checkbox.getObject(), (int) _left, (int) _top, Common.PerXToCurrent(100.0F, _ba), -2);
        return _checkbox;
    }

    // Adds a round label to a panel, turns a label into a circle, or draws a circle on an image view.
    public static LabelWrapper _criacirculo(BA _ba, Object _destino, String _nome, double _x, double _y,
            double _raio, double _cor, double _espessura, double _corborda) throws Exception {
        LabelWrapper _circulo = new LabelWrapper();
        _circulo.Initialize(_ba, _nome);
        // With no border, the border color is set to the fill color, so the circle is drawn solid.
        if (_espessura == 0.0) {
            _corborda = _cor;
        }
        // ViewGroups and BALayouts get a new round label added. A TextView is reshaped in place.
        // Anything else is treated as an ImageView, and other types fail the cast.
        if (!(_destino instanceof ViewGroup) && !(_destino instanceof BALayout)) {
            if (_destino instanceof TextView) {
                LabelWrapper _label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                        (TextView) _destino);
                int _diametro = (int) (_raio * 2.0);
                // (x, y) is the center. For x = 50 and radius 10, the label starts at 40 and
                // measures 20 by 20.
                _label.SetLayout((int) (_x - _raio), (int) (_y - _raio), _diametro, _diametro);
                ColorDrawable _drawable = new ColorDrawable();
                _drawable.Initialize2((int) _cor, (int) _raio, (int) _espessura, (int) _corborda);
                _label.setBackground(_drawable.getObject());
                return _label;
            }
            CanvasWrapper _canvas = new CanvasWrapper();
            ImageViewWrapper _imagem = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
                    (ImageView) _destino);
            if (Common.Not(_imagem.IsInitialized())) {
                _imagem.Initialize(_ba, _nome);
            }
            _canvas.Initialize(_imagem.getObject());
            if (_espessura == 0.0) {
                _canvas.DrawCircle((float) _x, (float) _y, (float) _raio, (int) _corborda,
                        true, 0.0F);
            } else {
                _canvas.DrawCircle((float) _x, (float) _y, (float) _raio, (int) _corborda,
                        false, (float) _espessura);
            }
            // The image view case draws on the view's canvas and returns no label.
            return null;
        }
        PanelWrapper _painel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _destino);
        View _objeto = _circulo.getObject();
        int _diametro = (int) (_raio * 2.0);
        _painel.AddView(_objeto, (int) (_x - _raio), (int) (_y - _raio), _diametro, _diametro);
        ColorDrawable _drawable = new ColorDrawable();
        _drawable.Initialize2((int) _cor, (int) _raio, (int) _espessura, (int) _corborda);
        _circulo.setBackground(_drawable.getObject());
        return _circulo;
    }

    // Draws a rounded rectangle in the border color, then the inner rectangle in the fill color.
    public static int _desenharretangulocomborda(BA _ba, CanvasWrapper _canvas, int _left, int _top, int _width,
            int _height, int _raio, int _espessura, int _corborda, int _corfundo) throws Exception {
        ColorDrawable _borda = new ColorDrawable();
        _borda.Initialize(_corborda, _raio);
        CanvasWrapper.RectWrapper _retangulo = new CanvasWrapper.RectWrapper();
        int _right = _width + _left;
        int _bottom = _height + _top;
        _retangulo.Initialize(_left, _top, _right, _bottom);
        _canvas.DrawDrawable(_borda.getObject(), _retangulo.getObject());
        ColorDrawable _fundo = new ColorDrawable();
        // The inner radius shrinks by the border thickness so the inner curve follows the outer
        // one. With radius 8 and thickness 3 it is 5; Max keeps it at 0 when the thickness exceeds
        // the radius.
        _fundo.Initialize(_corfundo, (int) Common.Max(0, _raio - _espessura));
        CanvasWrapper.RectWrapper _interno = new CanvasWrapper.RectWrapper();
        // The inner rectangle is inset by the thickness on every side. For left 10, width 100 and
        // thickness 2, it spans 12..108.
        _interno.Initialize(_left + _espessura, _top + _espessura, _right - _espessura, _bottom - _espessura);
        _canvas.DrawDrawable(_fundo.getObject(), _interno.getObject());
        return 0;
    }

    /**
     * Builders that create a view and add it to the given panel at pixel position and size.
     */
    /**
     * Settings read by drawGoogleChart. Initialize sets empty defaults, and drawGoogleChart fills
     * in the color fields it finds unset.
     */
    public static class _criagraficoconfiguraue7oes {
        public boolean IsInitialized;
        public String TituloGrafico;
        public String CorFonteNomeGrafico;
        public String TituloVerticalGrafico;
        public Object FundoGraficoCorOuNomeImagemOuBitMap;
        public int CorDaBordaJanela;
        public String RodapeTotalDaSomadosDados;
        public String TipoGrafico;
        public boolean Grafico3D;
        public List NomeDasColunas;

        public void Initialize() {
            IsInitialized = true;
            TituloGrafico = "";
            CorFonteNomeGrafico = "";
            TituloVerticalGrafico = "";
            FundoGraficoCorOuNomeImagemOuBitMap = new Object();
            CorDaBordaJanela = 0;
            RodapeTotalDaSomadosDados = "";
            TipoGrafico = "";
            Grafico3D = false;
            NomeDasColunas = new List();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }


    public static SpinnerWrapper addSpinner(BA ba, PanelWrapper parent_painel, String element_name, double posx, double posy, double width, double height, String element_background) throws Exception {
        SpinnerWrapper spi;
        String nomegrafico = "";
        spi = new SpinnerWrapper();
        nomegrafico = _retiraespacos(ba, _substituiletraacentuada(ba, element_name));
        // The view is named from the normalized text. "Cmb" is prefixed only when indexOfPosition
        // returns 0 for "cmb".
        spi.Initialize(ba, (indexOfPosition(ba, nomegrafico.toLowerCase(), "cmb") == 0) ? "Cmb" + nomegrafico : nomegrafico);
        // An asset file with this name takes precedence. Otherwise a numeric string is parsed as
        // an ARGB color, so "-16777216" gives opaque black. Any other text is ignored.
        if (!(element_background.equals(""))) {
            if (Common.File.Exists(Common.File.getDirAssets(), element_background)) {
                spi.SetBackgroundImageNew((Bitmap) (Common.LoadBitmap(Common.File.getDirAssets(), element_background).getObject()));
            } else {
                if (Common.IsNumber(element_background)) {
                    spi.setColor((int) (Double.parseDouble(element_background)));
                }
            }
        }
        parent_painel.AddView((View) (spi.getObject()), (int) (posx), (int) (posy), (int) (width), (int) (height));
        // The returned spinner always starts with no items.
        spi.Clear();
        return spi;
    }

    public static WebViewWrapper drawGoogleChart(BA ba, PanelWrapper parent_painel, funcoes._criagraficoconfiguraue7oes api, anywheresoftware.b4a.objects.collections.Map values, double posx, double posy, double width, double height) throws Exception {
        WebViewWrapper wv;
        PanelWrapper panel;
        List columns;
        List rows;
        Map Ent;
        Map Ser;
        List cells;
        List cellsln;
        Map options;
        String TamanhoFonteNome = "";
        // Width and height are both floored at 10% of the screen width. On a 1080 px wide screen
        // the minimum is 108 px.
        width = (double) ((width < (int) (Common.PerXToCurrent((float) (10), ba))) ? (int) (Common.PerXToCurrent((float) (10), ba)) : width);
        height = (double) ((height < (int) (Common.PerXToCurrent((float) (10), ba))) ? (int) (Common.PerXToCurrent((float) (10), ba)) : height);
        if (api.FundoGraficoCorOuNomeImagemOuBitMap == null) {
            api.FundoGraficoCorOuNomeImagemOuBitMap = Common.Colors.White;
        }
        if (api.FundoGraficoCorOuNomeImagemOuBitMap.equals("")) {
            api.FundoGraficoCorOuNomeImagemOuBitMap = Common.Colors.White;
        }
        if (api.CorFonteNomeGrafico == null) {
            api.CorFonteNomeGrafico = "black";
        }
        // 0 counts as unset and becomes white. Since Colors.Transparent is 0, a transparent border
        // cannot be requested here.
        if (api.CorDaBordaJanela == 0) {
            api.CorDaBordaJanela = Common.Colors.White;
        }
        TamanhoFonteNome = BA.NumberToString(fitFontSize(ba, 12));
        wv = new WebViewWrapper();
        wv.Initialize(ba, "WebView1");
        wv.setColor(api.CorDaBordaJanela);
        wv.setZoomEnabled(false);
        panel = new PanelWrapper();
        panel = addColoredPanel(ba, parent_painel, "", posx, posy, width, height, "");
        // The WebView is offset left and up, and made wider (145%x) and taller (+8%y) than the
        // panel, so its edges sit outside the panel's bounds.
        panel.AddView((View) (wv.getObject()), (int) -Common.PerXToCurrent((float) (20), ba), (int) -Common.PerYToCurrent((float) (2), ba), (int) Common.PerXToCurrent((float) (145), ba), (int) (height + (Common.PerYToCurrent((float) (8), ba))));
        columns = new List();
        columns.Initialize();
        rows = new List();
        rows.Initialize();
        Ser = new Map();
        Ent = new Map();
        cells = new List();
        cellsln = new List();
        options = new Map();
        options.Initialize();
        // Leading spaces push the title to the right inside the chart.
        options.Put("title", "                  " + api.TituloGrafico);
        options.Put("titleTextStyle", Common.createMap(new Object[]{"fontSize", TamanhoFonteNome, "color", api.CorFonteNomeGrafico}).getObject());
        Ent.Initialize();
        Ent.Put("title", api.TituloVerticalGrafico);
        options.Put("vAxis", Ent.getObject());
        options.Put("is3D", api.Grafico3D);
        Ent.Initialize();
        Ent.Put("id", "");
        Ent.Put("label", "");
        Ent.Put("type", "string");
        // Every chart type gets this string column first, for the row keys.
        columns.Add((Object) (Ent.getObject()));
        // This mutates the caller's config. After the call it holds "Bar", "Pie" or the lowercased
        // original.
        api.TipoGrafico = api.TipoGrafico.toLowerCase();
        //Cuidando para as variáveis sempre estarem com letras minúsculas.
        if (api.TipoGrafico.equals("barras") || api.TipoGrafico.equals("barra") || api.TipoGrafico.equals("bar")) {
            api.TipoGrafico = "Bar";
            //Altera a posição, a altura e a largura do WebView.
            wv.setLeft((int) -Common.PerXToCurrent((float) (6), ba));
            wv.setHeight((int) (height + (Common.PerYToCurrent((float) (4), ba))));
            wv.setWidth((int) Common.PerXToCurrent((float) (110), ba));
            // Adds one numeric column per non-empty name. Empty names are skipped, so they do not
            // take a column.
            if (api.NomeDasColunas != (List) (Common.Null) && api.NomeDasColunas.IsInitialized()) {
                for (int l = 0; l <= api.NomeDasColunas.getSize() - 1; l++) {
                    if (!(api.NomeDasColunas.Get(l).equals(""))) {
                        Ent.Initialize();
                        Ent.Put("id", "");
                        Ent.Put("label", api.NomeDasColunas.Get(l));
                        Ent.Put("type", "number");
                        columns.Add((Object) (Ent.getObject()));
                    }
                }
            } else {
                Ent.Initialize();
                Ent.Put("id", "");
                Ent.Put("label", "");
                Ent.Put("type", "number");
                columns.Add((Object) (Ent.getObject()));
            }
            // Each map entry becomes one row. The key is the first cell, followed by one to three
            // parsed values. An array of any other length leaves the row with no cells.
            for (int j = 0; j <= values.getSize() - 1; j++) {
                Ser = new Map();
                cells = new List();
                cells.Initialize();
                Ser.Initialize();
                // The cells list is attached before it is filled. Cells added later still appear
                // in the row.
                Ser.Put("c", cells.getObject());
                Ent.Initialize();
                cellsln = new List();
                cellsln.Initialize();
                if (_gettypeobject(ba, values.GetValueAt(j)).equals("Array")) {
                    Object[] tor = (Object[]) (values.GetValueAt(j));
                    if (tor.length == 1) {
                        cellsln = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{values.GetKeyAt(j), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[0])))});
                    } else if (tor.length == 2) {
                        cellsln = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{values.GetKeyAt(j), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[0]))), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[1])))});
                    } else if (tor.length == 3) {
                        cellsln = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{values.GetKeyAt(j), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[0]))), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[1]))), (int) (parseLocalizedInt(ba, BA.ObjectToString(tor[2])))});
                    }
                } else {
                    cellsln = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{values.GetKeyAt(j), parseLocalizedInt(ba, BA.ObjectToString(values.GetValueAt(j)))});
                }
                for (int g = 0; g <= cellsln.getSize() - 1; g++) {
                    Ent = new Map();
                    Ent.Initialize();
                    Ent.Put("v", cellsln.Get(g));
                    cells.Add(Ent.getObject());
                }
                rows.Add((Object) (Ser.getObject()));
            }
        } else if ((api.TipoGrafico.equals("pizza")) || (api.TipoGrafico.equals("pie"))) {
            api.TipoGrafico = "Pie";
            Ent.Initialize();
            Ent.Put("id", "");
            Ent.Put("label", "Topping");
            Ent.Put("type", "string");
            columns.Add((Object) (Ent.getObject()));
            Ent.Initialize();
            Ent.Put("id", "");
            Ent.Put("label", "Slices");
            Ent.Put("type", "number");
            columns.Add((Object) (Ent.getObject()));
            // An empty map gets a single placeholder entry with value 1, so the pie draws as one
            // full slice. This adds the entry to the caller's map.
            if (values.getSize() == 0) {
                values.Put("Sem dados pra calcular", new Object[]{1});
            }
            for (int j = 0; j <= values.getSize() - 1; j++) {
                Ser = new Map();
                cells = new List();
                cells.Initialize();
                Ser.Initialize();
                Ser.Put("c", cells.getObject());
                Ent.Initialize();
                cellsln = new List();
                cellsln.Initialize();
                int x = 1;
                if (_gettypeobject(ba, values.GetValueAt(j)).equals("Array")) {
                    Object[] tor = (Object[]) (values.GetValueAt(j));
                    // If the first element does not parse, the slice value falls back to 1 and the
                    // exception is recorded on the process.
                    try {
                        x = parseLocalizedInt(ba, BA.ObjectToString(tor[0]));
                    } catch (Exception e) {
                        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                        x = 1;
                    }

                } else {
                    x = parseLocalizedInt(ba, BA.ObjectToString(values.GetValueAt(j)));
                }
                cellsln = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{values.GetKeyAt(j), x});
                for (int g = 0; g <= cellsln.getSize() - 1; g++) {
                    Ent = new Map();
                    Ent.Initialize();
                    Ent.Put("v", cellsln.Get(g));
                    cells.Add(Ent.getObject());
                }
                rows.Add((Object) (Ser.getObject()));
            }
        }
        Ent = new Map();
        Ent.Initialize();
        Ent.Put("cols", columns.getObject());
        Ent.Put("rows", rows.getObject());
        JSONParser.JSONGenerator json = new JSONParser.JSONGenerator();
        // The chart library is loaded from the network when the page loads. The $DATA$, $OPTIONS$
        // and $TYPE$ markers are replaced below. The line break after $OPTIONS$ ends that
        // statement, because the JSON object is not followed by a semicolon.
        String html = "<html><head><script Type='text/javascript' src='https://www.google.com/jsapi'></script>" + "<script Type='text/javascript'>google.load('visualization', '1', {packages:['corechart']});" + "google.setOnLoadCallback(drawChart);" + "function drawChart() {var data = new google.visualization.DataTable($DATA$);" + "var options = $OPTIONS$\n" + "var chart = new google.visualization.$TYPE$(document.getElementById('chart'));" + "chart.draw(data, options);" + "}</script></head><body><div id='chart' style='width: 100%; height: 100%;'></div></body></html>";
        // Only "Bar" and "Pie" are rewritten above. Any other type is passed on lowercased, so
        // "line" becomes "lineChart".
        html = html.replace("$TYPE$", api.TipoGrafico + "Chart");
        json.Initialize(options);
        html = html.replace("$OPTIONS$", json.ToString());
        json.Initialize(Ent);
        html = html.replace("$DATA$", json.ToString());
        wv.LoadHtml(html);
        // Resets the caller's config, so a later call that leaves the color unchanged gets "black"
        // and not its earlier value.
        api.CorFonteNomeGrafico = "black";
        return null;
    }

    public static LabelWrapper createImageWithLabel(BA ba, PanelWrapper parent_painel, String Element_Name, double posx, double posy, double width, double height, Object Element_BackGround) throws Exception {
        return funlibrary._criaimagemcomlabel(ba, parent_painel, Element_Name, posx, posy, width, height, Element_BackGround);
    }

    public static ImageViewWrapper addImageView(BA ba, PanelWrapper parent_painel, String Element_Name, double posx, double posy, double width, double height, Object Element_BackGround) throws Exception {
        ImageViewWrapper img = new ImageViewWrapper();
        CanvasWrapper.BitmapWrapper bitmap1 = new CanvasWrapper.BitmapWrapper();
        String tipo = "";
        String dirimg = "";
        tipo = _gettypeobject(ba, Element_BackGround);
        img = new ImageViewWrapper();
        img.Initialize(ba, Element_Name);
        // No picture (a card with no mark): the view is added empty.
        if (Element_BackGround == null || Element_BackGround.equals("")) {
            parent_painel.AddView((View) (img.getObject()), (int) (posx), (int) (posy), (int) (width), (int) (height));
            return img;
        }
        if (tipo.equals("String")) {
            String[] imagem = new String[0];
            Arrays.fill(imagem, "");
            dirimg = "";
            // A path that indexOfPosition does not place "/" at 0 is split into directory and file
            // name. With parts a, b and c.png, the directory becomes "a/b" and the file "c.png".
            // Otherwise the name is looked up in assets.
            if (!(indexOfPosition(ba, BA.ObjectToString(Element_BackGround), "/") == 0)) {
                imagem = _separastring(ba, BA.ObjectToString(Element_BackGround), "/");
                Element_BackGround = imagem[imagem.length - 1];
                for (int vi = 0; vi <= imagem.length - 2; vi++) {
                    dirimg = dirimg + "/" + imagem[vi];
                }
                // The loop prefixes every part with "/", so the leading one is stripped to leave a
                // relative directory.
                if (dirimg.substring(0, 1).equals("/")) {
                    dirimg = dirimg.substring(1);
                }
            } else {
                dirimg = Common.File.getDirAssets();
            }
            Element_BackGround = _normalizesql(ba, BA.ObjectToString(Element_BackGround));
            // A name that is not an image, or a file that does not exist, shows a message box. The
            // view is still added, just without a bitmap.
            if (isImageFile(ba, (String) (Element_BackGround)) && Common.File.Exists(dirimg, (String) (Element_BackGround))) {
                Common.LogImpl("444695579", (String) (Element_BackGround), 0);
                // Scaled to fit the view while keeping the aspect ratio.
                img.setBitmap((Bitmap) (Common.LoadBitmapResize(dirimg, (String) (Element_BackGround), (int) (width), (int) (height), true).getObject()));
            } else {
                Common.Msgbox(BA.ObjectToCharSequence("Não existe imagem a ser carregada."), BA.ObjectToCharSequence("Sem imagem"), ba);
            }
        } else {
            // Any non-String background is treated as a Bitmap and resized to the view, keeping
            // its aspect ratio.
            bitmap1 = new CanvasWrapper.BitmapWrapper();
            bitmap1 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmap1, (Bitmap) Element_BackGround);
            bitmap1.Initialize3((Bitmap) Element_BackGround);
            bitmap1 = bitmap1.Resize((float) width, (float) height, true);
            Element_BackGround = Common.Null;
            img.setBitmap((Bitmap) (bitmap1.getObject()));
        }
        img.setGravity(Common.Gravity.CENTER);
        parent_painel.AddView((View) (img.getObject()), (int) (posx), (int) (posy), (int) (width), (int) (height));
        bitmap1 = new CanvasWrapper.BitmapWrapper();
        bitmap1 = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(bitmap1, (Bitmap) Common.Null);
        dirimg = (String) (Common.Null);
        return img;
    }

    public static LabelWrapper addLabelWithImage(BA ba, PanelWrapper parent_painel, String Element_Name, double posx, double posy, double width, double height, Object Element_BackGround, double percent_boder, double percent_zoom, double percent_scale) throws Exception {
        LabelWrapper lblimg;
        String tipo = "";
        // An empty string becomes the white color int, so it is typed as a number below and not as
        // a file name.
        if (Element_BackGround.equals("")) {
            Element_BackGround = Common.Colors.White;
        }
        tipo = _gettypeobject(ba, Element_BackGround);
        lblimg = new LabelWrapper();
        lblimg.Initialize(ba, Element_Name);
        parent_painel.AddView((View) (lblimg.getObject()), (int) (posx), (int) (posy), (int) (width), (int) (height));
        CanvasWrapper.BitmapWrapper bitmapsimg = new CanvasWrapper.BitmapWrapper();
        // Numeric strings are not treated as file names.
        if (tipo.equals("String") && (Common.Not(Common.IsNumber(BA.ObjectToString(Element_BackGround))))) {
            if (Common.File.Exists(Common.File.getDirAssets(), _normalizesql(ba, BA.ObjectToString(Element_BackGround)))) {
                bitmapsimg = Common.LoadBitmapSample(Common.File.getDirAssets(), BA.ObjectToString(Element_BackGround), (int) (width), (int) (height));
            } else {
                Common.Msgbox(BA.ObjectToCharSequence("Não foi possível carregar a imagem '" + BA.ObjectToString(Element_BackGround) + "', provavelmente ela não existe no seu aplicativo."), BA.ObjectToCharSequence("Erro ao Carregar imagem."), ba);
            }
        } else if (tipo.equals("Bitmap")) {
            // Bitmaps are wrapped as given, without resizing.
            bitmapsimg = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Element_BackGround);
        }
        // A color or a missing picture leaves no bitmap to crop: the label stays without an image.
        if (Common.Not(bitmapsimg.IsInitialized())) {
            return lblimg;
        }
        B4XViewWrapper.B4XBitmapWrapper roundedBitmap = new B4XViewWrapper.B4XBitmapWrapper();
        roundedBitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) bitmapsimg.getObject());
        // The bitmap is cropped to a circle using the border, zoom and scale percentages before it
        // becomes the label background.
        roundedBitmap = _crop_circle(ba, roundedBitmap, percent_boder, percent_zoom, percent_scale);
        lblimg.SetBackgroundImageNew((Bitmap) (roundedBitmap.getObject()));
        return lblimg;
    }

    public static LabelWrapper addRoundBorderImageLabel(BA ba, PanelWrapper parent_painel, String Element_Name, double posx, double posy, double width, double height, Object Element_BackGround, double percent_boder, double percent_zoom, double percent_scale) throws Exception {
        return funlibrary._criaimagemroundborderret(ba, parent_painel, Element_Name, posx, posy, width, height, Element_BackGround, percent_boder, percent_zoom, percent_scale);
    }

    public static LabelWrapper addIconLabel(BA ba, PanelWrapper parent_painel, String iconey, double posx, double posy) throws Exception {
        LabelWrapper fab = new LabelWrapper();
        // A null icon becomes a space, so the view name, tag and first character below always have
        // a value.
        if (iconey == null)
            iconey = " ";
        fab = new LabelWrapper();
        fab.Initialize(ba, "Lab" + _retiraespacos(ba, _substituiletraacentuada(ba, iconey)));
        // The tag holds the normalized text, which is the view name without the "Lab" prefix.
        fab.setTag((Object) (_retiraespacos(ba, _substituiletraacentuada(ba, iconey))));
        // -2 is Android's WRAP_CONTENT, so the label sizes itself to its text.
        parent_painel.AddView((View) (fab.getObject()), (int) (posx), (int) (posy), (int) (-2), (int) (-2));
        fab.setColor(Common.Colors.Transparent);
        fab.setTextColor(Common.Colors.Black);
        fab.setText(BA.ObjectToCharSequence(iconey));
        fab.setTextSize((float) (fitFontSize(ba, 12)));
        // The typeface is chosen from the first character's code. Above 60000 uses Font Awesome,
        // 50001 to 60000 uses Material Icons, and anything lower keeps the default font.
        if (Common.Asc(BA.ObjectToChar(iconey)) > 60000) {
            fab.setTypeface(TypefaceWrapper.getFONTAWESOME());
        } else if (Common.Asc(BA.ObjectToChar(iconey)) > 50000) {
            fab.setTypeface(TypefaceWrapper.getMATERIALICONS());
        }
        return fab;
    }

    /**
     * Static helpers that draw on, or add views to, the given panel or image view.
     */
	public static Object drawStrokeLine(BA ba, Object viewW, String eventName, double x1, double y1, double x2,
			double y2, double lineWidth, double color) throws Exception {
		// Bounding box of the segment and its end points relative to that box
		double height = 0.0;
		double width;
		double startY;
		double left;
		double top;
		double endY;
		double endX;
		double startX;
		// After this block width and height are never negative, left/top is the box's top-left
		// corner, and both local end points lie inside the box. Some slopes store the ends
		// swapped, which draws the same segment.
		box: {
			if (y2 < y1) {
				if (x2 < x1) {
					width = x1 - x2;
				} else {
					if (x2 != x1) {
						width = x2 - x1;
						left = x1;
						top = y2;
						endX = 0.0;
						startX = width;
						endY = y1 - y2;
						height = endY;
						startY = 0.0;
						break box;
					}
					width = x2 - x1;
				}
				startY = y1 - y2;
				left = x2;
				top = y2;
				endY = 0.0;
				endX = 0.0;
				startX = width;
				height = startY;
			} else if (x2 < x1) {
				if (y2 < y1) {
					endY = y1 - y2;
					top = y2;
				} else {
					endY = y2 - y1;
					top = y1;
				}
				startX = x1 - x2;
				left = x2;
				endX = 0.0;
				startY = 0.0;
				height = endY;
				width = startX;
			} else if (x2 == x1) {
				left = x1;
				top = y1;
				startY = 0.0;
				startX = 0.0;
				endX = 0.0;
				endY = y2 - y1;
				height = endY;
				width = 0.0;
			} else if (y2 == y1) {
				width = x2 - x1;
				left = x1;
				top = y1;
				startY = 0.0;
				endY = 0.0;
				startX = 0.0;
				endX = width;
			} else {
				width = x2 - x1;
				left = x1;
				top = y1;
				startX = 0.0;
				endX = width;
				endY = y2 - y1;
				height = endY;
				startY = 0.0;
			}
		}
		// The image is enlarged by the stroke width on every side
		double strokeSpan = 2.0 * lineWidth;
		// Example: (10,20) to (40,20) with lineWidth 4 gives a 38x8 view at (6,16) and a line from
		// (4,4) to (34,4).
		double viewHeight = height + strokeSpan;
		double viewWidth = width + strokeSpan;
		double localStartY = startY + lineWidth;
		double localStartX = startX + lineWidth;
		double localEndY = endY + lineWidth;
		double localEndX = endX + lineWidth;
		// Keeps the view at least one pixel in each direction, as for a single point drawn with
		// lineWidth 0.
		if (viewWidth < 1.0) {
			viewWidth = 1.0;
		}
		if (viewHeight < 1.0) {
			viewHeight = 1.0;
		}
		CanvasWrapper cmp = new CanvasWrapper();
		ImageViewWrapper img = new ImageViewWrapper();
		// Anything that is neither a ViewGroup nor a BALayout is cast to ImageView, so other view
		// types fail here.
		if (!(viewW instanceof ViewGroup) && !(viewW instanceof BALayout)) {
			// Draw directly on the given image view
			img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) viewW);
			if (Common.Not(img.IsInitialized())) {
				img.Initialize(ba, eventName);
			}
			cmp.Initialize(img.getObject());
			// The caller's coordinates are used as they are on this path, with no padding offset.
			cmp.DrawLine((float) x1, (float) y1, (float) x2, (float) y2, (int) color, (float) lineWidth);
		} else {
			// Add a new image view covering the segment to the panel and draw on it
			img.Initialize(ba, eventName);
			((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) viewW))
					.AddView(img.getObject(), (int) (left - lineWidth), (int) (top - lineWidth), (int) viewWidth,
							(int) viewHeight);
			cmp.Initialize(img.getObject());
			cmp.DrawLine((float) localStartX, (float) localStartY, (float) localEndX, (float) localEndY, (int) color,
					(float) lineWidth);
		}
		return img.getObject();
	}

	/**
	 * Each coordinate is clamped on its own to 0..width and 0..height. An end point outside the
	 * panel moves to the edge, which can change the slope; the line is not cut at the border.
	 */
	public static CanvasWrapper drawClampedLine(BA ba, PanelWrapper pnl, double x1, double y1, double x2, double y2,
			double color, double strokeWidth) throws Exception {
		CanvasWrapper cmp = new CanvasWrapper();
		if (x1 < 0.0) {
			x1 = 0.0;
		}
		if (y1 < 0.0) {
			y1 = 0.0;
		}
		if (x2 < 0.0) {
			x2 = 0.0;
		}
		if (y2 < 0.0) {
			y2 = 0.0;
		}
		double pnlWidth = pnl.getWidth();
		if (x1 > pnlWidth) {
			x1 = pnlWidth;
		}
		if (x2 > pnlWidth) {
			x2 = pnlWidth;
		}
		double pnlHeight = pnl.getHeight();
		if (y1 > pnlHeight) {
			y1 = pnlHeight;
		}
		if (y2 > pnlHeight) {
			y2 = pnlHeight;
		}
		cmp.Initialize(pnl.getObject());
		cmp.DrawLine((float) x1, (float) y1, (float) x2, (float) y2, (int) color, (float) strokeWidth);
		return cmp;
	}

	/**
	 * Adds a single-line list at (posx,posy) sized width x height with item height itemHeight.
	 * backgroundValue is an asset file name or a colour number, and an empty one means white.
	 */
	public static ListViewWithScrollEvents addListView(BA ba, PanelWrapper painel, String nome, double posx, double posy,
			double width, double height, double itemHeight, String backgroundValue) throws Exception {
		ListViewWithScrollEvents lista = new ListViewWithScrollEvents();
		String auxNome = _retiraespacos(ba, _substituiletraacentuada(ba, nome));
		// The "Lst" prefix is added only when indexOf returns 0 for the lowercased name and "lst".
		String eventName = indexOfPosition(ba, auxNome.toLowerCase(), "lst") == 0 ? "Lst" + auxNome : auxNome;
		// Events are bound to the process BA whenever ba has one.
		lista.Initialize(ba.processBA != null ? ba.processBA : ba, eventName);
		String background = backgroundValue;
		if (backgroundValue.equals("")) {
			background = BA.NumberToString(Colors.White);
		}
		// The file check comes first, so an asset named like a number loads as an image. A
		// backgroundValue that is neither keeps the list's default background.
		if (File.Exists(File.getDirAssets(), background)) {
			// an image from the assets
			lista.SetBackgroundImage(Common.LoadBitmap(File.getDirAssets(), background).getObject());
		} else if (Common.IsNumber(background)) {
			// a number is a color
			lista.setColor((int) Double.parseDouble(background));
			lista.setScrollingBackgroundColor((int) Double.parseDouble(background));
		}
		painel.AddView(lista.getObject(), (int) posx, (int) posy, (int) width, (int) height);
		lista.Clear();
		lista.getSingleLineLayout().setItemHeight((int) itemHeight);
		lista.getSingleLineLayout().Label.setTextColor(Colors.Blue);
		lista.getSingleLineLayout().Label.setGravity(Gravity.CENTER);
		return lista;
	}

	/**
	 * background picks the fill. A numeric string, or any value that is neither String nor Bitmap,
	 * is a colour. Any other string is an asset image, and a Bitmap is resized to width x height.
	 * An empty string leaves the panel unfilled. The panel is still added after the error message.
	 */
	public static PanelWrapper addColoredPanel(BA ba, PanelWrapper pnlMain, String nome, double posx, double posy, double width,
			double height, Object background) throws Exception {
		B4XViewWrapper pnl = B4XViewWrapper.XUI.CreatePanel(ba.processBA == null ? ba : ba.processBA, nome);
		String tipo = _gettypeobject(ba, background);
		pnlMain.Invalidate();
		if (!background.equals("")) {
			if (tipo.equals("String")) {
				if (Common.IsNumber(BA.ObjectToString(background))) {
					pnl.setColor((int) BA.ObjectToNumber(background));
				} else if (File.Exists(File.getDirAssets(), _normalizesql(ba, BA.ObjectToString(background)))) {
					pnl.SetBitmap(Common.LoadBitmapResize(File.getDirAssets(), BA.ObjectToString(background), (int) width,
							(int) height, false).getObject());
				} else {
					Common.Msgbox(BA.ObjectToCharSequence("Não foi possível carregar a imagem '"
							+ BA.ObjectToString(background) + "', provavelmente ela não existe no seu aplicativo."),
							BA.ObjectToCharSequence("Erro ao Carregar imagem."), ba);
				}
				pnlMain.Invalidate();
			} else if (tipo.equals("Bitmap")) {
				pnl.SetBitmap(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper
						.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) background))
						.Resize((float) width, (float) height, false).getObject());
			} else {
				pnl.setColor((int) BA.ObjectToNumber(background));
			}
		}
		pnlMain.Invalidate();
		pnlMain.AddView((View) pnl.getObject(), (int) posx, (int) posy, (int) width, (int) height);
		pnlMain.Invalidate();
		// Returns the same view, wrapped as a PanelWrapper.
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) pnl.getObject());
	}

	/**
	 * Returns the scroll view's inner panel, whose height hContent sets the scroll range. The
	 * scroll view itself fills posx,posy,width,height and defaults to white. background is read
	 * as in addColoredPanel, but a Bitmap goes on the scroll view and an asset image on the inner
	 * panel.
	 */
	public static PanelWrapper addScrollPanel(BA ba, PanelWrapper pnlMain, Object background, double posx, double posy, double width,
			double height, double hContent) throws Exception {
		new PanelWrapper().Initialize(ba, "PnlNovo");
		ScrollViewWrapper scroll = new ScrollViewWrapper();
		scroll.Initialize(ba, 0);
		PanelWrapper inside = scroll.getPanel();
		if (Common.Not(pnlMain.IsInitialized())) {
			pnlMain.Initialize(ba, "PnlNovo");
		}
		pnlMain.AddView(scroll.getObject(), (int) posx, (int) posy, (int) width, (int) height);
		inside.setHeight((int) hContent);
		scroll.setColor(Colors.White);
		String tipo = _gettypeobject(ba, background);
		if (!background.equals("")) {
			if (tipo.equals("String")) {
				if (Common.IsNumber(BA.ObjectToString(background))) {
					scroll.setColor((int) BA.ObjectToNumber(background));
				} else if (File.Exists(File.getDirAssets(), _normalizesql(ba, BA.ObjectToString(background)))) {
					inside.SetBackgroundImageNew(Common.LoadBitmapSample(File.getDirAssets(), BA.ObjectToString(background),
							inside.getWidth(), inside.getHeight()).getObject());
				} else {
					Common.Msgbox(BA.ObjectToCharSequence("Não foi possível carregar a imagem '"
							+ BA.ObjectToString(background) + "', provavelmente ela não existe no seu aplicativo."),
							BA.ObjectToCharSequence("Erro ao Carregar imagem."), ba);
				}
			} else if (tipo.equals("Bitmap")) {
				scroll.SetBackgroundImageNew(((CanvasWrapper.BitmapWrapper) AbsObjectWrapper
						.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) background)).getObject());
			} else {
				scroll.setColor((int) BA.ObjectToNumber(background));
			}
		}
		return inside;
	}

	/**
	 * Fills two 135-degree arcs of radius 100dip centred on the activity, starting at 0 and 90
	 * degrees. They overlap from 90 to 135 degrees, where the second paints over the first. Always
	 * returns an empty string.
	 */
	public static String DrawTwoArcs(BA ba, Object pnl) throws Exception {
		B4XCanvas c = new B4XCanvas();
		c.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), pnl));
		B4XCanvas.B4XPath p1 = new B4XCanvas.B4XPath();
		p1.InitializeArc(Common.PerXToCurrent(50.0F, ba), Common.PerYToCurrent(50.0F, ba), Common.DipToCurrent(100),
				0.0F, 135.0F);
		c.DrawPath(p1, Colors.Red, true, 0.0F);
		p1.InitializeArc(Common.PerXToCurrent(50.0F, ba), Common.PerYToCurrent(50.0F, ba), Common.DipToCurrent(100),
				90.0F, 135.0F);
		c.DrawPath(p1, -2013200640, true, 0.0F);
		c.Invalidate();
		// Release comes after Invalidate; the canvas is not used after it.
		c.Release();
		return "";
	}

	/**
	 * Draws a horizontal or vertical bar from (x,y) to (x2,y2). borderWidth > 0 adds a border in
	 * cor2, at most half the thickness wide, with the inner bar in cor. round rounds the ends.
	 */
	public static ImageViewWrapper drawFramedImage(BA ba, PanelWrapper pnlObj, String name, double x, double y,
			double x2, double y2, double thickness, double cor, double cor2, double borderWidth, double round)
			throws Exception {
		CanvasWrapper cmp = new CanvasWrapper();
		ImageViewWrapper bmp = new ImageViewWrapper();
		bmp.Initialize(ba, name);
		// Only vertical or horizontal lines
		double w = x2 - x;
		double h = y2 - y;
		double d = thickness / 2.0;
		double lineColor;
		double outlineWidth;
		if (borderWidth > 0.0) {
			lineColor = cor2;
			outlineWidth = borderWidth > d ? d : borderWidth;
		} else {
			lineColor = cor;
			outlineWidth = 0.0;
		}
		// rounding is at most half the thickness
		if (round > 0.0 && round > d) {
			round = d;
		}
		double endY;
		double startX;
		// Rounded ends apply only to axis-aligned lines; other lines, or round 0, take the plain
		// stroke path.
		if (round != 0.0 && (h == 0.0 || w == 0.0)) {
			// order the end points so the line runs from startX to x
			if (x > x2) {
				startX = x2;
				endY = y2;
			} else {
				startX = x;
				if (y > y2) {
					endY = y;
					x = x2;
					y = y2;
				} else {
					x = x2;
					endY = y2;
				}
			}
			// the size is taken again from the ordered ends
			w = x - startX;
			h = endY - y;
			if (h == 0.0) {
				if (!(pnlObj.getObjectOrNull() instanceof ViewGroup)
						&& !(pnlObj.getObjectOrNull() instanceof BALayout)) {
					cmp.Initialize(bmp.getObject());
					drawStrokeLine(ba, bmp.getObject(), name, 0.0, d, w, d, thickness - round * 2.0, Colors.Magenta);
					drawStrokeLine(ba, bmp.getObject(), name, round, d, w - round, d, thickness, Colors.Cyan);
				} else {
					// The image is centred on the line: it starts d above y and is thickness high.
					pnlObj.AddView(bmp.getObject(), (int) startX, (int) (y - d), (int) w, (int) thickness);
					cmp.Initialize(bmp.getObject());
					// The first stroke spans the full length but is 2*round thinner. The second is
					// full thickness but stops round short of each end, leaving the corners for
					// the labels below.
					drawStrokeLine(ba, bmp.getObject(), name, 0.0, d, w, d, thickness - round * 2.0, lineColor);
					drawStrokeLine(ba, bmp.getObject(), name, round, d, w - round, d, thickness, lineColor);
				}
			} else if (w == 0.0) {
				if (!(pnlObj.getObjectOrNull() instanceof ViewGroup)
						&& !(pnlObj.getObjectOrNull() instanceof BALayout)) {
					cmp.Initialize(bmp.getObject());
					drawStrokeLine(ba, bmp.getObject(), name, d, 0.0, d, h, thickness - round * 2.0, lineColor);
					drawStrokeLine(ba, bmp.getObject(), name, d, round, d, h - round, thickness, lineColor);
				} else {
					pnlObj.AddView(bmp.getObject(), (int) (startX - d), (int) y, (int) thickness, (int) h);
					cmp.Initialize(bmp.getObject());
					drawStrokeLine(ba, bmp.getObject(), name, d, 0.0, d, h, thickness - round * 2.0, lineColor);
					drawStrokeLine(ba, bmp.getObject(), name, d, round, d, h - round, thickness, lineColor);
				}
			}
			// the four rounded corners: circles of radius round, centred round in from each corner
			double cornerRadius = round;
			if (h == 0.0) {
				_criacirculo(ba, bmp.getObject(), name, cornerRadius, cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			} else if (w == 0.0) {
				_criacirculo(ba, bmp.getObject(), name, cornerRadius, cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			}
			if (h == 0.0) {
				_criacirculo(ba, bmp.getObject(), name, w - cornerRadius, cornerRadius, cornerRadius, lineColor,
						0.0, 0.0);
			} else if (w == 0.0) {
				_criacirculo(ba, bmp.getObject(), name, thickness - cornerRadius, cornerRadius, cornerRadius, lineColor,
						0.0, 0.0);
			}
			if (h == 0.0) {
				_criacirculo(ba, bmp.getObject(), name, cornerRadius, thickness - cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			} else if (w == 0.0) {
				_criacirculo(ba, bmp.getObject(), name, cornerRadius, h - cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			}
			if (h == 0.0) {
				_criacirculo(ba, bmp.getObject(), name, w - cornerRadius, thickness - cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			} else if (w == 0.0) {
				_criacirculo(ba, bmp.getObject(), name, thickness - cornerRadius, h - cornerRadius, cornerRadius,
						lineColor, 0.0, 0.0);
			}
		} else {
			// the border is a wider line drawn below the main line
			if (outlineWidth != 0.0) {
				if (h == 0.0) {
					// The border extends outlineWidth past both ends as well as on both sides.
					drawStrokeLine(ba, pnlObj.getObject(), name, x - outlineWidth, y, x2 + outlineWidth, y2,
							thickness + outlineWidth * 2.0, cor2);
				} else if (w == 0.0) {
					drawStrokeLine(ba, pnlObj.getObject(), name, x, y - outlineWidth, x2, y2 + outlineWidth,
							thickness + outlineWidth * 2.0, cor2);
				}
			}
			bmp = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
					(ImageView) drawStrokeLine(ba, pnlObj.getObject(), name, x, y, x2, y2, thickness, cor));
			// On this path startX, x and endY take the input ends unordered.
			startX = x;
			x = x2;
			endY = y2;
		}
		// draw the inner part inside the border
		if (outlineWidth > 0.0) {
			if (h == 0.0) {
				drawFramedImage(ba, pnlObj, name, startX + outlineWidth, y, x - outlineWidth, endY,
						thickness - 2.0 * outlineWidth, cor, 0.0, 0.0, Math.max(round - outlineWidth, 0.0));
			} else if (w == 0.0) {
				drawFramedImage(ba, pnlObj, name, startX, y + outlineWidth, x, endY - outlineWidth,
						thickness - 2.0 * outlineWidth, cor, 0.0, 0.0, Math.max(round - outlineWidth, 0.0));
			}
		}
		return bmp;
	}

	// Objeto Java que expõe o método getMd5Hash
	public static JavaObject hashMessageDigest = null;
	
	public static ImageViewWrapper _criaretangulo_old(BA ba, PanelWrapper Panel, String PrefixoID, double x1, double y1, double x2, double y2, double Tamanho, double Cor, boolean htm5Canvas) throws Exception{
	        if (htm5Canvas) {
	            // The marker radius scales with the screen. Example: 1080 + 1920 = 3000 gives a 50
	            // px radius.
	            double markerRadius = (Common.PerXToCurrent(100, ba) + Common.PerYToCurrent(100, ba))/60D;  
            	CanvasWrapper cvs = new CanvasWrapper();
	        	ImageViewWrapper Fundo = new ImageViewWrapper();
	            double Dx = Tamanho/2D;
	            double Right = (x1>x2?x1 : x2);
	            double Bottom = (y1>y2?y1 : y2);

	    	    Fundo.Initialize(ba, "Lin_" +  PrefixoID);
	    	    // The view is offset by half the stroke width and enlarged by a full stroke width
	    	    // so the thick line is not cut at its ends. The size uses max(x1, x2) - x1, so it
	    	    // assumes x1 and y1 are the top-left.
	    	    Panel.AddView(Fundo.getObject(), (int) (x1 - Dx), (int) (y1 - Dx), (int) ((Right - x1) + (Dx * 2D)), (int) ((Bottom - y1) + (Dx * 2D)));
	            cvs.Initialize(Fundo.getObject());
	            cvs.DrawColor(Colors.DarkGray);
	            // marcadores nos quatro cantos
                cvs.DrawCircle((float) Dx, (float) Dx, (float) markerRadius, (int) Cor, true, Common.DipToCurrent(137));         
                cvs.DrawCircle((float) (Fundo.getWidth() - Dx), (float) Dx, (float) markerRadius, Colors.Green, true, Common.DipToCurrent(137));         
                cvs.DrawCircle((float) Dx, (float) (Fundo.getHeight() - Dx), (float) markerRadius, Colors.Cyan, true, Common.DipToCurrent(137));         
                cvs.DrawCircle((float) (Fundo.getWidth() - Dx), (float) (Fundo.getHeight() - Dx), (float) markerRadius, Colors.LightGray, true, Common.DipToCurrent(137));         

	            double FimX = (Right - x1) + Dx;
	            float FimY = (float) ((Bottom - y1) + Dx);
	            // The magenta line is inset by the marker radius at the start.
	            cvs.DrawLine((float) (Dx + markerRadius), (float) Dx, (float) (FimX - markerRadius), FimY, Colors.Magenta, (float) Tamanho);  
	            // This is drawn after the magenta line and is narrower by two marker radii, so the
	            // magenta shows as a border along each side.
	            cvs.DrawLine((float) Dx, (float) Dx, (float) FimX, FimY, (int) Cor, (float) (Tamanho - markerRadius * 2D));                
	            return Fundo;
	        }
	        // Without canvas drawing, the line is delegated to drawStrokeLine with a "Ret_"
	        // prefix.
	        return (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) drawStrokeLine(ba, Panel.getObject(), "Ret_" + PrefixoID, x1, y1, x2, y2, Tamanho, Cor));
    }
	
	
	public static CanvasWrapper  _criaretangulocomborda_old(BA ba, PanelWrapper Panel, String PrefixoID, double x1, double y1, double x2, double y2, double Cor) throws Exception{

        Common.PerXToCurrent((float)0.6,ba);
        double Tamanho = Common.PerXToCurrent((float)9,ba);
        float cor = (float) darkenColor( ba,Cor);
        
        CanvasWrapper canvas = new CanvasWrapper();
        canvas.Initialize(Panel.getObject());

    	ColorDrawable m = new ColorDrawable();
        // The second argument is the corner radius, here 9% of the screen width.
        m.Initialize((int) cor,(int) Tamanho);

        CanvasWrapper.RectWrapper canvas_brushRect = new CanvasWrapper.RectWrapper();

	    m.Initialize((int) cor,(int) Tamanho);
        canvas_brushRect.Initialize((int) x1,(int) y1,(int) x2,(int) y2);
	    canvas.DrawDrawable(m.getObject(), canvas_brushRect.getObject());
	    // Invalidate makes the drawing on the panel visible.
	    Panel.Invalidate();

    	return canvas;
    }

	public static LabelWrapper createBorderedLabel(BA ba, PanelWrapper objParent, String objNome, double objPos_x, double objPos_y, double objLargura, double objAltura, double objCorFundo, double CorBorda, double objBorda, double rounded) throws Exception{
        LabelWrapper objBotao_lbl = new LabelWrapper();
        ColorDrawable objBotao_e_d = new ColorDrawable();

    	objBotao_lbl.Initialize(ba, objNome);
    	
		// Initialize2 takes fill color, corner radius, border width and border color, in that
		// order.
		objBotao_e_d.Initialize2((int)objCorFundo,(int) rounded,(int) objBorda,(int) CorBorda);
    	objBotao_lbl.setBackground(objBotao_e_d.getObject());

    	objParent.AddView(objBotao_lbl.getObject(), (int)objPos_x, (int)objPos_y, (int)objLargura, (int)objAltura);

    	return objBotao_lbl;
	}

	public static EditTextWrapper createEditText(BA ba, PanelWrapper objParent, String objNome, String COR_FONTE, String Placeholder, double Left, double Top, double Largura) throws Exception {
		EditTextWrapper edt = new EditTextWrapper();
		edt.Initialize(ba, objNome);
		// The height is always 7% of the screen height.
		objParent.AddView((View)edt.getObject(), (int)Left, (int)Top, (int)Largura, Common.PerYToCurrent(7, ba));
		if (Placeholder.equals("") == false)	
		{
			edt.setHint(Placeholder);
	        edt.setHintColor(Colors.Gray);
		}    	
		if (COR_FONTE.equals("") == false)	 
	    {
			// COR_FONTE must be a numeric color value. A non-numeric string throws
			// NumberFormatException.
			edt.setTextColor((int) (Double.parseDouble(COR_FONTE)));
	    }
		edt.setGravity(Gravity.BOTTOM);
		// The bottom padding is 2% of the screen height, which works with bottom gravity to lift
		// the text off the edge.
		edt.setPadding(new int[] {Common.DipToCurrent(2) ,Common.DipToCurrent(1),Common.DipToCurrent(1),Common.PerYToCurrent(2, ba)}); 	
		return edt;
	}

	public static Timer _criatimer_nao_usara_esta_funcao(BA ba, double debug_Interval) throws Exception {
        Timer TmpTimer;
		TmpTimer = new Timer();
		// The process-level BA is preferred when present, so the timer is not tied to an activity
		// context.
		BA timerBa = ba.processBA == null ? ba : ba.processBA;
		TmpTimer.Initialize(timerBa, "Timer1",(long) debug_Interval);
		TmpTimer.Initialize(ba.processBA != null ? ba.processBA : ba, "Timer1",(long) debug_Interval);
		TmpTimer.setEnabled(true);
		return TmpTimer;
    }
	
	// Pinta com a cor informada a região triangular definida pelos três pontos
	public static Object fillClippedRegion(BA ba, Object obj, double x1, double y1, double x2, double y2, double x3, double y3, double cor)throws Exception {
        CanvasWrapper cvs = new CanvasWrapper();
        cvs.Initialize((View) obj);
        
        CanvasWrapper.PathWrapper pth = new CanvasWrapper.PathWrapper();
        pth.Initialize((float)x1,(float) y1);
        pth.LineTo((float) x2, (float) y2);
        pth.LineTo((float) x3, (float) y3);
        // The clip is the triangle closed back to the first point, so DrawColor paints only inside
        // it.
        cvs.ClipPath(pth.getObject());

        cvs.DrawColor((int) cor );           
        // The clip is removed so later drawing on this view is not confined to the triangle.
        cvs.RemoveClip();
        return null;
    }
	
	public static String hashMd5(BA ba, String value) throws Exception{
		String retorno;
		// hashMessageDigest must be assigned before this is called. Otherwise RunMethod is invoked
		// on null and throws.
		retorno = BA.ObjectToString(hashMessageDigest.RunMethod("getMd5Hash", new Object[] {value}));
       
        Common.LogImpl("448103426", retorno, 0);
        
		return retorno;
	}
	
	// Converte cada dígito em uma letra (0 = A, 1 = B, ...)
	public static String toLetterCode(BA ba, String Valor) throws Exception{
		String Retorno="";
		
		if (Valor.equals("") == false){
			int qtdeDigitos = _len(ba, Valor)-1;
			for (int i =0;qtdeDigitos>=i;i++){
				// 65 is "A". A character that parseLocalizedInt rejects yields 0, so it becomes
				// "A".
				Retorno = Retorno + BA.ObjectToString(Common.Chr(65+parseLocalizedInt(ba,BA.ObjectToString(Valor.charAt(i)))));      	
			}
		}
		return Retorno;
	}
	
	public static double parseLocalizedDouble(BA ba, String Valor) throws Exception{
		double Retorno;
		Retorno = 0;
		// Input is read as Brazilian notation. Example: "1.234,56" becomes "1234.56", which parses
		// to 1234.56. Non-numeric input returns 0.
		Valor = Valor.replace(".", "");
		Valor =Valor.replace(",", ".");
		if (Common.IsNumber(Valor))
			Retorno = Double.parseDouble(Valor);
		return Retorno;
	}
	
	public static int parseLocalizedInt(BA ba, String Valor) throws Exception{
		int Retorno;
		Retorno = 0;
		// Invalid input returns 0. Decimals are truncated, so "3,9" gives 3.
		if (isValidNumber(ba, Valor)){
			Valor = Valor.replace(".", "");
			Valor =Valor.replace(",", ".");
			Retorno=(int)(Double.parseDouble(Valor));
		}
		return Retorno;
	}
	
	public static String addYearsToDate(BA ba, String Date, int qtde) throws Exception{
	    String Retorno;

	    // obtém formatação padrão do usuário
	    String Mask = DateTime.getDateFormat();

	    // DateTime's date format is global. It is switched to dd/MM/yyyy so DateParse reads the
	    // normalized string, and then restored.
	    DateTime.setDateFormat("dd/MM/yyyy");

	    String DataOriFormatada = _formatdatadinamica(ba, Date, "dd/MM/yyyy");
	    
	    Retorno = BA.NumberToString(DateTime.DateParse(DataOriFormatada));
	    // DateTime.Add takes years, months and days in that order, so qtde is added as years.
	    Retorno =BA.NumberToString(DateTime.Add((long) Double.parseDouble(Retorno),qtde, 0, 0));

	    // volta formatação do usuário
	    DateTime.setDateFormat(Mask);

	    // The user's format is restored before DateTime.Date, so the result is in the user's
	    // format.
	    Retorno =  DateTime.Date((long) Double.parseDouble(Retorno));
	    
	    Common.LogImpl("440632332", "Date: " + DataOriFormatada + "  Qtde Mês: " + BA.NumberToString(qtde) + "  Nova data: " + Retorno , Colors.Blue);

		return Retorno;
	}

	public static String addDaysToDate(BA ba, String Date, int qtde) throws Exception{
	    String Retorno;

	    // obtém formatação padrão do usuário
	    String Mask = DateTime.getDateFormat();

	    DateTime.setDateFormat("dd/MM/yyyy");

	    String  DataOriFormatada = _formatdatadinamica(ba, Date,"dd/MM/yyyy");

	    // a data pode já vir em ticks
	    String Ticks;
	    // If the normalized value is numeric, it is used directly as ticks instead of being
	    // parsed.
	    if (Common.IsNumber(DataOriFormatada)) 
	       Ticks = DataOriFormatada;
	    else 
	       Ticks = BA.NumberToString(DateTime.DateParse(DataOriFormatada));        
	    
	    Retorno = BA.NumberToString(DateTime.Add((long) Double.parseDouble(Ticks),0, 0,qtde));
	    // Formatting happens before the user's format is restored, so this result is in
	    // dd/MM/yyyy.
	    Retorno =  DateTime.Date((long) Double.parseDouble(Retorno));

	    Common.LogImpl("440370186", "Date: " + DataOriFormatada + "  Qtde Dias: " + BA.NumberToString(qtde) + "  Nova data: " + Retorno, Colors.Blue);

	    // volta formatação do usuário
	    DateTime.setDateFormat(Mask);
		return Retorno;
		
	}
	
	// Soma (ou subtrai, quando Tempo2 contém "-") dois tempos no formato HH:mm:ss.mmm
	public static String adjustTime(BA ba, String Tempo1, String Tempo2) throws Exception{
	    String Retorno;
	    String NewTime;
	    int keepMili;
	    String Cmp;
		String Complemento = "";
		
		Retorno=Tempo1; 
		if (Tempo2.equals(""))
		{
			return Retorno;
		}
		
		Tempo1 = replaceText(ba,Tempo1,".", ":");
	    Tempo2 = replaceText(ba,Tempo2,".", ":");
		
	    // The "-" test is on Tempo2 only.
	    Cmp = BA.ObjectToString((indexOfPosition(ba,Tempo2,"-")>0) ?"True" : "False");
	    
	    // obtém formatação padrão do usuário
	    String Mask = DateTime.getDateFormat();
	    
	    DateTime.setDateFormat("HH:mm:ss");

	    // Both time strings are split on ":" after dots become colons, so "HH:mm:ss.mmm" yields
	    // four parts. Tempo1Detail holds Tempo1's parts and accumulates the result, while
	    // Tempo2Detail holds Tempo2's parts.
	    String[] Tempo1Detail = _separastring(ba,Tempo1,":");
	    String[] Tempo2Detail = _separastring(ba,Tempo2,":");
	    

	    // Parts are processed from milliseconds up so each carry or borrow reaches the next larger
	    // unit before that unit is summed. A level only runs when both strings have that many
	    // parts.
	    if (Tempo2Detail.length>3 && Tempo1Detail.length>3) {
	        if (Cmp.equals("True"))
	        {
	            // When subtracting, borrow one second if the milliseconds would go negative.
	            // Example: 10.200 minus 0.500 gives 200 < 500, so seconds become 9 and
	            // milliseconds 1200 - 500 = 700.
	            if  (Double.parseDouble(Tempo1Detail[3])<Double.parseDouble(Tempo2Detail[3]) ){
	                Tempo1Detail[2] = BA.NumberToString(Double.parseDouble(Tempo1Detail[2])-1d);
	                Tempo1Detail[3] = BA.NumberToString(Double.parseDouble(Tempo1Detail[3])+1000d);
	            }              
	            Tempo1Detail[3] = BA.NumberToString(Double.parseDouble(Tempo1Detail[3])-Double.parseDouble(Tempo2Detail[3]));
	        }   
	        else
	             Tempo1Detail[3] = BA.NumberToString(Double.parseDouble(Tempo1Detail[3])+Double.parseDouble(Tempo2Detail[3]));
	        // The remainder stays in this unit and the quotient carries upward. Example: 500 + 700
	        // = 1200 gives keepMili 200 and 1200 / 1000 = 1.2, whose integer part 1 is added to
	        // the seconds.
	        keepMili =(int) (Double.parseDouble(Tempo1Detail[3]) % 1000d);
	        
	        // The quotient passes through toBrazilianFormat and parseLocalizedInt, which drops "."
	        // and reads "," as the decimal point before truncating to an integer carry.
	        Tempo1Detail[3] = toCommaDecimal(ba,BA.NumberToString(Double.parseDouble(Tempo1Detail[3])/1000));
	        
	        Tempo1Detail[2] = BA.NumberToString(Double.parseDouble( Tempo1Detail[2]) + parseLocalizedInt(ba, Tempo1Detail[3]));
	        
	        Tempo1Detail[3] = BA.NumberToString(keepMili);
	        
	        // NumberFormat with a minimum of 3 integer digits pads the field, so 5 becomes "005".
	        NewTime = "." + Common.NumberFormat(Double.parseDouble(Tempo1Detail[3]),3,0);
	        Complemento = NewTime;
	    }
	    
	    if (Tempo2Detail.length>2 && Tempo1Detail.length>2) {
	        if (Cmp.equals("True"))
	        {
	            if  (Double.parseDouble(Tempo1Detail[2])<Double.parseDouble(Tempo2Detail[2]) ){
	                Tempo1Detail[1] = BA.NumberToString(Double.parseDouble(Tempo1Detail[1])-1d);
	                Tempo1Detail[2] = BA.NumberToString(Double.parseDouble(Tempo1Detail[2])+60d);
	            }              
	            Tempo1Detail[2] = BA.NumberToString(Double.parseDouble(Tempo1Detail[2])-Double.parseDouble(Tempo2Detail[2]));
	        }   
	        else
	            Tempo1Detail[2] = BA.NumberToString(Double.parseDouble(Tempo1Detail[2])+Double.parseDouble(Tempo2Detail[2]));
	        
	        // Same carry rule as milliseconds with base 60. Example: 50 + 25 = 75 seconds gives 15
	        // and carries 1 minute.
	        keepMili =(int) (Double.parseDouble(Tempo1Detail[2]) % 60d);
	        Tempo1Detail[2] = toCommaDecimal(ba,BA.NumberToString(Double.parseDouble(Tempo1Detail[2])/60));
	        
	        Tempo1Detail[1] = BA.NumberToString(Double.parseDouble( Tempo1Detail[1]) + parseLocalizedInt(ba, Tempo1Detail[2]));
	        
	        Tempo1Detail[2] = BA.NumberToString(keepMili);
	        
	        NewTime = ":" + Common.NumberFormat(Double.parseDouble(Tempo1Detail[2]),2,0);
	        
	        Complemento = NewTime + Complemento;
	    }

	    if (Tempo2Detail.length>1 && Tempo1Detail.length>1) {
	        if (Cmp.equals("True"))
	        {
	            if  (Double.parseDouble(Tempo1Detail[1])<Double.parseDouble(Tempo2Detail[1]) ){
	                Tempo1Detail[0] = BA.NumberToString(Double.parseDouble(Tempo1Detail[0])-1d);
	                Tempo1Detail[1] = BA.NumberToString(Double.parseDouble(Tempo1Detail[1])+60d);
	            }              
	            Tempo1Detail[1] = BA.NumberToString(Double.parseDouble(Tempo1Detail[1])-Double.parseDouble(Tempo2Detail[1]));
	        }   
	        else
	            Tempo1Detail[1] = BA.NumberToString(Double.parseDouble(Tempo1Detail[1])+Double.parseDouble(Tempo2Detail[1]));
	        
	        keepMili =(int) (Double.parseDouble(Tempo1Detail[1]) % 60d);
	        Tempo1Detail[1] = toCommaDecimal(ba,BA.NumberToString(Double.parseDouble(Tempo1Detail[1])/60));
	        
	        Tempo1Detail[0] = BA.NumberToString(Double.parseDouble( Tempo1Detail[0]) + parseLocalizedInt(ba, Tempo1Detail[1]));
	        
	        Tempo1Detail[1] = BA.NumberToString(keepMili);
	        
	        NewTime = ":" + Common.NumberFormat(Double.parseDouble(Tempo1Detail[1]),2,0);
	        
	        Complemento = NewTime + Complemento;
	    }
	    
	    // Hours are added here in both modes, and no modulo is applied.
	    Tempo1Detail[0] =  BA.NumberToString((Double.parseDouble(Tempo1Detail[0]) +  Double.parseDouble(Tempo2Detail[0]))); 
	    
	    Retorno = Common.NumberFormat(Double.parseDouble(Tempo1Detail[0]),2,0) + Complemento;
	    
	    // volta formatação do usuário
	    DateTime.setDateFormat(Mask);
		return Retorno;
	}
	
	public static String addMonthsToDate(BA ba, String Date, int qtde) throws Exception{
	    String Retorno;
	    long NewDate;
	    String DataOriFormatada;

	    // obtém formatação padrão do usuário
	    String Mask = DateTime.getDateFormat();

	    DateTime.setDateFormat("dd/MM/yyyy");
	    
	    DataOriFormatada = _formatdatadinamica(ba,Date,"dd/MM/yyyy");
	    NewDate  = DateTime.DateParse(DataOriFormatada);
	    
	    // qtde goes in the months slot.
	    NewDate =  DateTime.Add(NewDate,0,qtde,0);
	    
	    // volta formatação do usuário
	    DateTime.setDateFormat(Mask);
	    
	    Retorno = DateTime.Date(NewDate);
		return Retorno;
		
	}

    // Date and time helpers, duration and month formatting, and e-mail sending.
	public static dateutils._period  _periodbetween(BA ba, String _d1, String _d2) throws Exception{
String _dateformatateste = "";
long _dia1 = 0L;
long _dia2 = 0L;
long _de = 0L;
long _ate = 0L;
dateutils._period _p = null;
_dateformatateste = DateTime.getDateFormat();
DateTime.setDateFormat("dd/MM/yyyy");
_p = new dateutils._period();
if (indexOfPosition(ba,_d1,"/")==0) { 
if (indexOfPosition(ba,_d1,":")==0) { 
// a four-character value is treated as a year
if (_len(ba,_d1)==4) { 
if (_len(ba,_d2)==4) { 
// Year-only values get today's month and day, so the two dates differ only in the year.
_dia1 = dateutils._setdate(ba,(int) (Double.parseDouble(_d1)),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()));
_dia2 = dateutils._setdate(ba,(int) (Double.parseDouble(_d2)),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()));
_p = dateutils._periodbetween(ba,_dia1,_dia2);
DateTime.setDateFormat(_dateformatateste);
return _p;
 }else {
_dia1 = dateutils._setdate(ba,(int) (Double.parseDouble(_d1)),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()));
// When only the first value is a year, the second is taken as today.
_dia2 = dateutils._setdate(ba,DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()));
_p = dateutils._periodbetween(ba,_dia1,_dia2);
DateTime.setDateFormat(_dateformatateste);
return _p;
 }
 }else {
_dia1 = DateTime.DateParse(_d1);
_dia2 = DateTime.DateParse("2020");
_p = dateutils._periodbetween(ba,_dia1,_dia2);
DateTime.setDateFormat(_dateformatateste);
return _p;
 }
 }else {
// A time with no date gets today's date in front.
_d1 = DateTime.Date(DateTime.getNow())+" "+_d1;
 }
 }else if(indexOfPosition(ba,_d1,":")==0) { 
// complete the value with the current time
DateTime.setDateFormat("HH:mm:ss");
// With the format set to HH:mm:ss, Date(now) gives the current time. The format must go back to
// dd/MM/yyyy before the next branch formats a date.
_d1 = _d1+" "+DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("dd/MM/yyyy");
 };
if (indexOfPosition(ba,_d2,"/")==0) { 
if (indexOfPosition(ba,_d2,":")==0) { 
// use the current date and time
_d2 = DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("HH:mm:ss");
_d2 = _d2+" "+DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("dd/MM/yyyy");
 }else {
_d2 = DateTime.Date(DateTime.getNow())+" "+_d2;
 };
 }else {
if (indexOfPosition(ba,_d2,":")==0) { 
DateTime.setDateFormat("HH:mm:ss");
_d2 = _d2+" "+DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("dd/MM/yyyy");
 };
 };
// By this point both values follow dd/MM/yyyy HH:mm:ss, so one format parses them both.
DateTime.setDateFormat("dd/MM/yyyy HH:mm:ss");
try { _de = DateTime.DateParse(_d1);
_ate = DateTime.DateParse(_d2);
_p = dateutils._periodbetween(ba,_de,_ate);
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
 };
DateTime.setDateFormat(_dateformatateste);
return _p;
}

/**
 * The month must be written without a leading zero: "3" gives "março", but "03" gives "".
 */
public static String  _monthname(BA ba, String _v) throws Exception{
switch (BA.switchObjectToInt(_v,"1","2","3","4","5","6","7","8","9","10","11","12")) {
case 0: {
return "janeiro";
 }
case 1: {
return "fevereiro";
 }
case 2: {
return "março";
 }
case 3: {
return "abril";
 }
case 4: {
return "maio";
 }
case 5: {
return "junho";
 }
case 6: {
return "julho";
 }
case 7: {
return "agosto";
 }
case 8: {
return "setembro";
 }
case 9: {
return "outubro";
 }
case 10: {
return "novembro";
 }
case 11: {
return "dezembro";
 }
}
;
// month outside 1 to 12
return "";
}

// duracao is given in minutes
public static String  _formatduration(BA ba, int _duracao) throws Exception{
String _retorno = "";
double _divisao = 0;
int _numinteiro = 0;
int _dias = 0;
// Logs the raw minutes on every call.
anywheresoftware.b4a.keywords.Common.LogImpl("448955393",BA.NumberToString(_duracao),0);
// Example: 1530 minutes is 25.5 hours, which gives "1 dia e 1 hora e 30 minutos". Days are split
// off only above 24 hours, so 1440 minutes stays as 24 horas.
_divisao = _duracao/(double)60;
_numinteiro = (int) (_divisao);
_retorno = "";
if (_numinteiro>24) { 
_divisao = _numinteiro/(double)24;
_dias = (int) (_divisao);
if (_dias>1) { 
_retorno = _retorno+BA.NumberToString(_dias)+" dias e ";
 }else if(_dias==1) { 
_retorno = _retorno+BA.NumberToString(_dias)+" dia e ";
 };
_numinteiro = _numinteiro%24;
 };
if (_numinteiro>1) { 
_retorno = _retorno+BA.NumberToString(_numinteiro)+" horas e ";
 }else if(_numinteiro==1) { 
_retorno = _retorno+BA.NumberToString(_numinteiro)+" hora e ";
 };
// The minutes part is always present, even when hours or days come before it.
return _retorno+BA.NumberToString((_duracao%60))+(((_duracao%60)>1)?(" minutos"):(" minuto"));
}

/**
 * Always returns dd/MM/yyyy, whatever format the caller has set, and restores that format
 * afterwards.
 */
public static String  _gettoday(BA ba) throws Exception{
String _dateformatatual = "";
String _hoje = "";
_dateformatatual = DateTime.getDateFormat();
DateTime.setDateFormat("dd/MM/yyyy");
_hoje = DateTime.Date(DateTime.getNow());
DateTime.setDateFormat(_dateformatatual);
return _hoje;
}

public static String  _getweekdayname(BA ba, String _data, boolean _retorno_in_string) throws Exception{
int _diadasemana = 0;
String[] _stringarray = null;
AHLocale _lc = null;
// The date is parsed with the caller's current date format. Subtracting 1 gives a day number from
// 0 to 6.
_diadasemana = (int) (DateTime.GetDayOfWeek(DateTime.DateParse(_data))-1);
if (_retorno_in_string==anywheresoftware.b4a.keywords.Common.False) { 
_stringarray = new String[(int) (0)];
java.util.Arrays.fill(_stringarray,"");
_lc = new AHLocale();
_lc.Initialize();
return _lc.getShortWeekDays()[_diadasemana];
 }else {
// When the flag is true, the day number is returned as text.
return BA.NumberToString(_diadasemana);
 }
}

public static String  _formattime(BA ba, String _hora) throws Exception{
String _dateformatatual = "";
String _horaretorno = "";
_dateformatatual = DateTime.getTimeFormat();
// Any time format other than these two is replaced by HH:mm:ss, both for parsing the input and for
// the result.
if (DateTime.getTimeFormat().equals("HH:mm:ss") == false && !DateTime.getTimeFormat().equals("HH:mm:ss:SSS")) { 
DateTime.setTimeFormat("HH:mm:ss");
 };
_horaretorno = "";
// An empty input returns the current time.
if ((_hora).equals("")) { 
_horaretorno = DateTime.Time(DateTime.getNow());
 }else {
_horaretorno = DateTime.Time(DateTime.TimeParse(_hora));
 };
DateTime.setTimeFormat(_dateformatatual);
return _horaretorno;
}

public static String  _getweekofyear(BA ba, String _data) throws Exception{
double _dias = 0;
double _r = 0;
String _data_format = "";
_data_format = _data;
// a date that is not already in ticks is parsed first
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_data_format))) { 
_data_format = BA.NumberToString(DateTime.DateParse(_data_format));
 };
_dias = DateTime.GetDayOfYear((long) (Double.parseDouble(_data_format)));
// The result is not rounded. Day 14 gives 2, and day 10 gives a fraction.
_r = _dias/(double)7;
return BA.NumberToString(_r);
}

public static String  _normalizedate(BA ba, String _data) throws Exception{
String[] _a = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isdate(ba,_data))) { 
return _data;};
// Quotes and underscores are removed and dashes become slashes. The parts are then read as
// slash-separated pieces.
_data = replaceText(ba,replaceText(ba,replaceText(ba,_data,"'",""),"-","/"),"_","");
_a = new String[(int) (0)];
java.util.Arrays.fill(_a,"");
_a = _separastring(ba,_data,"/");
// A four-character first part is kept year-first. Otherwise the parts are reversed, so dd/MM/yyyy
// becomes yyyy/MM/dd.
if (_len(ba,_a[(int) (0)])==4) { 
_data = _a[(int) (0)]+"/"+_a[(int) (1)]+"/"+_a[(int) (2)];
 }else {
_data = _a[(int) (2)]+"/"+_a[(int) (1)]+"/"+_a[(int) (0)];
 };
return _data;
}

public static String  _formatdatadinamica(BA ba, String _stringdatedinamica, String _formatsql_return) throws Exception{
String _dateformatatual = "";
String _strchar = "";
String _data = "";
String _year = "";
String[] _a = null;
String[] _formats = null;
int _i = 0;
long _datalong = 0L;
String _retorno = "";
_dateformatatual = DateTime.getDateFormat();
_strchar = "";
// If the input is quoted, the result is quoted too, so it can go back into the same text it came
// from.
if (_stringdatedinamica.contains("'")) { 
_strchar = "'";
 };
_data = replaceText(ba,replaceText(ba,replaceText(ba,_stringdatedinamica,"'",""),"-","/"),"_","");
// Only the first 10 characters are kept, which drops any time part.
if (_data.length()>10) { 
_data = _data.substring((int) (0),(int) (10));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_isdate(ba,_data))) { 
// Invalid input returns the text of False, not an exception.
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);};
_year = "yy";
_a = new String[(int) (0)];
java.util.Arrays.fill(_a,"");
_a = _separastring(ba,_data,"/");
// A four-character part at either end switches the pattern to a four-digit year.
if (_len(ba,_a[(int) (2)])==4 || _len(ba,_a[(int) (0)])==4) { 
_year = "yyyy";
 };
_formats = new String[(int) (2)];
java.util.Arrays.fill(_formats,"");
_formats[(int) (0)] = "dd/MM/"+_year;
_formats[(int) (1)] = _year+"/MM/dd";
// try day-first, then year-first parsing
{
final int step = 1;
final int limit = (int) (_formats.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
try { DateTime.setDateFormat(_formats[_i]);
_datalong = DateTime.DateParse(_data);
DateTime.setDateFormat(_formatsql_return);
_retorno = DateTime.Date(_datalong);
DateTime.setDateFormat(_dateformatatual);
return _strchar+_retorno+_strchar;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
// Failing with the first pattern is expected whenever the input is year-first.
anywheresoftware.b4a.keywords.Common.LogImpl("447448100","↑↑↑↑↑↑  Ignore o erro acima este erro e apenas um teste p saber se é Data ↑↑↑↑↑",0);
 };
 }
};
DateTime.setDateFormat(_dateformatatual);
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
}

public static String  _getlastdayofmonth(BA ba, String _mesano) throws Exception{
String _dateformatatual = "";
String _year = "";
long _date_mesano = 0L;
_dateformatatual = DateTime.getDateFormat();
_year = "yy";
// More than 8 characters means the year has four digits.
if (_len(ba,_mesano)>8) { 
_year = "yyyy";
 };
DateTime.setDateFormat("MM/"+_year);
if (_mesano== null) { 
_mesano = DateTime.Date(DateTime.getNow());
 };
if (anywheresoftware.b4a.keywords.Common.Not(_isdate(ba,_mesano))) { 
if (isAlphaNumeric(ba,_mesano)) { 
// a number from 1 to 12 is taken as a month of the current year
if (Double.parseDouble(_mesano)>0 && Double.parseDouble(_mesano)<13) { 
DateTime.setDateFormat(_year);
_mesano = "01"+"/"+_mesano+"/"+DateTime.Date(DateTime.getNow());
 }else {
if (_isdate(ba,DateTime.Date((long) (Double.parseDouble(_mesano))))) { 
DateTime.setDateFormat("dd/MM/"+_year);
_mesano = "01"+"/"+BA.NumberToString(DateTime.GetMonth((long) (Double.parseDouble(_mesano))))+"/"+BA.NumberToString(DateTime.GetYear((long) (Double.parseDouble(_mesano))));
 }else {
_mesano = "01"+"/"+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+"/"+BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
 };
 };
 }else {
DateTime.setDateFormat("dd/MM/"+_year);
_mesano = DateTime.Date(DateTime.getNow());
 };
 };
DateTime.setDateFormat("dd/MM/"+_year);
_date_mesano = DateTime.DateParse(_mesano);
// from the first day of that month, one month ahead, then one day back: the last day of the month
_date_mesano = DateTime.Add(_date_mesano,(int) (0),(int) (0),(int) (1-DateTime.GetDayOfMonth(_date_mesano)));
_date_mesano = DateTime.Add(_date_mesano,(int) (0),(int) (1),(int) (0));
_date_mesano = DateTime.Add(_date_mesano,(int) (0),(int) (0),(int) (-1));
// Only the day number is returned.
DateTime.setDateFormat("dd");
_mesano = DateTime.Date((long) (Double.parseDouble(BA.NumberToString(_date_mesano))));
DateTime.setDateFormat(_dateformatatual);
return _mesano;
}

public static String  _todatafree(BA ba, String _data) throws Exception{
String[] _a = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isdate(ba,_data))) { 
return _data;};
_data = replaceText(ba,replaceText(ba,replaceText(ba,_data,"'",""),"-","/"),"_","");
_a = new String[(int) (0)];
java.util.Arrays.fill(_a,"");
_a = _separastring(ba,_data,"/");
// This is the reverse of _normalizedate: a year-first value becomes day-first, and a value whose
// year is already last is left as it is.
if (_len(ba,_a[(int) (0)])==4) { 
_data = _a[(int) (2)]+"/"+_a[(int) (1)]+"/"+_a[(int) (0)];
 }else if (_len(ba,_a[(int) (2)])==4) { 
_data = _a[(int) (0)]+"/"+_a[(int) (1)]+"/"+_a[(int) (2)];
 }else {
_data = _a[(int) (2)]+"/"+_a[(int) (1)]+"/"+_a[(int) (0)];
 };
return _data;
}

public static String  _formatdecimal(BA ba, double _tofloat) throws Exception{
// Uses a comma as the decimal separator, so 1.5 gives "1,5".
return BA.NumberToString(_tofloat).replace(".",",");
}

public static String  _email_enviar(BA ba, String _destinatario,String _assunto,String _conteudo,String _filename,String _path_attachament,String _email,String _senha) throws Exception{
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
// Port 465 uses SSL from the start of the connection. Events are raised with the SMTP prefix.
_smtp.Initialize("smtp.gmail.com",(int) (465),_email,_senha,"SMTP");
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.True);
_smtp.getTo().Add(_destinatario);
_smtp.Sender = _email;
_smtp.setSubject(_assunto);
// the body is sent as HTML when it contains a closing tag
_smtp.setHtmlBody(indexOfPosition(ba,_conteudo,"</")!=0);
_smtp.setBody(_conteudo);
// An attachment is added only when a path is given.
if (_path_attachament.equals("")==false) { 
_smtp.AddAttachment(_filename,_path_attachament);
 };
// Events are raised in the process context. The method always returns an empty string.
_smtp.Send(ba.processBA == null ? ba : ba.processBA);
return "";
}

public static String  _email_enviar_office365(BA ba, String _destinatario,String _assunto,String _conteudo,String _filename,String _path_attachament,String _email,String _senha) throws Exception{
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_smtp.Initialize("smtp.office365.com",(int) (587),_email,_senha,"SMTP");
_smtp.getTo().Add(_destinatario);
_smtp.Sender = _email;
_smtp.setSubject(_assunto);
_smtp.setBody(_conteudo);
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.True);
if (_path_attachament.equals("")==false) { 
_smtp.AddAttachment(_filename,_path_attachament);
 };
_smtp.Send(ba.processBA == null ? ba : ba.processBA);
return "";
}

public static String  _email_enviar_outlook(BA ba, String _destinatario,String _assunto,String _conteudo,String _filename,String _path_attachament,String _email,String _senha) throws Exception{
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_smtp.Initialize("smtp-mail.outlook.com",(int) (587),_email,_senha,"SMTP");
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.True);
_smtp.getTo().Add(_destinatario);
_smtp.Sender = _email;
_smtp.setSubject(_assunto);
_smtp.setBody(_conteudo);
if (_path_attachament.equals("")==false) { 
_smtp.AddAttachment(_filename,_path_attachament);
 };
_smtp.Send(ba.processBA == null ? ba : ba.processBA);
return "";
}

    // Helper routines: e-mail, colour and geo math, input masks, file listing,
    // bitmap pixel access, Firestore configuration and value-type detection.
/**
 * Hands the mail to an app through SENDTO. Returns False when any step throws, including the copy
 * or finding no activity for the intent, and True otherwise.
 */
public static boolean _email_enviar_via_intent(BA ba,String destinatario, String assunto, String texto, String _caminho_arquivo) throws Exception{
fileprovider _fileprovider = new fileprovider();
_fileprovider._initialize(ba.processBA==null ? ba : ba.processBA);
try {
IntentWrapper _in = new IntentWrapper();
_in.Initialize("android.intent.action.SENDTO","mailto:"+destinatario+"");
_in.PutExtra("android.intent.extra.EMAIL",new Object[]{(Object)(destinatario)});
_in.PutExtra("android.intent.extra.SUBJECT",(Object)(assunto));
_in.PutExtra("android.intent.extra.TEXT",(Object)(texto));
// The attachment path is a name relative to DirInternal and is reused as the name in the shared
// folder. An empty path sends no attachment.
if (_caminho_arquivo.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
 // the attachment is copied to the provider's shared folder so the mail app can read it
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_caminho_arquivo,_fileprovider.sharedFolder,_caminho_arquivo);
anywheresoftware.b4a.keywords.Common.LogImpl("437093392","Existe o arquivo em DirInternal "+_caminho_arquivo+" : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_caminho_arquivo)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("437093393","Existe o arquivo em Provider "+_caminho_arquivo+" : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(_fileprovider.sharedFolder,_caminho_arquivo)),0);
// The copy above must come first so the URI refers to an existing file.
_in.PutExtra("android.intent.extra.STREAM",(Object)(_fileprovider.getFileUri(_caminho_arquivo)));
 };
 // 1 = FLAG_GRANT_READ_URI_PERMISSION
_in.setFlags((int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA==null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e13) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e13);
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Unlike the method above, this one puts the recipient only in the mailto URI. It creates the
 * provider and sets the read-URI flag only when there is an attachment.
 */
public static boolean  _email_enviar_via_intent_box(BA ba,String destinatario, String assunto, String texto, String _caminho_arquivo) throws Exception{
try {
IntentWrapper _in = new IntentWrapper();
_in.Initialize("android.intent.action.SENDTO","mailto:"+destinatario+"");
_in.PutExtra("android.intent.extra.SUBJECT",(Object)(assunto));
_in.PutExtra("android.intent.extra.TEXT",(Object)(texto));
if (_caminho_arquivo.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
fileprovider _fileprovider = new fileprovider();
_fileprovider._initialize(ba.processBA==null ? ba : ba.processBA);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_caminho_arquivo,_fileprovider.sharedFolder,_caminho_arquivo);
_in.PutExtra("android.intent.extra.STREAM",(Object)(_fileprovider.getFileUri(_caminho_arquivo)));
 // 1 = FLAG_GRANT_READ_URI_PERMISSION
_in.setFlags((int) (1));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA==null ? ba : ba.processBA,(Object)(_in.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e10) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e10);
if (anywheresoftware.b4a.keywords.Common.LastException(ba).IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("437158932",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);};
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String _email_enviar2(BA ba,String emails, String assunto, String msg, String folderPath, String fileName, String servidorEmailSaida, String portaSmtp) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add(BA.ObjectToString(emails));
_email.Subject = BA.ObjectToString(assunto);
_email.Body = BA.ObjectToString(msg);
_email.Attachments.Add(anywheresoftware.b4a.keywords.Common.File.Combine(folderPath,fileName));
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA!=null ? ba.processBA : ba,_email.GetIntent());
return "";
}
public static String  _email_enviar4(BA ba,String emails, String assunto, String msg, String folderPath, String fileName, String servidorEmailSaida, String portaSmtp) throws Exception{
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_smtp.Initialize(servidorEmailSaida,(int) (Double.parseDouble(portaSmtp)),"","","SMTP");
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.phone.Phone.Email _email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add(BA.ObjectToString(emails));
_email.Subject = BA.ObjectToString(assunto);
_email.Body = BA.ObjectToString(msg);
if (fileName.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_email.Attachments.Add(anywheresoftware.b4a.keywords.Common.File.Combine(folderPath,fileName));
 };
try {
anywheresoftware.b4a.keywords.Common.LogImpl("436962326","E-mail enviado com sucesso!",0);
 } 
       catch (Exception e8) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("436962328","Erro ao enviar e-mail: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * The colour arrives as a double and is cast to int. Because the shift is unsigned, the alpha of
 * an opaque colour, which is a negative int, still comes out as 255.
 */
public static double  darkenColor(BA ba,double colour) throws Exception{
int[] _vals = null;
_vals = new int[(int) (4)];
 // alpha is kept, red, green and blue are reduced by a quarter
_vals[(int) (0)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff000000)),(int) (24));
// Example: a channel of 255 becomes 255 - 63.75 = 191.25, which truncates to 191. A channel of 128
// becomes 96, so 0xFF808080 maps to 0xFF606060.
_vals[(int) (1)] = (int) (anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff0000)),(int) (16))-anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff0000)),(int) (16))/(double)4);
_vals[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff00)),(int) (8))-anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff00)),(int) (8))/(double)4);
_vals[(int) (3)] = (int) (anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff))-anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff))/(double)4);
return anywheresoftware.b4a.keywords.Common.Colors.ARGB(_vals[(int) (0)],_vals[(int) (1)],_vals[(int) (2)],_vals[(int) (3)]);
}
public static boolean  isSamePackageName(BA ba) throws Exception{
// True only when the package returned by getTopActivityPackage equals this app's package name.
if (getTopActivityPackage(ba).equals(anywheresoftware.b4a.keywords.Common.Application.getPackageName())) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  sendHttpJob(BA ba,Object caller, String CallSub, String url, String job) throws Exception{
httpjob _htpage = null;
_htpage = new httpjob();
_htpage._initialize(ba.processBA!=null ? ba.processBA : ba,job,caller);
_htpage._poststring(CallSub,url);
return "";
}
public static boolean  checkFormLoaded(BA ba,String strFormName, boolean showMsg) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
String _classname = "";
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_classname = "";
// Example: form "Principal" is looked up as the class "<package name>.principal".
_classname = anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"."+strFormName.toLowerCase();
try {
 // the form is loaded when the class loader can find its class
_ref.Target = (Object)(_ref.GetContext(ba.processBA==null ? ba : ba.processBA));
_ref.Target = _ref.RunMethod("getClassLoader");
_ref.Target = _ref.RunMethod2("findClass",_classname,"java.lang.String");
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e11) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e11);
// findClass throws when the class is absent, so any failure reports the form as not loaded. The
// message box appears only when showMsg is true.
anywheresoftware.b4a.keywords.Common.LogImpl("437224461","Carregue o Form "+strFormName+" que está em Funcoes Gerais. Erro:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (showMsg) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Carregue o Form "+strFormName+" que está em Funcoes Gerais."),BA.ObjectToCharSequence("Carregar o Formulário"),ba);};
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * A new classefuncoes is created on every call, so nothing is kept between calls.
 */
public static String  _firestore_configuracaoweb_gravar(BA ba,String pCodigo, String pCodigoWeb, String pCodigoDiretorio, String pEndereco, String pEnderecoCompleto, String pLatitude) throws Exception{
classefuncoes _classefuncoes = new classefuncoes();
_classefuncoes._initialize(ba.processBA!=null ? ba.processBA : ba);
_classefuncoes._firestore_configuracaoweb_gravar(pCodigo,pCodigoWeb,pCodigoDiretorio,pEndereco,pEnderecoCompleto,pLatitude);
return "";
}
public static String  _firestore_configuracaoweb_ler(BA ba,String endereco, String enderecocompleto, String latitude, String longitude, String codigo, String codigodiretorio) throws Exception{
classefuncoes _classefuncoes = new classefuncoes();
_classefuncoes._initialize(ba.processBA!=null ? ba.processBA : ba);
_classefuncoes._firestore_configuracaoweb_ler(endereco,enderecocompleto,latitude,longitude,codigo,codigodiretorio);
return "";
}
public static String  applyInputMask(BA ba,String _mask, String _szvalue) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _mask2 = null;
int _count = 0;
String _responsestr = "";
int _strcount = 0;
char _maskchar = '\0';
_mask2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_mask2.Initialize();
_count = 0;
_responsestr = _szvalue;
 // strip the mask's non-digit characters from the value
{
final int step4 = 1;
// Every non-digit mask character, '#' included, is removed from the value. An empty mask leaves
// the value unchanged.
final int limit4 = (int) ((_mask.length()-1));
for (_count = (int) (0) ; (step4 > 0 && _count <= limit4) || (step4 < 0 && _count >= limit4); _count = ((int)(0 + _count + step4)) ) {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_mask.charAt(_count))))) { 
_responsestr = removeItemsFromString(ba,_responsestr,(Object)(_mask.charAt(_count)));
 };
 }
};
// The stripped copy only decides which branch runs. Both branches format the original _szvalue,
// not _responsestr.
if (isAlphaNumeric(ba,_responsestr)) { 
 // walk the mask from the end, inserting its literal characters into the value
_strcount = (int) (1);
{
final int step11 = -1;
final int limit11 = (int) (0);
// Walks the mask right to left while _strcount counts value characters from the right, starting at
// 1 for the last one. Example: mask "##-##" and value "1234" give "12-34", with the "-" inserted
// after the "2".
for (_count = (int) ((_mask.length()-1)) ; (step11 > 0 && _count <= limit11) || (step11 < 0 && _count >= limit11); _count = ((int)(0 + _count + step11)) ) {
_maskchar = _mask.charAt(_count);
// Once the mask is longer than the value, its remaining literal characters are prepended and its
// '#' places are dropped.
if ((_szvalue.length()<_strcount)) { 
if (((_maskchar== BA.ObjectToChar("#"))) != anywheresoftware.b4a.keywords.Common.False) { 
 }else {
_szvalue = BA.ObjectToString(_maskchar)+_szvalue;
 };
 }else {
// A literal mask character is inserted only when it is not already at that spot, so a value that
// already holds it does not get a second copy. Inserting right after the counted character keeps
// the count from the right valid once the value grows by one.
if (_maskchar!= BA.ObjectToChar("#") && _maskchar!= BA.ObjectToChar("0") && _maskchar!=_szvalue.charAt((int) (_szvalue.length()-_strcount))) { 
_szvalue = _szvalue.substring((int) (0),(int) (_szvalue.length()-_strcount+1))+BA.ObjectToString(_maskchar)+_szvalue.substring((int) (_szvalue.length()-_strcount+1));
 };
 };
_strcount = (int) (_strcount+1);
 }
};
 }else {
_strcount = (int) (0);
{
final int step30 = 1;
final int limit30 = (int) (_mask.length()-1);
for (_count = (int) (0) ; (step30 > 0 && _count <= limit30) || (step30 < 0 && _count >= limit30); _count = ((int)(0 + _count + step30)) ) {
if ((_mask.charAt(_count)== BA.ObjectToChar("#") || _mask.charAt(_count)== BA.ObjectToChar("?"))) { 
if ((_strcount<=(_szvalue.length()-1))) { 
_mask2.Append(BA.ObjectToString(_szvalue.charAt(_strcount)));
 };
_strcount = (int) (_strcount+1);
 }else {
_mask2.Append(BA.ObjectToString(_mask.charAt(_count)));
 };
 }
};
_szvalue = _mask2.toString();
 };
_responsestr = _szvalue;
return _responsestr;
}
public static String  _gerador_cpf(BA ba,boolean comMascara) throws Exception{
String _stringretorno = "";
int _a1 = 0;
int _a2 = 0;
int _a3 = 0;
int _a4 = 0;
int _a5 = 0;
int _a6 = 0;
int _a7 = 0;
int _a8 = 0;
int _a9 = 0;
int _soma1 = 0;
int _d1 = 0;
int _soma2 = 0;
int _d2 = 0;
_stringretorno = "";
// Rnd excludes its upper bound, so each base digit lies in 0..8.
_a1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a3 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a4 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a5 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a6 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a7 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a8 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a9 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
// Weights run from 10 for the first digit down to 2 for the ninth. With all nine digits set to 1
// the sum is 54 and the remainder is 10, so the first check digit is 1.
_soma1 = (int) ((_a9*2)+(_a8*3)+(_a7*4)+(_a6*5)+(_a5*6)+(_a4*7)+(_a3*8)+(_a2*9)+(_a1*10));
 // check digit: 11 minus the remainder of the sum divided by 11
_d1 = (int) (11L-anywheresoftware.b4a.keywords.Common.Round(_soma1-anywheresoftware.b4a.keywords.Common.Floor(_soma1/(double)11)*11));
// A remainder of 0 or 1 would give 11 or 10. Both are folded to 0 so the check digit stays a
// single digit.
if (_d1>=10) { 
_d1 = (int) (0);};
// The first check digit joins this sum with weight 2, so it must be computed first. With all ones
// the sum is 2 + 63 = 65 and the remainder is 10, so the second digit is 1, giving
// "111.111.111-11" when masked.
_soma2 = (int) ((_d1*2)+(_a9*3)+(_a8*4)+(_a7*5)+(_a6*6)+(_a5*7)+(_a4*8)+(_a3*9)+(_a2*10)+(_a1*11));
_d2 = (int) (11L-anywheresoftware.b4a.keywords.Common.Round(_soma2-anywheresoftware.b4a.keywords.Common.Floor(_soma2/(double)11)*11));
if (_d2>=10) { 
_d2 = (int) (0);};
if (comMascara==anywheresoftware.b4a.keywords.Common.True) { 
_stringretorno = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a1))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a2))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a3))+"."+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a4))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a5))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a6))+"."+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a7))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a8))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a9))+"-"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_d1))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_d2));
 }else {
_stringretorno = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a1))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a2))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a3))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a4))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a5))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a6))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a7))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a8))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a9))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_d1))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_d2));
 };
return _stringretorno;
}
public static List  listMatchingFiles(BA ba,String strFolderPath, boolean recursive, String FileNamePatterns, boolean fullObjectName, boolean sortResults, boolean sortAscending, boolean includeDirectories) throws Exception{
String[] _patterns = null;
anywheresoftware.b4a.objects.collections.List _matchingfilenames = null;
anywheresoftware.b4a.objects.collections.List _filesfound = null;
anywheresoftware.b4a.objects.collections.List _filesinsubfolder = null;
int _counter = 0;
String _objectname = "";
String _mediafilenamesnippet = "";
// Patterns are comma-separated. An empty pattern string yields one empty pattern, which becomes
// "^$" and matches no non-empty name.
_patterns = anywheresoftware.b4a.keywords.Common.Regex.Split(",",FileNamePatterns.toLowerCase());
_matchingfilenames = new anywheresoftware.b4a.objects.collections.List();
_matchingfilenames.Initialize();
_filesfound = new anywheresoftware.b4a.objects.collections.List();
_filesfound = anywheresoftware.b4a.keywords.Common.File.ListFiles(strFolderPath);
anywheresoftware.b4a.keywords.Common.LogImpl("444761097","FilesFound.Size  "+BA.NumberToString(_filesfound.getSize()),0);
// An empty folder returns the empty, initialized list.
if (_filesfound.getSize()==0) { 
return _matchingfilenames;};
{
final int step4 = 1;
final int limit4 = (int) (_filesfound.getSize()-1);
for (_counter = (int) (0) ; (step4 > 0 && _counter <= limit4) || (step4 < 0 && _counter >= limit4); _counter = ((int)(0 + _counter + step4)) ) {
_objectname = BA.ObjectToString(_filesfound.Get(_counter));
 // entries without a dot (outside Android/data/) are treated as directories
if (anywheresoftware.b4a.keywords.Common.Not(_objectname.startsWith("Android/data/")==anywheresoftware.b4a.keywords.Common.True || _objectname.indexOf(".")>-1)) { 
if (recursive && anywheresoftware.b4a.keywords.Common.File.IsDirectory(strFolderPath,_objectname)) { 
 // the subfolder's matches are named from this folder
_filesinsubfolder = listMatchingFiles(ba,anywheresoftware.b4a.keywords.Common.File.Combine(strFolderPath,_objectname),recursive,FileNamePatterns,fullObjectName,sortResults,sortAscending,includeDirectories);
for (int index9 = 0; index9 <= _filesinsubfolder.getSize()-1; index9++) {
_matchingfilenames.Add((Object)(_objectname+"/"+BA.ObjectToString(_filesinsubfolder.Get(index9))));
}
 }else 
if (includeDirectories) { 
anywheresoftware.b4a.keywords.Common.LogImpl("444761110","IsDirectory "+_objectname,0);
_matchingfilenames.Add((Object)(_objectname));
 };
 }else {
 // wildcard pattern (* and ?) turned into a regular expression
for (int index12 = 0; index12 <= _patterns.length-1; index12++) {
// Only '.' is escaped, so any other regex character in a pattern keeps its regex meaning. '*'
// needs at least one character, so "*.jpg" matches "a.jpg" but not ".jpg". Example: " *.JPG"
// becomes "^.+\.jpg$" after trimming and lowercasing.
_mediafilenamesnippet = "^"+_patterns[index12].trim().replace(".","\\.").replace("*",".+").replace("?",".")+"$";
// Both sides are lowercased, so matching ignores case. A name that matches two patterns is added
// twice.
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch(_mediafilenamesnippet,_objectname.toLowerCase())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("444761121",_objectname,0);
_matchingfilenames.Add((Object)(_objectname));
 };
 }
 };
 }
};
if (sortResults) { 
_matchingfilenames.Sort(sortAscending);
 };
return _matchingfilenames;
}
public static int  getBitmapPixel(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmp, int width, int x, int y) throws Exception{
anywheresoftware.b4j.object.JavaObject _bmpjava = null;
int[] _mypixel = null;
_bmpjava = new anywheresoftware.b4j.object.JavaObject();
_bmpjava = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (bmp.getObject())));
_mypixel = new int[(int) (1)];
 // Bitmap.getPixels(pixels, offset, stride, x, y, width, height)
_bmpjava.RunMethod("getPixels",new Object[]{(Object)(_mypixel),(Object)(0),(Object)(width),(Object)(x),(Object)(y),(Object)(1),(Object)(1)});
anywheresoftware.b4a.keywords.Common.LogImpl("449610756","getPixels-> "+BA.NumberToString(_mypixel[(int) (0)]),_mypixel[(int) (0)]);
return _mypixel[(int) (0)];
}
/**
 * Loads from the assets folder. Example: a bitmap 800 wide and 600 high gives 75. A zero width
 * gives Infinity or NaN rather than an exception, since the division is done in double.
 */
public static double  getImageAspectRatio(BA ba,String filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),filename);
 // height as a percentage of width
return (_b.getHeight()/(double)_b.getWidth())*100;
}
/**
 * Takes degrees and returns metres along the sphere. One degree of latitude along a meridian gives
 * about 111195 m.
 */
public static double  calculateDistance(BA ba,double latitude1, double longitude1, double latitude2, double longitude2) throws Exception{
double _earthradius = 0;
double _dlat = 0;
double _dlon = 0;
double _a = 0;
 // Earth radius in metres
_earthradius = 6371000;
_dlat = 0;
_dlon = 0;
_a = 0;
latitude1 = latitude1*(anywheresoftware.b4a.keywords.Common.cPi/180);
latitude2 = latitude2*(anywheresoftware.b4a.keywords.Common.cPi/180);
_dlat = latitude2-latitude1;
// Only the longitude difference is converted, since the longitudes are used nowhere else.
_dlon = (longitude2-longitude1)*(anywheresoftware.b4a.keywords.Common.cPi/180);
 // haversine formula
_a = anywheresoftware.b4a.keywords.Common.Sin(_dlat/(double)2)*anywheresoftware.b4a.keywords.Common.Sin(_dlat/(double)2)+anywheresoftware.b4a.keywords.Common.Cos(latitude1)*anywheresoftware.b4a.keywords.Common.Cos(latitude2)*anywheresoftware.b4a.keywords.Common.Sin(_dlon/(double)2)*anywheresoftware.b4a.keywords.Common.Sin(_dlon/(double)2);
return _earthradius*2*anywheresoftware.b4a.keywords.Common.ATan2(anywheresoftware.b4a.keywords.Common.Sqrt(_a),anywheresoftware.b4a.keywords.Common.Sqrt(1-_a));
}
public static String  detectValueType(BA ba,String Value) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
Object _lm = null;
// Value must not be null. The checks run in order and the first hit wins, so the JSON parse is
// reached only when no earlier check returned.
if (Value.equals("")) { 
return BA.ObjectToString("String");};
// The closing bracket may be anywhere after the first character, so "[a] b" also counts as a List.
if ((getSubstring(ba,Value,(int) (0),(int) (1)).equals("[") && Value.indexOf("]")>0)) { 
return BA.ObjectToString("List");};
if (indexOfPosition(ba,Value,"(ArrayList)")>0) { 
return BA.ObjectToString("List");};
if ((getSubstring(ba,Value,(int) (0),(int) (1)).equals("{") && Value.indexOf("}")>0)) { 
return BA.ObjectToString("Map");};
if (indexOfPosition(ba,Value,"(MyMap)")>0) { 
return BA.ObjectToString("Map");};
if ((getSubstring(ba,Value,(int) (0),(int) (1)).equals("<") && Value.indexOf(">")>0 && indexOfPosition(ba,Value,"</")>0)) { 
return BA.ObjectToString("Xml");};
try {
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(Value);
_lm = _p.NextValue();
// Any other JSON value, such as a number, and any parse failure fall through to "String".
if (anywheresoftware.b4a.keywords.Common.GetType(_lm).equals("org.json.JSONArray")) { 
return BA.ObjectToString("List");}
else if(anywheresoftware.b4a.keywords.Common.GetType(_lm).equals("org.json.JSONObject")) { 
return BA.ObjectToString("Map");};
 } 
       catch (Exception e17) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e17);Common.LogImpl("446792755",BA.ObjectToString(Common.LastException(ba)),0);
 };
return BA.ObjectToString("String");
}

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
        Map _map1 = new Map();
        String _typeobject = _gettypeobject(_ba, _nameliststringarray);
        List _list2 = new List();
        List _list1 = new List();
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
            String _msg = "Nunca deve passar aqui : Tratar:" + BA.ObjectToString(Common.LastException(_ba));
            Common.LogImpl("435455019", _msg, Colors.Magenta);
            _list1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _nameliststringarray);
        } else if (_typeobject.equals("Array")) {
            Common.LogImpl("435455023", "Erro: Nunca deve passar aqui Tratar:", Colors.Red);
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
                    Common.LogImpl("435455037", _msg, Colors.Red);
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
                    _rowvalues = new String[0];
                    Arrays.fill(_rowvalues, "");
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
        // Opens the database on every call and stores the handle in the shared funbanco._dbgeral,
        // which all the statements below use.
        funbanco._dbgeral = funbanco._open_connection(_ba, funbanco._dadosdb, false);
        if (Common.Not(funbanco._existetabela(_ba, _namelable))) {
            Common.LogImpl("435455115", "Criar a tabela ", 0);
            int _lastfield = _fieldcount - 1;
            String _campos = "";
            for (int _k = 0; _k <= _lastfield; _k++) {
                _campos = _campos + ", " + _estcampo[_k].xNome + " TEXT";
            }
            // Each column adds a leading ", " and the offset 2 drops the first one. For example,
            // fields a and b give ", a TEXT, b TEXT", which becomes "a TEXT, b TEXT".
            String _sql = "CREATE TABLE IF NOT EXISTS " + _namelable + " (" + getSubstring(_ba, _campos, 2, 0) + ");";
            funbanco._executesql(_ba, _sql, funbanco._dbgeral, false);
        }
        // The prefix statement runs only when _islimparvalores is false, before any row is
        // inserted.
        if (!_islimparvalores) {
            String _sql = funbanco._sqldeletecommand + _namelable;
            funbanco._executesql(_ba, _sql, funbanco._dbgeral, false);
        }
        int _lastfield = _fieldcount - 1;
        String _campos = "";
        for (int _k = 0; _k <= _lastfield; _k++) {
            _campos = _campos + ", " + _estcampo[_k].xNome;
        }
        String _columns = getSubstring(_ba, _campos, 2, 0);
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
            String _valuelist = getSubstring(_ba, _valores, 2, 0);
            // Each row is sent as a separate statement through _executesql.
            String _sql = funbanco._sqlinsertcommand + _namelable + "(" + _columns + ") VALUES(" + _valuelist + ")";
            funbanco._executesql(_ba, _sql, funbanco._dbgeral, false);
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
            _index = ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _obj)).IndexOf(_item);
        } else {
            _index = ((SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner) _obj))
                    .IndexOf(_item);
        }
        return _index;
    }

	// Removes every given item (comma separated text, array or list) from the string.
	public static String removeItemsFromString(BA ba, String _s, Object _arrayitems) throws Exception {
		List _l;
		int _i;
		_l = new List();
		_l.Initialize();
		// Only String, Array and List inputs fill the list. For any other type the list stays
		// empty and the string comes back unchanged.
		switch (BA.switchObjectToInt(_gettypeobject(ba, _arrayitems), "String", "Array", "List")) {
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
					String[] _arraylista = _separastring(ba,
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
		_t = _gettypeobject(ba, _o);
		// This content check runs before the type check, so any value whose text looks like a map
		// is parsed from text, whatever its type.
		if (detectValueType(ba, BA.ObjectToString(_o)).equals((Object) ("Map"))) {
			return _xml_xmltomap(ba, BA.ObjectToString(_o));
		} else if (_t.equals((Object) ("String"))) {
			return _xml_xmltomap(ba, BA.ObjectToString(_o));
		} else if (_t.equals((Object) ("List"))) {
			_l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) (_o));
			for (_i = 0; _i <= _l.getSize() - 1; _i++) {
				if (_gettypeobject(ba, _l.Get(_i)).equals((Object) ("Map"))) {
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
				if (_gettypeobject(ba, _arra[_i]).equals((Object) ("Map"))) {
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
				// The key nome is renamed to novonome, keeping its value; the map is changed in
				// place, and the renamed key moves to the end.
				_m.Put((Object) (_novonome), _m.Get((Object) (_nome)));
				_m.Remove((Object) (_nome));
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
					_m.Put((Object) (_novonome), _m.Get((Object) (_nome)));
					_m.Remove((Object) (_nome));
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
			if (_maiusculo(ba, BA.ObjectToString(_keys.Get(_i))).equals(_maiusculo(ba, _key))) {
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
			if (_maiusculo(ba, BA.ObjectToString(_map1.GetKeyAt(_i))).equals(_maiusculo(ba, _key))) {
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
			if (_maiusculo(ba, BA.ObjectToString(_map.GetKeyAt(_i))).equals(_maiusculo(ba, _key))) {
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
		_t = _gettypeobject(ba, _m);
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
				_map2 = _x.parseXml(BA.ObjectToString(_m).trim());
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

/**
 * Holder used by _map_sort. Key and Value hold the text compared while sorting; KeyOriginal and
 * ValueOriginal hold the text put back into the result.
 */
public static class _tmapitem{
		public boolean IsInitialized;
public String Key;
public String KeyOriginal;
public String Value;
public String ValueOriginal;
public void Initialize() {
IsInitialized = true;
Key = "";
Value = "";
KeyOriginal = "";
ValueOriginal = "";
}
    @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static Object  _map_pegaclasse(BA ba, Object _map,String _classedesejada,String _tipodesejado) throws Exception{
Common.LogImpl("441877505",">>>>> \u25a0\u25a0\u25a0 Entrou no ( Map_PegaClasse ) => Classe Solicitada: "+_classedesejada+"---> RetonoSolicitado: "+_tipodesejado,-12673484);
String _tipomapdolist = _gettypeobject(ba,_map);
String _tipomrt = detectValueType(ba,BA.ObjectToString(_map));
String _valor = "";
// An empty request falls back to the detected type. It is lowercased, while _tipomrt keeps its
// capitalised form.
_tipodesejado = (_tipodesejado.equals("") ? _tipomrt : _tipodesejado).toLowerCase();
Map _mapinlist = new Map();
_mapinlist.Initialize();
List _list = new List();
_list.Initialize();
if (_tipomrt.equals("List")) {
List _listclasse;
if (_tipomapdolist.equals("List")) {
_listclasse = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _map);
} else {
_listclasse = _xml_xmltolist(ba,BA.ObjectToString(_map),"");
}
int _tamanho = _listclasse.getSize();
for (int _i = 0; _i < _tamanho; _i++) {
// When the list itself holds the requested name, the name is returned, or "0" when "int" is asked
// for and the name is not numeric.
if (_listclasse.Get(_i).equals(_classedesejada)) {
return _tipodesejado.equals("int") && Common.Not(Common.IsNumber(_classedesejada)) ? "0" : _classedesejada;
}
}
int _tamanho2 = _listclasse.getSize();
int _i = 0;
// items that are not maps are skipped; the first map found decides the result
while (_i < _tamanho2) {
Object _item = _listclasse.Get(_i);
String _tempxml;
boolean _achou;
try {
_mapinlist = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _item);
String _temp = BA.ObjectToString(_map_pegaclasse(ba,_mapinlist.getObject(),_classedesejada,_tipodesejado));
if (Common.Not(_isempty(ba,_temp))) {
return _temp;
}
_tempxml = _xml_pegaclassedoxml(ba,BA.ObjectToString(_mapinlist),_classedesejada);
_achou = Common.Not(_isempty(ba,_tempxml));
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("441877580","VERIFICAR  aqui para VER ESTE ERRO",Colors.Red);
// The index must advance before continue, or the same failing item would be retried forever.
_i++;
continue;
}
if (_achou) {
return _tempxml;
}
return "";
}
// Reached only when the list holds no map item, including when it is empty.
if (_tipodesejado.equals("string")) {
Common.LogImpl("441877586","Tratar aqui para retornar uma Lista de um String",Colors.Red);
return "";
}
if (_tipodesejado.equals("list")) {
Common.LogImpl("441877592","Tratar aqui para retornar uma Lista de um List",0);
return _listclasse.getObject();
}
if (_tipodesejado.equals("map")) {
Common.LogImpl("441877596","Tratar aqui para retornar uma Lista de um Map",0);
return _mapinlist.getObject();
}
return _listclasse.getObject();
}
if (_tipomrt.equals("String")) {
// "False" or empty text yields itself, an empty list or an empty map, depending on the requested
// type.
if (_map.equals("False") || _map.equals("")) {
if (_tipodesejado.equals("string")) {
Common.LogImpl("441877606","Tratar aqui para retornar uma String de um String",0);
return _map;
}
if (_tipodesejado.equals("list")) {
Common.LogImpl("441877610","Tratar aqui para retornar uma List de um String",0);
return _list.getObject();
}
if (_tipodesejado.equals("map")) {
Common.LogImpl("441877614","Tratar aqui para retornar uma Map de um String",Colors.Red);
return _mapinlist.getObject();
}
}
_map = (Object) (removeItemsFromString(ba,BA.ObjectToString(_map),"(String)"));
xml2map _xmlmap = new xml2map();
_xmlmap._initialize(ba.processBA == null ? ba : ba.processBA);
String _tempxml = _xml_pegaclassedoxml(ba,BA.ObjectToString(_map),_classedesejada);
if (_tipodesejado.equals("string")) {
return _tempxml;
}
if (_tipodesejado.equals("list")) {
Common.LogImpl("441877629","Tratar aqui para retornar uma List de um String",0);
_list.Add((Object) (_tempxml));
return _list.getObject();
}
if (_tipodesejado.equals("map")) {
return _maptomap_pegaclasse(ba,_xmlmap.parseXml(BA.ObjectToString(_map)).getObject(),_classedesejada).getObject();
}
} else if (_tipomrt.equals("Map")) {
if (_tipodesejado.equals("map")) {
return _maptomap_pegaclasse(ba,_map,_classedesejada).getObject();
}
if (_tipodesejado.equals("list")) {
return _maptolist_pegaclasse(ba,_map,_classedesejada).getObject();
}
if (_tipodesejado.equals("string") || _tipodesejado.equals("int")) {
// A value detected as a map may still be text, so it is parsed first. Otherwise it is wrapped
// directly.
if (_gettypeobject(ba,_map).equals("String")) {
Map _tempmap = _xml_xmltomap(ba,BA.ObjectToString(_map));
if (_map_containskey(ba,_tempmap,_classedesejada)) {
_valor = BA.ObjectToString(_tempmap.Get(_map_keytosemcasesensitive(ba,_tempmap,_classedesejada)));
}
} else {
Map _tempmap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _map);
if (_map_containskey(ba,_tempmap,_classedesejada)) {
_valor = BA.ObjectToString(_tempmap.Get(_map_keytosemcasesensitive(ba,_tempmap,_classedesejada)));
}
}
// A missing key leaves _valor empty, which gives "0" for "int".
return _tipodesejado.equals("int") && Common.Not(Common.IsNumber(_valor)) ? "0" : _valor;
}
if (_tipodesejado.equals("array")) {
return listToObjectArray(ba,_maptolist_pegaclasse(ba,_map,_classedesejada));
}
} else if (_tipomrt.equals("Xml")) {
Map _tempmap = _xml_xmltomap(ba,BA.ObjectToString(_map));
return _maptomap_pegaclasse(ba,_tempmap.getObject(),_classedesejada).getObject();
}
// Every unmatched type or request ends here with an empty list.
Common.LogImpl("441877703","-------------------------------------------",Colors.Red);
Common.LogImpl("441877704","-----------   Corrigir aqui          ------",Colors.Red);
Common.LogImpl("441877705","--- foi pedido uma classe em um Map  ------",Colors.Red);
Common.LogImpl("441877706","--- O Map N\u00c3O tem a classe : "+_classedesejada,Colors.Red);
Common.LogImpl("441877707","-------------------------------------------",Colors.Red);
return _list.getObject();
}
/**
 * Values are compared case-insensitively and the first match in map order wins. The result is ""
 * when nothing matches or the map is empty.
 */
public static String  _map_pegakeydoitempelovalor(BA ba, Map _map,String _valordaclasse) throws Exception{
String _retorno = "";
Common.LogImpl("442532865","Map_PegaKeyDoItemPeloValor-> Valor_da_Classe : "+_valordaclasse,0);
_valordaclasse = _valordaclasse.toUpperCase();
final int limit4 = _map.getSize()-1;
for (int _i = 0; _i <= limit4; _i++) {
if (_maiusculo(ba,BA.ObjectToString(_map.GetValueAt(_i))).equals(_valordaclasse)) {
_retorno = BA.ObjectToString(_map.GetKeyAt(_i));
break;
}
}
Common.LogImpl("442532877","Map_PegaClasse->Tipo Retornando: "+_retorno,Colors.Red);
return _retorno;
}
/**
 * The item may be comma-separated text, e.g. "a, b ,c" gives a, b and c, or an array, list or
 * integer. Other item types remove nothing.
 */
public static Object  _map_removeclasse(BA ba, Object _map,Object _item) throws Exception{
Object _conteudo = _map;
Common.LogImpl("443581443",">>>>> \u25a0\u25a0\u25a0 Entrou no ( Map_RemoveClasse ) => Item a Remover: "+BA.ObjectToString(_item),-12673484);
List _list2b = new List();
_list2b.Initialize();
String _tipoitem = _gettypeobject(ba,_item);
if (_tipoitem.equals("String")) {
// A string starting with a comma is kept as a single item.
if (_indexof(ba,BA.ObjectToString(_item),",")>0) {
_list2b.AddAll(Common.ArrayToList(_separastring(ba,BA.ObjectToString(_trimtotal(ba,BA.ObjectToString(replaceText(ba,BA.ObjectToString(replaceText(ba,BA.ObjectToString(_item),", ",",")),"" + " ,",",")))),",")));
}else {
_list2b.Add(_item);
}
}else if(_tipoitem.equals("Array")) {
_list2b = arrayToList(ba,(Object[])(_item));
}else if(_tipoitem.equals("List")) {
_list2b = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_item));
}else if(_tipoitem.equals("Integer")) {
_list2b.Add(_item);
}
String _tipomap = _gettypeobject(ba,_map);
List _lista;
int _i;
if (_tipomap.equals("List")) {
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_map));
Common.DoEvents();
final int limit12 = _list2b.getSize()-1;
boolean _achou = false;
// Only the first occurrence of each item is removed. If nothing was removed, the map attempts
// below run.
for (_i = 0; _i <= limit12; _i++) {
int _posicao = _lista.IndexOf(_list2b.Get(_i));
if (_posicao>-1) {
_lista.RemoveAt(_posicao);
_achou = true;
}
}
if (_achou) {
Common.DoEvents();
return _lista.getObject();
}
} else {
_lista = null;
_i = 0;
}
try {
if (_tipomap.equals("Map") && _map instanceof java.util.Map) {
Map _mapd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map));
Common.DoEvents();
final int limit32 = _list2b.getSize()-1;
for (_i = 0; _i <= limit32; _i++) {
final int limit34 = _mapd.getSize()-1;
// The break is needed because Remove shrinks the map while limit34 keeps the old size; only the
// first key matching each item is removed.
for (int _mm = 0; _mm <= limit34; _mm++) {
if (_maiusculo(ba,BA.ObjectToString(_list2b.Get(_i))).equals(_maiusculo(ba,BA.ObjectToString(_mapd.GetKeyAt(_mm))))) {
_mapd.Remove(_mapd.GetKeyAt(_mm));
break;
}
}
}
Common.DoEvents();
return _mapd.getObject();
}
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("443581528",BA.ObjectToString(Common.LastException(ba)),0);
}
List _listaresultado = new List();
_listaresultado.Initialize();
if (_map instanceof java.util.List) {
_lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_map));
Common.DoEvents();
int _j = 0;
try {
final int limit40 = _lista.getSize()-1;
String _msgnaoachou = "";
for (_j = 0; _j <= limit40; _j++) {
if (detectValueType(ba,BA.ObjectToString(_lista.Get(_j))).equals("Map")) {
Map _mapd;
try {
_mapd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _lista.Get(_j));
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_mapd = _xml_xmltomap(ba,BA.ObjectToString(_lista.Get(_j)));
}
int _tamanho = _list2b.getSize();
for (int _k = 0; _k < _tamanho; _k++) {
String _classe = BA.ObjectToString(_list2b.Get(_k));
// Matching here is case-sensitive, unlike the removal from a single map above.
if (_mapd.ContainsKey(_classe)) {
_mapd.Remove(_classe);
} else {
Common.LogImpl("443581560","N\u00e3o achou esta classe para excluir '"+_classe+"'",0);
_msgnaoachou = _msgnaoachou+"|"+_classe;
}
}
_listaresultado.Add(_mapd.getObject());
} else {
_listaresultado.Add(((List) AbsObjectWrapper.ConvertToWrapper(new List(),
(java.util.List) _map_removeclasse(ba,_lista.Get(_j),_list2b.getObject()))).getObject());
}
}
Common.DoEvents();
return _listaresultado.getObject();
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_xml_xmltomap(ba,BA.ObjectToString(_lista.Get(_j)));
Common.LogImpl("443581586",BA.ObjectToString(Common.LastException(ba)),0);
}
}
try {
int _tamanho = _list2b.getSize();
for (int _k = 0; _k < _tamanho; _k++) {
// Any failure here, such as an item not found (index -1) or an input that was not a list, falls
// through to the map attempt below.
_lista.RemoveAt(_lista.IndexOf(BA.ObjectToString(_list2b.Get(_k))));
}
Common.DoEvents();
return _lista.getObject();
} catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
try {
Map _mapd = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map));
int _tamanho = _list2b.getSize();
for (int _k = 0; _k < _tamanho; _k++) {
String _classe = BA.ObjectToString(_list2b.Get(_k));
if (_mapd.ContainsKey(_classe)) {
_mapd.Remove(_classe);
Common.LogImpl("443581618",BA.ObjectToString(_map),0);
// This path removes at most one key and returns at once.
return _mapd.getObject();
}
Common.LogImpl("443581621","N\u00e3o achou esta classe para excluir "+_classe,0);
}
} catch (Exception e1) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
Common.LogImpl("443581626",BA.ObjectToString(Common.LastException(ba)),0);
}
Common.DoEvents();
// text marked with "(String)": keep only what follows the marker
if (_indexof(ba,BA.ObjectToString(_map),"(String)")>0) {
// 8 is the length of "(String)". A marker at position 0 is left in place.
_conteudo = _substring(ba,BA.ObjectToString(_map),_indexof(ba,BA.ObjectToString(_map),"(String)")+8,0);
}
// The content is returned as a list if possible, else as a map, else unchanged.
try {
return ((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _conteudo)).getObject();
} catch (Exception e1) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
try {
return ((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _conteudo)).getObject();
} catch (Exception e2) {
(ba.processBA != null ? ba.processBA : ba).setLastException(e2);
return _conteudo;
}
}
}
}
public static Map  _map_sort(BA ba, Map _map,String _tipo,boolean _ignoracaixa,boolean _crescente) throws Exception{
// _tipo must name a _tmapitem field, "Key" or "Value", because SortType sorts by that field name.
// Any other value returns the input map unchanged.
if ((_tipo).equals("Key") == false && (_tipo).equals("Value") == false) {
return _map;
}
List _mlist = new List();
_mlist.Initialize();
final int limit4 = _map.getSize()-1;
for (int _i = 0; _i <= limit4; _i++) {
_tmapitem _mapitem = new _tmapitem();
String _t = BA.ObjectToString(_map.GetKeyAt(_i));
if (Common.IsNumber(_t)) {
// Numbers are rewritten with at least 3 integer digits and no fraction so that text sorting
// follows numeric order, e.g. 7 becomes "007" and 12 becomes "012". Fractions are dropped only
// from this sort text.
_t = Common.NumberFormat(BA.ObjectToNumber(_map.GetKeyAt(_i)),3,0);
}
_mapitem.Key = _t;
String _v = BA.ObjectToString(_map.GetValueAt(_i));
if (Common.IsNumber(_v)) {
_v = Common.NumberFormat(BA.ObjectToNumber(_map.GetValueAt(_i)),3,0);
}
_mapitem.Value = _v;
_mapitem.ValueOriginal = BA.ObjectToString(_map.GetValueAt(_i));
_mapitem.KeyOriginal = BA.ObjectToString(_map.GetKeyAt(_i));
_mlist.Add(_mapitem);
}
if (_ignoracaixa) {
_mlist.SortTypeCaseInsensitive(_tipo,_crescente);
}else {
_mlist.SortType(_tipo,_crescente);
}
Map _mapordenado = new Map();
_mapordenado.Initialize();
final int limit26 = _mlist.getSize()-1;
for (int _mm = 0; _mm <= limit26; _mm++) {
_tmapitem _mapitem = (_tmapitem)(_mlist.Get(_mm));
// The result is rebuilt in sorted order from the original text, so keys and values come back as
// strings. Keys that become equal as text overwrite each other.
_mapordenado.Put(_mapitem.KeyOriginal,_mapitem.ValueOriginal);
}
return _mapordenado;
}
/**
 * Only a Spinner is handled. It is cleared and refilled with its own items, sorted
 * case-insensitively when _ordenar is set. Every other type returns null.
 */
public static Object  _map_sort2(BA ba, Object _map,boolean _ordenar,boolean _crescente) throws Exception{
String _tipo = _gettypeobject(ba,_map);
if ((_tipo).equals("Spinner")) {
SpinnerWrapper _spn = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_map));
List _lst = new List();
_lst.Initialize();
final int limit9 = _spn.getSize()-1;
for (int _ii = 0; _ii <= limit9; _ii++) {
_lst.Add(_spn.GetItem(_ii));
}
if (_ordenar) {
_lst.SortCaseInsensitive(_crescente);
}
_spn.Clear();
_spn.AddAll(_lst);
return _spn.getObject();
}
if ((_tipo).equals("Array")) {
Common.LogImpl("442401819","Erro: Nunca deve passar aqui Tratar:",Colors.Red);
}
return null;
}
/**
 * "Key" or "Value" lists those as text. Any other string separates key from value, with "" meaning
 * ";", e.g. key a, value 1 and "=" give "a=1".
 */
public static List  _map_tolist(BA ba, Map _map,String _tipochave_valor) throws Exception{
List _lista = new List();
_lista.Initialize();
int _i = 0;
if ((_tipochave_valor).equals("Key")) {
BA.IterableList _keys = _map.Keys();
int _tamanho = _keys.getSize();
for (; _i < _tamanho; _i++) {
_lista.Add(BA.ObjectToString(_keys.Get(_i)));
}
}else if((_tipochave_valor).equals("Value")) {
BA.IterableList _values = _map.Values();
int _tamanho = _values.getSize();
for (; _i < _tamanho; _i++) {
_lista.Add(BA.ObjectToString(_values.Get(_i)));
}
}else {
if ((_tipochave_valor).equals("")) {
_tipochave_valor = ";";
}
final int limit16 = _map.getSize()-1;
for (; _i <= limit16; _i++) {
_lista.Add(BA.ObjectToString(_map.GetKeyAt(_i))+_tipochave_valor+BA.ObjectToString(_map.GetValueAt(_i)));
}
}
return _lista;
}

    public static List _maptolist_pegaclasse(BA __ba, Object _omapcomclasses, String _sclasse) throws Exception {
        Common.LogImpl("442074114", ">>>>> \u25a0\u25a0\u25a0 Entrou no ( MapToList_PegaClasse ) =>  MapComClasses: "
                + BA.ObjectToString(_omapcomclasses) + "  Classe: " + _sclasse, -12673484);
        String _stipo = _gettypeobject(__ba, _omapcomclasses);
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
                    _alist.Add(_item);
                    return _alist;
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
                _stipo = _gettypeobject(__ba, _value);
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
        String _stipo = _gettypeobject(__ba, _omapcomclasses);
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
                    _newarray.Put(_item, _b);
                    return _newarray;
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
            String _stipo1 = _gettypeobject(__ba, _k.Get(_st));
            if (_stipo1.equals("String")) {
                String _sclean = removeItemsFromString(__ba, _svalue, "(String)");
                if (detectValueType(__ba, _sclean).equals("Map")) {
                    return _xml_xmltomap(__ba, _sclean);
                }
                Map _s = new Map();
                _s.Initialize();
                // The comma-list case must be tested before the general "=" case, which hands the
                // text to _xml_xmltomap.
                if (indexOfPosition(__ba, _sclean, "=") == 0 && indexOfPosition(__ba, _sclean, ",") != 0) {
                    Common.LogImpl("442008756", "O conteudo \u00e9 um List Verificar se esta retirnando corretamente: ",
                            Common.Colors.Red);
                    // Comma-separated text becomes item-to-index pairs, so "a,b,c" gives {a:0,
                    // b:1, c:2}.
                    String[] _arry = _separastring(__ba, _sclean, ",");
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
                return objectToMap(__ba, _k.Get(_st));
            }
            if (_stipo1.equals("Map")) {
                return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _k.Get(_st));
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
        // Keys and values are written in the map's index order, converted with ObjectToString; the
        // values are escaped as XML text.
        for (int _y = 0; _y <= _last; _y++) {
            _s = _s + "<" + BA.ObjectToString(_pmap.GetKeyAt(_y)) + ">" + _xmlescape(BA.ObjectToString(_pmap.GetValueAt(_y))) + "</"
                    + BA.ObjectToString(_pmap.GetKeyAt(_y)) + ">";
        }
        return _s + "</" + _proot + ">";
    }

    public static List _maptotable_pegaclasse(BA __ba, Object _omapcomclasses, String _sclasse) throws Exception {
        String _skey = _sclasse;
        String _stipo = _gettypeobject(__ba, _omapcomclasses);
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
            _alist.Add(_midlist.getObject());
            return _alist;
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
                _stipo = _gettypeobject(__ba, _value);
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
        if (_isempty(__ba, _text)) {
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

// Formats a number written with "," as decimal mark: pads or cuts it to the given decimals
// and inserts "." as thousands separator.
public static String formatNumber(BA ba, String value, int decimals) throws Exception {
    // A null value is handled as empty, which yields "0,00" when decimals is 2.
    if (value == null) {
        value = "";
    }
    String sign = left(ba, value, 1);
    // Only a leading minus is removed here, and it is put back on the result.
    if (sign.equals("-")) {
        value = right(ba, value, _len(ba, value) - 1);
    }
    String commaPos = BA.NumberToString(indexOfPosition(ba, value, ","));
    String result = removeItemsFromString(ba, value.trim(), ".");
    if (commaPos.equals(BA.NumberToString(0))) {
        result = result + ",0";
    }
    commaPos = BA.NumberToString(indexOfPosition(ba, result, ","));
    double length = _len(ba, result);
    double position = Double.parseDouble(commaPos);
    // Starts at the count of decimals already present plus one, so it only pads. Extra decimals
    // are cut by the mid below without rounding. With "12,5" and 2 decimals one "0" is added,
    // giving "12,50".
    for (int digit = (int) (length - position + 1.0); digit <= decimals; digit++) {
        result = result + "0";
    }
    commaPos = BA.NumberToString(indexOfPosition(ba, result, ","));
    // Keeps the integer part, the comma and exactly the requested number of decimals.
    String formatted = getSubstring(ba, result, 0, (int) (Double.parseDouble(commaPos) + (double) decimals));
    // one thousands separator for every group of three digits before the comma
    if (Double.parseDouble(commaPos) > 4.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 4.0)) + "."
                + getSubstring(ba, formatted, (int) (Double.parseDouble(commaPos) - 4.0), _len(ba, formatted));
    }
    commaPos = BA.NumberToString(indexOfPosition(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 8.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 8.0)) + "."
                + getSubstring(ba, formatted, (int) (Double.parseDouble(commaPos) - 8.0), _len(ba, formatted));
    }
    commaPos = BA.NumberToString(indexOfPosition(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 12.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 12.0)) + "."
                + getSubstring(ba, formatted, (int) (Double.parseDouble(commaPos) - 12.0), _len(ba, formatted));
    }
    commaPos = BA.NumberToString(indexOfPosition(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 16.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 16.0)) + "."
                + getSubstring(ba, formatted, (int) (Double.parseDouble(commaPos) - 16.0), _len(ba, formatted));
    }
    commaPos = BA.NumberToString(indexOfPosition(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 20.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 20.0)) + "."
                + getSubstring(ba, formatted, (int) (Double.parseDouble(commaPos) - 20.0), _len(ba, formatted));
    }
    // Only reached when the integer part is empty and decimals is 2.
    if (formatted.equals(",00")) {
        formatted = "0,00";
    }
    return sign.equals("-") ? "-" + formatted : formatted;
}

// Same as formatNumber, but for a number written with "." as decimal mark.
public static String formatDotNumber(BA ba, String value, int decimals) throws Exception {
    if (value == null) {
        value = "";
    }
    String sign = left(ba, value, 1);
    String unsigned;
    if (sign.equals("-")) {
        unsigned = right(ba, value, _len(ba, value) - 1);
    } else {
        unsigned = value;
    }
    // Two or more dots cannot form one decimal mark, so the input comes back unchanged, sign
    // included.
    if (_separastring(ba, unsigned, ".").length > 2) {
        return value;
    }
    BA.NumberToString(indexOfPosition(ba, unsigned, "."));
    String result = unsigned.replace(".", ",");
    if (BA.NumberToString(indexOfPosition(ba, result, ",")).equals(BA.NumberToString(0))) {
        result = result + ",0";
    }
    String commaPos = BA.NumberToString(indexOfPosition(ba, result, ","));
    double length = _len(ba, result);
    double position = Double.parseDouble(commaPos);
    for (int digit = (int) (length - position + 1.0); digit <= decimals; digit++) {
        result = result + "0";
    }
    commaPos = BA.NumberToString(indexOfPosition(ba, result, ","));
    String formatted = getSubstring(ba, result, 0, (int) (Double.parseDouble(commaPos) + (double) decimals));
    // one thousands separator for every group of three digits before the comma
    if (Double.parseDouble(commaPos) > 4.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 4.0)) + "."
                + getSubstring(ba, formatted, (int) (Double.parseDouble(commaPos) - 4.0), _len(ba, formatted));
    }
    commaPos = BA.NumberToString(indexOfPosition(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 8.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 8.0)) + "."
                + getSubstring(ba, formatted, (int) (Double.parseDouble(commaPos) - 8.0), _len(ba, formatted));
    }
    commaPos = BA.NumberToString(indexOfPosition(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 12.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 12.0)) + "."
                + getSubstring(ba, formatted, (int) (Double.parseDouble(commaPos) - 12.0), _len(ba, formatted));
    }
    commaPos = BA.NumberToString(indexOfPosition(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 16.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 16.0)) + "."
                + getSubstring(ba, formatted, (int) (Double.parseDouble(commaPos) - 16.0), _len(ba, formatted));
    }
    commaPos = BA.NumberToString(indexOfPosition(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 20.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 20.0)) + "."
                + getSubstring(ba, formatted, (int) (Double.parseDouble(commaPos) - 20.0), _len(ba, formatted));
    }
    if (formatted.equals(",00")) {
        formatted = "0,00";
    }
    return sign.equals("-") ? "-" + formatted : formatted;
}

// Builds a " Where col=value And ..." clause from parallel lists of columns and values.
public static String buildWhere(BA ba, List columns, List values) throws Exception {
    int columnCount = columns.getSize();
    int valueCount = values.getSize();
    String where = "";
    if (columnCount != valueCount) {
        // Lists of different sizes give an empty string, not a clause.
        return "";
    }
    int last = columns.getSize() - 1;
    for (int index = 0; index <= last; index++) {
        if (_isdate(ba, BA.ObjectToString(values.Get(index)))) {
            // The caller's list is changed in place and holds the converted values afterwards. A
            // converted value is written without quotes.
            values.Set(index, funbanco._dataparasql(ba, BA.ObjectToString(values.Get(index))));
            where = where + BA.ObjectToString(columns.Get(index)) + "=" + BA.ObjectToString(values.Get(index)) + " And ";
        } else if (getSubstring(ba, BA.ObjectToString(values.Get(index)), 0, 2).equals("R$")) {
            // A currency value loses "R$" and its thousands dots, so "R$1.234,56" is written as
            // 1234.56 unquoted. Text that is not a number is quoted instead.
            values.Set(index, toDotDecimal(ba, getSubstring(ba, BA.ObjectToString(values.Get(index)), 2, 0)));
            String amount = BA.ObjectToString(values.Get(index));
            where = where + BA.ObjectToString(columns.Get(index)) + "="
                    + (Common.IsNumber(amount) ? amount : quoteLiteral(amount)) + " And ";
        } else if (indexOfPosition(ba, BA.ObjectToString(values.Get(index)), "'") > 0) {
            // value already quoted as a literal is kept, any other quote is escaped
            String text = BA.ObjectToString(values.Get(index));
            where = where + BA.ObjectToString(columns.Get(index)) + "="
                    + (isQuotedLiteral(text) ? text : quoteLiteral(text)) + " And ";
        } else {
            where = where + BA.ObjectToString(columns.Get(index)) + "='" + BA.ObjectToString(values.Get(index)) + "' And ";
        }
    }
    // cut the trailing " And "
    return " Where " + getSubstring(ba, where, 0, where.length() - 5);
}

/**
 * Doubles each single quote so the value stays one SQL string literal.
 */
private static String quoteLiteral(String value) {
    return "'" + value.replace("'", "''") + "'";
}

private static boolean isQuotedLiteral(String value) {
    if (value.length() < 2 || !value.startsWith("'") || !value.endsWith("'")) {
        return false;
    }
    String inner = value.substring(1, value.length() - 1);
    // After escaped pairs are dropped, any quote left inside means the text is not a single
    // literal. "'O''Brien'" passes and "'a'b'" does not.
    return !inner.replace("''", "").contains("'");
}

// Returns the package name of the activity on top of the task stack, or "Erro".
public static String getTopActivityPackage(BA ba) throws Exception {
    try {
        Reflection reflection = new Reflection();
        reflection.Target = reflection.GetContext(ba.processBA == null ? ba : ba.processBA);
        JavaObject activityManager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                reflection.RunMethod2("getSystemService", "activity", "java.lang.String"));
        JavaObject tasks = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                activityManager.RunMethod("getRunningTasks", new Object[]{1}));
        String topActivity = BA.ObjectToString((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                tasks.RunMethodJO("get", new Object[]{0}).GetField("topActivity")));
        String component;
        if (indexOfPosition(ba, topActivity, " cmp=") > 0) {
            // " cmp=" is five characters, so adding 4 to its 1-based position gives the index just
            // past it. Likewise, adding 13 skips the fourteen characters of "ComponentInfo{".
            component = getSubstring(ba, topActivity, indexOfPosition(ba, topActivity, " cmp=") + 4, 0);
        } else if (indexOfPosition(ba, topActivity, "ComponentInfo{") > 0) {
            component = getSubstring(ba, topActivity, indexOfPosition(ba, topActivity, "ComponentInfo{") + 13, 0);
        } else {
            component = getSubstring(ba, topActivity, indexOfPosition(ba, topActivity, "ComponentInfo{") + 13, 0);
        }
        // Keeps the text before the "/", so "ComponentInfo{com.a/com.a.Main}" gives "com.a".
        return getSubstring(ba, component, 0, indexOfPosition(ba, component, "/") - 1);
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
        Common.LogImpl("448234521", BA.ObjectToString(Common.LastException(ba)), 0);
        // Any failure, including an empty task list, ends here with the fixed text "Erro" after
        // logging.
        return "Erro";
    }
}

// "1.234,56" -> "1234.56"
public static String toDotDecimal(BA ba, String value) throws Exception {
    if (value == null) {
        value = "0";
    }
    value = value.replace(".", "");
    value = value.replace(",", ".");
    return value;
}

// "1,234.56" -> "1234,56"
public static String toCommaDecimal(BA ba, String value) throws Exception {
    if (value == null) {
        value = "0";
    }
    value = value.replace(",", "");
    value = value.replace(".", ",");
    return value;
}

// Busy-waits for the given milliseconds while still processing events.
public static String waitMillis(BA ba, long millis) throws Exception {
    long start = DateTime.getNow();
    while (true) {
        // The comparison is strictly greater, so the wait lasts at least millis. The calling
        // thread stays busy the whole time, while DoEvents lets queued events run.
        if (DateTime.getNow() > start + millis) {
            break;
        }
        Common.DoEvents();
    }
    return "";
}

public static ActivityWrapper getCurrentActivity(BA ba) throws Exception {
    ActivityWrapper activity = new ActivityWrapper();
    Reflection r = new Reflection();
    try {
        // The activity's layout is tried first; if that fails, the context is tried next.
        r.Target = r.GetActivityBA(ba.processBA == null ? ba : ba.processBA);
        // "vg" holds the activity's ViewGroup
        activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) r.GetField("vg"));
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
        try {
            r.Target = r.GetContext(ba.processBA == null ? ba : ba.processBA);
            activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) r.RunMethod2("getSystemService", "activity", "java.lang.String"));
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("444367921", BA.ObjectToString(Common.LastException(ba)), 0);
        }
    }
    // If both attempts fail, this is still the wrapper created at the start, which holds no
    // layout.
    return activity;
}

// Walks up the view's parents until it reaches the activity layout.
public static ActivityWrapper findParentActivity(BA ba, ConcreteViewWrapper v) throws Exception {
    // The view must sit somewhere inside the activity layout. Each call climbs one parent.
    if (v.getParent() instanceof BALayout) {
        return (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) v.getParent());
    }
    return findParentActivity(ba,
            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
            (View) v.getParent()));
}

public static String[] _getfieldnames(BA ba,Object _campos) throws Exception{
Common.LogImpl("438993921",">>>>> ■■■ Entrou no ( PegaCampos ) =>  Key type: "+Common.GetType(_campos),-12673484);
// _campos must not be null. An empty string shows a dialog and returns null instead of an array.
if (_campos.equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("Não foi passado o Select ou um Map, ou  para a função 'Pega_campos'."),BA.ObjectToCharSequence("Função Pega_Campos"),ba);
return null;
 }
String _tipo = _gettypeobject(ba,_campos);
List _lista = new List();
_lista.Initialize();
int _indicemax = 0;
String[] _arraycampos = new String[0];
Arrays.fill(_arraycampos,"");
List _listaconteudo = null;
Map _m = null;
if (_tipo.equals("List")) { 
 try {
_listaconteudo = new List();
_listaconteudo = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _campos);
// An empty List yields the single generic field "Item".
if (_listaconteudo.getSize() == 0) {
_arraycampos = new String[1];
Arrays.fill(_arraycampos,"");
_arraycampos[0] = "Item";
Common.LogImpl("438993941","No pega campos -> é list ou Array. Simples",0);
return _arraycampos;
 }
int _maxcampos = 0;
int _limite = _listaconteudo.getSize()-1;
for (int i = 0; i <= _limite; i++) {
_m = new Map();
// Every item must be a Map. Otherwise the cast throws, and the catch sends the flow to the text
// attempts below.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listaconteudo.Get(i));
// Strictly greater, so on a tie the earliest widest map supplies the field names.
if (_m.getSize()>_maxcampos) { 
_maxcampos = _m.getSize();
// Guarda o índice do map com mais campos
_indicemax = i;
 }
 }
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _listaconteudo.Get(_indicemax));
// Sized to the widest map, so its key order becomes the field order.
_arraycampos = new String[_maxcampos];
Arrays.fill(_arraycampos,"");
int _ultimo = _m.getSize()-1;
for (int i = 0; i <= _ultimo; i++) {
_arraycampos[i] = BA.ObjectToString(_m.GetKeyAt(i));
 }
Common.LogImpl("438993963","No pega campos -> é List com sub Itens.",0);
return _arraycampos;
 } catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("438993967",BA.ObjectToString(Common.LastException(ba)),0);
 }
// Reached when the items are not Maps. The first item is then read as text and parsed as a Map,
// List or Array.
String _campox = "";
 try {
_listaconteudo = new List();
_listaconteudo = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _campos);
Arrays.fill(new String[_listaconteudo.getSize()],"");
Common.DoEvents();
_campox = BA.ObjectToString(_listaconteudo.Get(0));
// Detecta se o primeiro item é um Map, uma List ou um Array em texto
String _tipo_campox = detectValueType(ba,_campox);
if (_tipo_campox.equals("Map")) { 
xml2map _conversor = new xml2map();
_conversor._initialize(ba.processBA == null ? ba : ba.processBA);
_m = new Map();
_m = _conversor.parseXml(_campox.trim());
return _getfieldnames(ba,_m.getObject());
 }
if (_tipo_campox.equals("List")) { 
_listaconteudo.Initialize();
_listaconteudo = _xml_xmltolist(ba,_campox,"");
return _getfieldnames(ba,_listaconteudo.getObject());
 }
if (_tipo_campox.equals("Array")) { 
return _getfieldnames(ba,_campox);
 }
_arraycampos = new String[1];
Arrays.fill(_arraycampos,"");
_arraycampos[0] = "Item";
Common.LogImpl("438993993","No pega campos -> é list ou Array. Simples",0);
return _arraycampos;
 } catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("438993997",BA.ObjectToString(Common.LastException(ba)),0);
 }
String _tipo_mapitem = detectValueType(ba,_campox);
if (_tipo_mapitem.equals("Map")) { 
return _getfieldnames(ba,_xml_xmltomap(ba,_campox).getObject());
 }
if (_tipo_mapitem.equals("List")) { 
return _getfieldnames(ba,_xml_xmltolist(ba,_campox,"").getObject());
 }
 // Last attempt, reading the input as a Map. For a List this cast fails and the flow falls through
 // to the text parsing at the end, since _tipo is not "Map".
 try {
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _campos);
_arraycampos = new String[_m.getSize()];
Arrays.fill(_arraycampos,"");
int _ultimo = _m.getSize()-1;
for (int i = 0; i <= _ultimo; i++) {
_arraycampos[i] = BA.ObjectToString(_m.GetKeyAt(i));
 }
Common.LogImpl("438994017","No pega campos -> é Map.",0);
return _arraycampos;
 } catch (Exception e) {
(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("438994020",BA.ObjectToString(Common.LastException(ba)),0);
Common.LogImpl("438994021","Aqui - no academia esta passando um SQL e esta passando aqui e tem que continuar apos o If",0);
Common.LogImpl("438994022","No pega campos -> é String.",0);
 }
 }
if (_tipo.equals("Map")) { 
 try {
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _campos);
// On an empty Map this throws, and the catch below returns an empty array built from zero keys.
String _campox = BA.ObjectToString(_m.GetValueAt(0));
String _tipo_campox = detectValueType(ba,_campox);
if (_tipo_campox.equals("Map")) { 
BA.IterableList _valores = _m.Values();
int _total = _valores.getSize();
_arraycampos = null;
int _maxitens = 0;
// Recurses into the value map with the most keys, keeping the first on ties. If every value map is
// empty, _arraycampos stays null and null is returned.
for (int i = 0; i < _total; i++) {
Map _item = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _valores.Get(i));
if (_item.getSize()>_maxitens) { 
_maxitens = _item.getSize();
_arraycampos = _getfieldnames(ba,_item.getObject());
 }
 }
return _arraycampos;
 }
if (_tipo_campox.equals("List")) { 
_lista.Initialize();
return _getfieldnames(ba,_xml_xmltolist(ba,_campox,"").getObject());
 }
if (_tipo_campox.equals("Array")) { 
return _getfieldnames(ba,_campox);
 }
_arraycampos = new String[_m.getSize()];
Arrays.fill(_arraycampos,"");
int _ultimo = _m.getSize()-1;
for (int i = 0; i <= _ultimo; i++) {
_arraycampos[i] = BA.ObjectToString(_m.GetKeyAt(i));
 }
Common.LogImpl("438994062","Esta no PegaCampos -> é List com sub Itens.",0);
return _arraycampos;
 } catch (Exception e) {
(ba.processBA != null ? ba.processBA : ba).setLastException(e);
_arraycampos = new String[_m.getSize()];
Arrays.fill(_arraycampos,"");
int _ultimo = _m.getSize()-1;
for (int i = 0; i <= _ultimo; i++) {
_arraycampos[i] = BA.ObjectToString(_m.GetKeyAt(i));
 }
Common.LogImpl("438994071","No pega campos -> é List com sub Itens.",0);
return _arraycampos;
 }
 }
String _texto = BA.ObjectToString(_campos);
String _tipo_texto = detectValueType(ba,_texto);
if (_tipo_texto.equals("Map")) { 
new Map().Initialize();
xml2map _conversor = new xml2map();
_conversor._initialize(ba.processBA == null ? ba : ba.processBA);
return _getfieldnames(ba,_conversor.parseXml(_texto.trim()).getObject());
 }
if (_tipo_texto.equals("List")) { 
_lista.Initialize();
return _getfieldnames(ba,_xml_xmltolist(ba,BA.ObjectToString(_campos),"").getObject());
 }
if (_tipo_texto.equals("Array")) { 
return _getfieldnames(ba,(String[]) _campos);
 }
// Recorta a lista de campos de um comando SQL
if (indexOfPosition(ba,_normalizetext(ba,_texto),"FROM")>0) { 
_texto = getSubstring(ba,_texto,7,indexOfPosition(ba,_normalizetext(ba,_texto),"FROM")-8);
 } else if (indexOfPosition(ba,_normalizetext(ba,_texto),"ORDER BY")>0) { 
_texto = getSubstring(ba,_texto,5,indexOfPosition(ba,_normalizetext(ba,_texto),"ORDER BY")-8);
 } else if (indexOfPosition(ba,_normalizetext(ba,_texto),"WHERE")>0) { 
_texto = removeItemsFromString(ba,getSubstring(ba,_texto,5,0),"(,)");
 } else if (indexOfPosition(ba,_normalizetext(ba,_texto),"ARRAYLIST")>0) { 
_texto = removeItemsFromString(ba,getSubstring(ba,_texto,5,0),"(,)");
 }
// Separators are tried in order: comma, then pipe, then AND. Only the first one found is used to
// split.
if (indexOfPosition(ba,_normalizetext(ba,_texto),",")>0) { 
_lista.AddAll(Common.ArrayToList(_separastring(ba,_texto,",")));
_arraycampos = new String[_lista.getSize()];
Arrays.fill(_arraycampos,"");
 } else if (indexOfPosition(ba,_normalizetext(ba,_texto),"|")>0) { 
_lista.AddAll(Common.ArrayToList(_separastring(ba,_texto,"|")));
_arraycampos = new String[_lista.getSize()];
Arrays.fill(_arraycampos,"");
 } else if (indexOfPosition(ba,_normalizetext(ba,_texto)," AND ")>0) { 
_lista.AddAll(Common.ArrayToList(_separastring(ba,_texto.replaceAll("(?i)\\s+AND\\s+"," AND ")," AND ")));
_arraycampos = new String[_lista.getSize()];
Arrays.fill(_arraycampos,"");
 } else {
_arraycampos = new String[1];
Arrays.fill(_arraycampos,"");
_arraycampos[0] = _texto.trim();
 }
// In the single-field case _lista is empty, so this loop is skipped and the trimmed text is kept
// as is.
int _ultimo = _lista.getSize()-1;
for (int i = 0; i <= _ultimo; i++) {
_arraycampos[i] = removeItemsFromString(ba,_cleanfield(ba,BA.ObjectToString(_lista.Get(i))),"{").trim();
 }
return _arraycampos;
}
public static ConcreteViewWrapper  _getsenderview(BA ba) throws Exception{
ConcreteViewWrapper _v = null;
_v = new ConcreteViewWrapper();
// Only valid from an event raised by a View. Any other sender fails this cast.
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(ba)));
return (ConcreteViewWrapper) (_v.IsInitialized()?(ConcreteViewWrapper)(_v):(ConcreteViewWrapper)(Common.Null));
}
public static String  _getactiveactivity(BA ba) throws Exception{
try {
Reflection _r = new Reflection();
_r.Target = _r.GetContext(ba.processBA == null ? ba : ba.processBA);
JavaObject _c = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _r.RunMethod2("getSystemService","activity","java.lang.String"));
// Asks for at most one task, so index 0 below is the task on top.
JavaObject _m = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _c.RunMethod("getRunningTasks",new Object[]{(Object)(1)}));
String _technical_activity = BA.ObjectToString((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _m.RunMethodJO("get",new Object[]{(Object)(0)}).GetField("topActivity")));
// Mantém só o nome da Activity, depois de ".App."
_technical_activity = getSubstring(ba,_technical_activity,(int) (indexOfPosition(ba,_technical_activity,".App.")+4),(int) (0));
String _lengthof_technical_activity = _technical_activity;
// Drops the last character, the closing "}" of the ComponentName text.
_technical_activity = getSubstring(ba,_technical_activity,(int) (0),(int) (_len(ba,_lengthof_technical_activity)-1));
Common.LogImpl("448168974",("Activity Ativa: "+BA.ObjectToString(_technical_activity)+""),0);
return _technical_activity;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("448168983",BA.ObjectToString(Common.LastException(ba)),0);
// Failures return the text "Erro" instead of throwing, so callers must check for it.
return "Erro";
 }
}

    // Extrai o nome da tabela a partir de um nome de tabela ou de uma instrucao SQL
    public static String GetTableName(BA ba, Object Nome_da_Tabela_ou_Sql) throws Exception{
 Common.LogImpl("438928385", ">>>>> ■■■ Entrou no ( PegaNomeTabela ) Nome_da_Tabela_ou_Sql: "+BA.ObjectToString(Nome_da_Tabela_ou_Sql)+")■■■ <<<<<", -12673484);
if (Nome_da_Tabela_ou_Sql.equals("")) {
return "";
}
String tipo = _gettypeobject(ba, Nome_da_Tabela_ou_Sql);
if (tipo.equals("String") == false) {
return tipo;
}
// The Map and array checks run only when the text does not look like "Select ... from". Throughout
// this method a position of 0 means the text was not found.
if (Common.Not((funcoes.indexOfPosition(ba, _normalizesql(ba, BA.ObjectToString(Nome_da_Tabela_ou_Sql)), "Select ") > (0)) || (funcoes.indexOfPosition(ba, _normalizesql(ba, BA.ObjectToString(Nome_da_Tabela_ou_Sql)), " from ") > (0)))) {
    // Testa se o valor pode ser tratado como Map
try {
Map obj = new Map();
// If the value is not a java.util.Map this cast throws, and the catch below handles it, so the
// error logged there is expected and not a failure.
obj = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Nome_da_Tabela_ou_Sql);
if ((obj.IsInitialized()==true && obj.getSize()>0) && obj.GetKeyAt(0).equals("") == false) {
return "Map";
}
if (funcoes.indexOfPosition(ba, BA.ObjectToString(Nome_da_Tabela_ou_Sql), "[{") > (0)) {
return "Array";
}

} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e); Common.LogImpl("438928411", "↑↑↑↑↑↑  Ignore o erro acima este erro e apenas um teste p saber se é map ↑↑↑↑↑", 0);
if (funcoes.indexOfPosition(ba, BA.ObjectToString(Nome_da_Tabela_ou_Sql), "[{") > (0)) {
// When the value is not a Map but contains "[{", detectValueType decides the type from the text
// itself.
return funcoes.detectValueType(ba, BA.ObjectToString(Nome_da_Tabela_ou_Sql));
}

 }
}

String sql = BA.ObjectToString(Nome_da_Tabela_ou_Sql);
int pos_from = funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), "FROM");
int pos_asterisco = funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), " * ");
funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), "* ");
int pos_LIMIT = funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), "LIMIT 1");
int pos_LeftJoin = funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), "LEFT JOIN");
int pos_InnerJoin = funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), "INNER JOIN");
int pos_WHERE = funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), "WHERE");
int pos_GroupBy = funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), "GROUP BY");
int pos_Having = funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), "HAVING");
int pos_OrderBy = funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), "ORDER BY");
if (pos_WHERE != (0) || pos_OrderBy != (0) || pos_asterisco != (0) || pos_from != (0) || pos_from != (0) || pos_LeftJoin != (0)) {
// The clause that ends the table name is chosen in a fixed order: LIMIT 1 (only when no other
// clause comes before it), then LEFT JOIN, INNER JOIN, WHERE, HAVING (without GROUP BY), GROUP BY
// and ORDER BY. Reordering these branches changes which clause cuts the name.
if (pos_LIMIT == (0) == false && pos_LeftJoin == (0) && pos_InnerJoin == (0) && pos_WHERE == (0) && pos_GroupBy == (0) && pos_Having == (0) && pos_OrderBy == (0)) {
int posicao_final_da_tabela = (pos_LIMIT - 1);
String mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
// Adding 3 + 1 to the FROM position skips the four letters of FROM, so the result starts at the
// table name. The end is cut first so that this start position is still valid.
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
} else if (pos_LeftJoin == (0) == false) {
int posicao_final_da_tabela = (pos_LeftJoin - 1);
String mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
} else if (pos_InnerJoin == (0) == false) {
int posicao_final_da_tabela = (pos_InnerJoin - 2);
String mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
} else {
if (pos_WHERE == (0) && pos_OrderBy == (0) && pos_GroupBy == (0) && pos_Having == (0)) {
sql = funcoes.getSubstring(ba, sql, (pos_from + 3 + 1), funcoes._len(ba, sql)-pos_from);
}
else {
String mensagem = "";
if (pos_WHERE == (0) == false) {
int posicao_final_da_tabela = (pos_WHERE - 2);
mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
}
else if (pos_Having == (0) == false && pos_GroupBy == (0)) {
int posicao_final_da_tabela = (pos_Having - 2);
mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
}
else if (pos_GroupBy == (0) == false) {
int posicao_final_da_tabela = (pos_GroupBy - 2);
mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
}
else {
if (pos_OrderBy == (0) == false) {
int posicao_final_da_tabela = (pos_OrderBy - 2);
mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
}
else {
// This is reached only when none of the end-of-table clauses is present, and it leaves an empty
// name.
sql = "";
}
}

}

}
}

String[] array_nome_tabelas = new String[0];
Arrays.fill(array_nome_tabelas,"");
// In a comma list of tables only the first one is kept.
array_nome_tabelas = funcoes._separastring(ba, sql, ", ");
sql = array_nome_tabelas[0];

String rs_indexOf_SQLas = BA.NumberToString(funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), " AS "));
String rs_indexOf_SQLabreparenteses = BA.NumberToString(funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), "("));
String rs_indexOf_SQLselect = BA.NumberToString(funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), "SELECT "));

if (rs_indexOf_SQLas.equals(BA.NumberToString(0)) == false) {
    // An alias is dropped by cutting just before " AS ". If fewer than 4 characters remain, the
    // cut is retried from position 1.
    sql = funcoes.getSubstring(ba, sql.trim(), 0, (int) (Double.parseDouble(rs_indexOf_SQLas) - 1));
    if (funcoes._len(ba, sql) < 4) {
        sql = funcoes.getSubstring(ba, sql.trim(), 1, (int) (Double.parseDouble(rs_indexOf_SQLas) - 1));
    }
}
else if (rs_indexOf_SQLselect.equals(BA.NumberToString(0)) == false) {
    // Adding 7 skips the seven characters of "SELECT ".
    sql = funcoes.getSubstring(ba, sql.trim(), (int) (Double.parseDouble(rs_indexOf_SQLselect) + 7), 0);
}
if (rs_indexOf_SQLabreparenteses.equals(BA.NumberToString(0)) == false) {
    // For a parenthesised name, only the text between the opening character and the closing ")" is
    // kept.
    sql = funcoes.getSubstring(ba, sql.trim(), 1, funcoes.indexOfPosition(ba, funcoes._maiusculo(ba, sql), ")")-2);
}
sql = sql.trim();
return sql;
    }
    public static String getDeviceImei(BA ba) throws Exception{
        String imei_aparelho = "";
// pegaimei1
try {
imei_aparelho = Phone.PhoneId.GetDeviceId();
} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518221",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
 }
// pegaimei2
if (funcoes._isempty(ba, imei_aparelho)) {

cl_dguid dguid = new cl_dguid();
dguid._initialize(ba.processBA == null ? ba : ba.processBA);
try {
imei_aparelho = dguid._getimei();
} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518230",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
 }
}
// pegaimei4
if (funcoes._isempty(ba, imei_aparelho)) {

try {
SimCard simCard = new SimCard();
simCard.Initialize(ba.processBA == null ? ba : ba.processBA);

// These lines only log values. The choice is made below, trying Imei first and then Imei2.
Common.LogImpl("439518241","18: - "+simCard.Imei(), 0);
Common.LogImpl("439518242","19: - "+simCard.Imei2(), 0);
Common.LogImpl("439518243","14 ok: - "+simCard.GetSubscriberId(), 0);
Common.LogImpl("439518244","22 ok: - "+simCard.GetSimSerialNumber1(), 0);
Common.LogImpl("439518245","23 ok: - "+simCard.GetSimSerialNumber2(), 0);
if (Common.Not(funcoes._isempty(ba, simCard.Imei()))) {
imei_aparelho = simCard.Imei();
}
else if (Common.Not(funcoes._isempty(ba, simCard.Imei2()))) {
imei_aparelho = simCard.Imei2();
}

} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518254",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
 }
}
//pegaimei5
if (funcoes._isempty(ba, imei_aparelho)) {

try {
imei_aparelho = Phone.PhoneId.GetSubscriberId();

} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518278",BA.ObjectToString(Common.LastException(ba)), 0);
 
	 try { 
	imei_aparelho = Phone.PhoneId.GetSimSerialNumber();
	} 
	 catch (Exception e2){(ba.processBA == null ? ba : ba.processBA).setLastException(e2); 
		 Common.LogImpl("439518285",BA.ObjectToString(Common.LastException(ba)), 0);
	 imei_aparelho = "";
	  }
		
 }


 // The N suffix covers both the subscriber id and the SIM serial fallback.
 if (Common.Not(funcoes._isempty(ba, imei_aparelho))) {
 imei_aparelho = (funcoes.getSubstring(ba, imei_aparelho, 0, 14))+"N";
}
}
// pegaimei85: numero de serie do aparelho ou android_id
if (funcoes._isempty(ba, imei_aparelho)) {

try {
Reflection ref = new Reflection();


BA.ObjectToNumber(ref.GetStaticField("android.os.Build$VERSION", "SDK_INT"));

Common.LogImpl("439518306"," DEVICE "+" Name: "+Phone.getManufacturer()+"   Model: "+Phone.getModel(), 0);
String serial = BA.ObjectToString(ref.GetStaticField("android.os.Build", "SERIAL"));
// A serial of "unknown" is replaced by the android_id setting.
if (serial.toLowerCase().equals("unknown")) {
serial = Phone.GetSettings("android_id");
}
// completa o serial com os seus proprios caracteres alfanumericos ate ter 14 caracteres
if (Common.Not(funcoes._isempty(ba, serial))) {
while (serial.length() < 14) {
String serial2 = serial;
// On each pass, characters are taken from the start of the growing copy, and only alphanumeric
// ones are appended. The outer loop repeats until there are at least 14 characters, so the cut
// below yields a full 14.
int maximo = serial.length()*2;
int posicao = serial.length();

while (posicao<= maximo) {
String caractere = funcoes.getSubstring(ba, serial2, posicao-serial.length(), 1);
if (funcoes.isAlphaNumeric(ba, caractere)) {
serial2 = serial2+ caractere;
}

posicao = posicao + 1;
}
serial = serial2;
}

}
if (Common.Not(funcoes._isempty(ba, serial))) {
 imei_aparelho = (funcoes.getSubstring(ba, serial, 0, 14))+"S";
}
else {
 imei_aparelho = serial;
}
} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518339",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
 }
}
// ICCID do primeiro SIM ativo
if (funcoes._isempty(ba, imei_aparelho)) {

try {

JavaObject subscriptionManager = new JavaObject();
JavaObject jo = new JavaObject();
jo.InitializeContext(ba.processBA == null ? ba : ba.processBA);
jo.InitializeContext(ba.processBA == null ? ba : ba.processBA);
Common.LogImpl("439518355","Ponto  1"+BA.ObjectToString(jo.IsInitialized()), 0);
Common.LogImpl("439518356","Ponto  2"+BA.ObjectToString(subscriptionManager.IsInitialized()), 0);
JavaObject subscriptionClass = subscriptionManager.InitializeStatic("android.telephony.SubscriptionManager");
subscriptionManager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), subscriptionClass.RunMethod("from", new Object[] {jo.getObject()}));


List sd = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) subscriptionManager.RunMethod("getActiveSubscriptionInfoList",(Object[])Common.Null));

if (sd.IsInitialized()) {
JavaObject simInfo;

int total = sd.getSize();
int j = 0;
while (j < total) {
simInfo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), sd.Get(j));

Common.LogImpl("439518379",BA.ObjectToString(simInfo), 0);

imei_aparelho = BA.ObjectToString(simInfo.RunMethod("getIccId",(Object[])Common.Null));
Common.LogImpl("439518381",imei_aparelho, 0);
if (Common.Not(funcoes._isempty(ba, imei_aparelho))) {
 imei_aparelho = (funcoes.getSubstring(ba, imei_aparelho, 0, 14))+"I";
// Setting j to total stops at the first SIM whose ICCID is usable.
j = total;
}
j = j + 1;
}
}

} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518391",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
 }
}
// pegaimei86
if (funcoes._isempty(ba, imei_aparelho)) {
cl_dguid dguid = new cl_dguid();
dguid._initialize(ba.processBA == null ? ba : ba.processBA);
try {
 imei_aparelho = (funcoes.getSubstring(ba, dguid._getandroidid().toUpperCase(), 0, 14))+"U";
} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518426",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
}
}
// pegaimei6: valor salvo ou gerado aleatoriamente
if (funcoes._isempty(ba, imei_aparelho)) {

imei_aparelho = BA.ObjectToString(funcoes.getPref(ba, "IMEI", ""));
if (funcoes._isempty(ba, imei_aparelho)) {
// Rnd returns a value from 2^28 = 268435456 up to, but not including, 2^31 - 1. That is a 9 or 10
// digit number, so nothing is cut before the G is added.
imei_aparelho = (funcoes.getSubstring(ba, BA.NumberToString(Common.Rnd((int) (Math.pow(2,28)),(int) (Math.pow(2,31)-1))), 0, 14))+"G";
// The generated value is saved under "IMEI", so later calls read it back and the id stays the
// same.
funcoes.setPref(ba, "IMEI", imei_aparelho);
}
}
// pegaimei7
if (funcoes._isempty(ba, imei_aparelho)) {
 // The method never returns a blank value. "Sem IMEI" is the last resort.
 imei_aparelho = "Sem IMEI";
}
Common.LogImpl("439518442","IMEI do Aparelho = "+imei_aparelho, 0);
return imei_aparelho;
    }
    public static String getPhoneNumber(BA ba) throws Exception{
               
    String NumeroTelefone = "";
        try { 

            NumeroTelefone = Phone.PhoneId.GetLine1Number();
    } 
    catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e); NumeroTelefone = "";

    
      }
    // tenta pelo TelephonyManager via reflexao
    if (funcoes._isempty(ba, NumeroTelefone)) {
    Reflection teleManager = null;
    
    try {
        teleManager = new Reflection();
    teleManager.Target = teleManager.GetContext(ba.processBA == null ? ba : ba.processBA);
    teleManager.Target =  teleManager.RunMethod2("getSystemService", "phone", "java.lang.String");
    
        NumeroTelefone = BA.ObjectToString(teleManager.RunMethod("getLine1Number"));
} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e); NumeroTelefone = "";

  
  }
    if (funcoes._isempty(ba, NumeroTelefone)) {
    try {
        // This reuses the TelephonyManager target set above, so it depends on that lookup having
        // succeeded.
        NumeroTelefone = BA.ObjectToString(teleManager.RunMethod("getLine2Number"));
} 
    catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e); NumeroTelefone = "";

        
          }
    }
    }
    // A blank number falls back to the last saved one. A number that was found is saved only when
    // it differs from the stored value.
    if (funcoes._isempty(ba, NumeroTelefone)) {
    
    NumeroTelefone = BA.ObjectToString(funcoes.getPref(ba, "PegaNumeroTelefoneAparelho", ""));
    
    }
    
    else if ((BA.ObjectToString(funcoes.getPref(ba, "PegaNumeroTelefoneAparelho", ""))).equals(NumeroTelefone) == false) {

    
    funcoes.setPref(ba, "PegaNumeroTelefoneAparelho", NumeroTelefone);

    }

    return NumeroTelefone;
    }
    public static String _pegapathdirrootexternal_old(BA ba) throws Exception{
Phone p = new Phone();
Common.LogImpl("440108042","Versão do Android do telefone: "+BA.NumberToString(p.getSdkVersion()), 0);
String  APP_EXT_FOLDER;
// SDK 19 is Android 4.4. Older versions use the root of external storage instead.
if (p.getSdkVersion() >= 19) { // se versão do SO for >= 4.4 (kitkat)
JavaObject jo = new JavaObject();
// bufferObjectAlt must print as "class <name>". substring(6) drops the six characters of "class "
// to get a class name that can be loaded.
String Cl_dguid_filename_ou_apk_aberto = BA.ObjectToString(bufferObjectAlt);
// remove o prefixo "class " do nome da classe
Cl_dguid_filename_ou_apk_aberto = Cl_dguid_filename_ou_apk_aberto.substring(6);
 try {
jo.InitializeStatic(Cl_dguid_filename_ou_apk_aberto);
} 
catch (Exception e){(ba.processBA != null ? ba.processBA : ba).setLastException(e);
Common.LogImpl("440108056","Erro: não usou no Main:", Colors.Red);
// When the class cannot be loaded, "18" is returned instead of a path, so callers must check for
// it.
return BA.NumberToString(18);
}

// The context is read from the static processBA field of the loaded class.
JavaObject context_JavaObject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), jo.GetFieldJO("processBA").GetField("context"));
 // The first entry of getExternalFilesDirs is the primary external storage. An empty array gives
 // an empty path.
 Object[] absoluteExternalDirectory = (Object[])context_JavaObject.RunMethod("getExternalFilesDirs",new Object[]{Common.Null});
if (absoluteExternalDirectory.length > 0) {
APP_EXT_FOLDER = BA.ObjectToString(absoluteExternalDirectory[0]);
}
else{
APP_EXT_FOLDER = "";
}
}
else {
File f1 = Common.File ;
                     APP_EXT_FOLDER = f1.getDirRootExternal() ;
}
return APP_EXT_FOLDER;
    }

    public static funlibrary._mdadostamanhotexto measureTextLayout(BA ba, Object textView) throws Exception {
        funlibrary._mdadostamanhotexto mdadostamanhotexto = new funlibrary._mdadostamanhotexto();
        mdadostamanhotexto.Initialize();
        CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper canvasWrapper = new CanvasWrapper();
        StringUtils stringUtils = new StringUtils();
        LabelWrapper label = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(
                new LabelWrapper(), (TextView) textView);
        if( (label.getWidth() == -2) || (label.getWidth() == -1)){
            label.setWidth(Common.PerXToCurrent(100F, ba) - label.getLeft());
        }
        String sTexto = label.getText();
        double tTamanho = label.getTextSize();
        double wLargura = label.getWidth();
        if (BA.ObjectToBoolean(Common.Not(bitmapWrapper.IsInitialized()))) {
            bitmapWrapper.InitializeMutable(Common.DipToCurrent(2), Common.DipToCurrent(2));
            canvasWrapper.Initialize2(bitmapWrapper.getObject());
        }
        mdadostamanhotexto.Height_1_linha = BA.NumberToString(
                canvasWrapper.MeasureStringHeight(sTexto,
                label.getTypeface(),(float)tTamanho));
        mdadostamanhotexto.Width_Comprimento_Total_Texto = BA.NumberToString(
                canvasWrapper.MeasureStringWidth(sTexto,
                label.getTypeface(),(float)tTamanho));
        mdadostamanhotexto.Qtde_Linhas = BA.NumberToString(
                Double.parseDouble(mdadostamanhotexto.Width_Comprimento_Total_Texto) / wLargura);
        label.setSingleLine(false);
        label.setHeight(-2);
        mdadostamanhotexto.Height_Todas_linhas = BA.NumberToString(
                stringUtils.MeasureMultilineTextHeight(label.getObject(),BA.ObjectToCharSequence(label.getText())));
        mdadostamanhotexto.Qtde_Linhas = BA.NumberToString(
                Double.parseDouble(mdadostamanhotexto.Width_Comprimento_Total_Texto)
                        / wLargura);
        mdadostamanhotexto.Qtde_Linhas = BA.NumberToString(
                Double.parseDouble(mdadostamanhotexto.Height_Todas_linhas) / Double.parseDouble(mdadostamanhotexto.Height_1_linha));
        int qtde_linhas = (int)(Double.parseDouble(mdadostamanhotexto.Qtde_Linhas));
        // a partial last line counts as one more line
        if (qtde_linhas > 0
                && (int) (Double.parseDouble(mdadostamanhotexto.Height_Todas_linhas)
                % Double.parseDouble(mdadostamanhotexto.Height_1_linha))
                > 0) {
            qtde_linhas = qtde_linhas + 1;
        }
        mdadostamanhotexto.Qtde_Linhas = BA.NumberToString(qtde_linhas);
        return mdadostamanhotexto;
    }

    public static double measureViewTextHeight(BA ba, Object viewObject) throws Exception {
        StringUtils stringUtils = new StringUtils();
        int height;
        if (_gettypeobject(ba, viewObject).equals("Label")) {
            LabelWrapper label = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)viewObject);
            height = stringUtils.MeasureMultilineTextHeight(label.getObject(), BA.ObjectToCharSequence(label.getText()));
        } else {
            if (!_gettypeobject(ba, viewObject).equals("CheckBox")) {
                _gettypeobject(ba, viewObject).equals("WebView");
                return 0.0;
            }
            CompoundButtonWrapper.CheckBoxWrapper checkBox = (CompoundButtonWrapper.CheckBoxWrapper)AbsObjectWrapper.ConvertToWrapper(
                    new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox)viewObject);
            height = stringUtils.MeasureMultilineTextHeight(checkBox.getObject(), BA.ObjectToCharSequence(checkBox.getText()));
        }
        return height;
    }

    public static String getDeviceInfo(BA ba) throws Exception {
        Phone phone = new Phone();
        Reflection reflection = new Reflection();
        int version = (int)BA.ObjectToNumber(reflection.GetStaticField("android.os.Build$VERSION", "SDK_INT"));
        Common.LogImpl("", " DEVICE Name: " + phone.getManufacturer() +
                "   Model: " + phone.getModel(), 0);
        return BA.NumberToString(version);
    }

    // 🎨 Utilitários gráficos
    public static CanvasWrapper.BitmapWrapper captureScreen(BA ba) throws Exception {
        JavaObject jo = new JavaObject();
        jo.InitializeContext(ba.processBA != null ? ba.processBA : ba);
        JavaObject oDecorView = (JavaObject)AbsObjectWrapper.ConvertToWrapper(new JavaObject(), jo.RunMethodJO("getWindow", (Object[])Common.Null).RunMethod("getDecorView", (Object[])Common.Null));
        JavaObject oRootView = (JavaObject)AbsObjectWrapper.ConvertToWrapper(new JavaObject(), oDecorView.RunMethod("getChildAt", new Object[] {Integer.valueOf(0)}));
        oRootView.RunMethod("setDrawingCacheEnabled", new Object[] {Boolean.valueOf(true)});
        oRootView.RunMethod("buildDrawingCache", (Object[])Common.Null);
        CanvasWrapper.BitmapWrapper tela = (CanvasWrapper.BitmapWrapper)AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)oRootView.RunMethod("getDrawingCache", new Object[] {Boolean.valueOf(true)}));
        tela.Initialize3(tela.getObject());
        oRootView.RunMethod("setDrawingCacheEnabled", new Object[] {Boolean.valueOf(false)});
        return tela;
    }

    public static String _process_globals() throws Exception {
        Common.LogImpl("",  main.decodeString( new byte[] {  }, 456692) , -12673484);
        md5Hasher = new JavaObject();
                _versão_sistema = "";
                        _senha_nome = "";
                        _senha_photobitmap = new CanvasWrapper.BitmapWrapper();
                        _senha_email = "";
                        _senha_código = "";
                        _senha_senhauser = "";
                        _senha_senhahash = "";
                        _senha_imei = "";
                        _senha_isconnected = false;
                        _senha_tipo_acesso = "";
                        _where_geral = "";
                        _sql_geral = "";
                        _cód_banco = "";
                        _cód_licenca = "";
                        _nome_sistema = "";
                        _nome_empresa = "";
                        bufferText = main.decodeString( new byte[] {  }, 883011) ;
                        bufferObject = new Object();
                        bufferObjectAlt = new Object();
                        _cadastro_sql = "";
                        pendingTitle = "";
                        pendingMessage = main.decodeString( new byte[] {  }, 755649) ;
                        scaleFactor = 0;
                        counterValue = 0;
                        tempValue4 = "";
                        tempValue5 = "";
                        itemList = new List();
                        flagA = false;
                        flagB = false;
                        flagC = false;
                        textArray2 = new String[10];
                    java.util.Arrays.fill(textArray2,"");
                        textArray3 = new String[10];
                    java.util.Arrays.fill(textArray3,"");
                        _ws_post_asmx = "";
                        _ws_soapaction = "";
                        _xtempo_espera_resposta_ws = 10000;
                        flagD = false;
                        itemList2 = new List();
                        textValue6 = "";
                        textValue7 = "";
                        permissionHelper = new RuntimePermissions();
    return "";
    }


    public static boolean showProgress(BA ba, ActivityWrapper panel, String key, String message, String timeoutStr) throws Exception {
        if (message.equals(""))
            message = "Carregando AGUARDE...";
        if (key.equals("Inicio"))
            key = BA.ObjectToString(true);
        if (key.equals("Encerrar"))
            key = BA.ObjectToString(false);

        if (BA.ObjectToBoolean(!key.equals("Normal") ? key : "")) {

            PanelWrapper pnlBox = new PanelWrapper();
            pnlBox.Initialize(ba, "PainelProgressBox");
            pnlBox.setTag("PainelProgressBox");
            panel.AddView(pnlBox.getObject(), Common.PerXToCurrent(10f, ba), Common.PerYToCurrent(30f, ba),
                    Common.PerXToCurrent(80f, ba), Common.PerXToCurrent(40f, ba));

            pnlBox.setElevation(160f);
            funcoes._criabordaarredondada(ba, pnlBox.getObject(), Colors.White, Common.PerXToCurrent(5f, ba),
                    Common.PerXToCurrent(1f, ba), Colors.Gray);

            funcoes._criarsombra(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (pnlBox.getObject())), 60, 6);
            pnlBox.setElevation(160f);

            LabelWrapper label = funcoes.addIconLabel(ba, pnlBox, message, 0,
                    Common.PerYToCurrent(2f, ba));
            label.setWidth(pnlBox.getWidth());

            label.setTextSize((float) (funcoes.fitFontSize(ba, 16)));
            label.setGravity(Gravity.CENTER_VERTICAL);

            Double.parseDouble(timeoutStr);
        } else {
            for (int i = 0; i < panel.getSize(); i++) {
                ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View) (panel.Get(i)));
                if (view.getObjectOrNull() instanceof ViewGroup) {// Verifica se a View é um ViewGroup (que pode conter child views)
                    Common.LogImpl("", BA.ObjectToString(view.getTag()), 0);
                    if (BA.ObjectToString(view.getTag()).equals("PainelProgressBox")) {
                        view.RemoveView();
                        i--;
                    }
                }
            }
        }
        return true;
    }

    public static CanvasWrapper.BitmapWrapper scaleBitmap(BA ba, CanvasWrapper.BitmapWrapper bitmapWrapper, int width, int height, boolean isMutable) throws Exception {
        JavaObject jo = new JavaObject();
        jo.InitializeStatic("android.graphics.Bitmap");
        return (CanvasWrapper.BitmapWrapper)AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)jo.RunMethod("createScaledBitmap", new Object[] {bitmapWrapper.getObject(), Integer.valueOf(width), Integer.valueOf(height), Boolean.valueOf(isMutable)}));
    }

    public static String padString(BA ba, String valor, int length) throws Exception {
        String padding = "";
        for (int i = 0; i <= length; i++) {
            padding = padding + " ";
        }
        return ((valor + padding).substring(0, length));
    }

    public static String replaceText(BA ba, String text, String find, String replace) throws Exception {
        return text.replace(find, replace);
    }

    public static double angleBetweenPoints(BA ba, double x1, double y1, double x2, double y2) throws Exception {
        return Double.parseDouble(BA.NumberToString(Common.ATan2D(y2 - y1, x2 - x1)));
    }

    public static double getHypotenuse(BA ba, double x1, double y1, double x2, double y2) throws Exception {
        return _mat_pegahipotenusatriangulo(ba, y2 - y1, x2 - x1);
    }

    public static double getDistance(BA ba, double x1, double y1, double x2, double y2) throws Exception {
        return _mat_raiz(ba, _mat_elevado_quadrado(ba, x2 - x1, 2) + _mat_elevado_quadrado(ba, y2 - y1, 2), 2);
    }

    public static double[] getLineParams(BA ba, double x1, double y1, double x2, double y2) throws Exception {
        double m = _retapegacoeficienteangular_o_m(ba, x1, y1, x2, y2);
        double n = _retapegacoeficientelinea_o_n(ba, x1, y1, x2, y2);
        return new double[] {0, y1, x1, m, n};
    }

    public static double[] getPerpendicularParams(BA ba, double x0, double slope, double y0) throws Exception {
        double n = computeLineOffset(ba, x0, slope, y0);
        double perpSlope = -1.0 / slope;
        double perpOffset = -(x0 * perpSlope - n);
        return new double[] {0, perpSlope, perpOffset};
    }

    public static String extractDigits(BA ba, String input) throws Exception {
        String digits = "";
        if (input.length() == 0) {
            return "";
        }
        for (int i = 0; i <= input.length() - 1; i++) {
            if (Common.IsNumber(input.substring(i, i + 1))) {
                digits = digits + input.substring(i, i + 1);
            }
        }
        return digits;
    }

    public static String getLastChars(BA ba, String input, int count) throws Exception {
        if (input == null) return "";
        if (count > input.length()) count = input.length();
        return input.substring(input.length() - count);
    }

public static class _xsepararsql {
public boolean IsInitialized;
public String xSelect;
public String xFrom;
public String xWhere;
public String xOrder;
public String xHaving;
public String xGroup;
public int Inicio_From;
public int Inicio_Left;
public int Inicio_Inner;
public int Inicio_Where;
public int Inicio_Group;
public int Inicio_Having;
public int Inicio_Order;
public void Initialize() {
IsInitialized = true;
xSelect = "";
xFrom = "";
xWhere = "";
xOrder = "";
xHaving = "";
xGroup = "";
Inicio_From = 0;
Inicio_Left = 0;
Inicio_Inner = 0;
Inicio_Where = 0;
Inicio_Group = 0;
Inicio_Having = 0;
Inicio_Order = 0;
}

@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Splits a query into its SELECT, FROM, WHERE, GROUP BY, HAVING and ORDER BY parts, and returns
 * null for an empty query. Keywords are found only with a space on each side. All positions are
 * taken from the full command before any cut, so the clauses must appear in that order for each
 * cut to land inside the shortened text.
 */
public static funcoes._xsepararsql  _separasql(anywheresoftware.b4a.BA _ba,String _xquery,boolean _xopcao) throws Exception{
String _vcmd = "";
funcoes._xsepararsql _xdados = null;
 if ((_xquery.equals(""))) {
 return null;};
_vcmd = removeItemsFromString(_ba,_xquery,";");
_xdados = new funcoes._xsepararsql();
_xdados.Inicio_From = (int) (0);
_xdados.Inicio_Left = (int) (0);
_xdados.Inicio_Inner = (int) (0);
_xdados.Inicio_Where = (int) (0);
_xdados.Inicio_Group = (int) (0);
_xdados.Inicio_Having = (int) (0);
_xdados.Inicio_Order = (int) (0);
_xdados.xSelect = "";
_xdados.xOrder = "";
_xdados.xHaving = "";
_xdados.xGroup = "";
_xdados.xWhere = "";
_xdados.xFrom = "";
 // position of each clause in the upper-case command, 0 when it is absent
_xdados.Inicio_From = (int) (indexOfPosition(_ba,_maiusculo(_ba,_vcmd)," FROM "));
_xdados.Inicio_Left = (int) (indexOfPosition(_ba,_maiusculo(_ba,_vcmd)," LEFT JOIN "));
_xdados.Inicio_Inner = (int) (indexOfPosition(_ba,_maiusculo(_ba,_vcmd)," INNER JOIN "));
_xdados.Inicio_Where = (int) (indexOfPosition(_ba,_maiusculo(_ba,_vcmd)," WHERE "));
_xdados.Inicio_Group = (int) (indexOfPosition(_ba,_maiusculo(_ba,_vcmd)," GROUP BY "));
_xdados.Inicio_Having = (int) (indexOfPosition(_ba,_maiusculo(_ba,_vcmd)," HAVING "));
_xdados.Inicio_Order = (int) (indexOfPosition(_ba,_maiusculo(_ba,_vcmd)," ORDER BY "));
_xdados.xFrom = BA.ObjectToString(_vcmd);
 // clauses are cut from the end of the command towards the start
 if (_xdados.Inicio_Order!=0) { 
// With p the 1-based position of the clause's leading space, the clause is taken from p onward
// with one space put back, and the command keeps only the text before that space. For "SELECT a
// FROM t ORDER BY a", p is 16, giving " ORDER BY a" and "SELECT a FROM t".
_xdados.xOrder = " "+funcoes.getSubstring(_ba,_vcmd,_xdados.Inicio_Order,(int) (0));
_vcmd = funcoes.getSubstring(_ba,_vcmd,(int) (0),(int) (_xdados.Inicio_Order-1));
};
 if (_xdados.Inicio_Having!=0) { 
_xdados.xHaving = " "+funcoes.getSubstring(_ba,_vcmd,_xdados.Inicio_Having,(int) (0));
_vcmd = funcoes.getSubstring(_ba,_vcmd,(int) (0),(int) (_xdados.Inicio_Having-1));
};
 if (_xdados.Inicio_Group!=0) { 
_xdados.xGroup = " "+funcoes.getSubstring(_ba,_vcmd,_xdados.Inicio_Group,(int) (0));
_vcmd = funcoes.getSubstring(_ba,_vcmd,(int) (0),(int) (_xdados.Inicio_Group-1));
};
 if (_xdados.Inicio_Where!=0) { 
_xdados.xWhere = " "+funcoes.getSubstring(_ba,_vcmd,_xdados.Inicio_Where,(int) (0));
_vcmd = funcoes.getSubstring(_ba,_vcmd,(int) (0),(int) (_xdados.Inicio_Where-1));
};
 if (_xdados.Inicio_From!=0) { 
// The FROM part is trimmed before its single leading space is added.
_xdados.xFrom = " "+funcoes.getSubstring(_ba,_vcmd,_xdados.Inicio_From,(int) (0)).trim();
_vcmd = funcoes.getSubstring(_ba,_vcmd,(int) (0),(int) (_xdados.Inicio_From-1));
};
_xdados.xSelect = _vcmd;
return _xdados;
}
/**
 * ColorStateList uses the first row that matches. A checked box therefore takes the first colour
 * even when disabled, an enabled unchecked box takes the second, and a disabled unchecked box
 * takes the third. setButtonTintList exists from API 21.
 */
public static String  _checkboxstyle(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _checkbox,int _estado_ckecked,int _estado_indefinido,int _estado_disabled) throws Exception{
int[][] _states = null;
int[] _colors = null;
anywheresoftware.b4j.object.JavaObject _csl = null;
anywheresoftware.b4j.object.JavaObject _o = null;
_states = new int[(int) (3)][];
{
int d0 = _states.length;
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[(int) (1)];
}
}
;
_states[(int) (0)][(int) (0)] = android.R.attr.state_checked;
_states[(int) (1)][(int) (0)] = android.R.attr.state_enabled;
_states[(int) (2)][(int) (0)] = -android.R.attr.state_enabled;
_colors = new int[]{_estado_ckecked,_estado_indefinido,_estado_disabled};
_csl = new anywheresoftware.b4j.object.JavaObject();
_csl.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(_colors)});
_o = new anywheresoftware.b4j.object.JavaObject();
_o = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),(Object)(_checkbox.getObject()));
_o.RunMethod("setButtonTintList",new Object[]{_csl.getObject()});
return "";
}
public static String[]  _separastring(anywheresoftware.b4a.BA _ba,String _xtexto,String _xseparador) throws Exception{
int _count_char = 0;
String[] _retorno = null;
String _xtexto_print = "";
if (funcoes.indexOfPosition(_ba,_xtexto,_xseparador)>0) { 
_retorno = new String[(int) (0)];
{
int d0 = _retorno.length;
for (int i0 = 0;i0 < d0;i0++) {
_retorno[i0] = "";
}
}
;
_count_char = Regex.Split(_xseparador,_xtexto.trim()).length;
// When there are more pieces than characters, each separator is turned into a line feed and the
// untrimmed text is split on that instead.
if (_count_char>_xtexto.length()) { 
_xtexto_print = _xtexto.replace(_xseparador,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
_retorno = Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),_xtexto_print);
 }else {
_retorno = Regex.Split(_xseparador,_xtexto.trim());
 };
 }else {
_retorno = new String[(int) (1)];
{
int d0 = _retorno.length;
for (int i0 = 0;i0 < d0;i0++) {
_retorno[i0] = "";
}
}
;
_retorno[(int) (0)] = _xtexto;
 };
return _retorno;
}
public static String  _setshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _p,float _radius,float _dx,float _dy,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_p.getObject());
// Parameter types are named so that the primitive float and int signature is found.
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_radius),(Object)(_dx),(Object)(_dy),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
public static String  _timer1_tick(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("450135041","Passou pelo Timer1_Propaganda2",0);
return "";
}
/**
 * Replaces accented letters with plain ones and '/', '-' and ':' with spaces. Other characters
 * pass through unchanged, and an empty string returns "".
 */
public static String  _substituiletraacentuada(anywheresoftware.b4a.BA _ba,String _lestring) throws Exception{
String _lenovastring = "";
long _nletra = 0L;
String _xletra = "";
String _xtable = "";
long _xpos = 0L;
_lenovastring = "";
if ((_lestring).equals("") == false) { 
{
final long step3 = 1;
final long limit3 = (long) (_len(_ba,_lestring)-1);
for (_nletra = (long) (0); (step3 > 0 && _nletra <= limit3) || (step3 < 0 && _nletra >= limit3); _nletra = ((long)(0 + _nletra + step3))) {
_xletra = "";
_xtable = "";
_xpos = 0L;
_xletra = BA.ObjectToString(_lestring.charAt((int) (_nletra)));
_xtable = "àáâãäèéêëìíîïòóôõöùúûüÀÁÂÃÄÈÉÊËÌÍÎÒÓÔÕÖÙÚÛÜçÇñÑ/-:";
_xpos = funcoes.indexOfPosition(_ba,_xtable,_xletra);
if (_xpos>0) { 
 // same position in the table of plain letters
_xtable = "aaaaaeeeeiiiiooooouuuuAAAAAEEEEIIIOOOOOUUUUcCnN   ";
_xletra = BA.ObjectToString(_xtable.charAt((int) (_xpos-1)));
 };
_lenovastring = _lenovastring+_xletra;
 }
};
 };
return _lenovastring;
}
public static String  _retiraespacos(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
return _texto.replace(" ","");
}
public static String  _limparcaracteresespeciais(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
return _texto.replace("'","").replace("!","").replace("@","").replace("#","").replace("$","").replace("%","").replace("¨","").replace("&","").replace("*","").replace("(","").replace(")","").replace("-","").replace("_","").replace("+","").replace("=","").replace("<","").replace(">","").replace(",","").replace(".","").replace(";","").replace(":","").replace("?","").replace("/","").replace("\\","").replace(" ","");
}
public static String  _substituiunderlineporespaco(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
int _x = 0;
if ((_texto).equals("") == false) { 
_x = funcoes.indexOfPosition(_ba,_texto,"_");
// Ends only because each pass replaces the first "_" with a space; "a_b_c" becomes "a b c" after
// two passes.
while (_x!=0) {
_texto = funcoes.getSubstring(_ba,_texto,(int) (0),(int) (_x-1))+" "+funcoes.getSubstring(_ba,_texto,_x,(int) (0));
_x = funcoes.indexOfPosition(_ba,_texto,"_");
 }
;
 };
return _texto;
}
/**
 * Returns null when the file is not in the assets, otherwise a player that is already playing,
 * which the caller keeps in order to stop it.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper  _fazerplaynoaudioassets(anywheresoftware.b4a.BA _ba,String _nomedoarquivo) throws Exception{
anywheresoftware.b4a.objects.MediaPlayerWrapper _ringtoneplayer = null;
_ringtoneplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ringtoneplayer.Initialize();
if (File.Exists(File.getDirAssets(),_nomedoarquivo)) { 
_ringtoneplayer.Load(File.getDirAssets(),_nomedoarquivo);
_ringtoneplayer.Play();
 }else {
return null;
 };
return _ringtoneplayer;
}
public static String  _trimtotal(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
return _texto.trim();
}
public static int  _unfocus(anywheresoftware.b4a.BA _ba,Object _componente) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_componente);
return 0;
}
public static String  _maiusculo(anywheresoftware.b4a.BA _ba,String _texto) throws Exception{
return _texto.toUpperCase();
}
public static String  _vibrar(anywheresoftware.b4a.BA _ba,long _intervalo) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try { _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The service context comes from processBA when it is present.
_r.Target = (Object)(_r.GetContext(_ba.processBA == null ? _ba : _ba.processBA));
_r.Target = _r.RunMethod2("getSystemService","vibrator","java.lang.String");
 // repeat index 0: the pattern repeats until cancel is called
_r.RunMethod4("vibrate",new Object[]{(Object)(new long[]{(long) (50),_intervalo}),(Object)(0)},new String[]{"[J","java.lang.int"});
// The calling thread is held in _aguardar for _intervalo ms before cancel stops the repeating
// pattern; failures are only logged.
funcoes.waitMillis(_ba,_intervalo);
_r.RunMethod("cancel");
 } 
       catch (Exception e13) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("438862862",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Holds the calling thread for _value ms; on the UI thread the screen stops responding meanwhile.
 */
public static String  _waitmillis(anywheresoftware.b4a.BA _ba,int _value) throws Exception{
long _now = 0L;
 // busy wait
_now = DateTime.getNow()+_value;
while (DateTime.getNow()<_now) {
 }
;
return "";
}
/**
 * A new classefuncoes is created on every call, so nothing carries over between requests.
 */
public static String  _ws_soap_map(anywheresoftware.b4a.BA _ba,Object _activity,String _ws_soapaction,String _ws_hostasmx,String _classe_and_jobname,anywheresoftware.b4a.objects.collections.Map _dados_fields_map,int _cod_error,boolean _processe_gps) throws Exception{
classefuncoes _classefuncoes = null;
_classefuncoes = new classefuncoes();
_classefuncoes._initialize(_ba.processBA != null ? _ba.processBA : _ba);
_classefuncoes._ws_soap_map(_activity,_ws_soapaction,_ws_hostasmx,_classe_and_jobname,_dados_fields_map,_cod_error,_processe_gps);
return "";
}
/**
 * Builds a SOAP 1.2 envelope from the map and posts it to _ws_post_asmx, which must be set first.
 * The job is named after _classe_and_jobname, and nothing comes back through the return value.
 */
public static String  _ws_soap_map_semretorno(anywheresoftware.b4a.BA _ba,Object _activity,String _ws_soapaction,String _ws_hostasmx,String _classe_and_jobname,anywheresoftware.b4a.objects.collections.Map _dados_fields_map) throws Exception{
httpjob _job = null;
int _x = 0;
String _metodo = "";
String[] _wsa = null;
String[] _wsh = null;
String _parametros = "";
String _xmlsend = "";
String _auxhost = _ws_hostasmx;
String _xcl_jobname = "";
String _wsurl = "";
anywheresoftware.b4a.keywords.Common.LogImpl("441222152",">>>>> \u25a0\u25a0\u25a0 Entrou no ( WS_Soap_Map_SemRetorno ) => Classe_and_JobName: "+_classe_and_jobname,-12673484);
anywheresoftware.b4a.keywords.Common.LogImpl("441222153",_classe_and_jobname,0);
_job = new httpjob();
_job._initialize(_ba.processBA == null ? _ba : _ba.processBA,_classe_and_jobname,_activity);
_xcl_jobname = _classe_and_jobname.trim();
_parametros = "";
if ((_ws_soapaction).equals("") == false && (_ws_hostasmx).equals("") == false) { 
 // the host must end in "/", without the ".asmx"
if (_ws_hostasmx.substring((int) (_ws_hostasmx.length()-1)).equals("/")==anywheresoftware.b4a.keywords.Common.False) { 
if (_ws_hostasmx.substring((int) (_ws_hostasmx.length()-5)).equals(".asmx")) { 
_auxhost = _ws_hostasmx.substring((int) (0),(int) (_ws_hostasmx.length()-5));
 };
_auxhost = _auxhost+"/";
 };
_wsurl = _auxhost+_xcl_jobname;
_wsh = _separastring(_ba,_wsurl,"/");
_wsa = _separastring(_ba,_ws_soapaction,"/");
// The method is the last URL segment, which is the trimmed job name; the namespace is the URL
// without it.
_metodo = _wsh[(int) (_wsh.length-1)];
{
final int step21 = 1;
final int limit21 = (int) (_dados_fields_map.getSize()-1);
for (_x = (int) (0); (step21 > 0 && _x <= limit21) || (step21 < 0 && _x >= limit21); _x = ((int)(0 + _x + step21))) {
// Values are XML-escaped but keys are not, so keys must be valid element names. An entry that
// fails is logged and left out.
try { _parametros = _parametros+"<"+BA.ObjectToString(_dados_fields_map.GetKeyAt(_x))+">"+_xmlescape(BA.ObjectToString(_dados_fields_map.GetValueAt(_x)))+"</"+BA.ObjectToString(_dados_fields_map.GetKeyAt(_x))+">";
 } 
       catch (Exception e37) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("441222208",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
 }
};
try { anywheresoftware.b4a.keywords.Common.LogImpl("441222214","WS_Soap_Map Parametros("+_metodo+") = "+_parametros,0);
_xmlsend = "<?xml version='1.0' encoding='utf-8'?><soap12:Envelope xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:xsd='http://www.w3.org/2001/XMLSchema' xmlns:soap12='http://www.w3.org/2003/05/soap-envelope'><soap12:Body><"+_metodo+" xmlns='"+funcoes.getSubstring(_ba,_wsurl,(int) (0),(int) (_wsurl.length()-_metodo.length()))+"'>"+_parametros+"</"+_metodo+"></soap12:Body></soap12:Envelope>";
_job._initialize(_ba.processBA == null ? _ba : _ba.processBA,_xcl_jobname,_activity);
_job._poststring(_ws_post_asmx,_xmlsend);
_job._getrequest().SetContentType("text/xml; charset=utf-8");
_job._getrequest().SetHeader("Host",_wsa[(int) (2)]);
_job._getrequest().SetHeader("Content-Type","text/xml; charset=utf-8");
_job._getrequest().SetHeader("Content-Length",BA.NumberToString(_xmlsend.getBytes("UTF8").length));
_job._getrequest().SetHeader("SOAPAction",_wsurl);
 } 
       catch (Exception e58) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e58);
// When building the request fails for this method, ConfigOffLine.txt is also removed.
if (_metodo.equals("SetCadastro_Jornada_Motorista_OffLine")) { 
File.Delete(File.getDirInternal(),"ConfigOffLine.txt");
 };
 };
return "";
 };
// When the SOAP action or the host is empty, the job is marked failed, and the activity's JobName
// sub, if it exists, receives the message later.
_job._errormessage = "WS_SOAP_Action ou WS_HostASMX esta vazio";
_job._success = anywheresoftware.b4a.keywords.Common.False;
_job._initialize(_ba.processBA == null ? _ba : _ba.processBA,_xcl_jobname,_activity);
_job._poststring("WS_POST_ASMX","RequestSoapXML");
_job._getrequest().SetHeader("Content-Type","text/xml; charset=utf-8");
_job._getrequest().SetHeader("SOAPAction",_ws_hostasmx);
if (anywheresoftware.b4a.keywords.Common.SubExists(_ba.processBA == null ? _ba : _ba.processBA,_activity,"JobName")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_ba.processBA != null ? _ba.processBA : _ba,_activity,"JobName","WS_SOAP_Action ou WS_HostASMX esta vazio");
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("441222172","Nao foi possivel retornar para a sub JobName pois ela nao existe na Activity que foi chamada",Colors.Red);
 };
return "";
}
/**
 * "&" is replaced first so the entities added afterwards are not escaped a second time.
 */
private static String _xmlescape(String _texto) {
return _texto.replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;").replace("'","&apos;");
}
/**
 * Converts a JSON object string to XML with org.json; the output has elements named after the keys
 * and no enclosing root. With _indent, the text is wrapped in a "top" element and serialised with
 * the indent property.
 */
public static String  _xml_jsontoxml(anywheresoftware.b4a.BA _ba,String _jsonstring,boolean _indent) throws Exception{
anywheresoftware.b4j.object.JavaObject _root_xml = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
String _result = "";
com.jamesmurty.utils.XMLBuilder _xml = null;
anywheresoftware.b4a.objects.collections.Map _props = null;
anywheresoftware.b4a.keywords.Common.LogImpl("435192833",">>>>> \u25a0\u25a0\u25a0 Entrou no ( XML_JsontoXml )",-12673484);
_xml = new com.jamesmurty.utils.XMLBuilder();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("org.json.JSONObject",new Object[]{(Object)(_jsonstring)});
_root_xml = new anywheresoftware.b4j.object.JavaObject();
_root_xml.InitializeNewInstance("org.json.XML",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_result = BA.ObjectToString(_root_xml.RunMethod("toString",new Object[]{(Object)(_jo.getObject())}));
if (_indent) { 
_xml = XMLBuilder.create("top").text(_result).up();
_props = new anywheresoftware.b4a.objects.collections.Map();
_props.Initialize();
_props.Put((Object)("indent"),(Object)("yes"));
 // the converted XML goes in as text, so the escapes the text adds are undone, "&amp;" last
_result = _xml.asString2((java.util.Map)(_props.getObject())).replace("&lt;","<").replace("&gt;",">").replace("&amp;","&");
 };
return _result;
}

    /**
     * Static helpers that pull a value out of either raw XML or the printed text of a parsed map,
     * where keys show as "key={...}", "key=[...]" or "key=value" beside "(MyMap)" and "(String)"
     * markers. Each method chooses between slicing text and parsing by which markers it finds.
     */
	// #Region Modulo XML
	public static String _xml_pegaclassedoxml(BA ba,String _xml,String _classerequisitada)
			throws Exception {
			Common.LogImpl("441484289", ">>>>> ■■■ Entrou no ( XML_PegaClasseDoXML )     Classe Solicitada: " + (_classerequisitada) + "", 0xff3e9e34);
			anywheresoftware.b4a.objects.collections.Map _xmlmap = new anywheresoftware.b4a.objects.collections.Map();
			xml2map _xmap = new xml2map();
			String _retorno = "";

			_xmlmap.Initialize();
			_xmap._initialize(ba.processBA == null ? ba : ba.processBA);
			_xmlmap = new anywheresoftware.b4a.objects.collections.Map();
			// Map-text slicing runs only when the key is followed by "{" or "[" and the text also
			// carries "(MyMap)". Otherwise the input is treated as loose "key=value" text or XML.
			// The checks treat a position of 0 or less as not found.
			if ((indexOfPosition(ba,_xml,_classerequisitada+"={") <= 0 && indexOfPosition(ba,_xml,_classerequisitada+"=[") <= 0)
					|| indexOfPosition(ba,_xml,"(MyMap)") <= 0) {
				// Matching here ignores case. The cut keeps what follows the key and stops at the
				// first ",", then "]", then "}". That order leaves only the first plain value when
				// the key sits inside a list or map.
				if (indexOfPosition(ba,_xml.toLowerCase(),", "+(_classerequisitada.toLowerCase())+"=") > 0) {
					_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml.toLowerCase(),", "+(_classerequisitada.toLowerCase())+"=")+_classerequisitada.length()+2,0);
					_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,",")-1);
					_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"]")-1);
					_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"}")-1);
					return _xml;
				}
				// This handles a key found without a leading ", ", such as one at the start of the
				// text. It is resolved through _xml_xmltomap instead of by slicing.
				if (indexOfPosition(ba,_xml.toLowerCase(),(_classerequisitada.toLowerCase())+"=") > 0) {
					_xmlmap = new anywheresoftware.b4a.objects.collections.Map();
					_retorno = BA.ObjectToString(_map_get(ba,_xml_xmltomap(ba,_xml),_classerequisitada));
					if (_retorno.equals("") == false) {
						return _retorno;
					} else {
						return "";
					}
				}
				_xmlmap = new anywheresoftware.b4a.objects.collections.Map();
				_xmlmap = _xml_xmltomap(ba,_xml);
				// If the key itself is absent, the element named key + "Result" is tried.
				if (_map_containskey(ba,_xmlmap,_classerequisitada)) {
					_retorno = BA.ObjectToString(_map_get(ba,_xmlmap,_classerequisitada));
				}
				else if (_map_containskey(ba,_xmlmap,_classerequisitada+"Result")) {
					_retorno = BA.ObjectToString(_map_get(ba,_xmlmap,_classerequisitada+"Result"));
				}
				else {
					// Neither name was found, so _retorno stays empty and the trimming below runs
					// on an empty string.
					Common.LogImpl("441484398", "Verifica se da erros aqui pois alterarei", 0xffff0000);
				}
				// A value carrying the space-preserved attribute is replaced by the text of the
				// whole map.
				if (_isempty(ba,_retorno)) {
					_retorno = BA.ObjectToString(_xmlmap);
				}
				if (indexOfPosition(ba,_retorno,"(String)") > 0) {
					// The 8 is the length of "(String)", so the cut keeps only the text after the
					// marker.
					_retorno = getSubstring(ba,_retorno,indexOfPosition(ba,_retorno,"(String)")+8,0);
				}
				if (indexOfPosition(ba,_retorno,"(MyMap) {") > 0) {
					// The marker list is passed as one comma-separated string.
					_retorno = removeItemsFromString(ba,_retorno,"(MyMap),{,}");
				}
				else if (indexOfPosition(ba,_retorno,"{"+(_classerequisitada)+"=") > 0 || indexOfPosition(ba,_retorno,"(MyMap)") > 0) {
					Common.LogImpl("441484415", "Verificar se esta realmente correto este retorno", 0);
					_retorno = getSubstring(ba,_retorno,indexOfPosition(ba,_retorno,"="),0);
				}
				// One brace is stripped at each end. A value wrapped twice keeps its inner braces.
				if (getSubstring(ba,_retorno,0,1).equals("{")) {
					_retorno = getSubstring(ba,_retorno,1,_retorno.length());
				}
				if (getSubstring(ba,_retorno,_retorno.length()-1,1).equals("}")) {
					_retorno = getSubstring(ba,_retorno,0,_retorno.length()-1);
				}
				return _retorno;
			} else {
				// This keeps the text from the first "=". It then strips one level of braces
				// before one level of brackets, so "{[..]}" loses both and "[{..}]" loses only the
				// brackets.
				_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
				if (getSubstring(ba,_xml,0,1).equals("{")) {
					_xml = getSubstring(ba,_xml,1,_xml.length());
				}
				if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
					_xml = getSubstring(ba,_xml,0,_xml.length()-1);
				}
				if (getSubstring(ba,_xml,0,1).equals("[")) {
					_xml = getSubstring(ba,_xml,1,_xml.length());
				}
				if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
					_xml = getSubstring(ba,_xml,0,_xml.length()-1);
				}
				return _xml;
			}
		}
		public static String _xml_pegarvalordoxml(BA ba, String _xml, String _parametroprocurar)throws Exception {
		anywheresoftware.b4a.objects.collections.Map _xmap = new anywheresoftware.b4a.objects.collections.Map();
		xml2map _objxml2map = new xml2map();
		anywheresoftware.b4a.objects.collections.Map _retorno = new anywheresoftware.b4a.objects.collections.Map();
		String _retorno_string = "";
		String[] _parametroprocurar_divide = null;
		int _x = 0;

		_xmap.Initialize();
		_objxml2map._initialize(ba.processBA == null ? ba : ba.processBA);
		// The three nested tests amount to one condition. Any of the markers sends the input to
		// the map-text slicing at the end of the method.
		if (indexOfPosition(ba,_xml,_parametroprocurar+"={") <= 0) {
			if (indexOfPosition(ba,_xml,_parametroprocurar+"=[") <= 0) {
				if (indexOfPosition(ba,_xml,"(MyMap)") <= 0) {
					// Unlike _xml_pegaclassedoxml, this match is case-sensitive, and the cut stops
					// at "}" before ",".
					if (indexOfPosition(ba,_xml,", "+(_parametroprocurar)+"=") > 0) {
						_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,", "+(_parametroprocurar)+"=")+_parametroprocurar.length()+2,0);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"}")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,",")-1);
						return _xml;
					}
					if (indexOfPosition(ba,_xml,_parametroprocurar+"=") > 0) {
						_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,_parametroprocurar+"=")+_parametroprocurar.length(),0);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,",")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"}")-1);
						return _xml;
					}
					try {
						// If parsing fails, the exception is recorded and the input is returned
						// unchanged.
						_retorno = _objxml2map.parseXml(_xml.trim());
					} catch (Exception e) {
						(ba.processBA != null ? ba.processBA : ba).setLastException(e);
						return _xml;
					}
					// These are the levels walked in order: Envelope, Body, key + "Response", key
					// + "Result".
					_parametroprocurar_divide = new String[] {"Envelope",
							"Body",
							_parametroprocurar + "Response",
							_parametroprocurar + "Result"}
					;
					_retorno_string = "";
					// This is at most four steps. The requested key is checked first at every
					// level, so it is found at whatever depth the walk has reached. Each level
					// that is present replaces the map with its child.
					for (_x = 0; _x <= 3; _x++) {
						if (_retorno.ContainsKey(_parametroprocurar)) {
							_retorno_string = BA.ObjectToString(_retorno.Get(_parametroprocurar));
							break;
						} else if (_retorno.ContainsKey(_parametroprocurar_divide[_x])) {
							try {
								// If the child is not a map, the cast fails, the exception is
								// recorded and the walk stays on the current map.
								_retorno = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _retorno.Get(_parametroprocurar_divide[_x]));
							} catch (Exception e) {
								(ba.processBA == null ? ba : ba.processBA).setLastException(e);
							}
						} else
							_retorno_string = BA.ObjectToString(_retorno.GetDefault(_parametroprocurar_divide[_x], ""));
					}
					// If no value was taken, the text of the map the walk stopped on is returned.
					if (_retorno_string.equals("")) {
						_retorno_string = BA.ObjectToString(_retorno);
					}
					if (indexOfPosition(ba,_retorno_string,"(String)") > 0) {
						_retorno_string = getSubstring(ba,_retorno_string,indexOfPosition(ba,_retorno_string,"(String)")+8,0);
					}
					if (indexOfPosition(ba,_retorno_string,"{"+(_parametroprocurar)+"=") > 0 || indexOfPosition(ba,_retorno_string,"(MyMap)") > 0) {
						_retorno_string = getSubstring(ba,_retorno_string,indexOfPosition(ba,_retorno_string,"="),0);
					}
					if (getSubstring(ba,_retorno_string,0,1).equals("{")) {
						_retorno_string = getSubstring(ba,_retorno_string,1,_retorno_string.length());
					}
					if (getSubstring(ba,_retorno_string,_retorno_string.length()-1,1).equals("}")) {
						_retorno_string = getSubstring(ba,_retorno_string,0,_retorno_string.length()-1);
					}
					return _retorno_string;
				}
			}
		}
		
		_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
		if (getSubstring(ba,_xml,0,1).equals("{")) {
			_xml = getSubstring(ba,_xml,1,_xml.length());
		}
		if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
			_xml = getSubstring(ba,_xml,0,_xml.length()-1);
		}
		if (getSubstring(ba,_xml,0,1).equals("[")) {
			_xml = getSubstring(ba,_xml,1,_xml.length());
		}
		if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
			_xml = getSubstring(ba,_xml,0,_xml.length()-1);
		}
		return _xml;
	}
		/**
		 * This method only slices text and never parses. The XML tag form is matched ignoring
		 * case.
		 */
		public static String _xml_pegasubclassedoxml(BA ba, String _xml, String _classerequisitada)throws Exception {
		anywheresoftware.b4a.objects.collections.Map _retorno = new anywheresoftware.b4a.objects.collections.Map();
		if (indexOfPosition(ba,_xml,_classerequisitada+"={") <= 0) {
			if (indexOfPosition(ba,_xml,_classerequisitada+"=[") <= 0) {
				if (indexOfPosition(ba,_xml,"(MyMap)") <= 0) {
					if (indexOfPosition(ba,_xml.toLowerCase(),", "+(_classerequisitada.toLowerCase())+"=") > 0) {
						_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml.toLowerCase(),", "+(_classerequisitada.toLowerCase())+"=")+_classerequisitada.length()+2,0);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,",")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"]")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"}")-1);
					}
					else if (indexOfPosition(ba,_xml.toLowerCase(),"<"+(_classerequisitada.toLowerCase())+">") > 0 && indexOfPosition(ba,_xml.toLowerCase(),"</"+(_classerequisitada.toLowerCase())+">") > 0) {
						// The text is cut before the closing tag first. The opening tag is then
						// searched in the shortened string.
						_xml = _xml.substring(0,indexOfPosition(ba,_xml.toLowerCase(),"</"+(_classerequisitada.toLowerCase())+">")-1);
						_xml = _xml.substring(indexOfPosition(ba,_xml.toLowerCase(),"<"+(_classerequisitada.toLowerCase())+">")+_classerequisitada.length()+1);
					}
					else if (indexOfPosition(ba,_xml.toLowerCase(),(_classerequisitada.toLowerCase())+"=") > 0) {
						_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml.toLowerCase(),(_classerequisitada.toLowerCase())+"=")+_classerequisitada.length(),0);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,",")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"]")-1);
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"}")-1);
						// An extra cut at "</" drops a trailing closing tag from a value found in
						// XML text.
						_xml = getSubstring(ba,_xml,0,indexOfPosition(ba,_xml,"</")-1);
					}
					else {Common.LogImpl("441549871", "!!!!!!!!!!!!!! Não pode passar aqui, se estiver dando erros corrigir", 0xffff0000);
					}
				} else {
					_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
					if (getSubstring(ba,_xml,0,1).equals("{")) {
						_xml = getSubstring(ba,_xml,1,_xml.length());
					}
					if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
						_xml = getSubstring(ba,_xml,0,_xml.length()-1);
					}
					if (getSubstring(ba,_xml,0,1).equals("[")) {
						_xml = getSubstring(ba,_xml,1,_xml.length());
					}
					if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
						_xml = getSubstring(ba,_xml,0,_xml.length()-1);
					}
				}
			} else {
				_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
				if (getSubstring(ba,_xml,0,1).equals("{")) {
					_xml = getSubstring(ba,_xml,1,_xml.length());
				}
				if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
					_xml = getSubstring(ba,_xml,0,_xml.length()-1);
				}
				if (getSubstring(ba,_xml,0,1).equals("[")) {
					_xml = getSubstring(ba,_xml,1,_xml.length());
				}
				if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
					_xml = getSubstring(ba,_xml,0,_xml.length()-1);
				}
			}
		} else {
			_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
			if (getSubstring(ba,_xml,0,1).equals("{")) {
				_xml = getSubstring(ba,_xml,1,_xml.length());
			}
			if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
				_xml = getSubstring(ba,_xml,0,_xml.length()-1);
			}
			if (getSubstring(ba,_xml,0,1).equals("[")) {
				_xml = getSubstring(ba,_xml,1,_xml.length());
			}
			if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
				_xml = getSubstring(ba,_xml,0,_xml.length()-1);
			}
		}
		return _xml;
	}
		/**
		 * Removes elements by name, either from XML or from map text, depending on the reported
		 * return type.
		 */
		public static String _xml_removerclassedoxml(BA ba, String _xml,List _classerequisitada)throws Exception {
		int _cont = 0;
		anywheresoftware.b4a.objects.collections.Map _xmlmap = new anywheresoftware.b4a.objects.collections.Map();
		xml2map _xmap = null;
		String _retorno = "";
		String[] _parametroprocurar_divide = null;
		int _x = 0;
		int _posicaofim2 = 0;
		int _posicaofim = 0;
		int _posicao2 = 0;
		int _posicao = 0;

		// The result of this call is not used.
		BA.ObjectToString(_xml);
		if (detectValueType(ba,_xml).equals("Xml") == true) {
			for (_cont = 0; _cont <= _classerequisitada.getSize()-1; _cont++) {
				String _classe = BA.ObjectToString(_classerequisitada.Get(_cont));
				_posicao = indexOfPosition(ba,_xml,"<"+_classe+">");
				// Each pass removes the first opening tag through its closing tag. The closing tag is
				// the name plus 3 ("</" and ">"), less 1 as the position counts from 1. The loop
				// repeats until no opening tag remains, so every occurrence goes.
				while (_posicao > 0) {
					_posicao2 = indexOfPosition(ba,_xml,"</"+_classe+">");
					_xml = _xml.substring(0,_posicao-1)+_xml.substring(_posicao2+2+_classe.length());
					_posicao = indexOfPosition(ba,_xml,"<"+_classe+">");
				}
			}
		} else {
			if (indexOfPosition(ba,_xml,BA.ObjectToString(_classerequisitada)+"={") <= 0) {
				if (indexOfPosition(ba,_xml,BA.ObjectToString(_classerequisitada)+"=[") <= 0) {
					if (indexOfPosition(ba,_xml,"(MyMap)") <= 0) {
						boolean _temchave = false;
						for (_cont = 0; _cont <= _classerequisitada.getSize()-1; _cont++) {
							_temchave = _temchave || indexOfPosition(ba,_xml,BA.ObjectToString(_classerequisitada.Get(_cont))+"=") > 0;
						}
						if (_temchave) {
							// Every "key=value" pair of each name is removed, one per pass, until
							// the key no longer occurs.
							for (_cont = 0; _cont <= _classerequisitada.getSize()-1; _cont++) {
							String _classe = BA.ObjectToString(_classerequisitada.Get(_cont));
							while (true) {
								_posicao = _xml.indexOf(_classe+"=",0);
								// the key starts a pair: at the start, or after "{" or ", "
								while (_posicao > 0 && " {".indexOf(_xml.charAt(_posicao-1)) < 0) {
									_posicao = _xml.indexOf(_classe+"=",_posicao+1);
								}
								if (_posicao >= 0) {
									// a first pair has no ", " before it; the one after it goes
									boolean _primeiro = _posicao < 2 || _xml.charAt(_posicao-1) == '{';
									String _antes = _xml.substring(0,_primeiro ? _posicao : _posicao-2);
									String _depois = getSubstring(ba,_xml,_posicao,0);
									_posicaofim = _depois.indexOf(", ",0);
									_posicaofim2 = _posicaofim-1;
									// a closing brace right before the separator is kept
									if (getSubstring(ba,_depois,_posicaofim2,1).equals("}")) {
										_posicaofim = _posicaofim2;
									} else if (_primeiro && _posicaofim >= 0) {
										_posicaofim = _posicaofim+2;
									}
									// If no ", " follows, the cut ends at the "}" that closes the
									// pair's map, or at the end of the text.
									if (_posicaofim < 0) {
										_posicaofim = _depois.indexOf("}",0) < 0 ? _depois.length() : _depois.indexOf("}",0);
									}
									_xml = _antes+getSubstring(ba,_depois,_posicaofim,0);
								} else
									break;
							}
							}
							return _xml;
						}
						try {
							_xmlmap.Initialize();
							_xmap = new xml2map();
							_xmap._initialize(ba.processBA == null ? ba : ba.processBA);
							_xmlmap = _xmap.parseXml(_xml.trim());
						} catch (Exception e) {
							(ba.processBA != null ? ba.processBA : ba).setLastException(e);
							return _xml;
						}
						_parametroprocurar_divide = new String[] {"Envelope",
								"Body",
								BA.ObjectToString(_classerequisitada)+"Response",
								BA.ObjectToString(_classerequisitada)+"Result"}
						;
						_retorno = "";
						for (_x = 0; _x <= 3; _x++) {
							// The requested key is looked up at each level before descending, as
							// in _xml_pegarvalordoxml.
							if (_xmlmap.ContainsKey(_classerequisitada.getObject())) {
								_retorno = BA.ObjectToString(_xmlmap.Get(_classerequisitada.getObject()));
								break;
							} else if (_xmlmap.ContainsKey(_parametroprocurar_divide[_x])) {
								try {
									_xmlmap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _xmlmap.Get(_parametroprocurar_divide[_x]));
								} catch (Exception e) {
									(ba.processBA == null ? ba : ba.processBA).setLastException(e);
									Common.LogImpl("441681001", BA.ObjectToString(Common.LastException(ba)), 0);
								}
							} else
								_retorno = BA.ObjectToString(_xmlmap.Get(_parametroprocurar_divide[_x]));
						}
						// Nothing was taken: the input comes back as it is, not the parsed map's text.
						if (_isempty(ba,_retorno)) {
							return _xml;
						}
						if (indexOfPosition(ba,_retorno,"(String)") > 0) {
							_retorno = getSubstring(ba,_retorno,indexOfPosition(ba,_retorno,"(String)")+8,0);
						}
						if (indexOfPosition(ba,_retorno,"{"+(BA.ObjectToString(_classerequisitada))+"=") > 0 || indexOfPosition(ba,_retorno,"(MyMap)") > 0) {
							_retorno = getSubstring(ba,_retorno,indexOfPosition(ba,_retorno,"="),0);
						}
						if (getSubstring(ba,_retorno,0,1).equals("{")) {
							_retorno = getSubstring(ba,_retorno,1,_retorno.length());
						}
						if (getSubstring(ba,_retorno,_retorno.length()-1,1).equals("}")) {
							_retorno = getSubstring(ba,_retorno,0,_retorno.length()-1);
						}
						return _retorno;
					}
				}
			}
			
			_xml = getSubstring(ba,_xml,indexOfPosition(ba,_xml,"="),0);
			if (getSubstring(ba,_xml,0,1).equals("{")) {
				_xml = getSubstring(ba,_xml,1,_xml.length());
			}
			if (getSubstring(ba,_xml,_xml.length()-1,1).equals("}")) {
				_xml = getSubstring(ba,_xml,0,_xml.length()-1);
			}
			if (getSubstring(ba,_xml,0,1).equals("[")) {
				_xml = getSubstring(ba,_xml,1,_xml.length());
			}
			if (getSubstring(ba,_xml,_xml.length()-1,1).equals("]")) {
				_xml = getSubstring(ba,_xml,0,_xml.length()-1);
			}
			return _xml;
		}
		return _xml;
	}
		/**
		 * Converts XML to JSON using org.json's XML.toJSONObject. The result is then re-read and
		 * printed with a 4-space indent, so the output is pretty-printed, not compact.
		 */
		public static String _xml_xmltojson(BA ba, String _xml)throws Exception {
		anywheresoftware.b4a.objects.collections.JSONParser jp1 = new anywheresoftware.b4a.objects.collections.JSONParser();
		String _json = "";
		anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator jg1 = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
		anywheresoftware.b4a.objects.collections.Map _map = new anywheresoftware.b4a.objects.collections.Map();
		anywheresoftware.b4j.object.JavaObject jo = new anywheresoftware.b4j.object.JavaObject();

		jo.InitializeNewInstance("org.json.XML",(Object[]) Common.Null);
		_json = BA.ObjectToString(jo.RunMethod("toJSONObject",new Object[]{_xml}));
		jp1.Initialize(_json);
		jg1.Initialize(jp1.NextObject());
		return jg1.ToPrettyString(4);
	}

    // Shared screen values, set by main's Activity_Create and read by the other modules.
    public static Object ActivityRef = null;
    public static Object mainClassRef = null;
    public static String sizeText = "";
    public static double scaledSize = 0;
    public static String barColor = "";
    // Filled by the query form, and emptied by funtelas before the form opens.
    public static List _listaresultado = null;
    // The caller to answer once the photo or image viewer form is done.
    public static Object _callbackimagem = null;

    // 1-based position of _procurar in _texto, 0 when it is absent. A null text counts as absent.
    public static int indexOfPosition(BA ba, String _texto, String _procurar) throws Exception {
        if (_texto == null || _procurar == null) {
            return 0;
        }
        return _texto.indexOf(_procurar) + 1;
    }

    public static int _indexof(BA ba, String _texto, String _procurar) throws Exception {
        return indexOfPosition(ba, _texto, _procurar);
    }

    public static int _instr(BA ba, String _texto, String _procurar) throws Exception {
        return indexOfPosition(ba, _texto, _procurar);
    }

    // 0-based position of _procurar in _texto, -1 when it is absent (String.indexOf).
    public static int IndexofText(BA ba, String _texto, String _procurar) throws Exception {
        return _texto.indexOf(_procurar);
    }

    public static String _substring(BA ba, String _texto, int _inicio, int _tamanho) throws Exception {
        return getSubstring(ba, _texto, _inicio, _tamanho);
    }

    public static String _mid(BA ba, String _texto, int _inicio, int _tamanho) throws Exception {
        return getSubstring(ba, _texto, _inicio, _tamanho);
    }

    // The first _quantidade characters, or the whole text when it is shorter.
    public static String left(BA ba, String _texto, int _quantidade) throws Exception {
        return _texto.substring(0, Math.max(0, Math.min(_quantidade, _texto.length())));
    }

    // The last _quantidade characters, or the whole text when it is shorter.
    public static String right(BA ba, String _texto, int _quantidade) throws Exception {
        return _texto.substring(_texto.length() - Math.max(0, Math.min(_quantidade, _texto.length())));
    }

    // Length of the text; null counts as 0.
    public static int _len(BA ba, String _texto) throws Exception {
        return _texto == null ? 0 : _texto.length();
    }

    // Null, blank, the text "null" and an XML value that only carries Attributes={space=preserve}
    // all count as empty.
    public static boolean _isempty(BA ba, String _texto) throws Exception {
        return _texto == null || _texto.trim().equals("") || _texto.equals("null")
                || _texto.indexOf("Attributes={space=preserve}") > -1;
    }

    public static boolean IsEmptyValue(BA ba, String _texto) throws Exception {
        return _isempty(ba, _texto);
    }

    public static boolean _isvalidvalue(BA ba, String _texto) throws Exception {
        return Common.Not(_isempty(ba, _texto));
    }

    // Trims the text and turns every run of spaces, tabs and line breaks into one space.
    public static String _normalizesql(BA ba, String _texto) throws Exception {
        return _texto.trim().replaceAll("\\s+", " ");
    }

    // As _normalizesql, in upper case, for comparing keywords.
    public static String _normalizetext(BA ba, String _texto) throws Exception {
        return _maiusculo(ba, _normalizesql(ba, _texto));
    }

    // A bare column name: no table prefix ("t.Nome" gives "Nome") and no quotes, backticks or
    // brackets around it.
    public static String _cleanfield(BA ba, String _campo) throws Exception {
        String _nome = _campo.trim();
        _nome = _nome.substring(_nome.lastIndexOf(".") + 1);
        return _nome.replace("`", "").replace("\"", "").replace("'", "").replace("[", "").replace("]", "").trim();
    }

    // A value fit for one CSV field: the ";" separator and line breaks become spaces.
    public static String _sanitize(BA ba, String _texto) throws Exception {
        return _texto.replace(";", " ").replace("\r", " ").replace("\n", " ");
    }

    // A date as three numeric parts separated by "/" or "-", with the year of four digits first
    // (yyyy/MM/dd) or last (dd/MM/yyyy or MM/dd/yyyy), and a time part allowed after a space.
    public static boolean _isdate(BA ba, String _texto) throws Exception {
        if (_texto == null) {
            return false;
        }
        String[] _partes = _texto.trim().split(" ")[0].replace("-", "/").split("/");
        if (_partes.length != 3) {
            return false;
        }
        for (String _parte : _partes) {
            if (!_parte.matches("\\d{1,4}")) {
                return false;
            }
        }
        return _partes[0].length() == 4 && _partes[2].length() <= 2 || _partes[2].length() == 4 && _partes[0].length() <= 2;
    }

    // A number written with "." for thousands and "," for decimals, as parseLocalizedInt reads it.
    public static boolean isValidNumber(BA ba, String _valor) throws Exception {
        return _valor != null && Common.IsNumber(_valor.replace(".", "").replace(",", ".").trim());
    }

    // Letters and digits only, and at least one character.
    public static boolean isAlphaNumeric(BA ba, String _texto) throws Exception {
        return _texto != null && _texto.matches("[\\p{L}\\p{N}]+");
    }

    // True when the name ends in an image extension.
    public static boolean isImageFile(BA ba, String _nome) throws Exception {
        return _nome.toLowerCase().matches(".*\\.(png|jpg|jpeg|gif|bmp|webp)");
    }

    // The tag may be replaced by the busy mark while the view animates, because the caller keeps a
    // copy and puts it back; only a view already marked busy keeps its tag.
    public static boolean _preservetag(BA ba, String _tag) throws Exception {
        return !_tag.equals("Animando");
    }

    // Slope m of the line through (x1, y1) and (x2, y2).
    public static double _retapegacoeficienteangular_o_m(BA ba, double _x1, double _y1, double _x2, double _y2) throws Exception {
        return (_y2 - _y1) / (_x2 - _x1);
    }

    // Intercept n of the line through (x1, y1) and (x2, y2), so that y = m x + n.
    public static double _retapegacoeficientelinea_o_n(BA ba, double _x1, double _y1, double _x2, double _y2) throws Exception {
        return _y1 - _retapegacoeficienteangular_o_m(ba, _x1, _y1, _x2, _y2) * _x1;
    }

    // Intercept n of the line with the given slope through (x0, y0).
    public static double computeLineOffset(BA ba, double _x0, double _slope, double _y0) throws Exception {
        return _y0 - _slope * _x0;
    }

    // Parses XML text, or a map's text, into a Map through xml2map.
    public static Map _xml_xmltomap(BA ba, String _xml) throws Exception {
        xml2map _conversor = new xml2map();
        _conversor._initialize(ba.processBA == null ? ba : ba.processBA);
        return _conversor.parseXml(_xml);
    }

    // The parsed entries as a list, in the form _map_tolist gives for _separador.
    public static List _xml_xmltolist(BA ba, String _xml, String _separador) throws Exception {
        return _map_tolist(ba, _xml_xmltomap(ba, _xml), _separador);
    }

    // The settings store: one map file in the app's internal folder, read again on every call,
    // so a value saved in one run is there in the next.
    private static final String SETTINGS_FILE = "configuracoes.map";

    public static String getPref(BA ba, String _chave, String _padrao) throws Exception {
        Map _config = loadMap(ba, SETTINGS_FILE);
        return _config.ContainsKey(_chave) ? BA.ObjectToString(_config.Get(_chave)) : _padrao;
    }

    public static String setPref(BA ba, String _chave, String _valor) throws Exception {
        Map _config = loadMap(ba, SETTINGS_FILE);
        _config.Put(_chave, _valor);
        saveMap(ba, SETTINGS_FILE, _config);
        return _valor;
    }

    public static String _readsetting(BA ba, String _chave, String _padrao) throws Exception {
        return getPref(ba, _chave, _padrao);
    }

    public static String _savesetting(BA ba, String _chave, String _valor) throws Exception {
        return setPref(ba, _chave, _valor);
    }

    // "Debug" when the installed app is debuggable, otherwise "Release".
    public static String getBuildType(BA ba) throws Exception {
        android.content.pm.ApplicationInfo _info = (ba.context != null ? ba.context : BA.applicationContext).getApplicationInfo();
        return (_info.flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "Debug" : "Release";
    }

    // A Google Play developer id is numeric; a developer name is not.
    public static boolean IsDeveloperId(BA ba, String _id) throws Exception {
        return _id.matches("\\d+");
    }

    public static String IntToString(BA ba, int _valor) throws Exception {
        return BA.NumberToString(_valor);
    }

    // A button-like label named _nome: background image or colour, icon (image file or glyph) and
    // text, built by funlibrary.
    public static LabelWrapper _createlabel(BA ba, PanelWrapper _painel, String _nome, String _texto, double _left,
            double _top, double _width, double _height, String _fundo, String _icone) throws Exception {
        return funlibrary._criabotaocomicone(ba, _painel, _nome, _texto, _left, _top, _width, _height, _fundo, _icone);
    }
}
