/*
 * Checks the shared funcoes helpers against a started app. Each test starts the app so a BA
 * exists, builds small B4A maps, lists, views or files, calls one helper, and then asserts on the
 * value it returns or on the view, file or intent it changed. The small private builders (map,
 * listOf, panel, pixel, last) only make inputs and read results, so every assertion rests on the
 * helper under test.
 */
package melreVik.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.File;
import java.nio.file.Files;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

/** The shared helpers of funcoes, called as the app's code calls them: maps and lists, SQL text, drawing, files, times, masks. */
public class FuncoesTest extends AppTestBase {
    /**
     * Calls start() before reading main.mostCurrent, so each helper below gets the activity BA of
     * the app that this test started.
     */
    private static BA ba() {
        start();
        return main.mostCurrent.activityBA;
    }

    /**
     * Builds an initialized B4A Map from alternating key and value arguments. An odd count would
     * read past the array and throw ArrayIndexOutOfBoundsException, so callers always pass pairs.
     * For map("a","1","b","2") the loop puts a=1 at i=0 and b=2 at i=2.
     */
    private static Map map(Object... keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i < keysAndValues.length; i += 2) m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    @Test
    public void renamingAMapKeyKeepsItsValue() throws Exception {
        // The rename must leave the other entry alone, so Idade=30 is checked after Nome becomes
        // Apelido and keeps the value Ana.
        Map m = map("Nome", "Ana", "Idade", "30");
        funcoes._map_alteranomeitemmap(ba(), m.getObject(), "Nome", "Apelido");
        assertFalse(m.ContainsKey("Nome"));
        assertEquals("Ana", m.Get("Apelido"));
        assertEquals("30", m.Get("Idade"));
    }

    @Test
    public void classOfMarkedXmlTextAsListHoldsTheValue() throws Exception {
        // The marked text carries a parenthesised type before the XML element, and asking for
        // "list" gives a one-item list holding the element's text.
        assertEquals(Arrays.asList("Ana"), funcoes._map_pegaclasse(ba(), "(String)<Nome>Ana</Nome>", "Nome", "list"));
    }

    @Test
    public void removingAClassCleansNestedLists() throws Exception {
        // The outer list holds one inner list, so the removal has to reach into the nested level:
        // [[a, b]] becomes [[a]].
        java.util.List<Object> outer = new ArrayList<>(Arrays.asList(new ArrayList<Object>(Arrays.asList("a", "b"))));
        Object out = funcoes._map_removeclasse(ba(), outer, "b");
        assertEquals(Arrays.asList(Arrays.asList("a")), out);
    }

    @Test
    public void fieldNamesSplitOnAnyCaseOfAnd() throws Exception {
        BA ba = ba();
        // The separator is the word AND with spaces around it, and the two names come back in
        // order with no spaces.
        assertArrayEquals(new String[] {"Nome", "Idade"}, funcoes._getfieldnames(ba, "Nome AND Idade"));
    }

    @Test
    public void tableNameStopsAtTheFirstClause() throws Exception {
        BA ba = ba();
        // Each query puts a different clause right after the table (WHERE, ORDER BY, GROUP BY with
        // HAVING, GROUP BY alone, LIMIT), and each must give only the word after FROM.
        assertEquals("Carta", funcoes.GetTableName(ba, "SELECT * FROM Carta WHERE Id = 1 LIMIT 1"));
        assertEquals("Carta", funcoes.GetTableName(ba, "SELECT * FROM Carta ORDER BY Nome LIMIT 1"));
        assertEquals("Carta", funcoes.GetTableName(ba, "SELECT Tipo FROM Carta GROUP BY Tipo HAVING COUNT(*) > 1 ORDER BY Tipo"));
        assertEquals("Carta", funcoes.GetTableName(ba, "SELECT Tipo FROM Carta GROUP BY Tipo"));
        assertEquals("Carta", funcoes.GetTableName(ba, "SELECT * FROM Carta LIMIT 1"));
    }

    @Test
    public void closingTheProgressBoxRemovesIt() throws Exception {
        BA ba = ba();
        // The second argument picks the action: "Inicio" shows a box with the given message, and
        // "Encerrar" with an empty message removes it. idle() runs the posted UI work before
        // find() searches the views.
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
        // _combinarsql merges the filter into the query, and _normalizesql gives the exact text
        // these strings compare with. The clause is written "Order By" and goes after an existing
        // WHERE. When the query already has an ORDER BY, the new key comes first and the old one
        // follows after a comma, so ORDER BY Id plus ORDER BY Nome gives Order By Nome, Id.
        assertEquals("SELECT * FROM Carta Order By Nome",
                funcoes._normalizesql(ba, funcoes._combinarsql(ba, "SELECT * FROM Carta", "ORDER BY Nome")));
        assertEquals("SELECT * FROM Carta WHERE Tipo = 1 Order By Nome",
                funcoes._normalizesql(ba, funcoes._combinarsql(ba, "SELECT * FROM Carta WHERE Tipo = 1", "ORDER BY Nome")));
        assertEquals("SELECT * FROM Carta Order By Nome, Id",
                funcoes._normalizesql(ba, funcoes._combinarsql(ba, "SELECT * FROM Carta ORDER BY Id", "ORDER BY Nome")));
    }

    @Test
    public void fillingAListFromAMap() throws Exception {
        // The target starts with "old" to show that the list is cleared first. With "Key", the
        // map's keys a and b are filled in insertion order and the call returns true.
        java.util.List<Object> target = new ArrayList<>(Arrays.asList("old"));
        assertTrue(funcoes._filllist(ba(), target, map("a", "1", "b", "2").getObject(), "Key"));
        assertEquals(Arrays.asList("a", "b"), target);
    }

    @Test
    public void circleIsCenteredWithItsRadius() throws Exception {
        BA ba = ba();
        // A 100 by 100 image gets the circle drawn into its background bitmap. The centre pixel
        // (50,50) is red, while (35,35) lies about 21 pixels from the centre, outside radius 10,
        // and stays 0.
        ImageView image = new ImageView(main.mostCurrent);
        image.setLayoutParams(new BALayout.LayoutParams(0, 0, 100, 100));
        funcoes._criacirculo(ba, image, "c", 50, 50, 10, Color.RED, 0, 0);
        Bitmap drawn = ((BitmapDrawable) image.getBackground()).getBitmap();
        assertEquals(Color.RED, drawn.getPixel(50, 50));
        assertEquals(0, drawn.getPixel(35, 35));

        // A view that is not an ImageView is instead moved and sized to the circle's box, and the
        // same view comes back wrapped. Centre 50 minus radius 10 gives left 40, and twice the
        // radius gives width 20.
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
        // One second plus fifty milliseconds comes back as 01.050, with the milliseconds kept to
        // three digits rather than 01.05.
        assertEquals("00:00:01.050", funcoes.adjustTime(ba(), "00:00:01.000", "00:00:00.050"));
    }

    @Test
    public void appendingKeepsTheLinesOfTheFileInItsOwnFolder() throws Exception {
        BA ba = ba();
        File dir = main.mostCurrent.getCacheDir();
        // The file already holds one line, so reading back both lines in order shows the text is
        // appended rather than overwriting the file.
        Files.write(new File(dir, "linhas.txt").toPath(), Arrays.asList("primeira"));
        assertTrue(funcoes.appendListLine(ba, dir.getPath(), "linhas.txt", "segunda", true));
        assertEquals(Arrays.asList("primeira", "segunda"), Files.readAllLines(new File(dir, "linhas.txt").toPath()));
    }

    @Test
    public void labelWithoutPictureIsAddedPlain() throws Exception {
        BA ba = ba();
        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "");
        // An empty image name adds exactly one view to the panel, so a size of 1 shows that no
        // separate image view came with the label.
        assertNotNull(funcoes.addLabelWithImage(ba, panel, "x", 0, 0, 40, 40, "", 0, 0, 0));
        assertEquals(1, panel.getSize());
    }

    @Test
    public void missingXmlValueGivesTheMapText() throws Exception {
        // Idade is absent from the XML, so the result is not empty but text that still contains
        // Ana from the parsed map. The message argument prints the actual output on failure.
        String out = funcoes._xml_pegarvalordoxml(ba(), "<root><Nome>Ana</Nome></root>", "Idade");
        assertTrue(out, out.contains("Ana"));
    }

    private static List listOf(Object... items) {
        // Builds an initialized B4A List from the arguments in order. Callers pass its getObject()
        // where the helpers take the raw list.
        List l = new List();
        l.Initialize();
        for (Object o : items) l.Add(o);
        return l;
    }

    /** A value that is not alphanumeric fills the mask's places in order, from its first character. */
    @Test
    public void maskFillsItsPlacesWithAValueThatIsNotAlphanumeric() throws Exception {
        start();
        // The six-character value ab_cde fills the six # places, and the hyphen sits between them:
        // ab_ takes the first three, then comes -, then cde.
        assertEquals("ab_-cde", funcoes.applyInputMask(main.processBA, "###-###", "ab_cde"));
    }

    /** A list that holds the class name gives the name: as {name: index} for a map, as [name] for a list. */
    @Test
    public void listHoldingTheClassGivesTheName() throws Exception {
        start();
        BA ba = main.processBA;
        // For a list input the class name is looked up among the items. b is at index 1, so the
        // map is {b=1} and the list is [b].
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
        // Key k holds a list, so its items become keys mapped to their index: {x=0, y=1}. Key t
        // holds the text {c=2}, which is parsed into a map whose value is the string "2", not a
        // number.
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
        // The class z is not in the list, so the table has one row: the very list object given.
        // The given list still holds its one item.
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
        // Both the ampersand and the less-than sign are escaped, and the map is wrapped in an
        // XMLDados root with one element per key.
        assertEquals("<XMLDados><a>x &amp; y &lt; z</a></XMLDados>", funcoes.mapToXmlString(main.processBA, in, ""));
    }

    private static PanelWrapper panel(main m) {
        // Builds a panel on the activity's BA and attaches it to the window's content view, so
        // views drawn into it are laid out in the shown activity.
        PanelWrapper p = new PanelWrapper();
        p.Initialize(main.mostCurrent.activityBA, "");
        ((ViewGroup) m.getWindow().getDecorView().findViewById(android.R.id.content)).addView(p.getObject());
        return p;
    }

    private static int pixel(View v, int x, int y) {
        // Reads one pixel from a view whose background is a bitmap drawable; any other background
        // type throws ClassCastException.
        return ((BitmapDrawable) v.getBackground()).getBitmap().getPixel(x, y);
    }

    private static View last(PanelWrapper p) {
        // Returns the newest child of the panel, which is the view added by the latest draw call.
        return p.getObject().getChildAt(p.getObject().getChildCount() - 1);
    }

    /** A plain bar shows its colour; a rounded bar given end first takes its positive size and, upright, its four corners. */
    @Test
    public void framedBars() throws Exception {
        main m = startAccepted();
        BA ba = main.mostCurrent.activityBA;
        PanelWrapper p = panel(m);
        // Horizontal bar from x 10 to x 40 at y 20 with size 4: the pixel at (19,4) of its bitmap
        // is red.
        funcoes.drawFramedImage(ba, p, "", 10, 20, 40, 20, 4, Color.RED, 0, 0, 0);
        assertEquals(Color.RED, pixel(last(p), 19, 4));
        // Given end first, from 40 back to 10, the bar still gets the positive width 40 - 10 = 30.
        funcoes.drawFramedImage(ba, p, "", 40, 20, 10, 20, 8, Color.RED, 0, 0, 2);
        assertEquals(30, last(p).getLayoutParams().width);
        // Vertical bar at x 20 from y 50 up to y 10: its height is 50 - 10 = 40. Blue at (2,38),
        // (8,38) and (8,2) shows that the areas near both ends are filled.
        funcoes.drawFramedImage(ba, p, "", 20, 50, 20, 10, 10, Color.BLUE, 0, 0, 4);
        View upright = last(p);
        assertEquals(40, upright.getLayoutParams().height);
        assertEquals(Color.BLUE, pixel(upright, 2, 38));
        assertEquals(Color.BLUE, pixel(upright, 8, 38));
        assertEquals(Color.BLUE, pixel(upright, 8, 2));
    }

    /** Bar and pie charts take plain numbers as values, and a bar chart from a fresh config gets its one value column. */
    @Test
    public void chartsTakePlainNumbers() throws Exception {
        main m = startAccepted();
        BA ba = main.mostCurrent.activityBA;
        for (String type : new String[] {"bar", "pie"}) {
            // A fresh configuration with only the chart type set. The value Faca=5 must reach the
            // chart data as the plain number 5, not as a quoted string.
            funcoes._criagraficoconfiguraue7oes api = new funcoes._criagraficoconfiguraue7oes();
            api.Initialize();
            api.TipoGrafico = type;
            Map values = new Map();
            values.Initialize();
            values.Put("Faca", 5);
            PanelWrapper p = panel(m);
            funcoes.drawGoogleChart(ba, p, api, values, 0, 0, 300, 300);
            // The chart panel is the panel's first child, and its WebView is that panel's first
            // child. The shadow gives the HTML last loaded into it.
            ViewGroup chartPanel = (ViewGroup) p.getObject().getChildAt(0);
            String html = shadowOf((WebView) chartPanel.getChildAt(0)).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("{\"v\":\"Faca\"},{\"v\":5}"));
        }
    }

    /** A date gives its month's last day; no value, or a number that is neither a month nor a date, this month's. */
    @Test
    public void lastDayOfMonth() throws Exception {
        start();
        // February 2025 is not a leap year, so 15/02/2025 gives 28. For null and for 13, the
        // expected value is the current month's length padded to two digits, matching the
        // two-digit string the helper returns.
        assertEquals("28", funcoes._getlastdayofmonth(main.processBA, "15/02/2025"));
        String expected = String.format("%02d", YearMonth.now().lengthOfMonth());
        assertEquals(expected, funcoes._getlastdayofmonth(main.processBA, null));
        assertEquals(expected, funcoes._getlastdayofmonth(main.processBA, "13"));
    }

    /** The mail handed to an app carries the given subject and text. */
    @Test
    public void mailIntentCarriesSubjectAndText() throws Exception {
        main m = startAccepted();
        // The call starts an activity with the mail intent, and the shadow application hands that
        // intent back so its subject and text extras can be checked.
        funcoes._email_enviar2(main.mostCurrent.activityBA, "a@b.example", "Pistas", "Faca na cozinha", m.getFilesDir().getPath(), "x.txt", "", "");
        Intent sent = shadowOf(m.getApplication()).getNextStartedActivity();
        assertEquals("Pistas", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Faca na cozinha", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A pixel is read from its place in a bitmap wider than one pixel. */
    @Test
    public void bitmapPixelIsRead() throws Exception {
        start();
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        // A 4 by 3 mutable bitmap has one green pixel at (2,1). The width 4 is passed along with x
        // 2 and y 1, so a pixel read from any other place would not be green.
        bmp.InitializeMutable(4, 3);
        bmp.getObject().setPixel(2, 1, Color.GREEN);
        assertEquals(Color.GREEN, funcoes.getBitmapPixel(main.processBA, bmp, 4, 2, 1));
    }

    /** A recursive listing passes over a file without a dot and returns the subfolder's matches, named from the folder, in the asked direction. */
    @Test
    public void recursiveListingIsSortedAsAsked() throws Exception {
        main m = start();
        File dir = new File(m.getFilesDir(), "lista");
        new File(dir, "sub").mkdirs();
        // The listing skips b.txt and LEIAME and returns the three png paths, named relative to
        // the folder, in descending order: sub/d.png, sub/c.png, a.png.
        for (String name : new String[] {"a.png", "b.txt", "LEIAME", "sub/c.png", "sub/d.png"}) new File(dir, name).createNewFile();
        List found = funcoes.listMatchingFiles(main.processBA, dir.getPath(), true, "*.png", false, true, false, false);
        assertEquals(Arrays.asList("sub/d.png", "sub/c.png", "a.png"), found.getObject());
    }

    /** Elements go from XML without touching what follows; pairs go from map text; other text comes back as it is. */
    @Test
    public void elementsAreRemoved() throws Exception {
        start();
        BA ba = main.processBA;
        List b = Common.ArrayToList(new Object[] {"b"});
        // The same helper takes XML text or map text. The b element goes without touching the c
        // element after it, and the b pair leaves the map text together with its comma and space.
        // A two-item list removes both pairs, and map text without b comes back unchanged.
        assertEquals("<a><c>2</c></a>", funcoes._xml_removerclassedoxml(ba, "<a><b>1</b><c>2</c></a>", b));
        assertEquals("{a=1, c=3}", funcoes._xml_removerclassedoxml(ba, "{a=1, b=2, c=3}", b));
        assertEquals("{c=3}", funcoes._xml_removerclassedoxml(ba, "{a=1, b=2, c=3}", Common.ArrayToList(new Object[] {"a", "b"})));
        assertEquals("{a=1, c=3}", funcoes._xml_removerclassedoxml(ba, "{a=1, c=3}", b));
    }
}
