/*
 * Starts the app under different device locales and checks which texts the views show. The default
 * configuration must show English home and card-screen labels and no Portuguese ones, and a pt
 * qualifier must keep the Portuguese labels. The translator must also load a database copied into
 * a folder of files.
 */
package melreVik.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Issue 15: the app in the device's language (translation.db, one column per language code). */
public class LanguageTest extends AppTestBase {
    @Test
    public void englishDeviceShowsTheEnglishTexts() throws Exception {
        // Robolectric's default locale is English, so this test sees the translated labels.
        main m = start();
        // The policy's opening text has no row in translation.db, so it stays as the code passes it.
        assertTrue(texts(m).stream().anyMatch(t -> t.startsWith("     Bem-vindo ao ")));
        accept(m, "Continue");
        assertNotNull(find(m, "Mark Clues"));
        assertNotNull(find(m, "Clear Clues"));
        assertNull(find(m, "Marcar Pistas"));

        tap(m, "Mark Clues");
        // The tap opens the card screen, and its tab labels are checked in the same language as
        // the home screen.
        Activity cards = next();
        assertNotNull(find(cards, "Places"));
        assertNull(find(cards, "Locais"));
    }

    @Test
    @Config(qualifiers = "pt")
    public void portugueseDeviceKeepsThePortugueseTexts() throws Exception {
        main m = start();
        accept(m, "Continuar");
        assertNotNull(find(m, "Marcar Pistas"));
        assertNotNull(find(m, "Limpar Pistas"));
        assertNull(find(m, "Mark Clues"));

        tap(m, "Marcar Pistas");
        Activity cards = next();
        assertNotNull(find(cards, "Locais"));
        assertNull(find(cards, "Places"));
    }

    /** A translation database outside the assets is opened by its own name. */
    @Test
    public void translationsLoadFromADatabaseOutsideTheAssets() throws Exception {
        main m = start();
        File dir = new File(m.getFilesDir(), "idiomas");
        dir.mkdirs();
        // The asset is copied under another name, so a correct translation proves the translator
        // opened traducao.db in that folder.
        Files.copy(m.getAssets().open("translation.db"), new File(dir, "traducao.db").toPath());
        roldantranslator translator = new roldantranslator();
        translator._initialize(main.processBA, dir.getPath(), "traducao.db");
        assertEquals("Mark Clues", translator._translate("Marcar Pistas"));
    }

    /** Ticks the privacy-policy box and taps the policy's continue button (its text depends on the language). */
    private static void accept(main m, String continueText) {
        // Ticks every CheckBox found, so the policy box gets ticked without relying on its text,
        // which differs by language.
        for (View v : views(m)) if (v instanceof CheckBox) ((CheckBox) v).setChecked(true);
        tap(m, continueText);
    }
}
