/*
 * Exercises helpers from funbanco, funtelas, funpropagandas and the roldan views by calling them
 * directly against a started main, mostly through its activityBA. Database helpers run on
 * funbanco._dbgeral, and the dialogs they show are answered ahead of time with answer(). Results
 * are read back from files in the app's files dir, from the log, from preferences, from started
 * intents or from the shown texts. Each test starts from a fresh process through AppTestBase.
 */
package melreVik.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The helpers beside funcoes that no job reaches yet: tables and files, records, routes, house ads, tab strip, text window. */
public class AppHelpersTest extends AppTestBase {
    /** Import asks Manter / Cancelar / Excluir: Manter writes the file at once, Excluir asks first; the CSV header holds the column names. */
    @Test
    public void importKeepsOrConfirmsDeletionAndCsvHeadsWithColumnNames() throws Exception {
        main m = startAccepted();
        BA ba = main.mostCurrent.activityBA;
        // Creates a two-column table on the shared database, so the export has a known header.
        funbanco._dbgeral.ExecNonQuery("CREATE TABLE Salvar (Nome TEXT, Pontos INTEGER)");
        funbanco._dbgeral.ExecNonQuery("INSERT INTO Salvar VALUES ('Ana', 10), ('Bia', 20)");
        // The CSV header joins the column names with ';'.
        assertTrue(funbanco._exportarcsv(ba, "Salvar", "salvar", true, false));
        assertEquals("Nome;Pontos", lines(m, "salvar.csv").get(0));

        // Answers must be queued before the call, which waits on its dialogs. POSITIVE keeps, and
        // CANCEL backs out of the message that follows, which is the success text checked below.
        answer(DialogInterface.BUTTON_POSITIVE, CANCEL);
        assertTrue(funbanco._importartabela(ba, "Salvar", false));
        assertEquals("O arquivo foi importado com sucesso.", dialogMessage());
        assertEquals("Nome;Pontos", lines(m, "Documents/DadosScoutStatsMonster.Csv").get(0));

        // Both dialogs get NEGATIVE: the first chooses deletion, and the second, the confirmation,
        // is refused, so the import reports false.
        answer(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(funbanco._importartabela(ba, "Salvar", false));
        assertTrue(dialogMessage().startsWith("Você tem certeza"));
    }

    @Test
    public void listImportBuildsOneStatementPerRecord() throws Exception {
        start();
        // Clearing the log first means only this import's statements can match; endsWith ignores
        // the start of each statement.
        ShadowLog.clear();
        funbanco._importarlistamap_usar_do_funcoes(main.mostCurrent.activityBA, "Pessoas", people().getObject());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("Pessoas(Nome) VALUES('Ana')")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("Pessoas(Nome) VALUES('Bia')")));
    }

    /** With the hidden (empty) insert prefix the inserts fail; the transaction still ends. */
    @Test
    public void tableFromListEndsItsTransactionWhenAnInsertFails() throws Exception {
        start();
        funbanco._criartabeladelista(main.mostCurrent.activityBA, people().getObject(), "Pessoas", funbanco._dbgeral);
        // Reads the underlying database directly to check that no transaction is left open on the
        // shared connection.
        assertFalse(funbanco._dbgeral.getObject().inTransaction());
    }

    /** A game's score enters the top six once; a first game without a time does not become the best time. */
    @Test
    public void recordsKeepEachGameOnceAndTheRealBestTime() throws Exception {
        start();
        BA ba = main.mostCurrent.activityBA;
        funcoes.setPref(ba, "Nome", "Ana");
        // Worked case: 70 enters between 80 and 60 and pushes 10 out, then 30 enters between 40
        // and 20 and pushes 20 out, giving 100 80 70 60 40 30.
        int[] stored = {100, 80, 60, 40, 20, 10};
        for (int i = 1; i <= 6; i++) funcoes.setPref(ba, "Record" + i, String.valueOf(stored[i - 1]));
        // The first game has an empty time; the second's "00:05:00" must become MelhorTempo.
        funtelas._recordesgravar(ba, 70, 1, "", 0, "0");
        funtelas._recordesgravar(ba, 30, 1, "00:05:00", 0, "0");
        String table = "";
        for (int i = 1; i <= 6; i++) table += funcoes.getPref(ba, "Record" + i, "") + " ";
        assertEquals("100 80 70 60 40 30 ", table);
        assertEquals("00:05:00", funcoes.getPref(ba, "MelhorTempo", ""));
    }

    @Test
    public void routeOpensTheMapsAppAlone() throws Exception {
        start();
        assertTrue(funtelas._abre_googlemaps(main.mostCurrent.activityBA, "-23.5,-46.6", "Rua A, 10"));
        Intent maps = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
        // A second null means only the one maps intent was started, with no other activity started
        // beside it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void houseAdPicksEveryFile() throws Exception {
        main m = start();
        // Gives the ad code a non-empty unit id and a house-ad list of exactly two files.
        funpropagandas._adunitid = "ca-app-pub-0/1";
        funpropagandas._propagandafiles.Initialize();
        funpropagandas._propagandafiles.Add("propaganda_appum.png");
        funpropagandas._propagandafiles.Add("propaganda_appdois.png");
        PanelWrapper p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) main.mostCurrent._activity.getObject());
        // Thirty draws; both file names must turn up among the shown texts, and nothing else
        // starting with "propaganda_".
        for (int i = 0; i < 30; i++) funpropagandas._showbannerad(main.mostCurrent.activityBA, p, "Banner", 0);
        Set<String> shown = new HashSet<>();
        for (String t : texts(m)) if (t.startsWith("propaganda_")) shown.add(t);
        assertEquals(Set.of("propaganda_appum.png", "propaganda_appdois.png"), shown);
    }

    /** The card screen's tab strip has three tabs: a tag that none holds is looked up among those three only. */
    @Test
    public void tabStripSearchesOnlyItsTabs() throws Exception {
        tap(startAccepted(), "Mark Clues");
        Activity cards = next();
        roldanbartabstripbuttons bar = frm_marcarpistas.mostCurrent._tabstrip;
        // "Dado" is a tag no tab holds, so hide, show and text change must all return without
        // error.
        bar._hidetab("Dado");
        bar._showtab("Dado");
        bar._change_text_or_iconpicket_of_tabstripbutton("Dado", "Die");
        // Hiding "armas" removes only the Weapons tab; Places stays visible.
        bar._hidetab("armas");
        assertNull(find(cards, "Weapons"));
        assertNotNull(find(cards, "Places"));
    }

    @Test
    public void textWindowShownTwiceClosesWithOneClose() throws Exception {
        main m = startAccepted();
        Map text = new Map();
        text.Initialize();
        text.Put("Tópico", "Texto do tópico");
        roldantelacomtexto window = new roldantelacomtexto();
        window._initialize(main.mostCurrent.activityBA, main.getObject(), "Janela", text);
        // Showing twice must not stack two windows, since a single _close below has to remove the
        // text.
        window._show();
        window._show();
        // The window's views appear only after the looper runs.
        idle();
        assertNotNull(find(m, "Texto do tópico"));
        window._close();
        idle();
        assertNull(find(m, "Texto do tópico"));
    }

    /** Two records of one field, as a List of Maps. */
    private static List people() {
        // Rows are added as raw maps through getObject, as the import helpers expect a List of
        // Maps.
        List rows = new List();
        rows.Initialize();
        for (String name : new String[] {"Ana", "Bia"}) {
            Map row = new Map();
            row.Initialize();
            row.Put("Nome", name);
            rows.Add(row.getObject());
        }
        return rows;
    }
}
