package melreVik.app;

import Roldan.FunLibrary.funlibrary;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

public class funcoes {
    public static JavaObject md5Hasher = null;
    public static String _versão_sistema = "";
    public static String _senha_nome = "";
    public static CanvasWrapper.BitmapWrapper _senha_photobitmap = null;
    public static String _senha_email = "";
    public static String _senha_código = "";
    public static String _senha_senhauser = "";
    public static String _senha_senhahash = "";
    public static String _senha_imei = "";
    public static boolean _senha_isconnected = false;
    public static String _senha_tipo_acesso = "";
    public static String _where_geral = "";
    public static String _sql_geral = "";
    public static String _cód_banco = "";
    public static String _cód_licenca = "";
    public static String _nome_sistema = "";
    public static String _nome_empresa = "";
    public static String bufferText = "";
    public static Object bufferObject = null;
    public static Object bufferObjectAlt = null;
    public static String _cadastro_sql = "";
    public static String pendingTitle = "";
    public static String pendingMessage = "";
    public static double scaleFactor = 0.0;
    public static int counterValue = 0;
    public static String tempValue4 = "";
    public static String tempValue5 = "";
    public static List itemList = null;
    public static boolean flagA = false;
    public static boolean flagB = false;
    public static boolean flagC = false;
    public static String[] textArray2 = null;
    public static String[] textArray3 = null;
    public static String _ws_post_asmx = "";
    public static String _ws_soapaction = "";
    public static int _xtempo_espera_resposta_ws = 0;
    public static boolean flagD = false;
    public static List itemList2 = null;
    public static String textValue6 = "";
    public static String textValue7 = "";
    public static RuntimePermissions permissionHelper = null;

    public static funlibrary._mdadostamanhotexto measureTextLayout(BA keyword, Object textView) throws Exception {
        funlibrary._mdadostamanhotexto mdadostamanhotexto = new funlibrary._mdadostamanhotexto();
        mdadostamanhotexto.Initialize();
        CanvasWrapper.BitmapWrapper bitmapWrapper = new CanvasWrapper.BitmapWrapper();
        CanvasWrapper canvasWrapper = new CanvasWrapper();
        StringUtils stringUtils = new StringUtils();
        LabelWrapper label = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(
                new LabelWrapper(), (TextView) textView);
        if( (label.getWidth() == -2) || (label.getWidth() == -1)){
            label.setWidth(Common.PerXToCurrent(100F, keyword) - label.getLeft());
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

    public static double measureViewTextHeight(BA keyword, Object viewObject) throws Exception {
        StringUtils textSupplier = new StringUtils();
        int height;
        if (getTypeName(keyword, viewObject).equals("Label")) {
            LabelWrapper label = (LabelWrapper)AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)viewObject);
            height = textSupplier.MeasureMultilineTextHeight(label.getObject(), BA.ObjectToCharSequence(label.getText()));
        } else {
            if (!getTypeName(keyword, viewObject).equals("CheckBox")) {
                getTypeName(keyword, viewObject).equals("WebView");
                return 0.0;
            }
            CompoundButtonWrapper.CheckBoxWrapper checkBox = (CompoundButtonWrapper.CheckBoxWrapper)AbsObjectWrapper.ConvertToWrapper(
                    new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox)viewObject);
            height = textSupplier.MeasureMultilineTextHeight(checkBox.getObject(), BA.ObjectToCharSequence(checkBox.getText()));
        }
        return height;
    }

    public static String getDeviceInfo(BA keyword) throws Exception {
        Phone phone = new Phone();
        Reflection reflection = new Reflection();
        int version = (int)BA.ObjectToNumber(reflection.GetStaticField("android.os.Build$VERSION", "SDK_INT"));
        Common.LogImpl("", " DEVICE Name: " + phone.getManufacturer() +
                "   Model: " + phone.getModel(), 0);
        return BA.NumberToString(version);
    }

    // 🎨 Utilitários gráficos
    public static CanvasWrapper.BitmapWrapper captureScreen(BA keyword) throws Exception {
        JavaObject jo = new JavaObject();
        jo.InitializeContext(keyword.processBA != null ? keyword.processBA : keyword);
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
        Common.LogImpl("",  main.decodeXorString( new byte[] {  }, 456692) , -12673484);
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
                        bufferText = main.decodeXorString( new byte[] {  }, 883011) ;
                        bufferObject = new Object();
                        bufferObjectAlt = new Object();
                        _cadastro_sql = "";
                        pendingTitle = "";
                        pendingMessage = main.decodeXorString( new byte[] {  }, 755649) ;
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
            panel.AddView(pnlBox.getObject(), Common.PerXToCurrent(10f, ba), Common.PerYToCurrent(30f, ba),
                    Common.PerXToCurrent(80f, ba), Common.PerXToCurrent(40f, ba));

            pnlBox.setElevation(160f);
            funcoes.createRoundedBorderView(ba, pnlBox.getObject(), Colors.White, Common.PerXToCurrent(5f, ba),
                    Common.PerXToCurrent(1f, ba), Colors.Gray);

            funcoes.createElevatedPanels(ba, (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) (pnlBox.getObject())), 60, 6);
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
                }
            }
        }
        return true;
    }

    public static CanvasWrapper.BitmapWrapper scaleBitmap(BA keyword, CanvasWrapper.BitmapWrapper bitmapWrapper, int width, int height, boolean isMutable) throws Exception {
        JavaObject jo = new JavaObject();
        jo.InitializeStatic("android.graphics.Bitmap");
        return (CanvasWrapper.BitmapWrapper)AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)jo.RunMethod("createScaledBitmap", new Object[] {bitmapWrapper.getObject(), Integer.valueOf(width), Integer.valueOf(height), Boolean.valueOf(isMutable)}));
    }

    public static String padString(BA keyword, String valor, int length) throws Exception {
        String padding = "";
        for (int i = 0; i <= length; i++) {
            padding = padding + " ";
        }
        return ((valor + padding).substring(0, length));
    }

    public static String replaceText(BA keyword, String text, String find, String replace) throws Exception {
        return text.replace(find, replace);
    }

    public static double angleBetweenPoints(BA keyword, double x1, double y1, double x2, double y2) throws Exception {
        return Double.parseDouble(BA.NumberToString(Common.ATan2D(y2 - y1, x2 - x1)));
    }

    public static double getHypotenuse(BA keyword, double x1, double y1, double x2, double y2) throws Exception {
        return _mat_pegahipotenusatriangulo(keyword, y2 - y1, x2 - x1);
    }

    public static double getDistance(BA keyword, double x1, double y1, double x2, double y2) throws Exception {
        return _mat_raiz(keyword, _mat_elevado_quadrado(keyword, x2 - x1, 2) + _mat_elevado_quadrado(keyword, y2 - y1, 2), 2);
    }

    public static double[] getLineParams(BA keyword, double x1, double y1, double x2, double y2) throws Exception {
        double m = _retapegacoeficienteangular_o_m(keyword, x1, y1, x2, y2);
        double n = _retapegacoeficientelinea_o_n(keyword, x1, y1, x2, y2);
        return new double[] {0, y1, x1, m, n};
    }

    public static double[] getPerpendicularParams(BA keyword, double x0, double slope, double y0) throws Exception {
        double n = computeLineOffset(keyword, x0, slope, y0);
        double perpSlope = -1.0 / slope;
        double perpOffset = -(x0 * perpSlope - n);
        return new double[] {0, perpSlope, perpOffset};
    }

    public static String extractDigits(BA keyword, String input) throws Exception {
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

    public static String getLastChars(BA keyword, String input, int count) throws Exception {
        if (input == null) return "";
        if (count > input.length()) count = input.length();
        return input.substring(input.length() - count);
    }

}
