/*
 * Opens the app's database through the B4A SQL wrapper, runs queries on it, writes query results
 * to semicolon-separated files, and builds or fills tables from in-memory lists and maps.
 * _open_connection copies the bundled database file from the assets folder to the internal folder
 * when it is absent, opens it and stores the handle in _dbgeral, which most other methods read or
 * replace. _opentable turns a bare table name into a query and returns the result set. Insert,
 * delete and schema helpers build SQL text by concatenation and send it through _executesql, which
 * runs each statement in its own transaction. _process_globals creates the shared objects these
 * methods use, and callers must have set NomeBanco on _dadosdb before _getdatabasetype or
 * _existetabela run.
 */
package melreVik.app;

import Roldan.FunLibrary.funlibrary;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.util.Arrays;

public class funbanco {
    /**
     * Every static method reaches its helper routines through this one instance's fields, mainly
     * funcoesHelper. Those fields start as null here, so they must be assigned before any method
     * that uses them is called.
     */
    private static funbanco mostCurrent = new funbanco();
    /**
     * The shared connection. _open_connection replaces it whenever it gets as far as opening a
     * file, and _verificarconexao replaces it on success. _existetabela, _exportarcsv,
     * _importartabela and _importarlistamap_usar_do_funcoes read it, as do the JOIN lookups in
     * _pegaestruturacampos.
     */
    public static SQL _dbgeral = null;
    /**
     * The result set most recently opened by _exportarcsv or _importartabela; each call overwrites
     * it.
     */
    public static SQL.ResultSetWrapper _currentresultset = null;
    /**
     * The main database settings. _getdatabasetype reads its name, and _existetabela and
     * _importarlistamap_usar_do_funcoes pass it to _open_connection.
     */
    public static _dadosdobanco _dadosdb = null;
    /**
     * The settings used only by _abrirtabelapadrao and _abrirtabelasecundaria when they open their
     * connection.
     */
    public static _dadosdobanco dadosDBSecundario = null;
    public static _db dbInfo = null;
    /**
     * Its text is placed directly before " FROM " and the table name in the statement that empties
     * a table in _importartabela.
     */
    public static String _sqldeletecommand = "";
    /**
     * Its text is placed directly before the table name with no space in between, in both
     * _importarlistamap_usar_do_funcoes and _criartabeladelista. Any separator therefore has to be
     * part of this string.
     */
    public static String _sqlinsertcommand = "";
    public static String _sqlsparea = "";
    public static String _sqlspareb = "";
    public Common __c = null;
    public funlibrary funLibrary = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public frm_marcarpistas _frm_marcarpistas = null;
    public frm_modoavancado _frm_modoavancado = null;
    public frm_sorteardados _frm_sorteardados = null;
    public frmaddregistro frmAddRegistro = null;
    public frmconsultasql frmConsultaSql = null;
    public funcoes funcoesHelper = null;
    public funpropagandas funPropagandas = null;
    public exemplos exemplosHelper = null;
    public funcoes_locais _funcoes_locais = null;
    public funtelas funTelas = null;
    public httputils2service httpUtils2Service = null;
    public xuiviewsutils xuiViewsUtils = null;

    /**
     * The class only has static members, so asking for an instance object always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Returns an SQL object in every case, but it is opened only when the method reaches
     * db.Initialize. On the early returns a fresh, unopened SQL comes back and _dbgeral is left as
     * it was, so callers must check IsInitialized before using the result. mostrarErro only
     * decides whether message boxes are shown; logging happens regardless. dadosBanco and its
     * NomeBanco must not be null, because NomeBanco is read immediately.
     */
    public static SQL _open_connection(BA ba, _dadosdobanco dadosBanco, boolean mostrarErro) throws Exception {
        Common.LogImpl("",
                ">>>>> \u25a0\u25a0\u25a0 Entrou no ( AbrirConexao ) Dados do Nome_do_DB:"
                + BA.ObjectToString(dadosBanco), -12673484);
        SQL db = new SQL();
        // A name that fails this suffix test is treated as a non-local configuration. No file is
        // touched, and an unopened SQL is returned.
        if (Common.Not(dadosBanco.NomeBanco.endsWith(""))) {
            if (mostrarErro) {
                // The message box sits in a try block so that a failure to show the dialog is only
                // recorded as the last exception and logged, instead of stopping the method.
                try {
                    Common.Msgbox(BA.ObjectToCharSequence("N\u00e3o \u00e9 poss\u00edvel abrir banco de dados 'MySql' quando est\u00e1 trabalhando com banco de dados 'Local', existe uma incompatibilidade, estamos agora trabalhando com Banco 'Local'."),
                            BA.ObjectToCharSequence("Abrindo Conex\u00e3o"), ba);
                } catch (Exception e) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                    Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
                }
            }
            return db;
        }
        LabelWrapper labelCarregando;
        // The loading label is created only when this test on ActivityRef passes; otherwise
        // labelCarregando stays null. Both hide steps below repeat the same test, so they never
        // touch the null reference.
        if (mostCurrent.funcoesHelper._isempty(ba, BA.ObjectToString(mostCurrent.funcoesHelper.ActivityRef))) {
            labelCarregando = new LabelWrapper();
            try {
                // Places the label at 10% of the screen width from the left and 30% of the screen
                // height from the top. Its width is 80% of the screen width, and its height is 40%
                // of the screen width, not the height. On a 1080 x 1920 screen that gives left
                // 108, top 576, width 864 and height 432. If creating it throws, the error is
                // logged and the empty wrapper made above is kept.
                labelCarregando = mostCurrent.funcoesHelper.createImageWithLabel(ba,
                        (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                                (ViewGroup) mostCurrent.funcoesHelper.ActivityRef),
                        "LabCarregando", Common.PerXToCurrent(10.0F, ba), Common.PerYToCurrent(30.0F, ba),
                        Common.PerXToCurrent(80.0F, ba), Common.PerXToCurrent(40.0F, ba), "aguardecarregando8.png");
                // Redraws the label and raises it above existing views, so it covers the screen
                // while the file work below runs.
                labelCarregando.Invalidate();
                labelCarregando.BringToFront();
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        } else {
            labelCarregando = null;
        }
        Common.LogImpl("",
                "Exists File.DirAssets = "
                + BA.ObjectToString(File.Exists(File.getDirAssets(), dadosBanco.NomeBanco)), 0);
        // The database shipped in the assets is copied to the internal folder on first use
        if (Common.Not(File.Exists(File.getDirInternal(), dadosBanco.NomeBanco))) {
            // If the file is in neither folder, the method optionally shows a message, hides the
            // loading label and returns an unopened SQL without changing _dbgeral.
            if (!File.Exists(File.getDirAssets(), dadosBanco.NomeBanco)) {
                if (mostrarErro) {
                    Common.Msgbox(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel encontrar o Banco de dados, instale novamente o APP"),
                            BA.ObjectToCharSequence("Abrindo Conex\u00e3o"), ba);
                }
                if (mostCurrent.funcoesHelper._isempty(ba, BA.ObjectToString(mostCurrent.funcoesHelper.ActivityRef))) {
                    try {
                        labelCarregando.setVisible(false);
                    } catch (Exception e) {
                        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                        Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                }
                return db;
            }
            File.Copy(File.getDirAssets(), dadosBanco.NomeBanco, File.getDirInternal(), dadosBanco.NomeBanco);
        }
        // Opens the internal copy. The false argument asks the wrapper not to create a new file if
        // none is there.
        db.Initialize(File.getDirInternal(), dadosBanco.NomeBanco, false);
        // A failed open only produces a message here. The method still goes on to store and return
        // db.
        if (Common.Not(db.IsInitialized()) && mostrarErro) {
            Common.Msgbox(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel fazer a conex\u00e3o"),
                    BA.ObjectToCharSequence("Abrindo Conex\u00e3o"), ba);
        }
        // The shared connection is replaced even when the open above did not succeed.
        _dbgeral = db;
        // Hides the loading label after the open. The same ActivityRef test keeps this from
        // running when no label was created.
        if (mostCurrent.funcoesHelper._isempty(ba, BA.ObjectToString(mostCurrent.funcoesHelper.ActivityRef))) {
            try {
                labelCarregando.setVisible(false);
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
            }
        }
        return db;
    }

    /**
     * Returns a result-set wrapper in every case. When db is null or closed, or the query throws,
     * the wrapper holds no cursor, so callers that read rows from it must know whether opening
     * worked. mostrarErro only controls the message boxes; the log lines are always written.
     */
    public static SQL.ResultSetWrapper _opentable(BA ba, String tabela, SQL db, boolean mostrarErro)
            throws Exception {
        Common.LogImpl("", ">>>>> \u25a0\u25a0\u25a0 Entrou no ( AbrirTabela ) => Nome Tabela: " + tabela,
                -12673484);
        // Lets pending UI messages run, such as drawing a loading label, before the query blocks
        // the thread.
        Common.DoEvents();
        SQL.ResultSetWrapper resultSetWrapper = new SQL.ResultSetWrapper();
        // A null db and an unopened db are reported separately. Both return the empty wrapper
        // created above.
        if (db == null) {
            Common.LogImpl("",
                    " O Banco de Dados DBgeral N\u00e3o foi LOCALIZADO ou Perdeu a conex\u00e3o, execute antes o:\n\tFunBanco.DBGeral = FunBanco.AbrirConecao(FunBanco.DadosDB)",
                    0);
            if (mostrarErro) {
                Common.Msgbox(BA.ObjectToCharSequence("O Banco de Dados n\u00e3o foi Aberto."),
                        BA.ObjectToCharSequence("Abrindo a Tabela"), ba);
            }
            return resultSetWrapper;
        }
        if (Common.Not(db.IsInitialized())) {
            Common.LogImpl("",
                    " O Banco de Dados DBgeral N\u00e3o foi inicializado ou Perdeu a conex\u00e3o, execute antes o:\n\tFunBanco.DBGeral = FunBanco.AbrirConecao(FunBanco.DadosDB)",
                    0);
            if (mostrarErro) {
                Common.Msgbox(BA.ObjectToCharSequence("Perdeu a conex\u00e3o com o banco de dados ou N\u00e3o Foi Aberto."),
                        BA.ObjectToCharSequence("Abrindo a Tabela"), ba);
            }
            return resultSetWrapper;
        }
        // A bare table name becomes a full query
        if (Common.Not(tabela.toUpperCase().contains(" FROM ")) && Common.Not(tabela.toUpperCase().contains("PRAGMA "))) {
            tabela = "Select * From " + tabela;
        }
        try {
            resultSetWrapper = new SQL.ResultSetWrapper();
            // Wraps the cursor returned by ExecQuery. The column and row counts are logged so that
            // an empty result can be told apart from a failed query in the log.
            resultSetWrapper = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                    db.ExecQuery(tabela));
            Common.LogImpl("", "AbrirTabela = " + tabela, 0);
            Common.LogImpl("",
                    "=> ColumnCount = " + BA.NumberToString(resultSetWrapper.getColumnCount()) + "   =>  RowCount = "
                    + BA.NumberToString(resultSetWrapper.getRowCount()), 0);
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("", "LastException = " + BA.ObjectToString(Common.LastException(ba)), 0);
            if (mostrarErro) {
                // Cuts the missing column's name out of the exception text. The start is the
                // position of "column:" plus 7, its length. The second argument is the position of
                // " (code 1):" minus that start minus 1. If "column:" is found at 40 and " (code
                // 1):" at 52, the call gets 47 and 4. The round trips through text and Double only
                // convert the numbers.
                if (mostCurrent.funcoesHelper._indexof(ba, BA.ObjectToString(Common.LastException(ba)), " no such column:") > 0) {
                    String inicioRegistro = BA.NumberToString(mostCurrent.funcoesHelper._indexof(ba,
                            BA.ObjectToString(Common.LastException(ba)), "column:") + 7);
                    String finalRegistro = BA.NumberToString(Double.parseDouble(BA.NumberToString(mostCurrent.funcoesHelper._indexof(ba,
                            BA.ObjectToString(Common.LastException(ba)), " (code 1):"))) - Double.parseDouble(inicioRegistro) - 1.0);
                    Common.Msgbox(BA.ObjectToCharSequence("Erro: O Campo '" + mostCurrent.funcoesHelper._substring(ba,
                            BA.ObjectToString(Common.LastException(ba)), (int) Double.parseDouble(inicioRegistro),
                            (int) Double.parseDouble(finalRegistro)) + "' n\u00e3o existe na Tabela."),
                            BA.ObjectToCharSequence("Campo Inexistente"), ba);
                } else {
                    Common.Msgbox(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel abrir a consulta."),
                            BA.ObjectToCharSequence("Abrindo a Tabela"), ba);
                }
            }
            // This log line is written on every query failure, whether or not a message box was
            // shown.
            Common.LogImpl("",
                    "AbrirTabela A tabela n\u00e3o foi aberta, N\u00e3o foi inicializado, execute antes o :\n\tFunBanco.DBGeral = FunBanco.AbrirConecao(FunBanco.DadosDB)",
                    0);
        }
        return resultSetWrapper;
    }

    /**
     * Opens a connection from dadosDBSecundario with its messages turned off, then runs the query
     * with messages turned on. Because _open_connection also assigns _dbgeral whenever it reaches
     * the open step, this call replaces the shared connection as well.
     */
    public static SQL.ResultSetWrapper _abrirtabelapadrao(BA ba, String tabela) throws Exception {
        SQL db = new SQL();
        db = _open_connection(ba, dadosDBSecundario, false);
        SQL.ResultSetWrapper resultSetWrapper = new SQL.ResultSetWrapper();
        resultSetWrapper = _opentable(ba, tabela, db, true);
        return resultSetWrapper;
    }

    /**
     * Follows the same steps as _abrirtabelapadrao, with the query taken from sql.
     */
    public static SQL.ResultSetWrapper _abrirtabelasecundaria(BA ba, PanelWrapper painelOrigem, String sql)
            throws Exception {
        SQL db = new SQL();
        db = _open_connection(ba, dadosDBSecundario, false);
        SQL.ResultSetWrapper resultSetWrapper = new SQL.ResultSetWrapper();
        resultSetWrapper = _opentable(ba, sql, db, true);
        return resultSetWrapper;
    }

    /**
     * Empty input is replaced by today's date. Text that _isdate rejects is passed on to the
     * formatter as "False". Valid dates are formatted as yyyy/MM/dd, single quotes are stripped
     * from the result, and the value is then wrapped in single quotes so it can be placed directly
     * into a SQL statement.
     */
    public static String _dataparasql(BA ba, String data) throws Exception {
        if (mostCurrent.funcoesHelper._isempty(ba, data)) {
            data = DateTime.Date(DateTime.getNow());
        }
        String dataValida = Common.Not(mostCurrent.funcoesHelper._isdate(ba, data)) ? "False" : data;
        String dataFormatada = mostCurrent.funcoesHelper._formatdatadinamica(ba, dataValida, "yyyy/MM/dd");
        String dataLimpa = mostCurrent.funcoesHelper.replaceText(ba, dataFormatada, "'", "");
        // The value is wrapped in single quotes for either database type.
        return _getdatabasetype(ba).equals("Local") ? "'" + dataLimpa + "'" : "'" + dataLimpa + "'";
    }

    /**
     * Runs one statement that returns no rows and reports the outcome as true or false. Failures
     * of the statement are caught and never rethrown. The first argument of Common.LogImpl is
     * empty on every call in this class.
     */
    public static boolean _executesql(BA ba, String sql, SQL db, boolean mostrarMensagem) throws Exception {
        Common.LogImpl("", "ExecuteSql = " + sql, 0);
        String executando;
        // The word used in messages is chosen by looking for "insert" first, then "update".
        // Anything else, such as DROP TABLE from _criartabeladelista, is reported with the
        // deletion word.
        if (mostCurrent.funcoesHelper._indexof(ba, sql.toLowerCase(), "insert") > 0) {
            executando = "Adicionado";
        } else if (mostCurrent.funcoesHelper._indexof(ba, sql.toLowerCase(), "update") > 0) {
            executando = "Editado";
        } else {
            executando = "Exclu\u00eddo";
        }
        // TransactionSuccessful is reached only when ExecNonQuery succeeds, so EndTransaction on
        // the failure path discards the statement. On success, the commit happens only after the
        // optional message box returns.
        db.BeginTransaction();
        try {
            db.ExecNonQuery(sql);
            db.TransactionSuccessful();
            Common.LogImpl("", "ExecuteSql = True", 0);
            if (mostrarMensagem) {
                Common.Msgbox(BA.ObjectToCharSequence("Registro " + executando + " com sucesso."),
                        BA.ObjectToCharSequence("Banco de Dados"), ba);
            }
            db.EndTransaction();
            return true;
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            // Printed on every failure. The note refers to the DROP TABLE that _criartabeladelista
            // sends before creating a table, which fails when the table is absent.
            Common.LogImpl("",
                    "\u2191\u2191\u2191\u2191\u2191\u2191  Ignore o erro acima este erro e apenas tentando exclir uma tabela, mas ela n\u00e3o existe \u2191\u2191\u2191\u2191\u2191",
                    0);
            db.EndTransaction();
            Common.LogImpl("", "ExecuteSql = False /Error: " + BA.ObjectToString(Common.LastException(ba)), 0);
            if (mostrarMensagem) {
                // Exception text containing "1555" gets the duplicate-value message. The remaining
                // branches look for further phrases in the same text, and anything unmatched falls
                // through to the generic message.
                if (mostCurrent.funcoesHelper._indexof(ba, BA.ObjectToString(Common.LastException(ba)), "1555") > 0) {
                    Common.Msgbox(BA.ObjectToCharSequence("J\u00e1 existe um registro com este valor.\nAltere o registro e tente novamente."),
                            BA.ObjectToCharSequence("Banco de Dados"), ba);
                } else if (mostCurrent.funcoesHelper._indexof(ba, BA.ObjectToString(Common.LastException(ba)), " no such table: ")
                        > 0) {
                    // The table name shown is cut from the exception text starting 12 positions
                    // after " Delete From ", with 0 as the last argument. It is therefore
                    // meaningful only when the failed statement contained that phrase.
                    String erro = BA.ObjectToString(Common.LastException(ba));
                    Common.Msgbox(BA.ObjectToCharSequence("N\u00e3o existe a tabela com o Nome '"
                            + mostCurrent.funcoesHelper._substring(ba, erro,
                            mostCurrent.funcoesHelper._indexof(ba, BA.ObjectToString(Common.LastException(ba)),
                            " Delete From ") + 12, 0)
                            + "'\n verifique se realmente existe a tabela e tente novamente."),
                            BA.ObjectToCharSequence("Banco de Dados"), ba);
                } else if (mostCurrent.funcoesHelper._indexof(ba, BA.ObjectToString(Common.LastException(ba)),
                        " has no column named ") > 0) {
                    // restante starts 20 positions after " has no column named ". The name is then
                    // cut from it up to one position before "(code 1):". If the phrase sits at 30,
                    // restante starts at 50.
                    String erro = BA.ObjectToString(Common.LastException(ba));
                    String restante = mostCurrent.funcoesHelper._substring(ba, erro,
                            mostCurrent.funcoesHelper._indexof(ba, BA.ObjectToString(Common.LastException(ba)),
                            " has no column named ") + 20, 0);
                    Common.Msgbox(BA.ObjectToCharSequence("N\u00e3o existe o Campo com o Nome '"
                            + mostCurrent.funcoesHelper._substring(ba, restante, 0,
                            mostCurrent.funcoesHelper._indexof(ba, restante, "(code 1):") - 1)
                            + "'\nAltere o nome do campo ou inclua este campo na tabela e tente novamente."),
                            BA.ObjectToCharSequence("Banco de Dados"), ba);
                } else {
                    // Any other failure shows only the action word and a request to try again.
                    Common.Msgbox(BA.ObjectToCharSequence("" + executando + ", tente novamente."),
                            BA.ObjectToCharSequence("Ocorreu um Erro"), ba);
                }
            }
            return false;
        }
    }

    /**
     * Reopens _dbgeral from _dadosdb when it is not open, then runs SELECT 0 against the table.
     * Any exception gives false, so a closed connection or an invalid name also reads as "table
     * absent". _dbgeral must not be null here, which _process_globals ensures.
     */
    public static boolean _existetabela(BA ba, String tabela) throws Exception {
        if (Common.Not(_dbgeral.IsInitialized())) {
            _dbgeral = _open_connection(ba, _dadosdb, false);
        }
        // Selecting a constant reads no column data. Only whether the query compiles and runs
        // matters.
        String sql = "SELECT 0 FROM " + tabela;
        try {
            SQL.ResultSetWrapper resultSetWrapper = new SQL.ResultSetWrapper();
            resultSetWrapper = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                    _dbgeral.ExecQuery(sql));
            return true;
        } catch (Exception e) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e);
            return false;
        }
    }

    /**
     * Writes the rows of tabela to nomeArquivo in the internal folder, with fields separated by
     * ";". It returns false only when the name is empty; otherwise it returns true. The query runs
     * on _dbgeral with messages off, and its result is kept in _currentresultset.
     */
    public static boolean _exportarcsv(BA ba, String tabela, String nomeArquivo, boolean incluirCabecalho,
            boolean compartilhar) throws Exception {
        if (nomeArquivo.equals("")) {
            Common.Msgbox(BA.ObjectToCharSequence("Para se fazer a exporta\u00e7\u00e3o dos dados tem que passar o nome do arquivo."),
                    BA.ObjectToCharSequence("Exporta\u00e7\u00e3o"), ba);
            return false;
        }
        // The extension check ignores case: "dados" becomes "dados.csv", while "Dados.CSV" is kept
        // as it is.
        if (Common.Not(nomeArquivo.toUpperCase().endsWith(".CSV"))) {
            nomeArquivo = nomeArquivo + ".csv";
        }
        _currentresultset = _opentable(ba, tabela, _dbgeral, false);
        File.TextWriterWrapper textWriter = new File.TextWriterWrapper();
        // Opening with append set to false replaces any existing file of that name.
        textWriter.Initialize(File.OpenOutput(File.getDirInternal(), nomeArquivo, false).getObject());
        int ultimaLinha = _currentresultset.getRowCount() - 1;
        for (int linha = 0; linha <= ultimaLinha; linha++) {
            _currentresultset.setPosition(linha);
            // The header is written just before the first row. A query that returns no rows
            // therefore produces an empty file, even when incluirCabecalho is true.
            if (linha == 0 && incluirCabecalho) {
                int ultimaColuna = _currentresultset.getColumnCount() - 1;
                String cabecalho = "";
                for (int coluna = 0; coluna <= ultimaColuna; coluna++) {
                    if (coluna != 0) {
                        cabecalho = cabecalho + ";";
                    }
                    cabecalho = cabecalho + mostCurrent.funcoesHelper._sanitize(ba, _currentresultset.GetColumnName(coluna));
                }
                textWriter.WriteLine(cabecalho);
            }
            // Each row becomes one line with values joined by ";". For columns holding a, b and c,
            // the line is "a;b;c".
            int ultimaColuna = _currentresultset.getColumnCount() - 1;
            String registro = "";
            for (int coluna = 0; coluna <= ultimaColuna; coluna++) {
                if (coluna != 0) {
                    registro = registro + ";";
                }
                String valor;
                // Reads by column index first. If that throws, it retries with the index written
                // as text, for example "2", passed as the column name.
                try {
                    valor = _currentresultset.GetString2(coluna);
                } catch (Exception e) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                    valor = _currentresultset.GetString(BA.NumberToString(coluna));
                }
                String valorTratado;
                // Values that _isdate accepts are rewritten by _todatafree; all other values go
                // through _sanitize.
                if (mostCurrent.funcoesHelper._isdate(ba, valor)) {
                    valorTratado = mostCurrent.funcoesHelper._todatafree(ba, valor);
                } else {
                    valorTratado = mostCurrent.funcoesHelper._sanitize(ba, valor);
                }
                registro = registro + valorTratado;
            }
            textWriter.WriteLine(registro);
        }
        textWriter.Close();
        // The file is shared only after Close, so the shared file is complete.
        if (compartilhar) {
            mostCurrent.funcoesHelper.shareFile(ba, nomeArquivo);
        }
        return true;
    }

    /**
     * Reads tabela from _dbgeral and asks what to do with the rows already there, optionally
     * deleting them. It then writes every row of the Salvar table to DadosScoutStatsMonster.Csv in
     * the internal Documents folder. It returns false when the user cancels either dialog;
     * otherwise it shows a message and returns true.
     */
    public static boolean _importartabela(BA ba, String tabela, boolean mostrarMensagem) throws Exception {
        SQL.ResultSetWrapper resultSetWrapper = new SQL.ResultSetWrapper();
        resultSetWrapper = _opentable(ba, tabela, _dbgeral, false);
        Common.LogImpl("", "VERIFICAR A IMPORTACAO AQuI POIS ESTA ERRADA, tem que colocar a opcao manter ",
                Colors.Red);
        int resposta;
        // The choice dialog appears only when the table has more than one row. With one row or
        // none, resposta is set to 0 and no dialog is shown. In the dialog, "Manter" is the
        // positive button, "Cancelar" the cancel button and "Excluir" the negative button.
        if (resultSetWrapper.getRowCount() > 1) {
            resposta = Common.Msgbox2(BA.ObjectToCharSequence("Existem dados na tabela '" + tabela
                    + " ', O qu\u00ea voc\u00ea deseja fazer?\nManter os dados atuais(N\u00e3o Excluir) e fazer a importa\u00e7\u00e3o ou Apagar todos os dados atuais(Excluir tudo) e fazer a importa\u00e7\u00e3o?"),
                    BA.ObjectToCharSequence("Importa\u00e7\u00e3o"), "Manter", "Cancelar", "Excluir",
                    (Bitmap) Common.Null, ba);
            if (resposta == DialogResponse.CANCEL) {
                return false;
            }
        } else {
            resposta = 0;
        }
        if (resposta == DialogResponse.NEGATIVE) {
            // Choosing "Excluir" requires a second confirmation. Any answer other than the
            // positive "Sim" button stops the method. The comparison is done on the numbers
            // written as text.
            String confirmacao = BA.NumberToString(Common.Msgbox2(BA.ObjectToCharSequence("Voc\u00ea tem certeza de que deseja apagar todos os dados atuais da tabela  '"
                    + tabela + ", os dados n\u00e3o poder\u00e3o der recuperados."),
                    BA.ObjectToCharSequence("Exclus\u00e3o de dados"), "Sim", "", "Cancelar", (Bitmap) Common.Null, ba));
            if (!confirmacao.equals(BA.NumberToString(DialogResponse.POSITIVE))) {
                return false;
            }
        }
        // Empties the table with messages off and ignores the result, so the export below runs
        // even if the delete failed.
        if (resposta == DialogResponse.NEGATIVE) {
            _executesql(ba, _sqldeletecommand + " FROM " + tabela, _dbgeral, false);
        }
        int ultimaLinha = resultSetWrapper.getRowCount() - 1;
        for (int linha = 0; linha <= ultimaLinha; linha++) {
            resultSetWrapper.setPosition(linha);
            resultSetWrapper.GetString2(0);
        }
        // "Salvar" is a bare name, so _opentable runs "Select * From Salvar". The result replaces
        // _currentresultset.
        _currentresultset = _opentable(ba, "Salvar", _dbgeral, false);
        File.TextWriterWrapper textWriter = new File.TextWriterWrapper();
        // Creates the Documents folder first so that OpenOutput has a place to write. The file is
        // overwritten, not appended to.
        File.MakeDir(File.getDirInternal(), "Documents");
        textWriter.Initialize(File.OpenOutput(File.getDirInternal() + "/Documents", "DadosScoutStatsMonster.Csv", false)
                .getObject());
        int ultimoRegistro = _currentresultset.getRowCount() - 1;
        for (int linha = 0; linha <= ultimoRegistro; linha++) {
            _currentresultset.setPosition(linha);
            String registro = "";
            if (linha == 0) {
                int ultimaColuna = _currentresultset.getColumnCount() - 1;
                String cabecalho = "";
                for (int coluna = 0; coluna <= ultimaColuna; coluna++) {
                    if (coluna != 0) {
                        cabecalho = cabecalho + ";";
                    }
                    // If a column name cannot be read, the header gets that column's integer value
                    // from the current row instead, and the error is logged.
                    try {
                        cabecalho = cabecalho + mostCurrent.funcoesHelper._sanitize(ba, _currentresultset.GetColumnName(coluna));
                    } catch (Exception e) {
                        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                        cabecalho = cabecalho + BA.NumberToString(_currentresultset.GetInt(BA.NumberToString(coluna)));
                        Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
                    }
                }
                textWriter.WriteLine(cabecalho);
            }
            int ultimaColuna = _currentresultset.getColumnCount() - 1;
            for (int coluna = 0; coluna <= ultimaColuna; coluna++) {
                if (coluna != 0) {
                    registro = registro + ";";
                }
                String valor;
                try {
                    valor = _currentresultset.GetString2(coluna);
                } catch (Exception e) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                    valor = _currentresultset.GetString(BA.NumberToString(coluna));
                }
                // Unlike _exportarcsv, every value goes through _todatafree first. _sanitize is
                // applied only when the converted value is not a date.
                String valorTratado = mostCurrent.funcoesHelper._todatafree(ba, valor);
                if (Common.Not(mostCurrent.funcoesHelper._isdate(ba, valorTratado))) {
                    valorTratado = mostCurrent.funcoesHelper._sanitize(ba, valorTratado);
                }
                registro = registro + valorTratado;
            }
            textWriter.WriteLine(registro);
        }
        textWriter.Close();
        Common.Msgbox(BA.ObjectToCharSequence("O arquivo foi importado com sucesso."),
                BA.ObjectToCharSequence("Exporta\u00e7\u00e3o"), ba);
        return true;
    }

    /**
     * Inserts the records held in dados into tabela, one _executesql call per record, with
     * messages off. Field names come from _getfieldnames. dados may be a List of maps, a List of
     * lists or plain values, a Map, or a String array. The connection is reopened from _dadosdb,
     * and the method always returns an empty string.
     */
    public static String _importarlistamap_usar_do_funcoes(BA ba, String tabela, Object dados) throws Exception {
        Arrays.fill(new String[0], "");
        Map mapa = new Map();
        // The type name returned here ("List", "Map", "Array", or anything else) chooses every
        // branch below.
        String tipoDados = mostCurrent.funcoesHelper._gettypeobject(ba, dados);
        List lista = new List();
        List listaRegistros = new List();
        Arrays.fill(new String[0], "");
        new _db();
        listaRegistros.Initialize();
        lista.Initialize();
        mapa.Initialize();
        String[] nomesCampos = mostCurrent.funcoesHelper._getfieldnames(ba, dados);
        int totalCampos = nomesCampos.length;
        // One descriptor is made per field name, each typed Text with size "20" and an empty
        // default. Only xNome is used later, to build the column list.
        funcoes._estruturacampo[] estrutura = new funcoes._estruturacampo[totalCampos];
        for (int i = 0; i < totalCampos; i++) {
            estrutura[i] = new funcoes._estruturacampo();
        }
        if (tipoDados.equals("Array")) {
            nomesCampos = mostCurrent.funcoesHelper._getfieldnames(ba, dados);
            int ultimoCampo = nomesCampos.length - 1;
            for (int i = 0; i <= ultimoCampo; i++) {
                estrutura[i].xNome = nomesCampos[i];
                estrutura[i].xType = "Text";
                estrutura[i].xTamanho = BA.NumberToString(20);
                estrutura[i].xDefaut = "";
            }
        } else if (tipoDados.equals("List") || tipoDados.equals("Map")) {
            int ultimoCampo = nomesCampos.length - 1;
            for (int i = 0; i <= ultimoCampo; i++) {
                estrutura[i].xNome = nomesCampos[i];
                estrutura[i].xType = "Text";
                estrutura[i].xTamanho = BA.NumberToString(20);
                estrutura[i].xDefaut = "";
            }
        }
        // Wraps dados as a List or a Map according to its type. For an unknown type, both casts
        // are tried, and if the List cast fails the Map cast is tried alone.
        if (tipoDados.equals("List")) {
            new List();
            listaRegistros = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) dados);
            if (mostCurrent.funcoesHelper._gettypeobject(ba, listaRegistros.getObject()).equals("String")) {
                Common.LogImpl("", "Erro: Nunca deve passar aqui Tratar", Colors.Red);
            }
        } else if (tipoDados.equals("Array")) {
            Common.LogImpl("", "Erro: Nunca deve passar aqui Tratar", Colors.Red);
        } else if (tipoDados.equals("Map")) {
            mapa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) dados);
        } else {
            try {
                listaRegistros = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) dados);
                mapa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) dados);
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                try {
                    mapa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) dados);
                } catch (Exception e1) {
                    (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
                    Common.LogImpl("", "Erro: Nunca deve passar aqui", Colors.Red);
                }
            }
        }
        String[] valores = null;
        String[] registros;
        String[] valoresRegistro = null;
        // Sizes registros, whose length sets how many inserts run. The first attempt assumes the
        // list's first element is a map, giving one insert per element. The fallback assumes the
        // first element is a list. If both fail, the type decides: a List of plain values gives
        // one insert per value, a Map is read below, and anything else is cast to String[] and
        // gives one insert per item.
        try {
            mapa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) listaRegistros.Get(0));
            valoresRegistro = new String[listaRegistros.getSize()];
            Arrays.fill(valoresRegistro, "");
            registros = new String[listaRegistros.getSize()];
            Arrays.fill(registros, "");
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            try {
                List primeiraLista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) listaRegistros.Get(0));
                valoresRegistro = new String[primeiraLista.getSize()];
                Arrays.fill(valoresRegistro, "");
                registros = new String[primeiraLista.getSize()];
                Arrays.fill(registros, "");
            } catch (Exception e1) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
                if (tipoDados.equals("List")) {
                    int tamanho = listaRegistros.getSize();
                    valores = new String[tamanho];
                    Arrays.fill(valores, "");
                    registros = new String[listaRegistros.getSize()];
                    Arrays.fill(registros, "");
                    int ultimo = tamanho - 1;
                    for (int i = 0; i <= ultimo; i++) {
                        valores[i] = BA.ObjectToString(listaRegistros.Get(i));
                    }
                } else if (tipoDados.equals("Map")) {
                    String primeiroValor;
                    try {
                        primeiroValor = BA.ObjectToString(mapa.Get(0));
                    } catch (Exception e2) {
                        (ba.processBA == null ? ba : ba.processBA).setLastException(e2);
                        Common.LogImpl("", BA.ObjectToString(Common.LastException(ba)), 0);
                        primeiroValor = "";
                    }
                    // When the map has no usable value under key 0, it is treated as one record
                    // whose values are read by position. Otherwise each entry i is read with
                    // mapa.Get(i), and one record is counted per entry.
                    if (mostCurrent.funcoesHelper._isempty(ba, primeiroValor)) {
                        registros = new String[1];
                        Arrays.fill(registros, "");
                        try {
                            valores = new String[mapa.getSize()];
                            Arrays.fill(valores, "");
                        } catch (Exception e2) {
                            (ba.processBA == null ? ba : ba.processBA).setLastException(e2);
                            mapa = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) dados);
                            valores = new String[mapa.getSize()];
                            Arrays.fill(valores, "");
                        }
                        int ultimo = valores.length - 1;
                        for (int i = 0; i <= ultimo; i++) {
                            valores[i] = BA.ObjectToString(mapa.GetValueAt(i));
                        }
                    } else {
                        registros = new String[mapa.getSize()];
                        Arrays.fill(registros, "");
                        int tamanho = mapa.getSize();
                        valores = new String[tamanho];
                        Arrays.fill(valores, "");
                        int ultimo = tamanho - 1;
                        for (int i = 0; i <= ultimo; i++) {
                            valores[i] = BA.ObjectToString(mapa.Get(i));
                        }
                    }
                } else {
                    Arrays.fill(new String[0], "");
                    valoresRegistro = new String[0];
                    Arrays.fill(valoresRegistro, "");
                    Arrays.fill(new String[0], "");
                    valores = (String[]) dados;
                    registros = new String[valores.length];
                    Arrays.fill(registros, "");
                }
            }
        }
        // Builds ", a, b" from the field names, and the call from position 2 drops the leading ",
        // " to give the column list.
        int ultimoCampo = totalCampos - 1;
        String listaCampos = "";
        for (int i = 0; i <= ultimoCampo; i++) {
            listaCampos = listaCampos + ", " + estrutura[i].xNome;
        }
        String colunas = mostCurrent.funcoesHelper._substring(ba, listaCampos, 2, 0);
        // Reopens the connection from _dadosdb on every call, replacing _dbgeral.
        _dbgeral = _open_connection(ba, _dadosdb, false);
        int ultimoRegistro = registros.length - 1;
        // For each record, the values of its map are taken in the map's own order, so that order
        // must match the order of the field names. When the record is not a map, the fallbacks
        // apply: a List element or an Array item fills only the first field and leaves the rest as
        // "", and a Map fills every field from valores.
        for (int registro = 0; registro <= ultimoRegistro; registro++) {
            try {
                Map mapaRegistro = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) listaRegistros.Get(registro));
                valoresRegistro = new String[mapaRegistro.getSize()];
                Arrays.fill(valoresRegistro, "");
                int ultimoValor = mapaRegistro.getSize() - 1;
                for (int i = 0; i <= ultimoValor; i++) {
                    valoresRegistro[i] = BA.ObjectToString(mapaRegistro.GetValueAt(i));
                }
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                if (tipoDados.equals("List")) {
                    valoresRegistro = new String[nomesCampos.length];
                    Arrays.fill(valoresRegistro, "");
                    valoresRegistro[0] = BA.ObjectToString(listaRegistros.Get(registro));
                } else if (tipoDados.equals("Array")) {
                    valoresRegistro = new String[nomesCampos.length];
                    Arrays.fill(valoresRegistro, "");
                    valoresRegistro[0] = valores[registro];
                } else if (tipoDados.equals("Map")) {
                    valoresRegistro = new String[nomesCampos.length];
                    Arrays.fill(valoresRegistro, "");
                    int ultimoValor = nomesCampos.length - 1;
                    for (int i = 0; i <= ultimoValor; i++) {
                        valoresRegistro[i] = valores[i];
                    }
                } else {
                    Map mapaRegistro = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) listaRegistros.Get(registro));
                    int ultimoValor = mapaRegistro.getSize() - 1;
                    for (int i = 0; i <= ultimoValor; i++) {
                        valoresRegistro[i] = BA.ObjectToString(mapaRegistro.GetValueAt(i));
                    }
                }
            }
            String listaValores = "";
            // Reads one value per field name, so each record needs at least totalCampos values. A
            // record map with fewer entries makes this index run past the array.
            for (int i = 0; i <= ultimoCampo; i++) {
                // Single quotes are doubled so a value cannot end the SQL literal
                listaValores = listaValores + ", '" + BA.ObjectToString(valoresRegistro[i]).replace("'", "''") + "'";
            }
            String valoresSql = mostCurrent.funcoesHelper._substring(ba, listaValores, 2, 0);
            // Each insert runs in its own transaction with messages off, and its result is
            // ignored. One failing record does not stop the rest.
            _executesql(ba,
                    _sqlinsertcommand + tabela + "(" + colunas + ") VALUES(" + valoresSql + ")",
                    _dbgeral, false);
        }
        return "";
    }

    /**
     * Returns whether db is open. On success it also stores db in _dbgeral, which the recursive
     * JOIN lookups in _pegaestruturacampos rely on.
     */
    public static boolean _verificarconexao(BA ba, SQL db, boolean mostrarErro) throws Exception {
        if (Common.Not(db.IsInitialized())) {
            if (mostrarErro) {
                Common.Msgbox(BA.ObjectToCharSequence("O banco de dados est\u00e1 fechado, N\u00e3o foi Conectado."),
                        BA.ObjectToCharSequence("Banco Desconectado"), ba);
            }
            return false;
        }
        _dbgeral = db;
        return true;
    }

    /**
     * Drops tabela and recreates it from a List of maps. The keys of the first map become Text
     * columns, and every map is inserted by its values. It returns "Select * From" the table, with
     * messages off. Input of any other type is only logged, and the method returns after the drop
     * with an empty wrapper.
     */
    public static SQL.ResultSetWrapper _criartabeladelista(BA ba, Object dados, String tabela, SQL db)
            throws Exception {
        SQL.ResultSetWrapper resultSetWrapper = new SQL.ResultSetWrapper();
        if (db == null) {
            Common.LogImpl("",
                    " O Banco de Dados DBgeral N\u00e3o foi LOCALIZADO ou Perdeu a conex\u00e3o, execute antes o:\n\tFunBanco.DBGeral = FunBanco.AbrirConecao(FunBanco.DadosDB)",
                    0);
            Common.Msgbox(BA.ObjectToCharSequence("O Banco de Dados n\u00e3o foi Aberto."),
                    BA.ObjectToCharSequence("Abrindo a Tabela"), ba);
            return resultSetWrapper;
        }
        if (Common.Not(db.IsInitialized())) {
            Common.LogImpl("",
                    " O Banco de Dados DBgeral N\u00e3o foi inicializado ou Perdeu a conex\u00e3o, execute antes o:\n\tFunBanco.DBGeral = FunBanco.AbrirConecao(FunBanco.DadosDB)",
                    0);
            Common.Msgbox(BA.ObjectToCharSequence("Perdeu a conex\u00e3o com o banco de dados ou N\u00e3o Foi Aberto."),
                    BA.ObjectToCharSequence("Abrindo a Tabela"), ba);
            return resultSetWrapper;
        }
        // The drop runs with messages off. When the table does not exist, the failure is only
        // logged by _executesql.
        _executesql(ba, "DROP TABLE " + tabela, db, false);
        String tipoDados = mostCurrent.funcoesHelper._gettypeobject(ba, dados);
        if (tipoDados.equals("List")) {
            new List().Initialize();
            List lista = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) dados);
            // An empty list, or a list whose first element is a String, returns an empty wrapper.
            // By then the table has already been dropped, so no table of that name remains.
            if (lista.getSize() == 0) {
                return resultSetWrapper;
            }
            if (mostCurrent.funcoesHelper._gettypeobject(ba, lista.Get(0)).equals("String")) {
                return resultSetWrapper;
            }
            new Map();
            Map primeiroRegistro = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) lista.Get(0));
            // Every key of the first record becomes a Text column
            String criarTabela = "CREATE TABLE If Not EXISTS " + tabela + " (";
            // Each key adds "name Text, ", and the last two characters are cut off before ")" is
            // added. Keys id and nome give "CREATE TABLE If Not EXISTS t (id Text, nome Text)".
            BA.IterableList chaves = primeiroRegistro.Keys();
            int totalChaves = chaves.getSize();
            for (int i = 0; i < totalChaves; i++) {
                criarTabela = criarTabela + BA.ObjectToString(chaves.Get(i)) + " Text, ";
            }
            db.ExecNonQuery(mostCurrent.funcoesHelper._substring(ba, criarTabela, 0, criarTabela.length() - 2) + ")");
            // All inserts share one transaction. If any insert throws, EndTransaction runs without
            // TransactionSuccessful, so none of the rows are kept, while the table created above
            // stays in place, empty.
            try {
                db.BeginTransaction();
                new Map();
                int totalRegistros = lista.getSize();
                for (int i = 0; i < totalRegistros; i++) {
                    Map registro = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) lista.Get(i));
                    // No column list is given, so each map's values must come in the same count
                    // and order as the first map's keys. The map {id: 1, nome: x} produces the
                    // insert "t Values('1', 'x')" after the prefix.
                    String inserir = _sqlinsertcommand + tabela + " Values(";
                    BA.IterableList valores = registro.Values();
                    int totalValores = valores.getSize();
                    for (int j = 0; j < totalValores; j++) {
                        inserir = inserir + "'" + BA.ObjectToString(valores.Get(j)).replace("'", "''") + "', ";
                    }
                    db.ExecNonQuery(mostCurrent.funcoesHelper._substring(ba, inserir, 0, inserir.length() - 2) + ")");
                }
                db.TransactionSuccessful();
                db.EndTransaction();
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("", "Erro ao inserir dados na tabela: " + Common.LastException(ba).getMessage(),
                        0);
                db.EndTransaction();
            }
            resultSetWrapper = _opentable(ba, "Select * From " + tabela, db, false);
        } else if (tipoDados.equals("Map")) {
            Common.LogImpl("", "Erro: Nunca deve passar aqui Tratar", Colors.Red);
            Common.LogImpl("",
                    "Erro ... Se esta passando aqu deve ser um map com unso registro entao tratar e retorna um resultset",
                    0);
        } else if (tipoDados.equals("String")) {
            Common.LogImpl("", "Erro: Nunca deve passar aqui Tratar", Colors.Red);
            Common.LogImpl("",
                    "Erro ... Se esta passando aqu deve ser um xml entao tratar e retorna um resultset", 0);
        } else if (tipoDados.equals("Array")) {
            Common.LogImpl("", "Erro: Nunca deve passar aqui Tratar", Colors.Red);
            Common.LogImpl("",
                    "Erro ... Se esta passando aqu deve ser um array com um so registro entao tratar e retorna um resultset",
                    0);
        } else {
            Common.LogImpl("", "Erro: Nunca deve passar aqui Tratar", Colors.Red);
            Common.LogImpl("", "Erro ... verificar  entao tratar e retorna um resultset", 0);
        }
        return resultSetWrapper;
    }

    /**
     * Returns the text "false" instead of throwing when the result set is not open. For an open
     * result set it returns the name of the column at indice.
     */
    public static String _nomedacoluna(BA ba, int indice, SQL.ResultSetWrapper resultSetWrapper) throws Exception {
        if (Common.Not(resultSetWrapper.IsInitialized())) {
            return BA.ObjectToString(false);
        }
        return resultSetWrapper.GetColumnName(indice);
    }

    public static funcoes._estruturacampo[] _pegaestruturacampos(BA ba, SQL db, String sql)
            throws Exception {
        Common.LogImpl("", ">>>>> \u25a0\u25a0\u25a0 Entrou no ( PegaEstruturaCampos ) =>", -12673484);
        String tabela = mostCurrent.funcoesHelper.GetTableName(ba, sql);
        new SQL.ResultSetWrapper();
        // Shows a message and returns null when db is closed, so callers must handle null. On
        // success _dbgeral becomes db.
        if (Common.Not(_verificarconexao(ba, db, true))) {
            return null;
        }
        int posicaoFrom = mostCurrent.funcoesHelper._indexof(ba, mostCurrent.funcoesHelper._normalizesql(ba, sql), " FROM ");
        String camposTabela = "";
        String[] campos;
        String filtro;
        // A " FROM " found after the start marks a full SELECT. Otherwise sql is treated as a
        // table name and its columns are read from one row.
        if (posicaoFrom > 1) {
            campos = mostCurrent.funcoesHelper._getfieldnames(ba, sql);
            if (!campos[0].equals("*")) {
                if (mostCurrent.funcoesHelper._substring(ba, sql,
                        mostCurrent.funcoesHelper._indexof(ba, sql, tabela) + tabela.length() - 1, 4)
                        .toUpperCase().equals("")) {
                    // The JOIN position and the word after the main table name, which serves as
                    // its alias, are needed to sort prefixed fields between the two tables.
                    int posicaoJoin = mostCurrent.funcoesHelper._indexof(ba, sql.toUpperCase(), " JOIN ");
                    String aposTabela = mostCurrent.funcoesHelper._substring(ba, sql,
                            mostCurrent.funcoesHelper._indexof(ba, sql, tabela) + tabela.length() + 3, 0);
                    String aliasTabela = mostCurrent.funcoesHelper._substring(ba, aposTabela, 0,
                            mostCurrent.funcoesHelper._indexof(ba, aposTabela, " ")).trim();
                    // With a JOIN, the fields of each table are looked up separately and joined
                    if (posicaoJoin > 0) {
                        String aposJoin = mostCurrent.funcoesHelper._substring(ba, sql, posicaoJoin + 5, 0);
                        String tabelaJoin = mostCurrent.funcoesHelper._substring(ba, aposJoin, 0,
                                mostCurrent.funcoesHelper._indexof(ba, aposJoin, " ")).trim();
                        String aposTabelaJoin = mostCurrent.funcoesHelper._substring(ba, sql,
                                posicaoJoin + tabelaJoin.length() + 9, 0);
                        mostCurrent.funcoesHelper._substring(ba, aposTabelaJoin, 0,
                                mostCurrent.funcoesHelper._indexof(ba, aposTabelaJoin, " ")).trim();
                        int ultimoCampo = campos.length - 1;
                        String camposJoin = "";
                        for (int i = 0; i <= ultimoCampo; i++) {
                            // A field with a dot goes to the main table's list when the part
                            // before the dot equals the alias, and to the joined table's list
                            // otherwise. In both cases only the part after the dot is kept. Fields
                            // without a dot belong to the main table.
                            int posicaoPonto = mostCurrent.funcoesHelper._indexof(ba, campos[i], ".");
                            if (posicaoPonto > 0) {
                                String campo = campos[i];
                                posicaoPonto--;
                                if (mostCurrent.funcoesHelper._substring(ba, campo, 0, posicaoPonto).equals(aliasTabela)) {
                                    String campoAtual = campos[i];
                                    campos[i] = mostCurrent.funcoesHelper._substring(ba, campoAtual,
                                            mostCurrent.funcoesHelper._indexof(ba, campoAtual, "."), 0);
                                    camposTabela = camposTabela + campos[i] + ", ";
                                } else {
                                    String campoAtual = campos[i];
                                    campos[i] = mostCurrent.funcoesHelper._substring(ba, campoAtual,
                                            mostCurrent.funcoesHelper._indexof(ba, campoAtual, "."), 0);
                                    camposJoin = camposJoin + campos[i] + ", ";
                                }
                            } else {
                                camposTabela = camposTabela + campos[i] + ", ";
                            }
                        }
                        // Builds one SELECT per table, each with its trailing ", " removed, and
                        // describes each one through a recursive call on _dbgeral.
                        String sqlTabela = " Select " + mostCurrent.funcoesHelper._substring(ba, camposTabela, 0,
                                camposTabela.length() - 2) + " From " + tabela;
                        String sqlJoin = " Select " + mostCurrent.funcoesHelper._substring(ba, camposJoin, 0,
                                camposJoin.length() - 2) + " From " + tabelaJoin;
                        funcoes._estruturacampo[] estruturaTabela = _pegaestruturacampos(ba, _dbgeral, sqlTabela);
                        funcoes._estruturacampo[] estruturaJoin = _pegaestruturacampos(ba, _dbgeral, sqlJoin);
                        // The main table's entries come first, followed by those of the joined
                        // table. The placeholder objects created here are overwritten by both copy
                        // loops.
                        int total = estruturaTabela.length + estruturaJoin.length;
                        funcoes._estruturacampo[] estruturaTotal = new funcoes._estruturacampo[total];
                        for (int i = 0; i < total; i++) {
                            estruturaTotal[i] = new funcoes._estruturacampo();
                        }
                        int ultimoTabela = estruturaTabela.length - 1;
                        for (int i = 0; i <= ultimoTabela; i++) {
                            estruturaTotal[i] = estruturaTabela[i];
                        }
                        int ultimoJoin = estruturaJoin.length - 1;
                        for (int i = 0; i <= ultimoJoin; i++) {
                            estruturaTotal[estruturaTabela.length + i] = estruturaJoin[i];
                        }
                        return estruturaTotal;
                    }
                }
                int ultimoCampo = campos.length - 1;
                String condicao = "";
                for (int i = 0; i <= ultimoCampo; i++) {
                    campos[i] = mostCurrent.funcoesHelper._cleanfield(ba, campos[i]);
                    condicao = condicao + "Field='" + campos[i] + "";
                }
                filtro = " Where (" + mostCurrent.funcoesHelper._substring(ba, condicao, 0, condicao.length() - 4) + ")";
            } else {
                filtro = "";
            }
        } else {
            // Reads one row just to learn the column names. Columns id and nome give ";id;nome",
            // then "id;nome" once the leading ";" is dropped, and finally the array ["id",
            // "nome"].
            String consulta = "SELECT * FROM " + tabela + " LIMIT 1";
            new SQL.ResultSetWrapper();
            SQL.ResultSetWrapper resultSetWrapper = _opentable(ba, consulta, db, false);
            resultSetWrapper.setPosition(0);
            int ultimaColuna = resultSetWrapper.getColumnCount() - 1;
            String nomesColunas = "";
            for (int i = 0; i <= ultimaColuna; i++) {
                nomesColunas = nomesColunas + ";" + resultSetWrapper.GetColumnName(i);
            }
            String nomesSemPrefixo = mostCurrent.funcoesHelper._substring(ba, nomesColunas, 1, 0);
            campos = mostCurrent.funcoesHelper._separastring(ba, nomesSemPrefixo, ";");
            filtro = "";
        }
        if (_getdatabasetype(ba).equals("Local")) {
            SQL.ResultSetWrapper infoTabela = _opentable(ba, "PRAGMA table_info ('" + tabela + "')",
                    db, false);
            int rowCount = infoTabela.getRowCount();
            int totalCampos = campos.length;
            funcoes._estruturacampo[] estrutura = new funcoes._estruturacampo[totalCampos];
            for (int i = 0; i < totalCampos; i++) {
                estrutura[i] = new funcoes._estruturacampo();
            }
            if (!campos[0].equals("*")) {
                int ultimoCampo = campos.length - 1;
                for (int i = 0; i <= ultimoCampo; i++) {
                    int ultimaLinha = rowCount - 1;
                    for (int linha = 0; linha <= ultimaLinha; linha++) {
                        infoTabela.setPosition(linha);
                        if (campos[i].toUpperCase().equals(infoTabela.GetString2(1).toUpperCase())) {
                            estrutura[i].xNome = infoTabela.GetString2(1);
                            estrutura[i].xType = infoTabela.GetString2(2).toLowerCase();
                            estrutura[i].xTamanho = BA.NumberToString(1000);
                            estrutura[i].xNulo = infoTabela.GetString2(3).equals(BA.NumberToString(1));
                            estrutura[i].xDefaut = BA.ObjectToString(infoTabela.GetString2(4) != null
                                    ? infoTabela.GetString2(4) : "");
                            estrutura[i].xAutonuméric = infoTabela.GetString2(2).equals("Int")
                                    && infoTabela.GetString2(5).equals(BA.NumberToString(1));
                        }
                    }
                }
            } else {
                estrutura = new funcoes._estruturacampo[rowCount];
                for (int i = 0; i < rowCount; i++) {
                    estrutura[i] = new funcoes._estruturacampo();
                }
                int ultimaLinha = rowCount - 1;
                for (int linha = 0; linha <= ultimaLinha; linha++) {
                    infoTabela.setPosition(linha);
                    estrutura[linha].xNome = infoTabela.GetString2(1);
                    estrutura[linha].xType = infoTabela.GetString2(2).toLowerCase();
                    estrutura[linha].xTamanho = BA.NumberToString(1000);
                    estrutura[linha].xNulo = infoTabela.GetString2(3).equals(BA.NumberToString(1));
                    estrutura[linha].xDefaut = BA.ObjectToString(infoTabela.GetString2(4) != null
                            ? infoTabela.GetString2(4) : "");
                    estrutura[linha].xAutonuméric = infoTabela.GetString2(2).equals("Int")
                            && infoTabela.GetString2(5).equals(BA.NumberToString(1));
                }
            }
            return estrutura;
        }
        // Non-local databases use SHOW COLUMNS, narrowed by filtro. Entries are indexed by result
        // row, not by field, so the array follows the row order and its size equals the row count.
        SQL.ResultSetWrapper colunas = _opentable(ba, "SHOW COLUMNS FROM " + tabela + filtro, db, false);
        int rowCount = colunas.getRowCount();
        funcoes._estruturacampo[] estrutura = new funcoes._estruturacampo[rowCount];
        for (int i = 0; i < rowCount; i++) {
            estrutura[i] = new funcoes._estruturacampo();
        }
        int ultimoCampo = campos.length - 1;
        for (int i = 0; i <= ultimoCampo; i++) {
            int ultimaLinha = colunas.getRowCount() - 1;
            for (int linha = 0; linha <= ultimaLinha; linha++) {
                colunas.setPosition(linha);
                // Each row is matched on its first value. The type text before "(" becomes xType,
                // and the text between the parentheses is parsed with parseLocalizedInt into
                // xTamanho. xNulo is true when the third value is not empty, and autonumbering is
                // set when the sixth value is "auto_increment".
                if (campos[i].equals(colunas.GetString(BA.NumberToString(0)))) {
                    estrutura[linha].xNome = colunas.GetString(BA.NumberToString(0));
                    funcoes._estruturacampo campoTipo = estrutura[linha];
                    String tipoCompleto = colunas.GetString(BA.NumberToString(1));
                    campoTipo.xType = mostCurrent.funcoesHelper._substring(ba, tipoCompleto, 0,
                            mostCurrent.funcoesHelper._indexof(ba, colunas.GetString(BA.NumberToString(1)), "(") - 1)
                            .toLowerCase();
                    String tipoComTamanho = colunas.GetString(BA.NumberToString(1));
                    int abreParenteses = mostCurrent.funcoesHelper._indexof(ba, colunas.GetString(BA.NumberToString(1)), "(");
                    int fechaParenteses = mostCurrent.funcoesHelper._indexof(ba, colunas.GetString(BA.NumberToString(1)), ")");
                    String tamanho = mostCurrent.funcoesHelper._substring(ba, tipoComTamanho, abreParenteses,
                            fechaParenteses - mostCurrent.funcoesHelper._indexof(ba, colunas.GetString(BA.NumberToString(1)), "(") - 1);
                    funcoes._estruturacampo campoTamanho = estrutura[linha];
                    campoTamanho.xTamanho = BA.NumberToString(mostCurrent.funcoesHelper.parseLocalizedInt(ba, tamanho));
                    estrutura[linha].xNulo = Common.Not(colunas.GetString(BA.NumberToString(2)).equals(""));
                    estrutura[linha].xDefaut = BA.ObjectToString(colunas.GetString(BA.NumberToString(4)) != null
                            ? colunas.GetString(BA.NumberToString(4)) : "");
                    estrutura[linha].xAutonuméric = colunas.GetString(BA.NumberToString(5))
                            .equals("auto_increment");
                }
            }
        }
        return estrutura;
    }

    /**
     * Creates fresh shared objects: an unopened connection, an empty result set, two database
     * settings objects whose fields are all null until Initialize, and the _db bundle. It also
     * sets the four command strings through main.decodeString. Other methods dereference these
     * objects without checking for null, so this must run first.
     */
    public static String _process_globals() throws Exception {
        _dbgeral = new SQL();
        _currentresultset = new SQL.ResultSetWrapper();
        _dadosdb = new _dadosdobanco();
        dadosDBSecundario = new _dadosdobanco();
        dbInfo = new _db();
        _sqldeletecommand = main.decodeString(new byte[]{},
                717490);
        _sqlinsertcommand = main.decodeString(new byte[]{},
                37788);
        _sqlsparea = main.decodeString(new byte[]{}, 220807);
        _sqlspareb = main.decodeString(new byte[]{}, 806660);
        return "";
    }

    public static String _getdatabasetype(BA ba) throws Exception {
        if (_dadosdb.NomeBanco.endsWith("")) {
            return "Local";
        }
        return "MySql";
    }

    /**
     * Holds a database name and connection credentials; only NomeBanco is read in this class. Its
     * fields stay null until Initialize sets them all to empty strings. toString supplies the text
     * logged when _open_connection starts.
     */
    public static class _dadosdobanco {
        public boolean IsInitialized;
        public String NomeBanco;
        public String Host;
        public String User;
        public String Senha;

        public void Initialize() {
            IsInitialized = true;
            NomeBanco = "";
            Host = "";
            User = "";
            Senha = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Groups a cursor, its SQL text and a connection. Initialize marks the object as initialized
     * and gives it an empty SQL string with fresh, unopened wrappers.
     */
    public static class _db {
        public boolean IsInitialized;
        public SQL.CursorWrapper RSGeral;
        public String Sql;
        public SQL DBgeral;

        public void Initialize() {
            IsInitialized = true;
            Sql = "";
            RSGeral = new SQL.CursorWrapper();
            DBgeral = new SQL();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
