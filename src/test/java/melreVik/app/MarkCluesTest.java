/*
 * Drives the card screen opened by openCards. A test taps a tab and a card to raise the marking
 * window, taps a choice, then checks the mark drawn on the card and the lines of that tab's map
 * file as read by lines(). Each tab has its own file, whose lines have the form card index=image
 * name. colour samples a mark's middle pixel so the kinds of mark can be told apart.
 */
package melreVik.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import java.util.List;
import java.util.Set;
import org.junit.Test;

/** Issue 9: marking clues on the cards ("Marcar Pistas"). */
public class MarkCluesTest extends AppTestBase {
    @Test
    public void marksWeaponAndPlaceClearsOneAndGoesBack() throws Exception {
        Activity f = openCards();
        tap(f, "Weapons");
        tap(f, "Lamp");
        assertTrue(texts(f).containsAll(List.of("Mark the Weapon", "Suspect", "In doubt", "Not a Suspect", "Clear mark")));
        tap(f, "Suspect");
        assertNull(find(f, "Mark the Weapon"));
        assertNotNull(mark(f, "Lamp"));
        assertNull(mark(f, "Wrench"));
        // Lamp is card 1 on Weapons, so Suspect writes 1 with the ok image, and Wrench stays
        // unmarked.
        assertEquals(List.of("1=33ok.Png"), lines(f, "2MapArmas.txt"));

        tap(f, "Places");
        assertNull(find(f, "Lamp"));
        tap(f, "Bathroom");
        assertNotNull(find(f, "Mark the Place"));
        tap(f, "Suspect");
        assertNotNull(mark(f, "Bathroom"));
        assertEquals(List.of("1=33ok.Png"), lines(f, "2MapLocais.txt"));
        // "In doubt" and "Not a Suspect" leave marks of their own.
        tap(f, "Library");
        tap(f, "In doubt");
        assertEquals(List.of("1=33ok.Png", "2=33duvida.png"), lines(f, "2MapLocais.txt"));
        tap(f, "Suspects");
        tap(f, "Butler");
        tap(f, "Not a Suspect");
        assertEquals(List.of("5=33naosuspeito.png"), lines(f, "2MapSuspeitos.txt"));
        int notSuspect = colour(mark(f, "Butler"));
        tap(f, "Places");
        // Suspect, In doubt and Not a Suspect each draw a different colour, so the set of three
        // middle pixels has size 3.
        assertEquals(3, Set.of(colour(mark(f, "Bathroom")), colour(mark(f, "Library")), notSuspect).size());

        tap(f, "Weapons");
        tap(f, "Lamp");
        tap(f, "Clear mark");
        assertNull(mark(f, "Lamp"));
        // Clearing keeps the line but empties its value, and the Places file is untouched.
        assertEquals(List.of("1="), lines(f, "2MapArmas.txt"));
        assertEquals(List.of("1=33ok.Png", "2=33duvida.png"), lines(f, "2MapLocais.txt"));

        tap(barButton(f, "Mark Clues", 1));
        // The bar button before the title is the back arrow, and it finishes the card activity.
        assertTrue(f.isFinishing());
    }

    @Test
    public void backingOutOfTheWindowChangesNothing() throws Exception {
        Activity f = openCards();
        tap(f, "Weapons");
        tap(f, "Lamp");
        tap(f, "Suspect");
        tap(f, "Lamp");
        // The window is modal: the Back key leaves it open.
        View shade = find(f, "Mark the Weapon");
        while (shade.getParent() != frm_marcarpistas.mostCurrent._activity.getObject()) shade = (View) shade.getParent();
        shade.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shade.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertNotNull(find(f, "Mark the Weapon"));
        // Its back arrow is the bar button before the title.
        tap(barButton(f, "Mark the Weapon", 1));
        assertNull(find(f, "Mark the Weapon"));
        assertFalse(f.isFinishing());
        // Tapping Lamp again reopened the window on a marked card, and leaving by the arrow keeps
        // the existing mark and file line.
        assertNotNull(mark(f, "Lamp"));
        assertEquals(List.of("1=33ok.Png"), lines(f, "2MapArmas.txt"));
    }

    /** The colour at the middle of a mark. */
    static int colour(Drawable mark) {
        // Needs a mark bitmap at least 33 by 33. Its centre pixel is where each kind of mark shows
        // its own colour.
        return ((BitmapDrawable) mark).getBitmap().getPixel(32, 32);
    }

    /** Opens the card screen from the home button, as after a first start. */
    static Activity openCards() throws Exception {
        // Starts with the policy already accepted, so the home button is reachable. next() then
        // gives the card activity that the tap opened.
        main m = startAccepted();
        tap(m, "Mark Clues");
        return next();
    }
}
