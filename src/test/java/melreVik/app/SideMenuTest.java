/*
 * Drives the side menu through the UI. A tap on the MENU text opens it, and items are tapped by
 * their English titles. Each link item must start one ACTION_VIEW activity with its store address,
 * while an empty developer name starts nothing. Exit must finish main; the back key must first
 * close an open menu, and only a second press finishes main.
 */
package melreVik.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue 14: the side menu, its store links and leaving the app. Items are tapped by their English titles. */
public class SideMenuTest extends AppTestBase {
    /**
     * The text of the button that opens the menu; it is tapped like any item.
     */
    static final String MENU = String.valueOf((char) 0xf0c9);

    @Test
    public void rateTheAppOpensItsStorePage() throws Exception {
        main m = startAccepted();
        // Before the menu opens, the item lies off screen at a negative x.
        assertFalse(onScreen(find(m, "Rate the App")));
        tap(m, MENU);
        assertTrue(onScreen(find(m, "Rate the App")));
        // The English title must still lead to Menu_AvalieoApp_Click.
        tap(m, "Rate the App");
        assertView("https://play.google.com/store/apps/details?id=melreVik.app");
        assertFalse(onScreen(find(m, "Rate the App")));
    }

    @Test
    public void eachItemShowsOnceAfterItsTitleIsTranslated() throws Exception {
        main m = startAccepted();
        tap(m, MENU);
        // The titles are set by removing each item and adding it again translated.
        for (String title : List.of("Clear Clues", "Help", "Privacy Policy", "Our Apps", "Rate the App", "Exit"))
            assertEquals(title, 1, texts(m).stream().filter(title::equals).count());
    }

    @Test
    public void ourAppsOpensTheDeveloperPage() throws Exception {
        main m = startAccepted();
        tap(m, MENU);
        tap(m, "Our Apps");
        assertView("https://play.google.com/store/apps/developer?id=Sample+Developer");
    }

    @Test
    public void anEmptyDeveloperOpensNothing() throws Exception {
        startAccepted();
        funtelas._opendeveloperpage(main.mostCurrent.activityBA, "");
        idle();
        // getNextStartedActivity takes the next started intent; null means none was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void exitFinishesMain() throws Exception {
        main m = startAccepted();
        tap(m, MENU);
        tap(m, "Exit");
        assertTrue(m.isFinishing());
    }

    @Test
    public void backClosesAnOpenMenuFirstThenFinishesMain() throws Exception {
        main m = startAccepted();
        tap(m, MENU);
        back(m);
        assertFalse(onScreen(find(m, "Exit")));
        assertFalse(m.isFinishing());
        back(m);
        assertTrue(m.isFinishing());
    }

    private static void assertView(String address) {
        // Takes the next started intent, so each call checks a different start.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", i);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(address, i.getDataString());
    }

    private static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // Only the x position is checked; the closed menu sits at a negative x.
        return at[0] >= 0;
    }

    private static void back(main m) {
        // A full key press, down then up, followed by idle() so that its effects have run before
        // the checks.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
