/*
 * Drives the Hisnul Muslim, Sahih Bukhari and Sahih Muslim readers under Robolectric the way a
 * user would. Each test starts from the dashboard and follows the started intents screen by
 * screen. It then checks the HTML loaded into the reader's WebView, the enabled state of the
 * bottom and top action bars, toasts, notifications and rows in the bundled SQLite databases under
 * the app's files directory. The helpers at the top turn a tap into the next launched activity and
 * keep list screens as controllers so a test can pause and resume them. They also open the
 * database files directly to edit or count rows. The two hadith readers are described by one
 * Reader table, so each Sahih test repeats its steps for both readers on the same dashboard.
 */
package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import okhttp3.mockwebserver.MockResponse;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Hisnul Muslim, Sahih Bukhari and Sahih Muslim: the readers of the bundled databases. */
public class DbReadersTest extends AppTestBase {

    /**
     * Host and path that the mock server answers for the audio files. The download test's request
     * line shows a name such as n2.mp3 appended to it, the number following the page shown.
     */
    private static final String MEDIA = "media.example/TnG/audio/hisnulmuslim/";

    // ---------------------------------------------------------------- helpers

    /** taps the list item or button showing text and opens the screen it starts */
    private <A extends Activity> A tap(Activity from, String text, Class<A> opens) {
        // The tap must come first, because opened() reads the intent this tap made the app start.
        tap(root(from), text);
        return opened(opens);
    }

    /** builds the activity the app asked Android to start, checking that it is cls */
    private <A extends Activity> A opened(Class<A> cls) {
        // Fails at once if the tap started a different screen, so a wrong list item shows up here
        // rather than in later checks.
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return launch(cls, i);
    }

    /** the same, kept as a controller so that the test can leave the screen and come back to it */
    private <A extends Activity> ActivityController<A> openedToReturn(Class<A> cls) {
        Intent i = nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and idle() lets the work it
        // posted finish before the test reads the screen.
        ActivityController<A> c = Robolectric.buildActivity(cls, i).setup();
        idle();
        return c;
    }

    /** taps text in the screen and leaves it paused, as the screen the tap opens does */
    private static void tapAway(ActivityController<?> from, String text) {
        tap(root(from.get()), text);
        // Starting another screen leaves this one running under Robolectric. Pausing it by hand
        // lets the resume in back() run the screen's resume code again, which is when the
        // favourite tests expect the lists to show the new marks.
        from.pause();
    }

    /** comes back to the screen */
    private Activity back(ActivityController<?> to) {
        to.resume();
        idle();
        return to.get();
    }

    /** the HTML last loaded into the activity's WebView */
    private static String page(Activity a) {
        // The WebView shadow records the last loadDataWithBaseURL call, so this is the whole page
        // the reader built, title and CSS included.
        return shadowOf(findView(root(a), WebView.class)).getLastLoadDataWithBaseURL().data;
    }

    private static SQLiteDatabase db(Activity a, String path) {
        // Opened read-write so tests can delete rows or drop tables under the running reader;
        // every caller closes it with try-with-resources.
        return SQLiteDatabase.openDatabase(new File(a.getFilesDir(), path).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private static long count(Activity a, String path, String sql) {
        try (SQLiteDatabase d = db(a, path)) {
            // longForQuery returns the first column of the first row, so each query passed here
            // must yield exactly one value.
            return android.database.DatabaseUtils.longForQuery(d, sql, null);
        }
    }

    /**
     * Walks the tree depth-first in child order, so list positions follow the layout order;
     * saveFontSizes depends on that order.
     */
    private static void editTexts(View v, List<EditText> out) {
        if (v instanceof EditText)
            out.add((EditText) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                editTexts(((ViewGroup) v).getChildAt(i), out);
    }

    /** in the font settings screen the reader opened: sets the translation size and saves */
    private void saveFontSizes(String module, int translationSize) {
        // Must run right after the tap on the reader's font action, since it takes the next
        // started intent.
        Intent i = nextStarted();
        assertEquals(fontsettingsactivity.class.getName(), i.getComponent().getClassName());
        // The font screen learns which reader's sizes it edits from the static _module, e.g.
        // "HISNULMUSLIM" or "SAHIHBUKHARI".
        assertEquals(module, fontsettingsactivity._module);
        fontsettingsactivity f = launch(fontsettingsactivity.class, i);
        List<EditText> sizes = new ArrayList<>();
        editTexts(root(f), sizes);
        // The fourth text field, index 3, holds the translation size that later shows up in the
        // page's .TranslationText rule.
        sizes.get(3).setText(String.valueOf(translationSize));
        tap(root(f), "Simpan");
        idle();
        // Saving with "Simpan" closes the font screen, and the reader's page is expected to be
        // redrawn without any further step.
        assertTrue(f.isFinishing());
    }

    private hisnulmuslim openHisnul() {
        tapTile(startApp(), "Hisnul Muslim");
        return opened(hisnulmuslim.class);
    }

    // ---------------------------------------------------------------- Hisnul Muslim

    @Test
    public void hisnulMuslimPagesThroughAGroup() throws Exception {
        // The "Zikir pagi" group holds three pages. The title counts them as (page/total), bottom
        // button 1 goes back and button 5 goes forward.
        hisnulmuslimzikr z = tap(openHisnul(), "Zikir pagi", hisnulmuslimzikr.class);
        String html = page(z);
        assertTrue(html, html.contains("<title>Zikir & Do'a 1 (1/3)</title>"));
        assertTrue(html.contains("<b>Zikir pagi</b>"));
        assertTrue(html.contains("Zikir pagi 1: Maha Suci Allah"));
        assertTrue(html.contains("Muslim</div>"));
        // On page 1 of 3 previous is off and next is on; two taps on next reach 3/3, where the two
        // swap.
        assertFalse(bottom(z._abbottom, 1).isEnabled());
        assertTrue(bottom(z._abbottom, 5).isEnabled());

        bottom(z._abbottom, 5).performClick();
        bottom(z._abbottom, 5).performClick();
        idle();
        html = page(z);
        assertTrue(html.contains("<title>Zikir & Do'a 1 (3/3)</title>"));
        assertTrue(html.contains("Zikir pagi 3: Allah Maha Besar"));
        assertTrue(bottom(z._abbottom, 1).isEnabled());
        assertFalse(bottom(z._abbottom, 5).isEnabled());

        // One step back from 3/3 lands on page 2, whose translation begins "Zikir pagi 2".
        bottom(z._abbottom, 1).performClick();
        idle();
        assertTrue(page(z).contains("Zikir pagi 2: Segala puji bagi Allah"));
    }

    @Test
    public void hisnulMuslimEmptyGroupOrBrokenDatabaseShowsAMessageAndCloses() throws Exception {
        hisnulmuslim h = openHisnul();
        String path = "hisnulmuslim/hisnulmuslim.db";
        try (SQLiteDatabase d = db(h, path)) {
            // Removing every row of the second group leaves "Zikir petang" with no pages to show.
            d.execSQL("DELETE FROM hm_zikr_text WHERE zikr_id = 2");
        }
        // The dialog appears while the screen is being created, so its answer is registered before
        // the tap that opens it.
        List<AlertDialog> box = answer(press(DialogInterface.BUTTON_POSITIVE));
        hisnulmuslimzikr z = tap(h, "Zikir petang", hisnulmuslimzikr.class);
        assertEquals("No record found !", text(answered(box, 0)));
        // Both an empty group and a failing query end the same way: the message is shown and the
        // screen finishes.
        assertTrue(z.isFinishing());

        try (SQLiteDatabase d = db(h, path)) {
            d.execSQL("DROP TABLE hm_zikr_text");
        }
        box = answer(press(DialogInterface.BUTTON_POSITIVE));
        z = tap(h, "Zikir pagi", hisnulmuslimzikr.class);
        // Once the table is dropped, the dialog shows the SQLite error text instead of the fixed
        // message.
        assertTrue(text(answered(box, 0)), text(answered(box, 0)).contains("no such table"));
        assertTrue(z.isFinishing());
    }

    @Test
    public void hisnulMuslimDownloadsTheMissingAudioThenPlaysIt() throws Exception {
        // Ten bytes served as the audio body; the test only compares them with the saved file.
        byte[] mp3 = {73, 68, 51, 4, 0, 0, 0, 0, 0, 0};
        serve(MEDIA + "n2.mp3", new okio.Buffer().write(mp3));
        hisnulmuslimzikr z = tap(openHisnul(), "Zikir pagi", hisnulmuslimzikr.class);
        // Moving to page 2 first makes the play button ask for n2.mp3.
        bottom(z._abbottom, 5).performClick();
        File audio = data("audio/hisnulmuslim/n2.mp3");
        // ShadowMediaPlayer needs info registered for a data source before it can play it. Here
        // that is a 60000 ms duration and no preparation delay, keyed by the path the file is
        // saved to.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));

        bottom(z._abbottom, 2).performClick();
        idleUntil(() -> hisnulmuslimzikr._mediaplayer1.IsPlaying());
        assertEquals("GET http://media.example/TnG/audio/hisnulmuslim/n2.mp3 HTTP/1.1", requests.get(0).getRequestLine());
        assertArrayEquals(mp3, Files.readAllBytes(audio.toPath()));
        // After the move into audio/hisnulmuslim, no copy of the download stays under temp/.
        assertFalse(data("temp/n2.mp3").exists());
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
        assertEquals("muatturun audio Zikir & Do'a selesai", notificationTitle(3));
        // While audio plays, play (button 2) is off and stop (button 4) is on.
        assertFalse(bottom(z._abbottom, 2).isEnabled());
        assertTrue(bottom(z._abbottom, 4).isEnabled());

        // stopped, it plays again from the saved file
        bottom(z._abbottom, 4).performClick();
        assertFalse(hisnulmuslimzikr._mediaplayer1.IsPlaying());
        bottom(z._abbottom, 2).performClick();
        idle();
        assertTrue(hisnulmuslimzikr._mediaplayer1.IsPlaying());
        // The second play reads the saved file, so the server still saw only the first request.
        assertEquals(1, requests.size());
    }

    @Test
    public void hisnulMuslimAudioKeepsItsPageWhenTheReaderMovesOnDuringTheDownload() throws Exception {
        // The latch holds back the server's answer until the test releases it, so the download is
        // still running when the page changes.
        CountDownLatch release = new CountDownLatch(1);
        serve(MEDIA + "n1.mp3", r -> {
            await(release);
            return new MockResponse().setBody("page 1");
        });
        hisnulmuslimzikr z = tap(openHisnul(), "Zikir pagi", hisnulmuslimzikr.class);
        bottom(z._abbottom, 2).performClick();
        idleUntil(() -> requests.size() == 1);
        // The reader moves to page 2 while page 1's audio is downloading.
        bottom(z._abbottom, 5).performClick();
        // the finished download tries page 2's audio, which is not there, while the flag is still up
        List<AlertDialog> asked = answer(press(DialogInterface.BUTTON_NEGATIVE));
        release.countDown();

        // _isdownloading is static, so the test waits for it to drop before reading the files.
        idleUntil(() -> !hisnulmuslimzikr._isdownloading);
        // The finished download is written under page 1's name even though page 2 is now shown.
        assertEquals("page 1", new String(Files.readAllBytes(data("audio/hisnulmuslim/n1.mp3").toPath()), "UTF-8"));
        // The dialog was answered "No", so page 2's audio was never fetched.
        assertFalse(data("audio/hisnulmuslim/n2.mp3").exists());
        assertEquals("Fail memang sedang dimuatturun! Tamatkannya?", text(answered(asked, 0)));
    }

    @Test
    public void hisnulMuslimAudioDownloadCanBeCancelledAndAnHttpErrorShowsItsCode() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        serve(MEDIA + "n1.mp3", r -> {
            await(release);
            return new MockResponse().setResponseCode(404);
        });
        hisnulmuslimzikr z = tap(openHisnul(), "Zikir pagi", hisnulmuslimzikr.class);
        bottom(z._abbottom, 2).performClick();
        // Waiting until the server holds the request makes the second play land while the download
        // is in flight.
        idleUntil(() -> requests.size() == 1);

        // play again while the file is still on its way: "Ya" gives the download up
        List<AlertDialog> d = answer(press(DialogInterface.BUTTON_POSITIVE));
        bottom(z._abbottom, 2).performClick();
        assertEquals("Fail memang sedang dimuatturun! Tamatkannya?", text(answered(d, 0)));
        assertEquals("muatturun audio Zikir & Do'a dibatalkan ...", notificationTitle(3));
        assertFalse(hisnulmuslimzikr._isdownloading);
        // the answer that comes later is dropped
        release.countDown();
        idle();
        // The 404 released here belongs to the abandoned request, so the notification still reads
        // as cancelled.
        assertEquals("muatturun audio Zikir & Do'a dibatalkan ...", notificationTitle(3));

        // a new try reports the error with its code
        d = answer(press(DialogInterface.BUTTON_POSITIVE));
        // The latch is already open, so this second request gets its 404 at once. The dialog shows
        // the class of error with its code, and no file is kept.
        bottom(z._abbottom, 2).performClick();
        assertEquals("Client Error - Code: 404", text(answered(d, 0)));
        assertEquals("muatturun audio Zikir & Do'a gagal !", notificationTitle(3));
        assertEquals(2, requests.size());
        assertFalse(data("audio/hisnulmuslim/n1.mp3").exists());
        assertFalse(hisnulmuslimzikr._mediaplayer1.IsPlaying());
    }

    @Test
    public void hisnulMuslimSavedFavouriteIsListedAndOpensAlone() throws Exception {
        tapTile(startApp(), "Hisnul Muslim");
        // The list is kept as a controller so the test can come back to it after saving the
        // favourite.
        ActivityController<hisnulmuslim> list = openedToReturn(hisnulmuslim.class);
        tapAway(list, "Zikir pagi");
        hisnulmuslimzikr z = opened(hisnulmuslimzikr.class);
        bottom(z._abbottom, 5).performClick();
        // Top action 2 saves the page shown as a favourite: here page 2, whose row has _id 2.
        action(z._abtop, 2).performClick();
        assertEquals("Your favourite do'a has been saved", ShadowToast.getTextOfLatestToast());
        String path = "hisnulmuslim/hisnulmuslim.db";
        assertEquals(1, count(z, path, "SELECT fav FROM hm_zikr_text WHERE _id = 2"));
        // The sum proves that only that one row was marked.
        assertEquals(1, count(z, path, "SELECT sum(fav) FROM hm_zikr_text"));

        // back on the list, the favourite follows the groups and opens alone
        assertNotNull(shownTextView(root(back(list)), "Kegemaran"));
        hisnulmuslimzikr f = tap(list.get(), "Zikir pagi 2: Segala puji bagi Allah", hisnulmuslimzikr.class);
        // Opened from the favourites group, the zikr stands alone as page 1 of 1, so next stays
        // off.
        assertTrue(page(f), page(f).contains("<title>Zikir & Do'a 1 (1/1)</title>"));
        assertTrue(page(f).contains("Zikir pagi 2: Segala puji bagi Allah"));
        assertFalse(bottom(f._abbottom, 5).isEnabled());
    }

    @Test
    public void hisnulMuslimSharesTheShownZikr() throws Exception {
        hisnulmuslimzikr z = tap(openHisnul(), "Zikir pagi", hisnulmuslimzikr.class);
        bottom(z._abbottom, 5).performClick();
        // Top action 1 shares the page shown, here page 2 of the group.
        action(z._abtop, 1).performClick();
        Intent send = shared();
        assertEquals("Zikir pagi", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The subject is the group name. The text joins the page's own script, its translation and
        // its source line, with a blank line between each.
        assertEquals("\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u064e\u0651\u0647\u0650\n\nZikir pagi 2: Segala puji bagi Allah\n\nMuslim",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void hisnulMuslimFontSettingsRedrawThePage() throws Exception {
        hisnulmuslimzikr z = tap(openHisnul(), "Zikir pagi", hisnulmuslimzikr.class);
        // Before saving, the page carries no 27pt rule, so the later check proves the new size
        // came from the settings.
        assertFalse(page(z).contains("font-size: 27pt;"));
        action(z._abtop, 3).performClick();
        saveFontSizes("HISNULMUSLIM", 27);
        assertTrue(page(z).contains(".TranslationText\n{\nfont-size: 27pt;"));
        // The redraw keeps the page the reader was on.
        assertTrue(page(z).contains("Zikir pagi 1: Maha Suci Allah"));
    }

    // ---------------------------------------------------------------- Sahih Bukhari, Sahih Muslim

    /** one of the two hadith readers: its dashboard caption, screens, database and font key */
    private static final class Reader {
        /**
         * word is the source name inside the test hadith text, db the path under getFilesDir()
         * that count() opens, and fontKey the value fontsettingsactivity._module must hold.
         */
        final String name, word, db, fontKey;
        /**
         * The three screens the reader opens in turn: the book list, a book's chapters, then a
         * chapter's text.
         */
        final Class<? extends Activity> books, chapters, content;

        Reader(String name, String word, String db, String fontKey, Class<? extends Activity> books,
                Class<? extends Activity> chapters, Class<? extends Activity> content) {
            this.name = name;
            this.word = word;
            this.db = db;
            this.fontKey = fontKey;
            this.books = books;
            this.chapters = chapters;
            this.content = content;
        }
    }

    /**
     * Both databases hold the same layout: book 1 "Kitab Wahyu" with two chapters and book 2
     * "Kitab Iman" with three. That is why every test can use the same captions for either reader.
     */
    private static final Reader[] READERS = {
        new Reader("Sahih Bukhari", "Bukhari", "shahihbukhari/shahihbukhari.db", "SAHIHBUKHARI",
                shahihbukharibook.class, shahihbukharichapter.class, shahihbukharicontent.class),
        new Reader("Sahih Muslim", "Muslim", "shahihmuslim/shahihmuslim.db", "SAHIHMUSLIM",
                shahihmuslimbook.class, shahihmuslimchapter.class, shahihmuslimcontent.class)};

    /** from the dashboard: the reader's book list, a book, then one of its chapters */
    private Activity openChapter(mainmenuactivity m, Reader r, String book, String chapter) {
        tapTile(m, r.name);
        // Each tap reads the intent started by the tap before it, so the three screens open in
        // this order.
        return tap(tap(opened(r.books), book, r.chapters), chapter, r.content);
    }

    private static clsactionbar bottomBar(Activity a) throws Exception {
        // The two content screens share no type that declares the bar, so the public field is read
        // by reflection; getField finds public fields only.
        return (clsactionbar) a.getClass().getField("_abbottom").get(a);
    }

    private static clsmyactionbar topBar(Activity a) throws Exception {
        return (clsmyactionbar) a.getClass().getField("_abtop").get(a);
    }

    @Test
    public void sahihReadsTheChapterPickedFromTheBookAndChapterLists() throws Exception {
        mainmenuactivity m = startApp();
        for (Reader r : READERS) {
            String html = page(openChapter(m, r, "Kitab Iman", "Bab kedua"));
            // "Bab kedua" of "Kitab Iman" is book 2, chapter 2, so both the title and the text
            // carry those numbers.
            assertTrue(html, html.contains("<title>" + r.name + " - 2. Kitab Iman</title>"));
            assertTrue(html.contains("<b>2. Bab kedua</b>"));
            assertTrue(html.contains(">Hadith " + r.word + " kitab 2 bab 2, baris 1.<br/>Baris 2.</div>"));
        }
    }

    @Test
    public void sahihPreviousAndNextCrossBooksAndStopAtBothEnds() throws Exception {
        mainmenuactivity m = startApp();
        for (Reader r : READERS) {
            Activity a = openChapter(m, r, "Kitab Wahyu", "Permulaan wahyu");
            clsactionbar bar = bottomBar(a);
            // Previous is off on the first chapter of the first book.
            assertFalse(bottom(bar, 1).isEnabled());
            // Wahyu 2, then over the end of book 1 to Iman 1, and back again
            bottom(bar, 2).performClick();
            bottom(bar, 2).performClick();
            assertTrue(page(a).contains("<title>" + r.name + " - 2. Kitab Iman</title>"));
            assertTrue(page(a).contains("kitab 2 bab 1,"));
            bottom(bar, 1).performClick();
            assertTrue(page(a).contains("<title>" + r.name + " - 1. Kitab Wahyu</title>"));
            assertTrue(page(a).contains("kitab 1 bab 2,"));
            assertTrue(bottom(bar, 1).isEnabled());
            // to the last chapter of the last book, where next is off
            for (int i = 0; i < 3; i++)
                bottom(bar, 2).performClick();
            assertTrue(page(a).contains("kitab 2 bab 3,"));
            assertFalse(bottom(bar, 2).isEnabled());
            assertTrue(bottom(bar, 1).isEnabled());
            // A click on the disabled next button leaves the last chapter in place.
            bottom(bar, 2).performClick();
            assertTrue(page(a).contains("kitab 2 bab 3,"));
        }
    }

    @Test
    public void sahihSavesTheChapterAsFavouriteAndReportsADatabaseError() throws Exception {
        mainmenuactivity m = startApp();
        for (Reader r : READERS) {
            Activity a = openChapter(m, r, "Kitab Iman", "Bab ketiga");
            // Top action 2 saves the chapter as a favourite and marks its book as well.
            action(topBar(a), 2).performClick();
            assertEquals("Your favourite hadith has been saved", ShadowToast.getTextOfLatestToast());
            assertEquals(1, count(a, r.db, "SELECT favourite FROM chapter WHERE book_id = 2 AND chapter_id = 3"));
            assertEquals(1, count(a, r.db, "SELECT sum(favourite) FROM chapter"));
            assertEquals(1, count(a, r.db, "SELECT favourite FROM book WHERE book_id = 2"));
            // Each sum is 1, so exactly one chapter and one book were marked.
            assertEquals(1, count(a, r.db, "SELECT sum(favourite) FROM book"));

            // delete() must succeed, which also proves the file was there while the reader had it
            // open.
            assertTrue(new File(a.getFilesDir(), r.db).delete());
            List<AlertDialog> d = answer(press(DialogInterface.BUTTON_POSITIVE));
            action(topBar(a), 2).performClick();
            assertEquals("Error", String.valueOf(shadowOf(answered(d, 0)).getTitle()));
            // The failed save shows an error dialog and does not create the database file again.
            assertFalse(new File(a.getFilesDir(), r.db).exists());
        }
    }

    @Test
    public void sahihListsMarkTheFavouriteChapterAndItsBook() throws Exception {
        mainmenuactivity m = startApp();
        for (Reader r : READERS) {
            tapTile(m, r.name);
            // The book list and the chapter list are kept as controllers so each can be resumed
            // after the favourite is saved.
            ActivityController<? extends Activity> books = openedToReturn(r.books);
            tapAway(books, "Kitab Iman");
            ActivityController<? extends Activity> chapters = openedToReturn(r.chapters);
            tapAway(chapters, "Bab ketiga");
            action(topBar(opened(r.content)), 2).performClick();
            // Resumed lists put "★ " before the marked chapter and its book; the other entries
            // keep their plain captions.
            assertNotNull(shownTextView(root(back(chapters)), "★ Bab 3"));
            assertNotNull(shownTextView(root(chapters.get()), "Bab 2"));
            assertNotNull(shownTextView(root(back(books)), "★ Kitab 2"));
            assertNotNull(shownTextView(root(books.get()), "Kitab 1"));
        }
    }

    @Test
    public void sahihSharesTheChapterText() throws Exception {
        mainmenuactivity m = startApp();
        for (Reader r : READERS) {
            action(topBar(openChapter(m, r, "Kitab Iman", "Bab ketiga")), 1).performClick();
            Intent send = shared();
            assertEquals(r.name + ": Bab ketiga", send.getStringExtra(Intent.EXTRA_SUBJECT));
            // The share starts with two newlines. The line break that the page shows as <br/>
            // arrives here as \r.
            assertEquals("\n\nHadith " + r.word + " kitab 2 bab 3, baris 1.\rBaris 2.", send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void sahihFontSettingsRedrawTheChapter() throws Exception {
        mainmenuactivity m = startApp();
        // Each reader gets its own size, 25 then 26. That way the assertFalse for the second
        // reader is not met by a size the first reader saved.
        int size = 25;
        for (Reader r : READERS) {
            Activity a = openChapter(m, r, "Kitab Wahyu", "Bab kedua");
            assertFalse(page(a).contains("font-size: " + size + "pt;"));
            action(topBar(a), 3).performClick();
            saveFontSizes(r.fontKey, size);
            assertTrue(page(a).contains(".TranslationText\n{\nfont-size: " + size + "pt;"));
            // After the redraw the chapter shown is still book 1, chapter 2.
            assertTrue(page(a).contains("kitab 1 bab 2,"));
            size++;
        }
    }
}
