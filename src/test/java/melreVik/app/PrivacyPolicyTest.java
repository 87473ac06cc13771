/*
 * Checks the first start. Once the policy is accepted, the preference is stored as True, and a new
 * process skips straight to the home screen. Pressing Continue without ticking the box shows a
 * message and ends the app.
 */
package melreVik.app;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import org.junit.Test;

/** Issue 8: first start — privacy policy, then the home screen. */
public class PrivacyPolicyTest extends AppTestBase {
    @Test
    public void acceptedOnceThenSkipped() throws Exception {
        main m = startAccepted();
        assertNotNull(find(m, "Mark Clues"));
        assertNotNull(find(m, "Advanced Mode"));
        assertNotNull(find(m, "Roll the Die"));
        assertNull(find(m, "Continue"));
        assertEquals("True", funcoes.getPref(main.processBA, "Política de Privacidade", ""));

        m.finish();
        // The app is started again in a new process while the stored preference remains, so the
        // policy screen must not return.
        newProcess();
        main again = start();
        assertNull(find(again, "Continue"));
        assertNotNull(find(again, "Mark Clues"));
    }

    @Test
    public void refusingEndsTheApp() {
        main m = start();
        find(m, "Continue").performClick();
        // The dialog's positive answer is set before idle() runs the click's work, so the message
        // is answered and the activity finishes.
        answer(DialogInterface.BUTTON_POSITIVE);
        idle();
        assertTrue(dialogMessage().startsWith("Você deve aceitar"));
        assertTrue(m.isFinishing());
    }
}
