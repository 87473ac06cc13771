/*
 * Marks the Lamp on the card screen, then clears all clues from the home bar's clear icon and
 * checks both answers. The mark is saved in 2MapArmas.txt in the app's files dir, which the tests
 * read directly. It is also checked by reopening the Weapons tab and looking for the mark image on
 * the Lamp row. Confirming clears both the file and the mark; backing out keeps both.
 */
package melreVik.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Issue 11: clearing all clues ("Limpar Pistas") from the home bar's clear icon. */
public class ClearCluesTest extends AppTestBase {
    @Test
    public void clearingRemovesTheMarks() throws Exception {
        main m = startAccepted();
        markLamp(m);
        // Clicked without idling, so the answers queued next are in place before idle() lets the
        // app run: the first confirms clearing, the second dismisses the message that follows.
        clearIcon().performClick();
        answer(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
        idle();
        assertEquals("Pistas Limpas com sucesso.", dialogMessage());
        // orElseThrow fails the test if no progress dialog was ever shown; the one found must be
        // closed again.
        Dialog progress = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().orElseThrow();
        assertFalse(progress.isShowing());
        assertEquals(List.of(), lines(m, "2MapArmas.txt"));
        assertNull(mark(openWeapons(m), "Lamp"));
    }

    @Test
    public void answeringOtherwiseKeepsTheMarks() throws Exception {
        main m = startAccepted();
        markLamp(m);
        clearIcon().performClick();
        // Backing out of the only dialog, the confirmation question, leaves the clues as they are.
        answer(CANCEL);
        idle();
        assertEquals("Deseja Realmente limpar todas as pistas.", dialogMessage());
        // The file still holds the single line written when the Lamp was marked.
        assertEquals(List.of("1=33ok.Png"), lines(m, "2MapArmas.txt"));
        assertNotNull(mark(openWeapons(m), "Lamp"));
    }

    /** Marks the Lamp as "Suspeito" on the card screen, then goes back home. */
    private static void markLamp(main m) throws Exception {
        Activity cards = openWeapons(m);
        tap(cards, "Lamp");
        tap(cards, "Suspect");
        assertNotNull(mark(cards, "Lamp"));
        // Slot 1 is the back arrow, which must finish the card screen.
        tap(barButton(cards, "Mark Clues", 1));
        assertTrue(cards.isFinishing());
    }

    /** Opens the card screen from the home button on its Weapons tab. */
    private static Activity openWeapons(main m) throws Exception {
        tap(m, "Mark Clues");
        Activity cards = next();
        tap(cards, "Weapons");
        return cards;
    }

    /** The home bar's clear icon (a glyph, no text). */
    private static View clearIcon() {
        // Slot 7 of the home bar's label array; its view is clicked directly because it shows no
        // text to find.
        return (View) main.mostCurrent._barbuttons._labbotao[7].getObject();
    }
}
