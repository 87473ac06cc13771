package melreVik.app;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

/** The shared helpers of funcoes, called as the app's code calls them: maps and lists, SQL text, drawing, files, times, masks. */
public class FuncoesTest extends AppTestBase {
    private static BA ba() {
        start();
        return main.mostCurrent.activityBA;
    }

    private static Map map(Object... keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    @Test
    public void renamingAMapKeyKeepsItsValue() throws Exception {
        Map m = map("Nome", "Ana", "Idade", "30");
        funcoes._map_alteranomeitemmap(ba(), m.getObject(), "Nome", "Apelido");
        assertFalse(m.ContainsKey("Nome"));
        assertEquals("Ana", m.Get("Apelido"));
        assertEquals("30", m.Get("Idade"));
    }

    @Test
    public void classOfMarkedXmlTextAsListHoldsTheValue() throws Exception {
        assertEquals(Arrays.asList("Ana"), funcoes._map_pegaclasse(ba(), "(String)<Nome>Ana</Nome>", "Nome", "list"));
    }

    @Test
    public void removingAClassCleansNestedLists() throws Exception {
        java.util.List<Object> outer = new ArrayList<>(Arrays.asList(new ArrayList<Object>(Arrays.asList("a", "b"))));
        Object out = funcoes._map_removeclasse(ba(), outer, "b");
        assertEquals(Arrays.asList(Arrays.asList("a")), out);
    }

    @Test
    public void fieldNamesSplitOnAnyCaseOfAnd() throws Exception {
        BA ba = ba();
        assertArrayEquals(new String[] {"Nome", "Idade"}, funcoes._getfieldnames(ba, "Nome AND Idade"));
    }

    @Test
    public void tableNameStopsAtTheFirstClause() throws Exception {
        BA ba = ba();
        assertEquals("Carta", funcoes.GetTableName(ba, "SELECT * FROM Carta WHERE Id = 1 LIMIT 1"));
        assertEquals("Carta", funcoes.GetTableName(ba, "SELECT * FROM Carta ORDER BY Nome LIMIT 1"));
        assertEquals("Carta", funcoes.GetTableName(ba, "SELECT Tipo FROM Carta GROUP BY Tipo HAVING COUNT(*) > 1 ORDER BY Tipo"));
        assertEquals("Carta", funcoes.GetTableName(ba, "SELECT Tipo FROM Carta GROUP BY Tipo"));
        assertEquals("Carta", funcoes.GetTableName(ba, "SELECT * FROM Carta LIMIT 1"));
    }

    @Test
    public void closingTheProgressBoxRemovesIt() throws Exception {
        BA ba = ba();
        funcoes.showProgress(ba, main.mostCurrent._activity, "Inicio", "Aguarde", "0");
        idle();
        assertNotNull(find(main.mostCurrent, "Aguarde"));
        funcoes.showProgress(ba, main.mostCurrent._activity, "Encerrar", "", "0");
        idle();
        assertNull(find(main.mostCurrent, "Aguarde"));
    }

    @Test
    public void orderFilterIsAppendedToTheQuery() throws Exception {
        BA ba = ba();
        assertEquals("SELECT * FROM Carta Order By Nome",
                funcoes._normalizesql(ba, funcoes._combinarsql(ba, "SELECT * FROM Carta", "ORDER BY Nome")));
        assertEquals("SELECT * FROM Carta WHERE Tipo = 1 Order By Nome",
                funcoes._normalizesql(ba, funcoes._combinarsql(ba, "SELECT * FROM Carta WHERE Tipo = 1", "ORDER BY Nome")));
        assertEquals("SELECT * FROM Carta Order By Nome, Id",
                funcoes._normalizesql(ba, funcoes._combinarsql(ba, "SELECT * FROM Carta ORDER BY Id", "ORDER BY Nome")));
    }

    @Test
    public void fillingAListFromAMap() throws Exception {
        java.util.List<Object> target = new ArrayList<>(Arrays.asList("old"));
        assertTrue(funcoes._filllist(ba(), target, map("a", "1", "b", "2").getObject(), "Key"));
        assertEquals(Arrays.asList("a", "b"), target);
    }

    @Test
    public void circleIsCenteredWithItsRadius() throws Exception {
        BA ba = ba();
        ImageView image = new ImageView(main.mostCurrent);
        image.setLayoutParams(new BALayout.LayoutParams(0, 0, 100, 100));
        funcoes._criacirculo(ba, image, "c", 50, 50, 10, Color.RED, 0, 0);
        Bitmap drawn = ((BitmapDrawable) image.getBackground()).getBitmap();
        assertEquals(Color.RED, drawn.getPixel(50, 50));
        assertEquals(0, drawn.getPixel(35, 35));

        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "");
        TextView label = new TextView(main.mostCurrent);
        ((ViewGroup) panel.getObject()).addView(label, new BALayout.LayoutParams(0, 0, 5, 5));
        assertSame(label, funcoes._criacirculo(ba, label, "c", 50, 50, 10, Color.RED, 0, 0).getObject());
        assertEquals(20, label.getLayoutParams().width);
        assertEquals(40, ((BALayout.LayoutParams) label.getLayoutParams()).left);
    }

    @Test
    public void addingTimesKeepsThreeMillisecondDigits() throws Exception {
        assertEquals("00:00:01.050", funcoes.adjustTime(ba(), "00:00:01.000", "00:00:00.050"));
    }

    @Test
    public void appendingKeepsTheLinesOfTheFileInItsOwnFolder() throws Exception {
        BA ba = ba();
        File dir = main.mostCurrent.getCacheDir();
        Files.write(new File(dir, "linhas.txt").toPath(), Arrays.asList("primeira"));
        assertTrue(funcoes.appendListLine(ba, dir.getPath(), "linhas.txt", "segunda", true));
        assertEquals(Arrays.asList("primeira", "segunda"), Files.readAllLines(new File(dir, "linhas.txt").toPath()));
    }

    @Test
    public void labelWithoutPictureIsAddedPlain() throws Exception {
        BA ba = ba();
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "");
        assertNotNull(funcoes.addLabelWithImage(ba, panel, "x", 0, 0, 40, 40, "", 0, 0, 0));
        assertEquals(1, panel.getSize());
    }

    @Test
    public void missingXmlValueGivesTheMapText() throws Exception {
        String out = funcoes._xml_pegarvalordoxml(ba(), "<root><Nome>Ana</Nome></root>", "Idade");
        assertTrue(out, out.contains("Ana"));
    }

    private static List listOf(Object... items) {
        List l = new List();
        l.Initialize();
        for (Object o : items) l.Add(o);
        return l;
    }

    /** A value that is not alphanumeric fills the mask's places in order, from its first character. */
    @Test
    public void maskFillsItsPlacesWithAValueThatIsNotAlphanumeric() throws Exception {
        start();
        assertEquals("ab_-cde", funcoes.applyInputMask(main.processBA, "###-###", "ab_cde"));
    }

    /** A list that holds the class name gives the name: as {name: index} for a map, as [name] for a list. */
    @Test
    public void listHoldingTheClassGivesTheName() throws Exception {
        start();
        BA ba = main.processBA;
        Map m = funcoes._maptomap_pegaclasse(ba, listOf("a", "b").getObject(), "b");
        assertEquals(1, m.getSize());
        assertEquals(1, m.Get("b"));
        List l = funcoes._maptolist_pegaclasse(ba, listOf("a", "b").getObject(), "b");
        assertEquals(1, l.getSize());
        assertEquals("b", l.Get(0));
    }

    /** The class's value is read by its own type: a list gives {item: index}, and map text is parsed. */
    @Test
    public void mapClassIsReadByTheValueType() throws Exception {
        start();
        BA ba = main.processBA;
        Map in = new Map();
        in.Initialize();
        in.Put("k", listOf("x", "y").getObject());
        in.Put("t", "{c=2}");
        Map m = funcoes._maptomap_pegaclasse(ba, in.getObject(), "k");
        assertEquals(2, m.getSize());
        assertEquals(0, m.Get("x"));
        assertEquals(1, m.Get("y"));
        Map t = funcoes._maptomap_pegaclasse(ba, in.getObject(), "t");
        assertEquals(1, t.getSize());
        assertEquals("2", t.Get("c"));
    }

    /** Without the class, the table holds the given list as its one row, and the given list stays as it was. */
    @Test
    public void tableWithoutTheClassLeavesTheListAlone() throws Exception {
        start();
        List given = listOf("a");
        List table = funcoes._maptotable_pegaclasse(main.processBA, given.getObject(), "z");
        assertEquals(1, given.getSize());
        assertEquals(1, table.getSize());
        assertSame(given.getObject(), table.Get(0));
    }

    /** Map values are written as XML text. */
    @Test
    public void xmlOfAMapEscapesItsValues() throws Exception {
        start();
        Map in = new Map();
        in.Initialize();
        in.Put("a", "x & y < z");
        assertEquals("<XMLDados><a>x &amp; y &lt; z</a></XMLDados>", funcoes.mapToXmlString(main.processBA, in, ""));
    }
}
