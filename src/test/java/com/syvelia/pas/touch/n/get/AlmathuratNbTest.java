/*
 * Drives the app under Robolectric from its launcher into two readers, almathurat and nb, and
 * checks downloads, unpacking, page navigation, sharing, audio playback and failure paths. Each
 * test posts served answers with serve and dialog answers with answer before the tap that triggers
 * them, then idles the main looper until background work is seen to finish. Helpers reach into the
 * app's views and static fields (_pagenumber, _isdownloading, _audioon, _twopages) because results
 * show up there rather than in return values. The menu and pru fields carry the opened menus
 * within one test, so each launcher screen is started once.
 */
package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class AlmathuratNbTest extends AppTestBase {
    /**
     * Route key for the reader's archive downloads: host plus path with no query, so page and
     * audio archives share it and only the resid parameter tells them apart.
     */
    private static final String ONEDRIVE = "onedrive.live.com/download";
    /**
     * Filled by the first open, or by a test that starts the app itself before writing pages,
     * since data() only resolves once the launcher has set the data folder.
     */
    private mainmenuactivity menu;

    // ---------------------------------------------------------------- helpers

    private static WebView webView(Activity a) {
        return findView(root(a), WebView.class);
    }

    private static String loadedUrl(Activity a) {
        return shadowOf(webView(a)).getLastLoadedUrl();
    }

    /** from the launcher to the Al-Ma'thurat screen; answer (if not null) answers the download question */
    private almathurat openAlmathurat(Integer answer) {
        // Start the app only once per test; later opens reuse the same menu.
        if (menu == null)
            menu = startApp();
        tapTile(menu, "Al-Ma'thurat");
        Intent i = nextStarted();
        assertEquals(almathurat.class.getName(), i.getComponent().getClassName());
        // Posted before launch because the download question appears while the screen is being
        // created.
        if (answer != null)
            answerNextDialog(answer);
        return launch(almathurat.class, i);
    }

    /** taps a top action-bar action */
    private void tapAction(almathurat a, int id) {
        // Fails the test on a hidden action rather than clicking it anyway.
        View v = action(a._abtop, id);
        assertEquals(View.VISIBLE, v.getVisibility());
        v.performClick();
        idle();
    }

    /** taps a bottom bar button: 1 previous, 2 play, 3 pause, 4 stop, 5 next */
    private void tapBottom(almathurat a, int slot) {
        // The buttons sit in the first child of the _pnlab panel; slot indexes that child's
        // children directly.
        ViewGroup bar = (ViewGroup) ((ViewGroup) a._pnlab.getObject()).getChildAt(0);
        bar.getChildAt(slot).performClick();
        idle();
    }

    private void pressBack(Activity a) {
        // Calls the activity's own onKeyDown so its Back handling decides whether the screen
        // closes; the returned flag is ignored.
        a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static void writeFile(File f, byte[] content) throws Exception {
        // Creates folders such as almathurat/ first, because Files.write does not create parents;
        // an existing file is overwritten.
        f.getParentFile().mkdirs();
        java.nio.file.Files.write(f.toPath(), content);
    }

    /** the pages the document pack would have unpacked */
    private static void installPages(String... names) throws Exception {
        // Each page's body is its own file name, so pages can be told apart.
        for (String n : names)
            writeFile(data("almathurat/" + n), ("<html><body>" + n + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** "pagi" before 12:00:00 local time, "ptg" from then on, as the reader decides */
    private static String partOfDay() {
        // The clock is formatted as a six-digit number, e.g. 09:30:15 gives 93015 < 120000, so
        // "pagi"; 12:00:00 gives 120000, so "ptg".
        return Integer.parseInt(new java.text.SimpleDateFormat("HHmmss").format(new java.util.Date())) < 120000 ? "pagi" : "ptg";
    }

    private static android.media.MediaPlayer player() {
        try {
            // The wrapper keeps its MediaPlayer in the private field mp; reflection reaches it so
            // Robolectric's shadow can report state and data source.
            java.lang.reflect.Field f = anywheresoftware.b4a.objects.MediaPlayerWrapper.class.getDeclaredField("mp");
            f.setAccessible(true);
            return (android.media.MediaPlayer) f.get(almathurat._mediaplayer1);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    private static String audio(String name) {
        // Tracks are expected under audio/alma'thurat/ in the data folder, where the audio archive
        // is unpacked.
        return data("audio/alma'thurat/" + name).getPath();
    }

    // ---------------------------------------------------------------- Al-Ma'thurat

    @Test
    public void almathuratDownloadsThePagesOnFirstUseAndShowsPageOne() throws Exception {
        // The archive holds one page and its image under almathurat/, matching where the reader
        // looks after unpacking.
        serve(ONEDRIVE, zip("almathurat/01-fatihah.html", "<html><body>Al-Fatihah</body></html>",
                "almathurat/01-fatihah.png", new byte[] {1, 2, 3}));
        almathurat a = openAlmathurat(DialogInterface.BUTTON_POSITIVE);
        // The download and unpack run off the main thread, so the test waits for the WebView to
        // get a URL.
        idleUntil(() -> loadedUrl(a) != null);

        // The first request must carry the page archive's resid; audio downloads use a different
        // one.
        assertEquals("YOUR_DOCUMENT_RESID", requests.get(0).getRequestUrl().queryParameter("resid"));
        assertEquals("file://" + data("almathurat/01-fatihah.html"), loadedUrl(a));
        assertTrue(data("almathurat/01-fatihah.png").exists());
        // The temporary archive must be deleted once unpacked.
        assertFalse(data("temp/almathurat.zip").exists());
        assertEquals("muatturun al-ma'thurat selesai", notificationTitle(3));
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
        // The WebView stays hidden until pages exist.
        assertEquals(View.VISIBLE, webView(a).getVisibility());
    }

    @Test
    public void almathuratDownloadDeclinedOrFailedShowsNoPages() throws Exception {
        // Batal: the screen closes without asking the server
        almathurat a = openAlmathurat(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(a.isFinishing());
        assertTrue(requests.isEmpty());

        // HTTP error: the reason and code are shown, the notification tells of the failure
        serve(ONEDRIVE, r -> new MockResponse().setResponseCode(500));
        // Two dialogs in turn: the download question, then the error report; answered(d, 1) waits
        // for the second.
        List<AlertDialog> d = answer(press(DialogInterface.BUTTON_POSITIVE), press(DialogInterface.BUTTON_POSITIVE));
        // null because the question is already covered by the answers posted above.
        a = openAlmathurat(null);
        assertEquals("Server Error - Code: 500", text(answered(d, 1)));
        assertEquals("muatturun al-ma'thurat gagal !", notificationTitle(3));
        assertFalse(data("almathurat/01-fatihah.html").exists());
        // No pages, so the WebView must not be shown.
        assertNotEquals(View.VISIBLE, webView(a).getVisibility());

        // the transfer breaks off: failure message, then the screen closes
        serve(ONEDRIVE, r -> new MockResponse().setBody(new okio.Buffer().write(new byte[64 * 1024]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        answer(press(DialogInterface.BUTTON_POSITIVE), press(DialogInterface.BUTTON_POSITIVE));
        almathurat b = openAlmathurat(null);
        // The failure dialog is answered by the posted step, after which the screen finishes.
        idleUntil(b::isFinishing);
        assertEquals("Ralat muatturun", String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
        assertEquals("muatturun al-ma'thurat gagal !", notificationTitle(3));
        assertFalse(data("almathurat/01-fatihah.html").exists());
    }

    @Test
    public void almathuratRejectsAPackWhoseEntriesLeaveTheDataFolder() throws Exception {
        serve(ONEDRIVE, zip("almathurat/01-fatihah.html", "<html/>", "../escaped.html", "<html/>"));
        Throwable t = null;
        try {
            // The rejection surfaces as a RuntimeException thrown out of the looper run by
            // openAlmathurat or idleUntil.
            openAlmathurat(DialogInterface.BUTTON_POSITIVE);
            idleUntil(() -> !almathurat._isdownloading);
        } catch (RuntimeException e) {
            t = e;
        }
        assertNotNull("the archive was accepted", t);
        // Unwraps the wrapping exceptions down to the IOException that carries the reason, or to
        // the root cause if there is none.
        while (t.getCause() != null && !(t instanceof java.io.IOException))
            t = t.getCause();
        assertEquals("Invalid zip entry: ../escaped.html", t.getMessage());
        // data("").getParentFile() is the folder above the data folder, where "../escaped.html"
        // would resolve if it were unpacked without the check.
        assertFalse(new File(data("").getParentFile(), "escaped.html").exists());
        // Rejection must also leave the valid entry unpacked.
        assertFalse(data("almathurat/01-fatihah.html").exists());
        assertEquals(null, loadedUrl(almathurat.mostCurrent));
    }

    @Test
    public void almathuratReadsPagesFromTheListAndTheBottomBar() throws Exception {
        String part = partOfDay();
        menu = startApp();
        // Pages 12 and 13 exist only in the variant for the current part of day, so loading them
        // shows which variant the reader chose.
        installPages("01-fatihah.html", "12-doa03-" + part + ".html", "13-doa04-" + part + ".html", "30-doa20-rabitah.html");
        almathurat a = openAlmathurat(null);
        assertEquals("file://" + data("almathurat/01-fatihah.html"), loadedUrl(a));

        // The list is 0-based, so index 11 opens page 12; action 0 opens that list.
        answer(pick(11));
        tapAction(a, 0);
        assertEquals("file://" + data("almathurat/12-doa03-" + part + ".html"), loadedUrl(a));
        tapBottom(a, 5);
        assertEquals("file://" + data("almathurat/13-doa04-" + part + ".html"), loadedUrl(a));
        tapBottom(a, 1);
        assertEquals("file://" + data("almathurat/12-doa03-" + part + ".html"), loadedUrl(a));

        // the last page offers no next page
        answer(pick(29));
        tapAction(a, 0);
        assertEquals("file://" + data("almathurat/30-doa20-rabitah.html"), loadedUrl(a));
        tapBottom(a, 5);
        // Next on the last page leaves _pagenumber at 30 and reloads nothing new.
        assertEquals(30, almathurat._pagenumber);
        assertEquals("file://" + data("almathurat/30-doa20-rabitah.html"), loadedUrl(a));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void almathuratSharesTheImageOfAWidePage() throws Exception {
        menu = startApp();
        installPages("01-fatihah.html", "01-fatihah-t.html");
        // The markup mixes a line break tag, a numeric entity, a newline between tags and bold
        // text, so the expected share text fixes how each one becomes plain text.
        writeFile(data("almathurat/24-doa15-istighfar-taubat-t.html"),
                "<html><body><p>Astaghfirullah<br/>al-&#39;Azim</p>\n<b>wa atubu</b></body></html>".getBytes(StandardCharsets.UTF_8));
        // The shared image is the .png with the page's base name, without the "-t" suffix.
        writeFile(data("almathurat/24-doa15-istighfar-taubat.png"), new byte[] {7, 8, 9});
        almathurat a = openAlmathurat(null);
        assertEquals("file://" + data("almathurat/01-fatihah-t.html"), loadedUrl(a));

        answer(pick(23));
        tapAction(a, 0);
        assertEquals("file://" + data("almathurat/24-doa15-istighfar-taubat-t.html"), loadedUrl(a));
        // Action 2 shares the current page.
        tapAction(a, 2);

        Intent send = nextStarted();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("Astaghfirullah\nal-\nAzimwa atubu", send.getStringExtra(Intent.EXTRA_TEXT));
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is offered through the app's content provider under its shared path, not as a
        // file path.
        assertEquals("content://com.syvelia.pas.touch.n.get.provider/shared/24-doa15-istighfar-taubat.png", uri.toString());
        // The provider serves a copy placed in starter._shared; its bytes must match the original.
        assertTrue(java.util.Arrays.equals(new byte[] {7, 8, 9},
                java.nio.file.Files.readAllBytes(new File(starter._shared, "24-doa15-istighfar-taubat.png").toPath())));
    }

    @Test
    public void almathuratPlaysThePageAudioAfterDownloadingItAndMovesOn() throws Exception {
        menu = startApp();
        installPages("01-fatihah.html", "02-baqarah-1-5-aliflammim.html");
        // The audio archive holds both tracks at top level; both are unpacked from this one
        // download.
        serve(ONEDRIVE, zip("01-fatihah_1.mp3", new byte[] {1}, "02-baqarah-1-5-aliflammim_1.mp3", new byte[] {2}));
        for (String n : new String[] {"01-fatihah_1.mp3", "02-baqarah-1-5-aliflammim_1.mp3"})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio(n)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        almathurat a = openAlmathurat(null);

        tapBottom(a, 2);
        // Play first downloads the archive, then starts the current page's track.
        idleUntil(() -> player().isPlaying());
        assertEquals("YOUR_AUDIO_RESID", requests.get(0).getRequestUrl().queryParameter("resid"));
        assertEquals(DataSource.toDataSource(audio("01-fatihah_1.mp3")), shadowOf(player()).getDataSource());
        assertTrue(new File(audio("02-baqarah-1-5-aliflammim_1.mp3")).exists());
        // The audio archive is downloaded to a separate temp name and deleted after unpacking.
        assertFalse(data("temp/almathurat1.zip").exists());
        assertEquals("muatturun audio al-mathurat selesai", notificationTitle(3));

        tapBottom(a, 3);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player()).getState());
        tapBottom(a, 2);
        assertTrue(player().isPlaying());

        // the track ends: the next page opens and, once loaded, plays its own track
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        String page2 = "file://" + data("almathurat/02-baqarah-1-5-aliflammim.html");
        assertEquals(page2, loadedUrl(a));
        // Robolectric's WebView does not load pages, so the page-finished callback that starts the
        // next track is called by hand.
        shadowOf(webView(a)).getWebViewClient().onPageFinished(webView(a), page2);
        assertTrue(player().isPlaying());
        assertEquals(DataSource.toDataSource(audio("02-baqarah-1-5-aliflammim_1.mp3")), shadowOf(player()).getDataSource());

        tapBottom(a, 4);
        assertFalse(player().isPlaying());
        assertFalse(almathurat._audioon);
        // One request only: the second track was already unpacked by the first download.
        assertEquals(1, requests.size());
    }

    @Test
    public void almathuratAudioDownloadChecks() throws Exception {
        menu = startApp();
        installPages("01-fatihah.html");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio("01-fatihah_1.mp3")), new ShadowMediaPlayer.MediaInfo(1000, 0));
        almathurat a = openAlmathurat(null);

        // no archive on the server: the code is shown
        List<AlertDialog> d = answer(press(DialogInterface.BUTTON_POSITIVE));
        tapBottom(a, 2);
        assertEquals("Client Error - Code: 404", text(answered(d, 0)));
        assertEquals("muatturun audio al-ma'thurat gagal !", notificationTitle(3));
        assertFalse(almathurat._isdownloading);

        // play again while the archive is still coming: Tidak keeps the download, Ya gives it up
        byte[] track = new byte[16 * 1024];
        new java.util.Random(1).nextBytes(track);
        okio.Buffer archive = zip("01-fatihah_1.mp3", track);
        serve(ONEDRIVE, r -> new MockResponse().setBody(archive.clone())
                .throttleBody(256, 100, java.util.concurrent.TimeUnit.MILLISECONDS));
        tapBottom(a, 2);
        assertTrue(almathurat._isdownloading);
        // The second button keeps the running download.
        answer(press(DialogInterface.BUTTON_NEUTRAL));
        tapBottom(a, 2);
        assertTrue(almathurat._isdownloading);
        // Back is refused while the download runs.
        pressBack(a);
        assertFalse("Back closed the screen during a download", a.isFinishing());
        // The first button abandons the download.
        answer(press(DialogInterface.BUTTON_POSITIVE));
        tapBottom(a, 2);
        assertFalse(almathurat._isdownloading);
        assertEquals("muatturun audio al-ma'thurat dibatalkan ...", notificationTitle(3));
        // Two requests: the 404 and the throttled one; abandoning does not start another.
        assertEquals(2, requests.size());
        // the transfer under way stops: nothing is unpacked
        idle();
        assertFalse(new File(audio("01-fatihah_1.mp3")).exists());

        // page 29 has no track in the archive: nothing is fetched for it
        tapBottom(a, 4);
        // Index 28 opens page 29, which has no entry in the audio archive.
        answer(pick(28));
        tapAction(a, 0);
        tapBottom(a, 2);
        assertTrue(almathurat._audioon);
        assertFalse(almathurat._isdownloading);
        // Play turns audio on without any new request.
        assertEquals(2, requests.size());
        pressBack(a);
        // With no download running, Back now closes the screen.
        assertTrue(a.isFinishing());
    }

    // ---------------------------------------------------------------- Negara Berkebajikan

    private static final String NB1 = "downloads.example/TnG/image/nb/nb1.zip";
    /**
     * Kept so the PRU13 menu is opened once per test, like menu.
     */
    private pru13menuactivity pru;

    /** from the launcher through "Menu PRU13" to the NB reader; answer (if not null) answers the download question */
    private org.robolectric.android.controller.ActivityController<nb> openNb(Integer answer) {
        if (menu == null)
            menu = startApp();
        if (pru == null) {
            tapTile(menu, "Menu PRU13");
            pru = launch(pru13menuactivity.class, nextStarted());
        }
        tapTile(pru, "Negara Berkebajikan");
        Intent i = nextStarted();
        assertEquals(nb.class.getName(), i.getComponent().getClassName());
        if (answer != null)
            answerNextDialog(answer);
        // Builds the controller itself, unlike launch, so tests can later apply configuration
        // changes to the same activity.
        org.robolectric.android.controller.ActivityController<nb> c = org.robolectric.Robolectric.buildActivity(nb.class, i);
        c.setup();
        idle();
        return c;
    }

    /** a page image, as the document's JPEG pages */
    private static byte[] page() {
        // A real, decodable 40×56 JPEG, so the page view can draw it.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 56, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream();
        b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, o);
        return o.toByteArray();
    }

    /** the pages agenda01..agenda10 of the document archive */
    private static Object[] agenda() {
        // Twenty slots: each page name followed by its bytes, the layout zip() expects; %02d gives
        // agenda01.jpg to agenda10.jpg.
        Object[] entries = new Object[20];
        for (int i = 0; i < 10; i++) {
            entries[2 * i] = String.format("agenda%02d.jpg", i + 1);
            entries[2 * i + 1] = page();
        }
        return entries;
    }

    /** the app's last log line: "<image page>: <curl page>/<page count>" for each page it draws */
    private static String lastLog() {
        // Scans the "B4A" tag newest first, skipping lines that don't have the form "n: n/n", e.g.
        // "3: 2/5".
        java.util.List<org.robolectric.shadows.ShadowLog.LogItem> l = org.robolectric.shadows.ShadowLog.getLogsForTag("B4A");
        for (int i = l.size() - 1; i >= 0; i--)
            if (l.get(i).msg.matches("\\d+: \\d+/\\d+"))
                return l.get(i).msg;
        return null;
    }

    /** taps the right half of the page view, which turns to the next page */
    private void turnForward(nb a) {
        View v = a._pageturner.getObject();
        long t = android.os.SystemClock.uptimeMillis();
        // Touches at 80% of the width and mid-height, inside the right half that turns forward.
        float x = v.getWidth() * 0.8f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down at the same point, so the view sees a tap rather than a drag.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void nbDownloadsTheDocumentOnFirstUseAndShowsTheCover() throws Exception {
        serve(NB1, zip(agenda()));
        nb a = openNb(DialogInterface.BUTTON_POSITIVE).get();
        // Both the last entry and the cleared flag are awaited, since unpacking finishes before
        // the download state is reset.
        idleUntil(() -> data("nb/agenda10.jpg").exists() && !nb._isdownloading);
        idle();

        assertEquals(1, requests.size());
        // An absolute URL in the request line shows the app asked for plain HTTP through the
        // proxy.
        assertEquals("GET http://downloads.example/TnG/image/nb/nb1.zip HTTP/1.1", requests.get(0).getRequestLine());
        assertTrue(data("nb/agenda01.jpg").exists());
        assertFalse(data("temp/nb1.zip").exists());
        assertEquals("muatturun dokumen NB selesai", notificationTitle(3));
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a._pnlbg2.getObject().getVisibility());
        // The reader opens at page 0; one forward turn reaches page 1 of 10.
        assertEquals(0, a._pageturner.getCurrentPage());
        turnForward(a);
        assertEquals(1, a._pageturner.getCurrentPage());
        assertEquals("1: 1/10", lastLog());
    }

    @Test
    public void nbsNotificationInANewProcessShowsTheDocumentWithoutAsking() throws Exception {
        serve(NB1, zip(agenda()));
        openNb(DialogInterface.BUTTON_POSITIVE);
        idleUntil(() -> data("nb/agenda10.jpg").exists() && !nb._isdownloading);
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Takes the intent saved inside the notification's PendingIntent, i.e. what tapping it
        // would open.
        Intent tap = shadowOf(shadowOf(nm).getNotification(3).contentIntent).getSavedIntent();

        // Clears the app's static state as a fresh process would, while the downloaded files stay.
        newProcess();
        // Posted to decline the download question if it appears; the test requires that none does.
        List<AlertDialog> asked = answer(press(DialogInterface.BUTTON_NEUTRAL));
        nb a = launch(nb.class, tap);
        assertTrue(asked.isEmpty());
        // Still the one request from before the restart.
        assertEquals(1, requests.size());
        assertEquals(View.VISIBLE, a._pnlbg2.getObject().getVisibility());
    }

    @Test
    public void nbKeepsTheReadersPlaceWhenTurnedBetweenOneAndTwoPageSheets() throws Exception {
        menu = startApp();
        Object[] pages = agenda();
        // Pages are written straight into nb/, so no download is asked for.
        for (int i = 0; i < pages.length; i += 2)
            writeFile(data("nb/" + pages[i]), (byte[]) pages[i + 1]);
        org.robolectric.android.controller.ActivityController<nb> c = openNb(null);
        for (int i = 0; i < 4; i++)
            turnForward(c.get());
        // Four turns from the cover reach page 4 of 10.
        assertEquals("4: 4/10", lastLog());

        // landscape: page 4 is on sheet 2, beside page 3
        RuntimeEnvironment.setQualifiers("+land");
        // Reapplies the new landscape configuration to the same activity and keeps it visible.
        c.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration()).visible();
        idle();
        assertTrue(nb._twopages);
        // Ten pages make 5 sheets of two; after the cover and sheet 1 (pages 1–2), page 4 lies on
        // sheet 2 beside page 3, so the log reads "3: 2/5".
        assertEquals(2, c.get()._pageturner.getCurrentPage());
        assertEquals("3: 2/5", lastLog());

        // back to portrait: the sheet opens at its left page
        RuntimeEnvironment.setQualifiers("+port");
        c.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration()).visible();
        idle();
        assertFalse(nb._twopages);
        // Back in portrait the reader opens at page 3, the left page of sheet 2, not page 4.
        assertEquals(3, c.get()._pageturner.getCurrentPage());
        assertEquals("3: 3/10", lastLog());

        // a page that cannot be drawn is reported
        data("nb/agenda04.jpg").delete();
        List<AlertDialog> d = answer(press(DialogInterface.BUTTON_POSITIVE));
        turnForward(c.get());
        assertTrue(String.valueOf(shadowOf(answered(d, 0)).getTitle()).contains("agenda04.jpg"));
    }

    @Test
    public void nbDownloadDeclinedRejectedOrFailedLeavesNoDocument() throws Exception {
        // Batal: the reader closes without asking the server
        nb a = openNb(DialogInterface.BUTTON_NEUTRAL).get();
        assertTrue(a.isFinishing());
        assertTrue(requests.isEmpty());

        // an entry that would land outside nb/: nothing is unpacked and the reader closes
        serve(NB1, zip("agenda01.jpg", page(), "../escaped.jpg", page()));
        nb b = openNb(DialogInterface.BUTTON_POSITIVE).get();
        idleUntil(b::isFinishing);
        assertEquals("muatturun dokumen NB gagal !", notificationTitle(3));
        assertFalse(data("nb/agenda01.jpg").exists());
        assertFalse(data("escaped.jpg").exists());
        // The temp archive is removed on the rejection path too.
        assertFalse(data("temp/nb1.zip").exists());

        // HTTP error: the reason and code are shown
        serve(NB1, r -> new MockResponse().setResponseCode(500));
        // The download question, then the error report.
        List<AlertDialog> d = answer(press(DialogInterface.BUTTON_POSITIVE), press(DialogInterface.BUTTON_POSITIVE));
        openNb(null);
        assertEquals("Server Error - Code: 500", text(answered(d, 1)));
        assertFalse(nb._isdownloading);

        // the transfer breaks off: failure message, then the reader closes
        serve(NB1, r -> new MockResponse().setBody(new okio.Buffer().write(new byte[64 * 1024]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // The download question, then the failure message that closes the reader.
        answer(press(DialogInterface.BUTTON_POSITIVE), press(DialogInterface.BUTTON_POSITIVE));
        nb e = openNb(null).get();
        idleUntil(e::isFinishing);
        assertEquals("Ralat muatturun", String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
        assertFalse(data("nb/agenda01.jpg").exists());
    }
}
