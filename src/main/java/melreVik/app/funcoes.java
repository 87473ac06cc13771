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
    public Common commonLibrary = null;
    public funlibrary funLibrary = null;
    public dateutils dateUtilsRef = null;
    public main mainModule = null;
    public frm_marcarpistas _frm_marcarpistas = null;
    public frm_modoavancado _frm_modoavancado = null;
    public frm_sorteardados _frm_sorteardados = null;
    public frmaddregistro formAddRecordRef = null;
    public frmconsultasql formSqlQueryRef = null;
    public funpropagandas propagandasRef = null;
    public exemplos examplesRef = null;
    public funbanco bankRef = null;
    public funcoes_locais _funcoes_locais = null;
    public funtelas funTelasRef = null;
    public httputils2service httpServiceRef = null;
    public xuiviewsutils viewsUtilsRef = null;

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
            _paineltste = (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (_getactivity(ba).getObject())));
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            Common.LogImpl("438076431", "Da erro aqui quando pega o AcertaTamanhoFonte e esta minimizado ", Colors.Magenta);
            // With no activity to measure against (the log blames a minimized app), the result is
            // 1.5 times the requested size, so 20 becomes 30.
            double t = (_tamnho * 3);
            return (t / 2);
        }
        int _largura = Common.GetDeviceLayoutValues(ba).Width;
        int _altura = Common.GetDeviceLayoutValues(ba).Height;
        double _margin = _mat_porcentagem(ba, 1, _largura);

        //add my textbox to it so I have something to get the potential size of
        int _tamlabel;
        try {
            _paineltste.AddView(_lb01.getObject(), (int) (_margin), (int) (_margin), (int) (_margin), (int) (_margin));
            _tamlabel = _régua.MeasureMultilineTextHeight(_lb01.getObject(), BA.ObjectToCharSequence(_lb01.getText()));
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            // The same 1.5x fallback applies when the label cannot be attached or measured.
            double tt = (_tamnho * 3);
            return (tt / 2);
        }

        double _novocalculo = _tamlabel * 100.0F;
        // _base adds the label height as a percentage of the screen height to its percentage of
        // the screen width. A 40 px line on a 720x1280 layout gives 4000/1280 + 4000/720 ≈ 3.13 +
        // 5.56 = 8.68.
        double _base = (float) (_novocalculo / _altura) + (float) (_novocalculo / _largura);

        //aumenta a fonte enquanto a altura medida, relativa a tela, estiver abaixo da metade do tamanho inicial
        float _capacidade = (float) (_mat_porcentagem(ba, 50, _tamnho));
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
            _vibrate(ba, 100);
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
                _lb01.setWidth(((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_getactivity(ba).getObject()))).getWidth());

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
            _vibrate(ba, 100);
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
            _vibrate(ba, 100);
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
                _lb = (ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (_lbfonte.getObject())));
            }
            int _nesquerda = _lb.getLeft() - _margem;
            int _ncima = _lb.getTop() - _margem;
            int _nlargura = _lb.getWidth();
            int _margemdupla = _margem * 2;

            _lb.SetLayoutAnimated(_pxmetodo, _nesquerda, _ncima, _nlargura + _margemdupla, _lb.getHeight() + _margemdupla);
            _vibrate(ba, 100);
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
        // as linhas existentes são lidas da pasta interna
        if (_strappend) _lst = loadList(ba, FileName);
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


}
