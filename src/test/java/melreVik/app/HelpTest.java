/*
 * Drives the help and privacy-policy screens by tapping views. Help opened from the home bar must
 * close both by its bar arrow and by Continue, returning to the home screen. The policy opened
 * from the side menu must close without changing the stored acceptance.
 */
package melreVik.app;

import static org.junit.Assert.*;

import org.junit.Test;

/** Issue 13: help from the home bar, and the privacy policy from the side menu. */
public class HelpTest extends AppTestBase {
    /**
     * The two bar buttons are found by the single icon character shown on them, built from these
     * code points.
     */
    static final String HELP = String.valueOf((char) 0xf128), MENU = String.valueOf((char) 0xf0c9);

    @Test
    public void helpShowsItsTopicsAndClosesByArrowOrContinue() throws Exception {
        main m = startAccepted();
        tap(m, HELP);
        assertNotNull(find(m, "App Help"));
        assertNotNull(find(m, "Purpose of the App"));
        assertTrue(texts(m).stream().anyMatch(t -> t.contains("This app is Not a Game.")));
        tap(barButton(m, "App Help", 1));
        assertNull(find(m, "App Help"));
        assertNull(find(m, "Purpose of the App"));

        tap(m, HELP);
        assertNotNull(find(m, "Purpose of the App"));
        tap(m, "Continue");
        assertNull(find(m, "App Help"));
        assertNotNull(find(m, "Mark Clues"));
    }

    @Test
    public void policyFromTheMenuClosesWithoutChangingTheAnswer() throws Exception {
        main m = startAccepted();
        tap(m, MENU);
        tap(m, "Privacy Policy");
        assertNotNull(find(m, "Consent"));
        tap(barButton(m, "Privacy Policy", 1));
        assertNull(find(m, "Consent"));
        // The preference set by startAccepted is still "True", so viewing the policy again and
        // leaving by the arrow does not withdraw it.
        assertEquals("True", funcoes.getPref(main.processBA, "Política de Privacidade", ""));
    }
}
