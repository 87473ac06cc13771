/*
 * A static module of many small routines. Each takes the B4A `BA` context except
 * `_process_globals`, and almost every one returns a fixed empty string, `null` or `false` without
 * touching its arguments. Only a few bodies act. `getObject` always throws. `_activity_create`
 * writes one green log line. `_esconde_teclado` hides the soft keyboard for a given activity
 * layout. `_pegar_id_aparelho` returns the device identifier read through `Phone.PhoneId`. No
 * method reads or writes the class's fields, so calls share no state and can be made in any order.
 * Every routine declares `throws Exception`, so Java callers must catch or rethrow it.
 */
package melreVik.app;

import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Holds only static members plus the instance fields below; its instance fields are reached only
 * through the one private instance it creates for itself.
 */
public class exemplos {
	/**
	 * Created once, when the class is loaded, and never replaced. No method in this class reads
	 * it.
	 */
	private static exemplos mostCurrent = new exemplos();
	/**
	 * Every reference from here to the end of the field list starts null and is not assigned
	 * anywhere in this class. Code elsewhere that reads one of them must set it first or expect
	 * null.
	 */
	public anywheresoftware.b4a.keywords.Common __c = null;
	public Roldan.FunLibrary.funlibrary _fan = null;
	public b4a.example.dateutils _dateutils = null;
	public melreVik.app.main _main = null;
	public melreVik.app.frm_marcarpistas _frm_marcarpistas = null;
	public melreVik.app.frm_modoavancado _frm_modoavancado = null;
	public melreVik.app.frm_sorteardados _frm_sorteardados = null;
	public melreVik.app.frmaddregistro _frmaddregistro = null;
	public melreVik.app.frmconsultasql _frmconsultasql = null;
	public melreVik.app.funcoes _funcoes = null;
	public melreVik.app.funpropagandas _funpropagandas = null;
	public melreVik.app.funbanco _funbanco = null;
	public melreVik.app.funcoes_locais _funcoes_locais = null;
	public melreVik.app.funtelas _funtelas = null;
	public melreVik.app.httputils2service _httputils2service = null;
	public melreVik.app.xuiviewsutils _xuiviewsutils = null;
	/**
	 * Always throws a `RuntimeException`, so no caller can obtain an instance through this method;
	 * only the static routines are reachable.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Returns an empty string and changes nothing. The same holds for each routine below whose
	 * only parameter is the `BA` context, unless its comment says otherwise.
	 */
	public static String  _gradientdrawable_arredondar_cantos(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _activity_colocar_icon_na_barra(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _activity_colocar_imagem(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _activity_trocar_cor(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _add_data(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Writes one log line through `Common.LogImpl`, coloured with `Colors.Green`, then returns an
	 * empty string. The `_firsttime` flag does not change what is logged, so the line appears on
	 * every call, first creation or not.
	 */
	public static String  _activity_create(anywheresoftware.b4a.BA _ba,boolean _firsttime) throws Exception{
// The first argument is passed through unchanged as the entry's identifier, and the second is the
// fixed message text. Both are literals, so repeated calls log identical entries.
anywheresoftware.b4a.keywords.Common.LogImpl("456295425","X*X*X \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0  Activity_Create  Exemplos  \u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0 X*X*X",Colors.Green);
		return "";
	}
	public static String  _drawpath_desenho_na_tela(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Returns an empty string and does not read `_img`, `_bmpsource` or `_width`. The `ImageView`
	 * keeps whatever bitmap it already had, and null arguments cause no error here.
	 */
	public static String  _colocar_bitmap_no_imageview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _img,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpsource,int _width) throws Exception{
		return "";
	}
	public static String  _mostrar_o_alert_dialog_com_view_dentro(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Always returns `null`, whatever bitmap and sizes are passed; the input bitmap is not read or
	 * modified. Any caller that draws or stores the result must handle `null`, for example before
	 * assigning it to a view.
	 */
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _redimensionar_bitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _width,int _height) throws Exception{
		return null;
	}
	/**
	 * Always returns `null` without opening `_filename`, so no file access happens and a missing
	 * file raises no error. Callers must treat the returned `B4XBitmapWrapper` as absent.
	 */
	public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _carregar_bitmap(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
		return null;
	}
	public static String  _activity_colocar_borda_na_tela(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _servicestarter_function_criar(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _anim_duplo_clique(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _bordas_arredondadas(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Returns an empty string for both values of `_userclosed`; pausing, whether or not the user
	 * closed the screen, triggers no work here.
	 */
	public static String  _activity_pause(anywheresoftware.b4a.BA _ba,boolean _userclosed) throws Exception{
		return "";
	}
	public static String  _draw_text_criar_um_texto_direto(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Returns an empty string and draws nothing. The canvas `_cv` is left unchanged, and the
	 * coordinates, radii and colour are not checked, so negative or zero sizes pass without error.
	 */
	public static String  _desenhar_retangulo_arredondado(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv,float _x,float _y,float _width,float _height,float _rx,float _ry,int _color) throws Exception{
		return "";
	}
	public static String  _inputlistchoice_function_choice(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _gradientdrawable_mudar_as_cores(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_getpaireddevices_se_conectando_com_impressor_e_aparelhos_via_serial(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _enviar_da_app_ou_comando_txt(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _drawbitmap_desenho_na_tela(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Returns an empty string and sets none of the module references above, so they remain null
	 * after this call.
	 */
	public static String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Returns an empty string for any `_idpaginafacebook`, including null or empty; no page is
	 * opened and nothing is validated.
	 */
	public static String  _abrepagina_facebook(anywheresoftware.b4a.BA _ba,String _idpaginafacebook) throws Exception{
		return "";
	}
	public static String  _red_hexa_para_bin_bin_para_hexa(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Returns an empty string and does not change `_v`. Any `_alpha`, including values outside 0
	 * to 1, is accepted and has no effect.
	 */
	public static String  _definir_alpha(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _alpha) throws Exception{
		return "";
	}
	public static String  _usar_arquivo_texto_inputmap2(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_um_sleep(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _keyboard_hide_depois_do_edit_box(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _trocar_o_theme_skin(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * The only routine without a `BA` parameter; it returns an empty string and initialises none
	 * of the static or instance fields.
	 */
	public static String  _process_globals() throws Exception{
		return "";
	}
	public static String  _keyboard_hide_show_so_numeros(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _maps_criarumciculo(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_type(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _dowhile(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_pasta(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _sortear_um_numero(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _mostra_todos_arquivos_da_pasta(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_progressbar2(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _externalwritable_arquivos_pastas(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _mostrar_controles(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_retangulo(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_linha(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_politica_de_privacidade(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_varias_linguas_tradutor_traducao(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _imagem_converte_bitmap(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_clippath(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _erros_error_de_execucao_no_aplicativo(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _salvar_bitmap_como_writetostream(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_combobox(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _imprimir_localizando_a_impressora(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_network_library(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_gps(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _lista_de_permissoes_manifest(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_inputmap(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Always returns `false`, so a caller that branches on success will always take the failure
	 * path. No connection is attempted.
	 */
	public static boolean  _conectar_com_dropbox(anywheresoftware.b4a.BA _ba) throws Exception{
		return false;
	}
	public static String  _maps_mapa_google_web(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _initializing_canvas(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _verifica_se_o_app_esta_licenciado_ou_e_copia(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _string_to_map_to_resultset(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_e_deletar_pastas(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_datas(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _imagem_criar_um_circulo_em_uma_imagem_bmp(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Like `_redimensionar_bitmap`, always returns `null` for any bitmap and any `_width` and
	 * `_height`, including zero or negative. The caller must guard against the null result.
	 */
	public static CanvasWrapper.BitmapWrapper  _imagem_redimencionar_bitmap(anywheresoftware.b4a.BA _ba,CanvasWrapper.BitmapWrapper _bmp,int _width,int _height) throws Exception{
		return null;
	}
	public static String  _ws_free(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_funcoes_com_varios_paramentros(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_painel(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _carrega_tela_do_designer(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_select_case(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pegar_tamanho_padrao_da_fonte(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _connectar_com_outro_app_via_wifi(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _subir_o_textbox_quando_ativar_o_teclado(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _diferenca_bv6_b4a(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _dbutils_functions(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _propaganda_admob(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_sensor(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_ringtonemanager(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _get_screen_resolution(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _imagem_girar_imagem(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _sustituir_letras_em_string(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_botao(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _imagem_girar_imagem2(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pegar_o_ip(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Returns an empty string without building or sending any request. `_url`, `_method` and both
	 * arrays are not read, so null arrays or arrays of different lengths cause no error here.
	 */
	public static String  _ws_soap(anywheresoftware.b4a.BA _ba,String _url,String _method,String[] _parameternames,String[] _parametervalues) throws Exception{
		return "";
	}
	public static String  _criar_preferencescreen(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _msgbox_msgbox2_pergunta_msgsimples_portempo_toastmessageshow(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_gradiente(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _propaganda_adbuddiz(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _enter_em_texto(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _visivel_invisivel(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _procura_em_tabela(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _escolher_a_cor_colordialog(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pegar_valores_layout(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _ler_exibir_executar_video_stream_mediaplayerstream(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pgar_email_cadastrado_no_celular(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _discar_para_um_numero(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_cores_gradiente(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _trocar_a_fonte(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pdf_criar(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _targetsdkversion_minsdkversion(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _enviar_para_outro_app(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _email_enviar_email(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pegar_nome_do_app(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pegar_tamanho_texto(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_audiorecordapp(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Hides the soft keyboard for the activity whose root layout is passed as a plain `Object`. A
	 * new `Phone` object is made on each call and kept nowhere, so the routine holds no state
	 * between calls.
	 */
	public static String  _esconde_teclado(anywheresoftware.b4a.BA _ba,Object _activity) throws Exception{
		anywheresoftware.b4a.phone.Phone _p = new anywheresoftware.b4a.phone.Phone();
		// The cast requires `_activity` to be a `BALayout`. Any other object raises a
		// `ClassCastException` before `HideKeyboard` runs. `ConvertToWrapper` wraps that layout in
		// a fresh `ActivityWrapper` so the `Phone` call receives the wrapper type it expects.
		_p.HideKeyboard((anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout) _activity));
		return "";
	}
	/**
	 * Returns whatever `GetDeviceId` reports for this device, with no caching. Each call asks
	 * again through a new `PhoneId` object.
	 */
	public static String  _pegar_id_aparelho(anywheresoftware.b4a.BA _ba) throws Exception{
		anywheresoftware.b4a.phone.Phone.PhoneId _pid = new anywheresoftware.b4a.phone.Phone.PhoneId();
		// Any exception from `GetDeviceId`, such as a missing phone-state permission, is not
		// caught here and reaches the caller through the declared `throws Exception`.
		return _pid.GetDeviceId();
	}
	public static String  _aab_do_google(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Returns an empty string for any `_idpaginatwitter`, including null; no page is opened.
	 */
	public static String  _abrepagina_twitter(anywheresoftware.b4a.BA _ba,String _idpaginatwitter) throws Exception{
		return "";
	}
	public static String  _abrir_db(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _abrir_imagem_colocar_um_texto_e_salvar(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _abrir_internet2(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _abrir_ou_chamar_activity_form(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _animacao_no_hide_show(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _animacao_objetos(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _animacao_rotacao(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _bitmaps_em_paineis_ou_images(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _btnsendemail_click(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _centralizar_o_texto(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _checkconnection_verificar_se_esta_conectado(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Returns an empty string. Despite the name, it assigns none of the instance fields, which
	 * stay null.
	 */
	public static String  _class_globals(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _colocar_borda_arredondada_em_edittext_usar_colordrawable(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _compras_comprar_pelo_app(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _converter_pdftotexto(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_checkbox(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_draw_text(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_edittext(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_inputlist_choice_ou_inputmultilist(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_lista_com_duas_linhas_e_imagem(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_menu(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_retangulo_drawrect(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _criar_scrollview(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _descompilar_apk(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _desenho_na_tela(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _editing_views_in_program(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _edittext_gravity(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _encerrar_ou_finalizar_o_app(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _envia_localizacao_smtp(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _enviar_messages_texto_sms__usar_phonesms(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _eventos_e_modulos(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _executar_um_html_em_um_webview(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _fechar_a_activity_retornar_um_resultado(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _fechar_form(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _for_in_object(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _funcoes_matematicas(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _girar_texto(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _gravar_audio_ou_video_audiorecorder(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _janela_de_escolha_de_arquivo_filechooser(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _keypress_back_and_keyup(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _ler_arq_csv(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _library_nao_encontradas(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _listview_simples_uma_ou_duas_linhas_imagem(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _loading_processo_imagem_apulheta_processando(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _map_usar_arquivo_texto_map(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _msg_simples_sem_botoes_so_aviso_desaparece_sozinha(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pagamento_com_paypal_credcard(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pagar_o_touch(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pegar_arq_no_servidor(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pegar_diskserial(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pegar_duplo_click(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pegar_resto_mod(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pegar_um_numero_aleatorio(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _pergunta_get(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _permite_luz_e_cpu_ligados(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _phone_contacts2_contatos(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _phone_library(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _propaganda_startapp(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _randomaccessfile_library(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _remover_um_objeto_ou_botao(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _retorna_pais_casasdecimais_lingua_meses_semana(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _saber_a_orientacao(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _save_to_and_load_from_files_and_bmp(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _se_conectar_via_bluetooth(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _sharefile_comprtilhar(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _subir_app_bundle(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _tabela_de_cores(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _trocar_teclado(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_app_em_isbackgroundtaskrunning(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_arq_txt_ini_salvar_dados(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_configurehomewidget(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_dountil(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_dowhile(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_drawbitmap(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_drawpath(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_gradientdrawable(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_keypress(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_mediaplayer(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_notification(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_o_checkpermissions_com_umlist(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_o_sleep(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_reflector(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_sql(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_sqlite(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_statelistdrawable(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _usar_stringutils_library(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	public static String  _verifica_a_versao_na_play(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
	/**
	 * Always returns `false`, independent of the device's actual Wi-Fi state. A caller gating
	 * network work on this result will always skip that work.
	 */
	public static boolean  _verifica_wifi(anywheresoftware.b4a.BA _ba) throws Exception{
		return false;
	}
	/**
	 * Returns an empty string rather than a boolean, so unlike `_verifica_wifi` it gives callers
	 * no connection state to test.
	 */
	public static String  _verificar_se_esta_conectado(anywheresoftware.b4a.BA _ba) throws Exception{
		return "";
	}
}
