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
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.File;
import java.time.YearMonth;
import java.util.Arrays;
import org.junit.Test;

/** Helpers of funcoes that no job reaches: bars, charts, dates, mail, pixels, file lists, class lookups, removing elements. */
public class FuncoesTest extends AppTestBase {
    private static PanelWrapper panel(main m) {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(main.mostCurrent.activityBA, "");
        ((ViewGroup) m.getWindow().getDecorView().findViewById(android.R.id.content)).addView(p.getObject());
        return p;
    }

    private static int pixel(View v, int x, int y) {
        return ((BitmapDrawable) v.getBackground()).getBitmap().getPixel(x, y);
    }

    private static View last(PanelWrapper p) {
        return p.getObject().getChildAt(p.getObject().getChildCount() - 1);
    }

    /** A plain bar shows its colour; a rounded bar given end first takes its positive size and, upright, its four corners. */
    @Test
    public void framedBars() throws Exception {
        main m = startAccepted();
        BA ba = main.mostCurrent.activityBA;
        PanelWrapper p = panel(m);
        funcoes.drawFramedImage(ba, p, "", 10, 20, 40, 20, 4, Color.RED, 0, 0, 0);
        assertEquals(Color.RED, pixel(last(p), 19, 4));
        funcoes.drawFramedImage(ba, p, "", 40, 20, 10, 20, 8, Color.RED, 0, 0, 2);
        assertEquals(30, last(p).getLayoutParams().width);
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
            funcoes._criagraficoconfiguraue7oes api = new funcoes._criagraficoconfiguraue7oes();
            api.Initialize();
            api.TipoGrafico = type;
            Map values = new Map();
            values.Initialize();
            values.Put("Faca", 5);
            PanelWrapper p = panel(m);
            funcoes.drawGoogleChart(ba, p, api, values, 0, 0, 300, 300);
            ViewGroup chartPanel = (ViewGroup) p.getObject().getChildAt(0);
            String html = shadowOf((WebView) chartPanel.getChildAt(0)).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("{\"v\":\"Faca\"},{\"v\":5}"));
        }
    }

    /** A date gives its month's last day; no value, or a number that is neither a month nor a date, this month's. */
    @Test
    public void lastDayOfMonth() throws Exception {
        start();
        assertEquals("28", funcoes._getlastdayofmonth(main.processBA, "15/02/2025"));
        String expected = String.format("%02d", YearMonth.now().lengthOfMonth());
        assertEquals(expected, funcoes._getlastdayofmonth(main.processBA, null));
        assertEquals(expected, funcoes._getlastdayofmonth(main.processBA, "13"));
    }

    /** The mail handed to an app carries the given subject and text. */
    @Test
    public void mailIntentCarriesSubjectAndText() throws Exception {
        main m = startAccepted();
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
        for (String name : new String[] {"a.png", "b.txt", "LEIAME", "sub/c.png", "sub/d.png"}) new File(dir, name).createNewFile();
        List found = funcoes.listMatchingFiles(main.processBA, dir.getPath(), true, "*.png", false, true, false, false);
        assertEquals(Arrays.asList("sub/d.png", "sub/c.png", "a.png"), found.getObject());
    }

    /** A list holding the asked class name gives it back as a one-element list. */
    @Test
    public void classNameFoundInList() throws Exception {
        start();
        List got = funcoes._maptolist_pegaclasse(main.processBA, Arrays.asList("Armas", "Locais"), "Locais");
        assertEquals(Arrays.asList("Locais"), got.getObject());
    }

    /** Elements go from XML without touching what follows; pairs go from map text; other text comes back as it is. */
    @Test
    public void elementsAreRemoved() throws Exception {
        start();
        BA ba = main.processBA;
        List b = Common.ArrayToList(new Object[] {"b"});
        assertEquals("<a><c>2</c></a>", funcoes._xml_removerclassedoxml(ba, "<a><b>1</b><c>2</c></a>", b));
        assertEquals("{a=1, c=3}", funcoes._xml_removerclassedoxml(ba, "{a=1, b=2, c=3}", b));
        assertEquals("{c=3}", funcoes._xml_removerclassedoxml(ba, "{a=1, b=2, c=3}", Common.ArrayToList(new Object[] {"a", "b"})));
        assertEquals("{a=1, c=3}", funcoes._xml_removerclassedoxml(ba, "{a=1, c=3}", b));
    }
}
