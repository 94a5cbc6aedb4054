/*
 * Robolectric tests open the ebook viewer the way a user does, from Menu PRU13, while a mock web
 * server returns a zip of page images for the book's id. The tests then check the unzipped files,
 * the book's ebook.dat SQLite tables, and the dialogs, toasts, notifications and pages the viewer
 * shows. Each test queues dialog answers with answer before the step that raises the dialogs, and
 * reads their texts from the list that answer returns. The helpers open the viewer, drive its
 * overflow menu, read table rows and work out the page on screen.
 */
package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** ebookviewer, opened as the user does: Menu PRU13 → Buku Jingga */
public class EbookTest extends AppTestBase {
    /**
     * The mock server compares this value with the id query parameter of each download request.
     */
    private static final String BOOK_ID = "0B1q1BGH-5CC1cnRrTVdpM1VsRzg";
    /** a 1x1 GIF */
    private static final byte[] GIF = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xff, (byte) 0xff,
            (byte) 0xff, 0, 0, 0, 0x21, (byte) 0xf9, 4, 1, 0, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};

    /**
     * Set by the first open call and reused afterwards, so later opens only tap Buku Jingga again
     * instead of restarting the app.
     */
    private pru13menuactivity pru13;
    /**
     * Dialogs raised while the latest open launched the viewer; index 0 is the download question
     * and, in the failure cases, index 1 is the result message.
     */
    private List<AlertDialog> prompt;

    /**
     * Each name becomes one entry: names ending in .gif hold the GIF bytes and any other name
     * holds its own text, so "readme.txt" contains the bytes of readme.txt. Closing the stream in
     * try-with-resources writes the zip's central directory before the buffer is returned.
     */
    private static Buffer zip(String... names) throws Exception {
        Buffer b = new Buffer();
        try (ZipOutputStream z = new ZipOutputStream(b.outputStream())) {
            for (String n : names) {
                z.putNextEntry(new ZipEntry(n));
                z.write(n.endsWith(".gif") ? GIF : n.getBytes());
            }
        }
        return b;
    }

    private void serveBook(MockResponse r) {
        // Each request with the book's id is answered with its own clone of r, and any other id
        // gets a 404.
        serve("drive.google.com/uc", q -> BOOK_ID.equals(url(q).queryParameter("id")) ? r.clone()
                : new MockResponse().setResponseCode(404));
    }

    /** taps Buku Jingga on Menu PRU13 (opened the first time) and opens the viewer, answering its first dialogs */
    private ebookviewer open(Step... steps) {
        // Only the first call starts the app; pru13 is then kept for the rest of the test.
        if (pru13 == null) {
            tapTile(startApp(), "Menu PRU13");
            pru13 = launch(pru13menuactivity.class, nextStarted());
        }
        tapTile(pru13, "Buku Jingga");
        // The intent is taken before the answers are queued, so the scripted steps answer the
        // dialogs the viewer raises while it launches.
        android.content.Intent i = nextStarted();
        prompt = answer(steps);
        return launch(ebookviewer.class, i);
    }

    /** downloads a three-page book and waits for its pages */
    private ebookviewer downloadBook() throws Exception {
        // Three .gif entries, so the viewer should count three pages.
        serveBook(new MockResponse().setBody(zip("page1.gif", "page2.gif", "page3.gif")));
        ebookviewer v = open(press(DialogInterface.BUTTON_POSITIVE));
        // The download finishes in the background; the test waits until the page panel becomes
        // visible.
        idleUntil(() -> ebookviewer.mostCurrent._pnlbg2.getVisible());
        return v;
    }

    private static File book() {
        // The folder the zip is unpacked into, which also holds ebook.dat.
        return new File(modmyfunc._datafolder, "ebooks/pr/manifesto/buku_jingga_pakatan_rakyat");
    }

    /** picks an entry of the viewer's overflow menu */
    private static void menu(String item) throws Exception {
        // Clicks action view 99, then taps the matching item in the popup window that opened most
        // recently.
        ebookviewer.mostCurrent._ab._getactionview(99).getObject().performClick();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
    }

    private static List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        // Opened read-only. Each row's columns are joined with "|", for example "1|Bab satu".
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(book(), "ebook.dat").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++)
                    s.append(i > 0 ? "|" : "").append(c.getString(i));
                out.add(s.toString());
            }
        } finally {
            // Closed in finally, so the database file is released even when the query throws.
            db.close();
        }
        return out;
    }

    private static int shownPage() {
        View pager = (View) ebookviewer.mostCurrent._pager.getObject();
        // Zero-based page index from the horizontal scroll offset: scrollX 960 with a width of 480
        // gives 2. The code assumes every page is as wide as the pager.
        return pager.getScrollX() / pager.getWidth();
    }

    private static void back(ebookviewer v) {
        // Sends only the key-down event, straight to the activity.
        v.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void bookZipIsDownloadedUnzippedAndShown() throws Exception {
        downloadBook();

        assertEquals("eBook Buku Jingga Pakatan Rakyat perlu dimuatturun terlebih dahulu!", text(prompt.get(0)));
        for (int p = 1; p <= 3; p++)
            assertTrue(new File(book(), "page" + p + ".gif").exists());
        // The downloaded zip is deleted from the temp folder after unpacking.
        assertFalse(new File(modmyfunc._datafolder, "temp/ebooks/pr/manifesto/PR002.zip").exists());
        assertEquals(3, ebookviewer._totalpages); // counted from the files, not the caller's 31
        assertEquals(0, rows("SELECT * FROM Bookmarks").size());
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(3);
        assertEquals("muatturun eBook Buku Jingga Pakatan Rakyat selesai", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The viewer starts on the first page, index 0.
        assertEquals(0, shownPage());
        ViewGroup page1 = (ViewGroup) ((ViewGroup) ebookviewer.mostCurrent._pager.getObject()).getChildAt(0);
        ScrollView sv = (ScrollView) page1.getChildAt(0);
        assertNotNull(sv.getChildAt(0).getBackground()); // the page image
    }

    @Test
    public void goToPageRefusesMissingPagesAndTheLastPageReadReopens() throws Exception {
        ebookviewer v = downloadBook();

        // Answers in order: 9 is refused and its message confirmed, 0 is refused and confirmed,
        // then 2 is accepted. The refusal texts land at indexes 1 and 3.
        List<AlertDialog> seen = answer(type("9"), press(DialogInterface.BUTTON_POSITIVE), type("0"),
                press(DialogInterface.BUTTON_POSITIVE), type("2"));
        menu("Goto Page");
        assertEquals("Page number 9 not found!", text(seen.get(1)));
        assertEquals("Page number 0 not found!", text(seen.get(3)));
        idle();
        // Page 2 is shown as index 1.
        assertEquals(1, shownPage());

        back(v);
        idle();
        assertTrue(v.isFinishing());
        // On back, the zero-based index of the page on screen is saved to LastPageRead.
        assertEquals("1", rows("SELECT Page_No FROM LastPageRead").get(0));
        open(); // the book is there: no download asked
        assertEquals(1, shownPage());
    }

    @Test
    public void theFinishedDownloadsNotificationOpensTheBookInANewProcess() throws Exception {
        ebookviewer v = downloadBook();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Keeps the intent behind notification 3 so it can be launched after the process reset.
        android.content.Intent tap = shadowOf(shadowOf(nm).getNotification(3).contentIntent).getSavedIntent();
        answer(type("2"));
        menu("Goto Page");
        back(v);
        idle();

        // An empty asked list and a single request show that the saved book opens with no download
        // prompt and no second download.
        newProcess();
        List<AlertDialog> asked = answer(press(DialogInterface.BUTTON_NEUTRAL));
        launch(ebookviewer.class, tap);
        assertTrue(asked.isEmpty());
        assertEquals(1, requests.size());
        assertTrue(ebookviewer.mostCurrent._pnlbg2.getVisible());
        assertEquals(1, shownPage());
    }

    @Test
    public void bookmarksAreAddedListedAndOpenTheirPage() throws Exception {
        downloadBook();

        // The blank note " " is refused and asked for again, and "Bab satu" is then saved for page
        // 1.
        List<AlertDialog> seen = answer(type(" "), type("Bab satu"));
        menu("Bookmark this Page");
        assertEquals(2, seen.size()); // the blank note asked again
        answer(type("3"));
        menu("Goto Page");
        answer(type("Bab tiga"));
        menu("Bookmark this Page");
        answer(type("Bab tiga semula"));
        menu("Bookmark this Page"); // same page: the note is replaced
        // One row per page, ordered by Page_No.
        assertEquals("[1|Bab satu, 3|Bab tiga semula]", rows("SELECT Page_No, Remarks FROM Bookmarks ORDER BY Page_No").toString());

        menu("Bookmark Manager");
        assertTrue(ebookviewer.mostCurrent._pnlbg3.getVisible());
        View root = (View) ebookviewer.mostCurrent._pnlbg3.getObject();
        assertNotNull(shownTextView(root, "Bab tiga semula"));
        ((View) shownTextView(root, "Bab satu").getParent()).performClick();
        idle();
        assertTrue(ebookviewer.mostCurrent._pnlbg2.getVisible());
        assertEquals(0, shownPage());
    }

    @Test
    public void bookmarksAreDeletedSelectedOrAll() throws Exception {
        ebookviewer v = downloadBook();
        answer(type("Bab satu"));
        menu("Bookmark this Page");
        answer(type("2"), type("Bab dua"));
        menu("Goto Page");
        menu("Bookmark this Page");
        menu("Bookmark Manager");
        View root = (View) ebookviewer.mostCurrent._pnlbg3.getObject();

        // With no box checked, Delete Selected only shows a message, which the positive button
        // dismisses.
        List<AlertDialog> seen = answer(press(DialogInterface.BUTTON_POSITIVE));
        menu("Delete Selected");
        assertEquals("Select bookmark that you want to delete first!", text(seen.get(0)));
        ((CheckBox) ((ViewGroup) shownTextView(root, "Bab dua").getParent()).getChildAt(0)).setChecked(true);
        answer(press(DialogInterface.BUTTON_POSITIVE)); // Yes
        menu("Delete Selected");
        assertEquals("[1]", rows("SELECT Page_No FROM Bookmarks").toString());
        assertNull(shownTextView(root, "Bab dua"));

        // On the bookmark list, back returns to the pages instead of closing the viewer.
        back(v); // from the list back to the pages
        idle();
        assertFalse(v.isFinishing());
        assertTrue(ebookviewer.mostCurrent._pnlbg2.getVisible());

        menu("Bookmark Manager");
        answer(press(DialogInterface.BUTTON_POSITIVE)); // Yes
        menu("Delete All");
        assertEquals(0, rows("SELECT * FROM Bookmarks").size());
        assertNotNull(shownTextView(root, "Bookmark is empty!"));
    }

    @Test
    public void deletingTheBookRemovesItsFilesAndCloses() throws Exception {
        ebookviewer v = downloadBook();

        // The first press confirms the deletion and the second dismisses the message that follows.
        List<AlertDialog> seen = answer(press(DialogInterface.BUTTON_POSITIVE), press(DialogInterface.BUTTON_POSITIVE));
        menu("Delete this eBook");
        assertEquals("This eBook has been deleted !", text(seen.get(1)));
        // The book folder stays in place but is left empty.
        assertEquals(0, book().list().length);
        assertTrue(v.isFinishing());
    }

    @Test
    public void cancellingARunningDownloadClosesTheViewerAndLetsTheDeviceSleep() throws Exception {
        // The server holds its reply until the latch opens, so the download is still running when
        // it is cancelled.
        CountDownLatch release = new CountDownLatch(1);
        serve("drive.google.com/uc", r -> {
            await(release);
            return new MockResponse().setResponseCode(404);
        });
        ebookviewer v = open(press(DialogInterface.BUTTON_POSITIVE));
        idleUntil(() -> requests.size() == 1);
        // The partial wake lock the viewer holds while downloading; it must be released after the
        // cancel.
        PowerManager.WakeLock partial = ShadowPowerManager.getLatestWakeLock();
        assertTrue(partial.isHeld());

        answer(press(DialogInterface.BUTTON_POSITIVE)); // Yes
        menu("Cancel Download");
        // Opens the latch after the cancel so the server thread can finish; its 404 arrives only
        // after the viewer is closing.
        release.countDown();
        assertTrue(v.isFinishing());
        assertFalse(partial.isHeld());
    }

    @Test
    public void declinedFailedOrEmptyDownloadClosesTheViewer() throws Exception {
        // The 403 covers the first two cases; the declined case makes no request at all.
        serveBook(new MockResponse().setResponseCode(403));

        ebookviewer v = open(press(DialogInterface.BUTTON_NEUTRAL)); // Batal
        assertTrue(v.isFinishing());
        assertEquals(0, requests.size());

        // The second press dismisses the error message shown after the failed download.
        ebookviewer failed = open(press(DialogInterface.BUTTON_POSITIVE), press(DialogInterface.BUTTON_POSITIVE));
        idleUntil(failed::isFinishing);
        // The dialog text is passed as the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(text(prompt.get(1)), text(prompt.get(1)).startsWith("Error Code: 403\n")); // then the reason (none over HTTP/2)
        assertEquals("Download error", ShadowToast.getTextOfLatestToast());

        // The zip holds no .gif entry, so after unpacking there is no page file.
        serveBook(new MockResponse().setBody(zip("readme.txt")));
        ebookviewer empty = open(press(DialogInterface.BUTTON_POSITIVE), press(DialogInterface.BUTTON_POSITIVE));
        idleUntil(empty::isFinishing);
        assertEquals("eBook page file missing @ not found !", text(prompt.get(1)));
    }
}
