/*
 * Walks from the home screen through the card list into frm_modoavancado and checks what it shows.
 * Each test accepts the policy, taps down to a card and builds the started screen with next(). It
 * then checks the bar's buttons by slot, the label naming card type and card, and the background
 * picture, compared pixel by pixel with an asset. The back arrow must finish only the advanced
 * screen, leaving the card list open for more taps.
 */
package melreVik.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;
import java.io.InputStream;
import org.junit.Test;

/**
 * Issue 10 (jobs.md J3, J7): "Modo Avançado" — a card opens frm_modoavancado with its bar, label and picture, and
 * its help. The player list stays empty: its query lacks the hidden verb prefix (funbanco._sqlspareb is empty), so
 * _filllistview stops at frm_modoavancado.java:485; the screen itself must stay usable.
 */
public class AdvancedModeTest extends AppTestBase {
    /**
     * Whether a view shows this asset's picture as its background. The placeholder pictures are one per card type
     * (all armas-*.jpg alike, and so on), so this tells the folder the picture came from; the label names the card.
     */
    private static boolean showsPicture(Activity a, String asset) throws Exception {
        Bitmap expected;
        // The asset is decoded fresh for each check; sameAs compares pixels, not bitmap identity,
        // and try-with-resources closes the stream.
        try (InputStream in = a.getAssets().open(asset)) {
            expected = BitmapFactory.decodeStream(in);
        }
        // Only visible views with a bitmap background are checked, and one match is enough.
        for (View v : views(a))
            if (v.getBackground() instanceof BitmapDrawable && ((BitmapDrawable) v.getBackground()).getBitmap().sameAs(expected))
                return true;
        return false;
    }

    @Test
    public void cardOpensWithBarPictureAndHelpThenBack() throws Exception {
        main m = startAccepted();
        tap(m, "Advanced Mode");
        Activity cards = next();
        tap(cards, "Weapons");
        tap(cards, "Lamp");
        Activity adv = next();

        assertTrue(adv instanceof frm_modoavancado);
        assertNotNull(find(adv, "Who has it"));
        // Slot 1, the back arrow, shows a picture background, while slot 8 shows the glyph the
        // test expects.
        assertTrue(barButton(adv, "Who has it", 1).getBackground() instanceof BitmapDrawable);
        assertEquals("\uf128", ((TextView) barButton(adv, "Who has it", 8)).getText().toString());
        assertNotNull(find(adv, "Weapon\nLamp\nwho has\nthis card?"));
        assertTrue(showsPicture(adv, "armas-abajur.jpg"));

        // Slot 8 opens the help window; its title, every topic and one answer text must all be
        // shown.
        tap(barButton(adv, "Who has it", 8));
        assertNotNull(find(adv, "App Help"));
        for (String topic : new String[] {"Has it", "In doubt", "Does not have it", "Delete Player", "Change Name", "Add Player"})
            assertNotNull(topic, find(adv, topic));
        assertNotNull(find(adv, "     When you are sure that this player does not have this card, mark this option."));
        // Continue closes the help, so its title is no longer among the visible views.
        tap(adv, "Continue");
        assertNull(find(adv, "App Help"));

        tap(barButton(adv, "Who has it", 1));
        // Back finishes only this screen; the card list keeps running and still shows the Lamp
        // row.
        assertTrue(adv.isFinishing());
        assertFalse(cards.isFinishing());
        assertNotNull(find(cards, "Lamp"));
    }

    /** Each tab hands its own card type and card on (frm_marcarpistas :258, :392, :523); "Local" takes the folder "Locais". */
    @Test
    public void placesAndSuspectsOpenTheirOwnCard() throws Exception {
        main m = startAccepted();
        tap(m, "Advanced Mode");
        Activity cards = next();

        tap(cards, "Places");
        tap(cards, "Bathroom");
        Activity place = next();
        assertNotNull(find(place, "Place\nBathroom\nwho has\nthis card?"));
        assertTrue(showsPicture(place, "locais-banheiro.jpg"));
        // The place screen is closed first; the card list is still live, so its tabs can be tapped
        // again.
        tap(barButton(place, "Who has it", 1));

        tap(cards, "Suspects");
        tap(cards, "Cook");
        // The place screen's intent was already taken, so next() builds the suspect screen.
        Activity suspect = next();
        assertNotNull(find(suspect, "Suspect\nCook\nwho has\nthis card?"));
        assertTrue(showsPicture(suspect, "suspeitos-cozinheiro.jpg"));
    }
}
