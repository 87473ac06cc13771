/*
 * Exercises library classes directly rather than through app screens: bar buttons, the image zoom
 * window, the translator, SIM information from the telephony shadow, and the Firestore client. The
 * Firestore tests never send a request. finish registers a waiter, sets a resumable sub's state
 * number, resumes it with an Answer that acts as a finished httpjob, then idles so the completion
 * reaches the waiter. rows reads the table the client filled, which stays on disk between calls in
 * one test.
 */
package melreVik.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import Roldan.BarButtons.roldanbarbuttons;
import Roldan.Firestore.roldanfirestore;
import Roldan.TelaComTexto.roldanviewimagezoom;
import TelephonyInfo.TelephonyInfo;
import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;
import java.io.File;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Issue 22: the libraries' calls that no job of the app makes (bar buttons, image window, translator, SIM info, Firestore). */
public class LibrariesTest extends AppTestBase {
    @Test
    public void barButtonsFoundByNameAndKeptWhenTheBarIsRebuilt() throws Exception {
        main m = startAccepted();
        roldanbarbuttons bar = new roldanbarbuttons();
        bar._initialize(main.mostCurrent.activityBA, main.getObject(), main.mostCurrent._activity.getObject(), 0, "");
        // A null image and a name with no default icon show the name.
        bar._createbutton("Salvar", null, "", 3);
        assertNotNull(find(m, "Salvar"));
        bar._change_text_or_image_of_button("Salvar", "Gravar");
        assertNotNull(find(m, "Gravar"));
        // A name that no button has changes nothing.
        bar._setvisiblebuttonfalse("Nada");
        bar._setvisiblebuttontrue("Nada");
        // After the corner radius changes, the renamed button is still found, so the new text
        // survives that call too.
        bar._setcornerradius(10);
        assertNotNull(find(m, "Gravar"));
    }

    @Test
    public void imageWindowTakesAnImageViewOrShowsNoImageForAMissingFile() throws Exception {
        main m = startAccepted();
        Bitmap picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        ImageView view = new ImageView(m);
        view.setImageBitmap(picture);
        roldanviewimagezoom zoom = new roldanviewimagezoom();
        zoom._initialize(main.mostCurrent.activityBA, view, "Foto", "0", "0", "400", "400");
        // Given an ImageView, the window takes the very bitmap shown in it and shows the title
        // Foto before the cancel handler is called.
        assertSame(picture, zoom._bitmap2.getObject());
        assertNotNull(find(m, "Foto"));
        zoom._menu_cancela_click("");

        // The positive button is chosen for the dialog that the missing file raises. Its message
        // must name the file, and the window still shows its own title.
        answer(DialogInterface.BUTTON_POSITIVE);
        new roldanviewimagezoom()._initialize(main.mostCurrent.activityBA, "nothere.png", "Sem Foto", "0", "0", "400", "400");
        assertTrue(dialogMessage().contains("nothere.png"));
        assertNotNull(find(m, "Sem Foto"));
    }

    @Test
    public void translatorOpensItsOwnFileAndKeepsAForcedLanguage() throws Exception {
        main m = start();
        // A database with a Translator table keyed by Key and one column per language code. The
        // row Ola holds both an English and a Portuguese text.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(m.getFilesDir(), "textos.db"), null);
        db.execSQL("CREATE TABLE Translator (Key TEXT, en TEXT, pt TEXT)");
        db.execSQL("INSERT INTO Translator VALUES ('Ola', 'Hello', 'Olá')");
        db.close();
        Roldan.Translator.roldantranslator t = new Roldan.Translator.roldantranslator();
        t._initialize(main.processBA, m.getFilesDir().toString(), "textos.db");
        assertEquals("Hello", t._translate("Ola"));
        // The forced language outlives this object: a second translator opened on the same file
        // reports pt and translates into Portuguese.
        t._forcelanguage("pt");

        Roldan.Translator.roldantranslator again = new Roldan.Translator.roldantranslator();
        again._initialize(main.processBA, m.getFilesDir().toString(), "textos.db");
        assertEquals("pt", again._getlanguage());
        assertEquals("Olá", again._translate("Ola"));
    }

    @Test
    public void simInfoKeepsLineNumbersAndSerialsApartFromDeviceIds() throws Exception {
        // The info is read once per process; an earlier test of this run may have read it.
        java.lang.reflect.Field once = TelephonyInfo.class.getDeclaredField("telephonyInfo");
        once.setAccessible(true);
        // The field is static, so set(null, null) clears it for the whole class before getInstance
        // reads again.
        once.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // Both phone permissions are granted so the reads are not refused. Device ids are set per
        // slot, along with one line number and one SIM serial.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        phone.setDeviceId("351111");
        phone.setDeviceId(0, "351111");
        phone.setDeviceId(1, "352222");
        phone.setLine1Number("5550100");
        phone.setSimSerialNumber("8955001");
        TelephonyInfo info = TelephonyInfo.getInstance(app);
        assertEquals("351111", info.getImeiSIM1());
        // The checks only require that no line number or serial echoes a device id, for either
        // slot; their exact values are not asserted.
        assertNotEquals("351111", info.getNumberline1());
        assertNotEquals("351111", info.getSerialSIM1());
        assertNotEquals("352222", info.getNumberline2());
        assertNotEquals("352222", info.getSerialSIM2());
    }

    @Test
    public void firestoreReportsFailedAnswersAndKeepsRowsWithAMissingField() throws Exception {
        main m = start();
        roldanfirestore fs = new roldanfirestore();
        fs._initialize(main.processBA, "proj");
        String page = "{\"documents\":[" + doc("d1", "\"a\":{\"stringValue\":\"x\"},\"b\":{\"stringValue\":\"y\"}") + ","
                + doc("d2", "\"a\":{\"stringValue\":\"z\"}") + "]}";
        // Resumed at state 61 with a successful page, the read sets _error to 0 and leaves two
        // rows in table c, including d2, which has no field b.
        finish(new roldanfirestore.ResumableSub_GetCollectionToSQL(fs, "c"), 61, new Answer(true, page));
        assertEquals(0, fs._error);
        assertEquals(2, rows(m));

        String denied = "{\"error\":{\"code\":403,\"message\":\"Missing or insufficient permissions.\",\"status\":\"PERMISSION_DENIED\"}}";
        // The failed read still completes with an SQL object, sets _error to 403 from the body,
        // and keeps the two rows stored before.
        assertTrue(finish(new roldanfirestore.ResumableSub_GetCollectionToSQL(fs, "c"), 61, new Answer(false, denied)) instanceof SQL);
        assertEquals(403, fs._error);
        assertEquals(2, rows(m));
        // The document-id list comes back empty, and the collection delete completes with the
        // message text from the error body, leaving _error at 403.
        assertEquals(0, ((List) finish(new roldanfirestore.ResumableSub_GetListDocumentId(fs, "c"), 9, new Answer(false, denied))).getSize());
        assertEquals("Missing or insufficient permissions.",
                finish(new roldanfirestore.ResumableSub_DeleteCollection(fs, "c"), 5, new Answer(false, denied)));
        assertEquals(403, fs._error);
    }

    @Test
    public void firestorePagingMovesOnlyWithPagesAndBackFromTheFirstPageFetchesItAgain() throws Exception {
        start();
        roldanfirestore fs = new roldanfirestore();
        fs._initialize(main.processBA, "proj");
        String first = "{\"documents\":[" + doc("d1", "\"a\":{\"stringValue\":\"x\"}") + "],\"nextPageToken\":\"A\"}";
        // The first page carries the next-page token A, so after it _currentpage is 1.
        finish(new roldanfirestore.ResumableSub_GetCollectionToSQL(fs, "c"), 61, new Answer(true, first));
        assertEquals(1, fs._currentpage);
        // Creating a document is another request but not a page, so the page number and the one
        // stored page stay as they were.
        finish(new roldanfirestore.ResumableSub_CreateDocument(fs, "c", "d9", null), 5, new Answer(true, doc("d9", "")));
        assertEquals(1, fs._currentpage);
        assertEquals(1, fs._allpages.getSize());

        fs._ispreviouspage(true);
        roldanfirestore.ResumableSub_GetCollectionToSQL back = new roldanfirestore.ResumableSub_GetCollectionToSQL(fs, "c");
        // Asking for the previous page from page 1 resumes the read at state 5, which clears the
        // token while the request is prepared.
        back.state = 5;
        back.resume(main.processBA, null);
        assertEquals("", fs._nextpagetoken);
        // The request is only prepared: dropping the queued send keeps the test off the network.
        BA.handler.removeCallbacksAndMessages(null);
        // Finishing that read with the first page again leaves the current page at 1 and restores
        // the token A.
        finish(back, 61, new Answer(true, first));
        assertEquals(1, fs._currentpage);
        assertEquals("A", fs._nextpagetoken);
    }

    /** A finished request with this answer: the body on success, the error text otherwise. */
    static class Answer extends httpjob {
        final String body;

        Answer(boolean ok, String body) {
            this.body = body;
            _success = ok;
            // A failed answer carries the body both as its string and as _errormessage.
            if (!ok) _errormessage = body;
        }

        @Override
        public String _getstring() {
            return body;
        }
    }

    static String doc(String id, String fields) {
        // Builds one document in the shape of a list response: a name ending in collection c and
        // the id, plus the given field JSON. An empty fields string gives an empty fields object.
        return "{\"name\":\"projects/proj/databases/(default)/documents/c/" + id + "\",\"fields\":{" + fields + "}}";
    }

    /** Resumes the sub where its request has ended with this answer, and returns what it completes with. */
    static Object finish(BA.ResumableSub sub, int state, Answer answer) throws Exception {
        // A one-slot array, because the anonymous waiter can only write through an effectively
        // final local.
        Object[] got = {null};
        BA.registerCompleteWaiter(sub, main.processBA, new BA.ResumableSub() {
            public void resume(BA ba, Object[] result) {
                got[0] = result[0];
            }
        });
        // The state is set after the waiter is registered, so the completion at this state reaches
        // the waiter. resume gets the answer as its only result.
        sub.state = state;
        sub.resume(main.processBA, new Object[] {answer});
        // idle() runs posted work so the completion arrives before got is read; if the sub never
        // completes, null is returned.
        idle();
        return got[0];
    }

    static int rows(main m) {
        // Opens the client's database read-only and counts the rows of table c. Try-with-resources
        // closes the cursor and the database once the count is returned.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(m.getFilesDir(), "AcmeFirestone.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor c = db.rawQuery("SELECT count(*) FROM c", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
