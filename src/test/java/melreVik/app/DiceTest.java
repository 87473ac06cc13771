/*
 * Opens the die screen from the home screen and taps the die thirty times. Each face must be a
 * single digit from 1 to 6, and the faces must vary. The test then leaves through the back arrow.
 * A second test opens the same screen by tapping the home button's panel instead of its label.
 */
package melreVik.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Issue 12: "Sortear Dado" — the die shows a face from 1 to 6 on each tap; the back arrow closes the screen. */
public class DiceTest extends AppTestBase {
    /** The die: the tappable view that shows a single digit. */
    private static TextView die(Activity a) {
        for (View v : views(a))
            if (v instanceof TextView && v.hasOnClickListeners() && ((TextView) v).getText().toString().matches("\\d")) return (TextView) v;
        throw new AssertionError("no die in " + texts(a));
    }

    @Test
    public void tappingTheDieRollsOneToSixThenBack() throws Exception {
        main m = startAccepted();
        tap(m, "Roll the Die");
        Activity dice = next();
        assertTrue(dice instanceof frm_sorteardados);
        assertNotNull(find(dice, "Roll the Die"));

        Set<String> faces = new HashSet<>();
        for (int i = 0; i < 30; i++) {
            tap(die(dice));
            String face = die(dice).getText().toString();
            assertTrue(face, face.matches("[1-6]"));
            faces.add(face);
        }
        // Requires at least two different faces in thirty rolls, which catches a die stuck on one
        // face; it does not test fairness.
        assertTrue(faces.toString(), faces.size() >= 2);

        tap(barButton(dice, "Roll the Die", 1));
        assertTrue(dice.isFinishing());
        // Back finishes only the die screen; main stays open.
        assertFalse(m.isFinishing());
    }

    @Test
    public void tappingTheHomeButtonsPanelOpensTheDieToo() throws Exception {
        main m = startAccepted();
        // The label fills the button; its panel takes the tap when the label does not.
        tap((View) find(m, "Roll the Die").getParent());
        // The panel's tap must start the die screen just as the label's does.
        assertTrue(next() instanceof frm_sorteardados);
    }
}
