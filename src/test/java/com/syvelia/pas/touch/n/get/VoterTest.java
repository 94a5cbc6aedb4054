/*
 * Tests the two voter lookups against canned server replies. The main-menu screen reads a JSON
 * reply. The Menu PRU13 screen first GETs an ASP.NET form, then POSTs its hidden state back with
 * the number. Tests register dialog answers (typed number, OK, Batal) before the tap that opens
 * the number dialog. They launch the started intent and wait on the screen's static `_isloaded`
 * flag, or on `isFinishing` when an error closes it. The PRU13 tests also read back the page state
 * and the fallback URL that the app writes to `syscfg.dat`, and follow the menu re-asking for a
 * number each time it resumes.
 */
package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** voter lookups: "Semak Pemilih" on the main menu (JSON) and on Menu PRU13 (ASP.NET page) */
public class VoterTest extends AppTestBase {
    /**
     * A found-voter reply: `dpi.status` is 1 and `info` holds the fields. The tests check how the
     * screen turns several of them into display text, such as "L" into LELAKI and the state code
     * with its name.
     */
    private static final String FOUND = "{\"dpi\":{\"status\":1,\"info\":{\"No_KP_Baru\":\"850101015555\",\"No_KP_Lama\":\"A1234567\","
            + "\"Nama\":\"ALI BIN ABU\",\"Tarikh_Lahir\":\"01-01-1985\",\"Jantina\":\"L\",\"Kod_Lokaliti\":\"0930101001\","
            + "\"Nama_Lokaliti\":\"KAMPUNG BARU\",\"Kod_Daerah\":\"09301\",\"Nama_Daerah\":\"BANDAR\",\"Kod_DUN\":\"N30\","
            + "\"Nama_DUN\":\"KOTA\",\"Kod_Parlimen\":\"P093\",\"Nama_Parlimen\":\"SUNGAI BESAR\",\"Kod_Negeri\":\"10\","
            + "\"Nama_Negeri\":\"SELANGOR\",\"Nama_Tempat\":\"SK KAMPUNG BARU\",\"No_Saluran\":\"2\",\"No_Siri\":\"123\"}},"
            + "\"rdpt\":{\"status\":0}}";
    /**
     * The form page's two hidden fields, __VIEWSTATE=vs-2 and __EVENTVALIDATION=ev-2, must be
     * copied into the POST and into the config. Their distinct values make it plain which page the
     * state came from.
     */
    private static final String PAGE = "<html><body><form method=\"post\" action=\"./semak.aspx\" id=\"form1\">\n"
            + "<div class=\"aspNetHidden\">\n"
            + "<input type=\"hidden\" name=\"__VIEWSTATE\" id=\"__VIEWSTATE\" value=\"vs-2\" />\n"
            + "</div>\n<div class=\"aspNetHidden\">\n"
            + "\t<input type=\"hidden\" name=\"__EVENTVALIDATION\" id=\"__EVENTVALIDATION\" value=\"ev-2\" />\n"
            + "</div>\n<input name=\"txtIC\" type=\"text\" id=\"txtIC\" />\n</form></body></html>\n";
    /**
     * Some spans hold "code / code - name", and the screen shows only the part after the slash.
     * For example the Labellokaliti span becomes "0930101001 - KAMPUNG BARU".
     */
    private static final String VOTER = "<html><body><table>\n"
            + " <tr><td><span id=\"LabelIC\">850101015555</span></td></tr>\n"
            + " <tr><td><span id=\"LabelIClama\">A1234567</span></td></tr>\n"
            + " <tr><td><span id=\"Labelnama\">ALI BIN ABU</span></td></tr>\n"
            + " <tr><td><span id=\"LabelTlahir\">01-01-1985</span></td></tr>\n"
            + " <tr><td><span id=\"Labeljantina\">L</span></td></tr>\n"
            + " <tr><td><span id=\"Labellokaliti\">0930101001 / 0930101001 - KAMPUNG BARU</span></td></tr>\n"
            + " <tr><td><span id=\"Labeldm\">09301 / 09301 - BANDAR</span></td></tr>\n"
            + " <tr><td><span id=\"Labeldun\">N30 / N30 - KOTA</span></td></tr>\n"
            + " <tr><td><span id=\"Labelpar\">P093 / P093 - SUNGAI BESAR</span></td></tr>\n"
            + " <tr><td><span id=\"Labelnegeri\">SELANGOR</span></td></tr>\n"
            + " <tr><td><span id=\"Labelpusatmengundi\">SK KAMPUNG BARU</span></td></tr>\n"
            + " <tr><td><span id=\"Labelsaluran\">2</span></td></tr>\n"
            + " <tr><td><span id=\"Labelno\">123</span></td></tr>\n</table></body></html>\n";
    private static final String NOT_REGISTERED = "<html><body><span id=\"LabelMsg\">Tiada rekod</span></body></html>\n";

    /**
     * The menu controller is kept so that a test can pause and resume the same menu. Resuming the
     * menu asks for a number again.
     */
    private ActivityController<pru13menuactivity> pru13;
    /**
     * Dialogs answered by the last `semakPemilih` call, so tests can read the message shown after
     * the number prompt.
     */
    private List<AlertDialog> seen;

    private static String text(anywheresoftware.b4a.objects.EditTextWrapper t) {
        return t.getText();
    }

    /** the voter details the app shares */
    private String sharedDetails() {
        Intent i = shared();
        assertEquals("Maklumat Pemilih", i.getStringExtra(Intent.EXTRA_SUBJECT));
        return i.getStringExtra(Intent.EXTRA_TEXT);
    }

    // ---- main menu "Semak Pemilih": showinfopemilihactivity ----

    /** taps Semak Pemilih on the main menu and opens the voter screen, answering the dialogs */
    private showinfopemilihactivity semakPemilih(Step... dialogs) {
        // Reuses the running main menu when one exists, so a second lookup in the same test does
        // not start the app again.
        mainmenuactivity m = mainmenuactivity.mostCurrent != null ? mainmenuactivity.mostCurrent : startApp();
        seen = answer(dialogs);
        tapTile(m, "Semak Pemilih");
        return launch(showinfopemilihactivity.class, nextStarted());
    }

    private showinfopemilihactivity semakPemilihFound() {
        serve("voters.example/semakpemilih.php", FOUND);
        // The blank entry is refused and the prompt comes back. The lowercase number is sent
        // uppercased, as "A1234567".
        showinfopemilihactivity s = semakPemilih(type(" "), type("a1234567")); // a blank number is asked again
        idleUntil(() -> showinfopemilihactivity._isloaded);
        return s;
    }

    @Test
    public void semakPemilihLooksTheNumberUpAndFillsTheForm() throws Exception {
        showinfopemilihactivity s = semakPemilihFound();

        assertEquals("A1234567", url(requests.get(0)).queryParameter("nokp"));
        // The raw JSON reply is cached byte for byte in `pemilih.json` in the cache folder.
        assertEquals(FOUND, new String(Files.readAllBytes(new File(s.getCacheDir(), "pemilih.json").toPath()), StandardCharsets.UTF_8));
        assertEquals("850101015555", text(s._txtnokpbaru1));
        assertEquals("ALI BIN ABU", text(s._txtnama1));
        assertEquals("LELAKI", text(s._txtjantina1));
        assertEquals("10 - SELANGOR", text(s._txtnegeri1));
        assertEquals("09301 - BANDAR", text(s._txtdm1));
        assertEquals("SK KAMPUNG BARU", text(s._txttm1));
        assertFalse(s.isFinishing());
    }

    @Test
    public void semakPemilihSharesTheVoterDetails() throws Exception {
        showinfopemilihactivity s = semakPemilihFound();

        ((View) s._ab._getactionview(1).getObject()).performClick();
        String body = sharedDetails();
        assertTrue(body, body.contains("Maklumat DPI:-\nNo. K/P: 850101015555 / A1234567\nNama: ALI BIN ABU\n"));
        assertTrue(body, body.contains("Jantina: LELAKI\nNegeri: 10 - SELANGOR\n"));
        assertTrue(body, body.contains("Tempat Mengundi: SK KAMPUNG BARU\nSaluran: 2\nNo. Siri: 123\n"));
    }

    @Test
    public void semakPemilihCancelledOrNotRegistered() throws Exception {
        serve("voters.example/semakpemilih.php", "{\"dpi\":{\"status\":0},\"rdpt\":{\"status\":0}}");
        mainmenuactivity m = startApp();
        // Batal on the number prompt ends the lookup without starting any activity.
        answer(press(DialogInterface.BUTTON_NEUTRAL)); // Batal
        tapTile(m, "Semak Pemilih");
        assertNull(peekStarted());

        // The second answer is OK on the not-registered message, which is dialog 1 after the
        // number prompt.
        List<AlertDialog> seen = answer(type("a1234567"), press(DialogInterface.BUTTON_POSITIVE));
        tapTile(m, "Semak Pemilih");
        showinfopemilihactivity s = launch(showinfopemilihactivity.class, nextStarted());
        // A reply with `dpi.status` 0 makes the screen close itself, and the loaded flag stays
        // false.
        idleUntil(s::isFinishing);
        assertEquals("No. K/P A1234567 tiada dalam daftar pemilih!", text(seen.get(1)));
        assertFalse(showinfopemilihactivity._isloaded);
    }

    @Test
    public void semakPemilihHttpErrorsCloseTheScreen() throws Exception {
        serve("voters.example/semakpemilih.php", r -> new MockResponse().setResponseCode(500));
        showinfopemilihactivity s = semakPemilih(type("a1234567"), press(DialogInterface.BUTTON_POSITIVE));
        idleUntil(s::isFinishing);
        // An HTTP failure shows a message ending in the status code, and the screen closes.
        assertTrue(text(seen.get(1)), text(seen.get(1)).endsWith(", StatusCode: 500"));

        serve("voters.example/semakpemilih.php", r -> new MockResponse().setResponseCode(503));
        showinfopemilihactivity again = semakPemilih(type("a1234567"), press(DialogInterface.BUTTON_POSITIVE));
        idleUntil(again::isFinishing);
        // The 503 message additionally carries a hint line after a blank line.
        assertTrue(text(seen.get(1)), text(seen.get(1)).endsWith(", StatusCode: 503\n\nMungkin Laman Semakan Pemilih SPR bermasalah @ masalah koneksi internet!"));
    }

    // ---- Menu PRU13 "Semak Pemilih": showinfopemilihpru13 ----

    private static File config() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "syscfg.dat");
    }

    private static String cfg(String column) {
        // Reads the column from the first row of SPR_Cfg in the app's config database. With no
        // rows `moveToFirst` returns false and `getString` throws. The column name is spliced into
        // the SQL, so only fixed column names are passed.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(config().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT " + column + " FROM SPR_Cfg", null)) {
            c.moveToFirst();
            return c.getString(0);
        } finally {
            db.close();
        }
    }

    /** opens Menu PRU13 (kept for a later resume) */
    private void openPru13() {
        tapTile(startApp(), "Menu PRU13");
        // Built with `setup()` and held in `pru13`, so later checks can resume this same menu.
        pru13 = Robolectric.buildActivity(pru13menuactivity.class, nextStarted()).setup();
        idle();
    }

    /** answers the number dialog (tapping Semak Pemilih when tap is true) and opens the voter screen */
    private showinfopemilihpru13 checkVoter(boolean tap, Step... dialogs) {
        // Answers are registered first, because the tap or the resume shows the number dialog
        // straight away.
        answer(dialogs);
        if (tap)
            tapTile(pru13.get(), "Semak Pemilih");
        else
            pru13.pause().resume(); // back from the voter screen
        idle();
        return launch(showinfopemilihpru13.class, nextStarted());
    }

    /**
     * Reduces each request to "METHOD host/path", for example "GET spr.example/dppru/semak.aspx".
     * Scheme and query are dropped, so the request order can be compared as one string.
     */
    private static String methods(List<RecordedRequest> rs) {
        List<String> out = new ArrayList<>();
        for (RecordedRequest r : rs)
            out.add(r.getMethod() + " " + url(r).host() + url(r).encodedPath());
        return out.toString();
    }

    @Test
    public void pru13VoterCheckPostsFreshPageStateAndShowsTheVoter() throws Exception {
        // GET returns the form and POST returns the voter page, as the real form does.
        serve("spr.example/dppru/semak.aspx", r -> new MockResponse().setBody("GET".equals(r.getMethod()) ? PAGE : VOTER));
        openPru13();
        showinfopemilihpru13 s = checkVoter(true, type("a1234567"));
        idleUntil(() -> showinfopemilihpru13._isloaded);

        assertEquals("A1234567", showinfopemilihpru13._nokp);
        assertEquals("[GET spr.example/dppru/semak.aspx, POST spr.example/dppru/semak.aspx]", methods(requests));
        // The body is form-encoded in a fixed order: empty event fields, the hidden values copied
        // from the fetched page, the uppercased number and the button field.
        assertEquals("__EVENTTARGET=&__EVENTARGUMENT=&__VIEWSTATE=vs-2&__EVENTVALIDATION=ev-2&txtIC=A1234567&Semak=SEMAK",
                requests.get(1).getBody().readUtf8());
        // The fresh page state is written to the config, where later checks can reuse it.
        assertEquals("vs-2", cfg("DPPRU_ViewState"));
        assertEquals("ev-2", cfg("DPPRU_EventValidation"));
        assertEquals("850101015555", text(s._txtnokpbaru1));
        assertEquals("ALI BIN ABU", text(s._txtnama1));
        assertEquals("LELAKI", text(s._txtjantina1));
        assertEquals("0930101001 - KAMPUNG BARU", text(s._txtlokaliti1));
        assertEquals("10 - SELANGOR", text(s._txtnegeri1));
        assertEquals("123", text(s._txtnosiri1));
    }

    @Test
    public void pru13VoterCheckSharesTheVoterDetails() throws Exception {
        serve("spr.example/dppru/semak.aspx", r -> new MockResponse().setBody("GET".equals(r.getMethod()) ? PAGE : VOTER));
        openPru13();
        showinfopemilihpru13 s = checkVoter(true, type("a1234567"));
        idleUntil(() -> showinfopemilihpru13._isloaded);

        ((View) s._ab._getactionview(1).getObject()).performClick();
        String body = sharedDetails();
        assertTrue(body, body.contains("Nama: ALI BIN ABU"));
        assertTrue(body, body.contains("Negeri: 10 - SELANGOR"));
    }

    @Test
    public void pru13ExpiredPageStateIsFetchedAgainBeforePostingAgain() throws Exception {
        // A one-element array lets the lambda count POSTs. The first POST fails with 500 and the
        // second returns the voter.
        int[] posts = {0};
        serve("spr.example/dppru/semak.aspx", r -> "GET".equals(r.getMethod()) ? new MockResponse().setBody(PAGE)
                : posts[0]++ == 0 ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(VOTER));
        openPru13();
        showinfopemilihpru13 s = checkVoter(true, type("a1234567"));
        idleUntil(() -> showinfopemilihpru13._isloaded);

        // After the failed POST the app fetches the form again for new state and posts once more,
        // which gives four requests.
        assertEquals("[GET spr.example/dppru/semak.aspx, POST spr.example/dppru/semak.aspx, "
                + "GET spr.example/dppru/semak.aspx, POST spr.example/dppru/semak.aspx]", methods(requests));
        assertEquals("ALI BIN ABU", text(s._txtnama1));
    }

    @Test
    public void pru13MovedPageIsLookedUpInTheSettingsOncePerCheck() throws Exception {
        // The settings reply points to the moved page.
        String settings = "{\"dppru\":[{\"url\":\"http://spr2.example/semak.aspx\"}]}";
        serve("settings.example/TnG/settings/spr/spr.json", settings);
        openPru13(); // spr.example answers 404, and so does spr2.example at first
        showinfopemilihpru13 s = checkVoter(true, type("a1234567"), press(DialogInterface.BUTTON_POSITIVE));
        idleUntil(s::isFinishing);

        // Once the stored page answers 404, the settings file is fetched once and the POST goes to
        // the new URL without fetching its form first.
        assertEquals("[GET spr.example/dppru/semak.aspx, GET settings.example/TnG/settings/spr/spr.json, POST spr2.example/semak.aspx]",
                methods(requests));
        // That POST carries the view state already held in the config, pulled out of the body by
        // the regex, not a freshly fetched one.
        assertEquals("dppru-viewstate", requests.get(2).getBody().readUtf8().replaceAll(".*__VIEWSTATE=([^&]*)&.*", "$1"));
        // The new URL is saved in the config and the settings reply is saved as
        // `settings/spr.json`, so the next check skips the lookup.
        assertEquals("http://spr2.example/semak.aspx", cfg("DPPRU_URL"));
        assertEquals(settings, new String(Files.readAllBytes(new File(s.getFilesDir(), "settings/spr.json").toPath()), StandardCharsets.UTF_8));

        requests.clear();
        // The moved page now answers every method with the voter page, so a check that works needs
        // only the one POST.
        serve("spr2.example/semak.aspx", VOTER); // the next check goes to the stored page
        showinfopemilihpru13 again = checkVoter(false, type("a1234567"));
        idleUntil(() -> showinfopemilihpru13._isloaded);
        assertEquals("[POST spr2.example/semak.aspx]", methods(requests));
        assertEquals("ALI BIN ABU", text(again._txtnama1));
    }

    @Test
    public void pru13MovedPageWithoutSettingsClosesTheScreen() throws Exception {
        openPru13(); // the page and the settings both answer 404
        List<AlertDialog> seen = answer(type("a1234567"), press(DialogInterface.BUTTON_POSITIVE));
        showinfopemilihpru13 s = checkVoter(true);
        idleUntil(s::isFinishing);
        // With the settings also at 404 there is no POST at all. The error message ends with the
        // 404 status and the screen closes.
        assertEquals("[GET spr.example/dppru/semak.aspx, GET settings.example/TnG/settings/spr/spr.json]", methods(requests));
        assertTrue(text(seen.get(1)), text(seen.get(1)).endsWith(", StatusCode: 404"));
    }

    @Test
    public void pru13NotRegisteredClosesAndTheMenuAsksAgainUntilCancelled() throws Exception {
        serve("spr.example/dppru/semak.aspx", r -> new MockResponse().setBody("GET".equals(r.getMethod()) ? PAGE : NOT_REGISTERED));
        openPru13();
        List<AlertDialog> seen = answer(type("a1234567"), press(DialogInterface.BUTTON_POSITIVE));
        tapTile(pru13.get(), "Semak Pemilih");
        showinfopemilihpru13 s = launch(showinfopemilihpru13.class, nextStarted());
        idleUntil(s::isFinishing);
        assertEquals("No. K/P A1234567 tiada dalam daftar pemilih!", text(seen.get(1)));

        // After the not-registered close, resuming the menu shows the number prompt again, and
        // Batal answers it.
        seen = answer(press(DialogInterface.BUTTON_NEUTRAL)); // back on the menu: asked again, Batal
        pru13.pause().resume();
        idle();
        assertEquals("Sila masukkan No. K/P", text(seen.get(0)));
        assertNull(peekStarted());
        // Counting shown dialogs before and after another resume shows that, once cancelled, the
        // menu stops asking.
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        pru13.pause().resume(); // no more asking
        idle();
        assertEquals(shown, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
    }
}
