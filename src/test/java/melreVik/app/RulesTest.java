/*
 * Checks rules that other screens rely on; every test but the last first starts the app with
 * start(). The map in funcoes_locais._maparmas is changed by key, written to files and read back
 * into a new roldanmaplot. Choice options are translated into a new map in the order of
 * _mapmarcas. A setting saved twice must survive newProcess() with its last value, and a failing
 * statement in funbanco must return false quietly. Menu sub names and insert positions are worked
 * out with funlibrary.
 */
package melreVik.app;

import static org.junit.Assert.*;

import Roldan.FunLibrary.funlibrary;
import Roldan.Map.roldanmaplot;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the jobs rest on: card maps, translation of choice windows, settings, failing SQL, menu names. */
public class RulesTest extends AppTestBase {
    /** Marking a card (frm_marcarpistas, frm_modoavancado) puts the mark in column 2 and writes the map files. */
    @Test
    public void cardMapKeepsNamesAndMarksInTheirOwnColumns() throws Exception {
        main m = start();
        roldanmaplot armas = funcoes_locais._maparmas;
        // _getkeyvalue1 finds the key of the entry whose first value is "Faca"; ObjectToString
        // makes the result text, so it compares equal to "3".
        String key = BA.ObjectToString(armas._getkeyvalue1("Faca"));
        assertEquals("3", key);
        // Sets only the second value of entry "3". The checks below show that the first value
        // stays "Faca", the entry stays at index 2 and no entry is added, so the size stays 7.
        armas._put2_only(key, "33ok.Png");
        assertEquals("Faca", armas._get(key));
        assertEquals("Faca", armas._getvalue1at(2));
        assertEquals("33ok.Png", armas._getvalue2key(key));
        assertEquals(7, armas._size());

        String dir = m.getFilesDir().getPath();
        armas._writemap(dir, "MapArmas.txt");
        // The file on disk has "5" in front of the name given to _writemap, while _readmap below
        // gets the same unprefixed name, so both calls must add the same prefix.
        assertTrue(new java.io.File(dir, "5MapArmas.txt").exists());
        // A fresh map proves the values come from the file and not from the map that wrote it.
        roldanmaplot back = new roldanmaplot();
        back._readmap(dir, "MapArmas.txt");
        assertEquals(7, back._size());
        assertEquals("Faca", back._get(key));
        assertEquals("33ok.Png", back._getvalue2key(key));
        // Key "4" never got a second value, and it must read back as null.
        assertNull(back._getvalue2key("4"));
    }

    /** The choice window shows the translated options; the tapped index is applied to _mapmarcas, so the order must hold. */
    @Test
    public void choiceOptionsAreTranslatedInTheirOrder() throws Exception {
        start();
        // The translated map keeps the source's key order and values; a tapped index is applied to
        // _mapmarcas, so any reordering would apply the wrong mark.
        Map shown = funcoes_locais._translator._translatemapkeys(funcoes_locais._mapmarcas);
        assertEquals(Arrays.asList("Suspect", "In doubt", "Not a Suspect", "Clear mark"), keys(shown));
        assertEquals("33ok.Png", shown.GetValueAt(0));
        assertEquals("", shown.GetValueAt(3));
        // Translation leaves the source map with its four entries.
        assertEquals(4, funcoes_locais._mapmarcas.getSize());
    }

    /** The policy answer is kept in the settings store: a later answer replaces an earlier one, and a new process reads it back. */
    @Test
    public void settingIsReplacedAndReadByTheNextProcess() throws Exception {
        start();
        BA ba = main.processBA;
        assertEquals("False", funcoes.getPref(ba, "Política de Privacidade", "False"));
        funcoes._savesetting(ba, "Política de Privacidade", "False");
        // A second save of the same key must replace the first.
        funcoes._savesetting(ba, "Política de Privacidade", "True");
        // The read comes after newProcess(), so the value must come from the stored settings.
        newProcess();
        assertEquals("True", funcoes.getPref(ba, "Política de Privacidade", "False"));
    }

    /** With the hidden (empty) prefixes the statements fail: each returns False, shows nothing and ends its transaction. */
    @Test
    public void failingStatementReturnsFalseAndEndsItsTransaction() throws Exception {
        start();
        // Taken before the call so that assertSame can tell whether a new dialog appeared.
        Object dialogBefore = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(funbanco._executesql(main.mostCurrent.activityBA, funbanco._sqldeletecommand + "Carta", funbanco._dbgeral, false));
        // A failed statement must not leave a transaction open on _dbgeral's database, or later
        // statements would run inside it.
        assertFalse(funbanco._dbgeral.getObject().inTransaction());
        assertSame(dialogBefore, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The side menu (quadato) names each item's sub from its title without accents, and inserts items at a position. */
    @Test
    public void menuSubNamesAndPositions() throws Exception {
        // _tiraacento drops accents but keeps spaces (see the next line), so the spaces are
        // removed here to form the sub name.
        assertEquals("PoliticadePrivacidade", funlibrary._tiraacento(null, "Política de Privacidade").replace(" ", ""));
        assertEquals("Com quem esta", funlibrary._tiraacento(null, "Com quem está"));
        assertEquals("Limpar Pistas", funlibrary._tiraacento(null, "Limpar Pistas"));

        Map menu = new Map();
        menu.Initialize();
        menu.Put("Menu_LimparPistas", 10);
        menu.Put("Menu_Help", 20);
        menu.Put("Menu_Sair", 30);
        // Position "1" puts the new key after the first one. _mapputat returns a new map, and the
        // value is passed as text.
        assertEquals(Arrays.asList("Menu_LimparPistas", "Menu_PoliticadePrivacidade", "Menu_Help", "Menu_Sair"),
                keys(funlibrary._mapputat(null, menu.getObject(), "1", "Menu_PoliticadePrivacidade", "20")));
        // Position "3", equal to the size, appends at the end.
        Map appended = funlibrary._mapputat(null, menu.getObject(), "3", "Menu_AvalieoApp", "40");
        assertEquals(Arrays.asList("Menu_LimparPistas", "Menu_Help", "Menu_Sair", "Menu_AvalieoApp"), keys(appended));
        assertEquals("40", appended.Get("Menu_AvalieoApp"));
        // The source menu still has three entries, so both calls start from the same map.
        assertEquals(3, menu.getSize());
    }

    /**
     * Reads the keys by index, so the list shows the map's order.
     */
    private static List<Object> keys(Map map) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < map.getSize(); i++) out.add(map.GetKeyAt(i));
        return out;
    }
}
