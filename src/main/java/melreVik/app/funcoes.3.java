package melreVik.app;

import Roldan.FunLibrary.funlibrary;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import barxdroid.NotificationBuilder.NotificationBuilder;

public class funcoes {
    private static funcoes mostCurrent = new funcoes();
    public static String _nome_empresa = "";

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
            _nome_empresa = BA.ObjectToString(_ler(_ba, "Nome_Empresa", ""));
        } else {
            _nome_empresa = _gravar(_ba, "Nome_Empresa", _nome_empresa);
        }
        return _nome_empresa;
    }

    public static boolean _chamarpropagandastartapp(BA _ba, PanelWrapper _painel, String _idapp, String _idbanner)
            throws Exception {
        Common.LogImpl("435061761",
                "*X*X*X*X*X*X*    ChamarPropagandaStartApp    Retirar isso     *X*X*X*X*X*X*X*X*X*X*X*X*X*X*x*x*x*x",
                -65536);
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
            // -1 is opaque white, 0xFFFFFFFF.
            _sombra.setColor(-1);
            ((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _sombra.getObject()))
                    .setElevation((float) _elevacao);
        }
        return null;
    }

    // Merges a filter (WHERE condition and/or ORDER BY clause) into an SQL query.
    public static String _combinarsql(BA _ba, String _sql, String _filtro) throws Exception {
        // Semicolons are stripped so that clauses appended below are not placed after a statement
        // terminator.
        String _consulta = _removercaractere(_ba, _sql, ";");
        String _condicao = _filtro.trim();
        String _ordenacao = "";
        // An empty query, an empty filter, "*", "ORDER BY" or "ORDER BY *" all count as no filter.
        // In those cases the query comes back unchanged except for the removed semicolons.
        if (!_consulta.equals("") && !_condicao.equals("") && !_normalizartexto(_ba, _condicao).equals("ORDER BY")
                && !_condicao.equals("*") && !_normalizartexto(_ba, _condicao).equals("ORDER BY *")) {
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
                if (_poswherefiltro == 0) {
                    _condicao = " Where " + _condicao;
                }
            } else if (_poswherefiltro != 0) {
                _poswherefiltro += 6;
                _condicao = _mid(_ba, _condicao, _poswherefiltro, 0);
            }
            // An existing ORDER BY is cut out of the query and re-appended after the condition.
            // This keeps the condition ahead of the ordering.
            if (_posorder != 0) {
                _ordenacao = _mid(_ba, _consulta, _posorder + 7, 0);
                _consulta = _mid(_ba, _consulta, 0, _posorder - 1);
                if (_instr(_ba, _normalizartexto(_ba, BA.NumberToString(_posorder)), " As ") != 0) {
                    _consulta = _mid(_ba, _consulta,
                            _instr(_ba, _normalizartexto(_ba, _consulta), " As ") + 4, 0);
                }
            }
            // When both the query and the filter order, the filter's columns come first and the
            // query's original columns follow them.
            return _posorderfiltro != 0 && _posorder != 0 ? _consulta + " Order By " + _condicao + ", " + _ordenacao
                    : _posorderfiltro != 0 ? " Order By " + _condicao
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
        _canvas.DrawColor(0);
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
        String _nome = _removerespacos(_ba, _removercaractere(_ba, _textoparanome(_ba, _texto), "-"));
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
        if (_tipoobjeto(_ba, _fundo).equals("String")) {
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
        _botao.setGravity(Bit.Or(16, 1));
        _botao.setText(BA.ObjectToCharSequence(_legenda));
        _botao.setTextSize((float) _tamanhofonte(_ba, 16.0));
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
        _checkbox.Initialize(_ba, "Chk_" + _textoparanome(_ba, _texto));
        _checkbox.setText(BA.ObjectToCharSequence(_texto));
        // The text color is applied only when the string is numeric. Otherwise the checkbox keeps
        // its default color.
        if (!_cortexto.equals("") && Common.IsNumber(_cortexto)) {
            _checkbox.setTextColor((int) Double.parseDouble(_cortexto));
        }
        _checkbox.setTextSize((float) _tamanhofonte(_ba, 11.0));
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
                // Re-initializing the existing label gives it this name as its event name.
                _label.Initialize(_ba, _nome);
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
                _canvas.DrawCircle((float) (_x - _raio), (float) (_y - _raio), (float) (_raio * 2.0), (int) _corborda,
                        true, 0.0F);
            } else {
                _canvas.DrawCircle((float) (_x - _raio), (float) (_y - _raio), (float) (_raio * 2.0), (int) _corborda,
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
}
