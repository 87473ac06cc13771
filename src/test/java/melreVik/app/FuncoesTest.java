package melreVik.app;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import org.junit.Test;

/** The shared helpers of funcoes: masks, and reading a class out of maps and lists. */
public class FuncoesTest extends AppTestBase {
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
