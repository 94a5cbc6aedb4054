/*
 * Drives the four dashboard readers in Robolectric and checks what each one renders, lists, shares
 * and plays. `openReader` starts the app, taps a tile, checks which activity the started intent
 * names and builds that activity from it. Tests then click bar buttons found by index and read
 * back the HTML loaded into the WebView, the share intent, dialogs, toasts, notifications and
 * files under `modmyfunc._datafolder`. Dialog answers are always registered with `answer(...)`
 * before the click that shows the dialog. Audio tests put a zip on the mock server with `serve`
 * and register the unpacked path with `addMedia` before pressing play.
 */
package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** the readers reached from the dashboard: Ayat Ruqyah, Doa Harian, Doa Al-Quran, Hadith 40 */
public class ReadersTest extends AppTestBase {
    static final String CRLF = "\n";

    /** starts the app, taps the dashboard button with that caption and builds the reader it starts */
    static <A extends Activity> ActivityController<A> openReader(AppTestBase t, String caption, Class<A> cls) {
        // The tap has to come before `nextStarted()`, because the intent it returns is the one the
        // tile fired. The class-name assertion makes a wrong tile fail here, not later with a
        // confusing cast.
        tapTile(t.startApp(), caption);
        Intent i = t.nextStarted();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // `setup()` runs the activity through create, start and resume. The following `idle()`
        // runs work those callbacks posted, such as the first page load, so callers can read the
        // page at once.
        ActivityController<A> c = Robolectric.buildActivity(cls, i).setup();
        t.idle();
        return c;
    }

    <A extends Activity> A open(String caption, Class<A> cls) {
        return openReader(this, caption, cls).get();
    }

    /** the HTML last loaded into the reader's WebView */
    static String page(anywheresoftware.b4a.objects.WebViewWrapper w) {
        // Reads the data argument of the latest `loadDataWithBaseURL` on the wrapped WebView. Each
        // call sees whatever the reader last rendered, so calling it again after a click gives the
        // new page.
        return shadowOf((WebView) w.getObject()).getLastLoadDataWithBaseURL().data;
    }

    /** the font size (pt) the page's style gives the class */
    static String size(String html, String cssClass) {
        // Matches a rule such as `.ArabicText { font-family: x; font-size: 16pt;` and captures
        // `16`. The font-family part is optional, and a class without a pt size gives null, so an
        // assertEquals against a number then fails.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\." + cssClass + "\\s*\\{\\s*(?:font-family: [^;]*;\\s*)?font-size: (\\d+)pt;").matcher(html);
        return m.find() ? m.group(1) : null;
    }

    /** checks the list dialog's title and items */
    static void assertItems(AlertDialog d, String title, String... items) {
        assertEquals(title, shadowOf(d).getTitle().toString());
        // The dialog items are CharSequences and may not be Strings, so they are turned into
        // Strings before `assertArrayEquals` compares them element by element with equals.
        CharSequence[] got = shadowOf(d).getItems();
        String[] s = new String[got.length];
        for (int i = 0; i < s.length; i++)
            s[i] = got[i].toString();
        assertArrayEquals(items, s);
    }

    /** a zip of the named tracks, each holding "mp3 of <name>" */
    static okio.Buffer zip(String... names) throws Exception {
        // Builds alternating name/content pairs for the base zip helper. For example `zip("a.mp3",
        // "b.mp3")` passes `["a.mp3", "mp3 of a.mp3", "b.mp3", "mp3 of b.mp3"]`, so each unpacked
        // file can be checked by its text.
        Object[] entries = new Object[2 * names.length];
        for (int i = 0; i < names.length; i++) {
            entries[2 * i] = names[i];
            entries[2 * i + 1] = "mp3 of " + names[i];
        }
        return AppTestBase.zip(entries);
    }

    static void addMedia(String path) {
        // Registers the path with ShadowMediaPlayer, giving a 1000 ms duration and no preparation
        // delay. Without this the shadow player cannot prepare the file. The 1000 ms length is why
        // idling 1500 ms later reaches the end of the track.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    // ---------------------------------------------------------------- Ayat Ruqyah

    @Test
    public void ayatRuqyahPagesThroughVersesInFontSizes() throws Exception {
        ayatruqyah a = open("Ayat Ruqyah", ayatruqyah.class);
        String html = page(a._webview1);
        assertTrue(html.contains("<title>Ayat-ayat Ruqyah (1)</title>"));
        assertTrue(html.contains("src: url('file:///android_asset/islamicfont.ttf')"));
        assertEquals("16", size(html, "TitleText"));
        assertEquals("16", size(html, "ArabicText"));
        assertEquals("12", size(html, "TranslationText"));
        assertTrue(html.contains("<b>Al-Fatihah</b>"));
        assertTrue(html.contains("dir='rtl' lang='ar'>بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ</div>"));
        // On the first verse the back button (index 1) is disabled. Index 5 is next.
        assertFalse(bottom(a._abbottom, 1).isEnabled());
        bottom(a._abbottom, 5).performClick();
        assertTrue(page(a._webview1).contains("<b>Ayat Kursi</b>"));
        assertTrue(page(a._webview1).contains("Allah, tiada Tuhan melainkan Dia,<br/>Yang Tetap Hidup"));
        bottom(a._abbottom, 5).performClick();
        assertTrue(page(a._webview1).contains("<b>Al-Ikhlas</b>"));
        // the last verse: next is off, back goes one verse down
        assertFalse(bottom(a._abbottom, 5).isEnabled());
        bottom(a._abbottom, 1).performClick();
        assertTrue(page(a._webview1).contains("<title>Ayat-ayat Ruqyah (2)</title>"));
    }

    @Test
    public void ayatRuqyahListPicksVerse() throws Exception {
        ayatruqyah a = open("Ayat Ruqyah", ayatruqyah.class);
        // `pick(2)` answers with the zero-based item 2. Of the three listed verses that is
        // Al-Ikhlas, the last one, which is why next ends up disabled.
        List<AlertDialog> d = answer(pick(2));
        action(a._abtop, 0).performClick();
        assertItems(d.get(0), "Pilihan Ayat", "Al-Fatihah", "Ayat Kursi", "Al-Ikhlas");
        assertTrue(page(a._webview1).contains("<b>Al-Ikhlas</b>"));
        assertFalse(bottom(a._abbottom, 5).isEnabled());
        // closing the list keeps the verse
        d = answer(cancel());
        action(a._abtop, 0).performClick();
        // A size of 1 shows that only the list dialog came up. After it was cancelled the page
        // still holds the verse picked before.
        assertTrue(d.size() == 1 && page(a._webview1).contains("<b>Al-Ikhlas</b>"));
    }

    @Test
    public void ayatRuqyahSharesVerseAsText() throws Exception {
        ayatruqyah a = open("Ayat Ruqyah", ayatruqyah.class);
        bottom(a._abbottom, 5).performClick();
        action(a._abtop, 1).performClick();
        Intent send = shared();
        assertEquals("Ayat Ruqyah", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text begins with a line break, then the title, a blank line, the Arabic, a
        // blank line and the translation. The `<br/>` seen in the page at verse 2 becomes a line
        // break here.
        assertEquals(CRLF + "Ayat Kursi" + CRLF + CRLF + "اللَّهُ لَا إِلَٰهَ إِلَّا هُوَ الْحَيُّ الْقَيُّومُ (٢٥٥)" + CRLF + CRLF
                + "Allah, tiada Tuhan melainkan Dia," + CRLF + "Yang Tetap Hidup, Yang Kekal.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ayatRuqyahDownloadsAudioZipThenPlays() throws Exception {
        serve("onedrive.live.com/download", zip("ruqyah01.mp3", "ruqyah02.mp3", "ruqyah03.mp3"));
        ayatruqyah a = open("Ayat Ruqyah", ayatruqyah.class);
        File audio = new File(modmyfunc._datafolder, "audio/ruqyah");
        addMedia(new File(audio, "ruqyah01.mp3").getPath());
        // Index 2 is play. With no audio on disk it first downloads the zip, unpacks it into
        // `audio/ruqyah` and then plays track 1.
        bottom(a._abbottom, 2).performClick();
        idleUntil(() -> ayatruqyah._mediaplayer1.IsPlaying());
        // The download request must carry the cid query parameter with exactly this value.
        assertEquals("CID_PLACEHOLDER", url(requests.get(0)).queryParameter("cid"));
        // Track 3 is checked, not only the track being played, which shows every entry in the zip
        // was unpacked with its own content.
        assertEquals("mp3 of ruqyah03.mp3", new String(java.nio.file.Files.readAllBytes(new File(audio, "ruqyah03.mp3").toPath()), "UTF-8"));
        // The downloaded zip under `temp` is removed once it has been unpacked.
        assertFalse(new File(modmyfunc._datafolder, "temp/ruqyah.zip").exists());
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
        assertEquals("muatturun audio ayat2 ruqyah selesai", notificationTitle(3));
        // while playing: play off, pause and stop on; the end of the track offers play again
        assertFalse(bottom(a._abbottom, 2).isEnabled());
        assertTrue(bottom(a._abbottom, 3).isEnabled() && bottom(a._abbottom, 4).isEnabled());
        // 1500 ms runs past the 1000 ms duration given in `addMedia`, so the player completes.
        // Play becomes enabled again and stop becomes disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(ayatruqyah._mediaplayer1.IsPlaying());
        assertTrue(bottom(a._abbottom, 2).isEnabled());
        assertFalse(bottom(a._abbottom, 4).isEnabled());
    }

    @Test
    public void ayatRuqyahSecondPlayWhileDownloadingOffersCancel() throws Exception {
        okio.Buffer tracks = zip("ruqyah01.mp3", "ruqyah02.mp3", "ruqyah03.mp3");
        // The body is throttled to 64 bytes every 150 ms, so the transfer is still running when
        // back is pressed and play is pressed a second time.
        serve("onedrive.live.com/download", r -> new MockResponse().setBody(tracks.clone()).throttleBody(64, 150, TimeUnit.MILLISECONDS));
        ayatruqyah a = open("Ayat Ruqyah", ayatruqyah.class);
        File audio = new File(modmyfunc._datafolder, "audio/ruqyah");
        addMedia(new File(audio, "ruqyah01.mp3").getPath());
        bottom(a._abbottom, 2).performClick();
        // Back does not close the screen while downloading
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        // The positive button is the "Ya" of the cancel question. It is set up before the second
        // tap that asks it.
        List<AlertDialog> busy = answer(press(DialogInterface.BUTTON_POSITIVE));
        bottom(a._abbottom, 2).performClick();
        assertEquals("Fail memang sedang dimuatturun! Hentikan?", text(busy.get(0)));
        // Ya stops the transfer: past the time it would have taken, nothing is unpacked or played
        for (int i = 0; i < 4; i++)
            idle();
        assertEquals("muatturun audio ayat2 ruqyah dibatalkan ...", notificationTitle(3));
        assertFalse(new File(audio, "ruqyah01.mp3").exists());
        assertFalse(ayatruqyah._mediaplayer1.IsPlaying());
        // Play downloads afresh
        bottom(a._abbottom, 2).performClick();
        idleUntil(() -> ayatruqyah._mediaplayer1.IsPlaying());
        // The first, cancelled request and this fresh one make two. The cancelled download is not
        // resumed.
        assertEquals(2, requests.size());
        assertEquals("muatturun audio ayat2 ruqyah selesai", notificationTitle(3));
    }

    @Test
    public void ayatRuqyahRejectsZipWithEntryOutsideAudioFolder() throws Exception {
        // The second entry's path climbs out of the target folder. The whole zip is rejected, so
        // even the valid first entry is not written, as checked below.
        serve("onedrive.live.com/download", zip("ruqyah01.mp3", "../escaped.mp3"));
        ayatruqyah a = open("Ayat Ruqyah", ayatruqyah.class);
        List<AlertDialog> error = answer(press(DialogInterface.BUTTON_POSITIVE));
        bottom(a._abbottom, 2).performClick();
        assertEquals("Invalid entry path in ruqyah.zip", text(answered(error, 0)));
        assertEquals("Ralat muatturun", shadowOf(error.get(0)).getTitle().toString());
        // The escaping entry would have landed in `audio` next to the `ruqyah` folder. Its absence
        // shows the check ran before anything was written.
        assertFalse(new File(modmyfunc._datafolder, "audio/escaped.mp3").exists());
        assertFalse(new File(modmyfunc._datafolder, "audio/ruqyah/ruqyah01.mp3").exists());
        assertFalse(new File(modmyfunc._datafolder, "temp/ruqyah.zip").exists());
        assertEquals("muatturun audio ayat2 ruqyah gagal !", notificationTitle(3));
        assertFalse(ayatruqyah._mediaplayer1.IsPlaying());

        // a reply that is no zip at all fails the same way, and the download may be tried again
        serve("onedrive.live.com/download", "no zip");
        error = answer(press(DialogInterface.BUTTON_POSITIVE));
        bottom(a._abbottom, 2).performClick();
        assertEquals("Ralat muatturun", shadowOf(answered(error, 0)).getTitle().toString());
        assertFalse(new File(modmyfunc._datafolder, "temp/ruqyah.zip").exists());
        // The flag is clear again after the failure, so a later press of play starts a new
        // download and does not ask to cancel.
        assertFalse(ayatruqyah._isdownloading);
    }

    // ---------------------------------------------------------------- Hadith 40

    @Test
    public void hadith40PagesThroughHadithsInFontSizes() throws Exception {
        hadith40 a = open("Hadith 40", hadith40.class);
        String html = page(a._webview1);
        assertTrue(html.contains("<title>Hadith Arba'in (1)</title>"));
        // The Hadith reader embeds the DejaVu Sans font, where Ayat Ruqyah uses `islamicfont.ttf`.
        assertTrue(html.contains("src: url('file:///android_asset/dejavusans.ttf')"));
        assertEquals("16", size(html, "TitleText"));
        assertEquals("16", size(html, "ArabicText"));
        assertEquals("12", size(html, "TranslationText"));
        assertTrue(html.contains("<b>Hadith 1: Niat</b>"));
        // the byte-order mark that opens the Arabic file is not shown
        assertTrue(html.contains("lang='AR'>إِنَّمَا الْأَعْمَالُ بِالنِّيَّاتِ</div>"));
        // The narrator line sits in its own `riwayat` div inside the translation block, after a
        // `<br/>`.
        assertTrue(html.contains("niat.<br/><div class=\"riwayat\">(Riwayat Bukhari dan Muslim)</div></div>"));
        assertFalse(bottom(a._abbottom, 1).isEnabled());
        bottom(a._abbottom, 5).performClick();
        html = page(a._webview1);
        assertTrue(html.contains("<b>Hadith 2: Islam, Iman dan Ihsan</b>"));
        assertTrue(html.contains("lang='AR'>مَا الْإِسْلَامُ</div>"));
        bottom(a._abbottom, 5).performClick();
        assertTrue(page(a._webview1).contains("<b>Hadith 3: Rukun Islam</b>"));
        // Three hadiths are listed, so after two presses of next the next button is disabled on
        // the third.
        assertFalse(bottom(a._abbottom, 5).isEnabled());
        bottom(a._abbottom, 1).performClick();
        assertTrue(page(a._webview1).contains("<title>Hadith Arba'in (2)</title>"));
    }

    @Test
    public void hadith40ListPicksHadith() throws Exception {
        hadith40 a = open("Hadith 40", hadith40.class);
        // `pick(1)` is the zero-based second item, Hadith 2.
        List<AlertDialog> d = answer(pick(1));
        action(a._abtop, 0).performClick();
        assertItems(d.get(0), "Pilihan Hadith", "Hadith 1: Niat", "Hadith 2: Islam, Iman dan Ihsan", "Hadith 3: Rukun Islam");
        assertTrue(page(a._webview1).contains("<b>Hadith 2: Islam, Iman dan Ihsan</b>"));
        d = answer(cancel());
        action(a._abtop, 0).performClick();
        // Cancelling the list leaves hadith 2 showing, and the title number confirms the position.
        assertTrue(d.size() == 1 && page(a._webview1).contains("<title>Hadith Arba'in (2)</title>"));
    }

    @Test
    public void hadith40SharesHadithWithoutTags() throws Exception {
        hadith40 a = open("Hadith 40", hadith40.class);
        action(a._abtop, 1).performClick();
        Intent send = shared();
        // This subject carries the hadith number, unlike the subjects of the other readers.
        assertEquals("Hadith Arbain (1)", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Tags are stripped when sharing. The `<br/>` before the riwayat div becomes a line break,
        // and the div itself leaves only its text.
        assertEquals("\n\nHadith 1: Niat\n\nإِنَّمَا الْأَعْمَالُ بِالنِّيَّاتِ\n\n"
                + "Sesungguhnya setiap amalan bergantung kepada niat.\n(Riwayat Bukhari dan Muslim)", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void hadith40DownloadsAudioZipThenPlays() throws Exception {
        serve("onedrive.live.com/download", zip("nawawi01.mp3", "nawawi02.mp3", "nawawi03.mp3"));
        hadith40 a = open("Hadith 40", hadith40.class);
        File audio = new File(modmyfunc._datafolder, "audio/hadith40");
        addMedia(new File(audio, "nawawi01.mp3").getPath());
        bottom(a._abbottom, 2).performClick();
        idleUntil(() -> hadith40._mediaplayer1.IsPlaying());
        // The Hadith download uses its own cid value, separate from the one for Ayat Ruqyah.
        assertEquals("YOUR_CID", url(requests.get(0)).queryParameter("cid"));
        assertEquals("mp3 of nawawi02.mp3", new String(java.nio.file.Files.readAllBytes(new File(audio, "nawawi02.mp3").toPath()), "UTF-8"));
        assertFalse(new File(modmyfunc._datafolder, "temp/hadith40.zip").exists());
        assertEquals("Download complete", ShadowToast.getTextOfLatestToast());
        assertEquals("muatturun audio hadith arba'in selesai", notificationTitle(3));
        assertTrue(bottom(a._abbottom, 3).isEnabled());
        // the next hadith stops the audio of this one
        bottom(a._abbottom, 5).performClick();
        assertFalse(hadith40._mediaplayer1.IsPlaying());
        assertTrue(bottom(a._abbottom, 2).isEnabled());
        assertFalse(bottom(a._abbottom, 3).isEnabled());
    }

    @Test
    public void hadith40DownloadFailuresShowMessage() throws Exception {
        serve("onedrive.live.com/download", r -> new MockResponse().setResponseCode(500));
        hadith40 a = open("Hadith 40", hadith40.class);
        List<AlertDialog> error = answer(press(DialogInterface.BUTTON_POSITIVE));
        bottom(a._abbottom, 2).performClick();
        // For an HTTP error status the dialog message ends with the status code, here " - Code:
        // 500".
        assertTrue(text(answered(error, 0)).endsWith(" - Code: 500"));
        assertEquals("Ralat muatturun", shadowOf(error.get(0)).getTitle().toString());
        assertEquals("muatturun audio hadith arba'in gagal !", notificationTitle(3));
        // a transfer cut off midway: the failure is reported and nothing is played
        okio.Buffer big = zip("nawawi01.mp3").write(new byte[200000]);
        serve("onedrive.live.com/download", r -> new MockResponse().setBody(big.clone()).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        List<AlertDialog> cut = answer(press(DialogInterface.BUTTON_POSITIVE));
        bottom(a._abbottom, 2).performClick();
        assertEquals("Ralat muatturun", shadowOf(answered(cut, 0)).getTitle().toString());
        String m = text(cut.get(0));
        // A dropped connection gives a non-empty message with no "Code:" part, which tells it
        // apart from the HTTP status case above.
        assertTrue(m.length() > 0 && !m.contains("Code:"));
        // One request for the 500 and one for the cut transfer. No retry happens in between.
        assertEquals(2, requests.size());
        assertFalse(new File(modmyfunc._datafolder, "audio/hadith40/nawawi01.mp3").exists());
        assertFalse(hadith40._mediaplayer1.IsPlaying());
    }

    // ---------------------------------------------------------------- Doa Harian

    @Test
    public void doaHarianPagesThroughDuasInFontSizes() throws Exception {
        doaharian a = open("Doa Harian", doaharian.class);
        String html = page(a._webview1);
        assertTrue(html.contains("<title>Do'a Harian (1)</title>"));
        assertTrue(html.contains("src: url('file:///android_asset/dejavusans.ttf')"));
        assertEquals("16", size(html, "TitleText"));
        assertEquals("16", size(html, "ArabicText"));
        assertEquals("12", size(html, "TranslationText"));
        assertTrue(html.contains("<b>Doa Sebelum Makan</b>"));
        assertTrue(html.contains("lang='ar'>بِسْمِ اللَّهِ</div>"));
        assertFalse(bottom(a._abbottom, 1).isEnabled());
        // This reader has only back and next on its bar, so next is index 2, not 5.
        bottom(a._abbottom, 2).performClick();
        assertTrue(page(a._webview1).contains("<b>Doa Selepas Makan</b>"));
        bottom(a._abbottom, 2).performClick();
        // The translation keeps its line breaks as `<br/>` in the page.
        assertTrue(page(a._webview1).contains("Dengan nama-Mu ya Allah,<br/>aku hidup dan aku mati."));
        assertFalse(bottom(a._abbottom, 2).isEnabled());
        bottom(a._abbottom, 1).performClick();
        assertTrue(page(a._webview1).contains("<title>Do'a Harian (2)</title>"));
    }

    @Test
    public void doaHarianListPicksDua() throws Exception {
        doaharian a = open("Doa Harian", doaharian.class);
        List<AlertDialog> d = answer(pick(2));
        action(a._abtop, 0).performClick();
        assertItems(d.get(0), "Pilihan Do'a", "Doa Sebelum Makan", "Doa Selepas Makan", "Doa Sebelum Tidur");
        assertTrue(page(a._webview1).contains("<b>Doa Sebelum Tidur</b>"));
        d = answer(cancel());
        action(a._abtop, 0).performClick();
        // `pick(2)` picked the third dua. Cancelling the list later leaves the title at "(3)".
        assertTrue(d.size() == 1 && page(a._webview1).contains("<title>Do'a Harian (3)</title>"));
    }

    @Test
    public void doaHarianSharesDuaAsText() throws Exception {
        doaharian a = open("Doa Harian", doaharian.class);
        bottom(a._abbottom, 2).performClick();
        bottom(a._abbottom, 2).performClick();
        action(a._abtop, 1).performClick();
        Intent send = shared();
        assertEquals("Do'a Harian", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Two presses of next reach the third dua, so its title, Arabic and translation are
        // shared. The translation's `<br/>` becomes a line break.
        assertEquals("\n\nDoa Sebelum Tidur\n\nبِاسْمِكَ اللَّهُمَّ أَحْيَا وَأَمُوتُ\n\nDengan nama-Mu ya Allah,\naku hidup dan aku mati.",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---------------------------------------------------------------- Doa Al-Quran

    @Test
    public void doaQuranPagesThroughDuasWithReference() throws Exception {
        doaquran a = open("Doa Al-Quran", doaquran.class);
        String html = page(a._webview1);
        assertTrue(html.contains("<title>Do'a dalam Al-Quran (1)</title>"));
        assertEquals("16", size(html, "TitleText"));
        assertEquals("16", size(html, "ArabicText"));
        assertEquals("12", size(html, "TranslationText"));
        // Doa Al-Quran adds a fourth class, ReferenceText, at the same 12pt as the translation.
        assertEquals("12", size(html, "ReferenceText"));
        assertTrue(html.contains("<b>Doa Kebaikan Dunia dan Akhirat</b>"));
        assertTrue(html.contains("lang='ar'>رَبَّنَا آتِنَا فِي الدُّنْيَا حَسَنَةً</div>"));
        assertTrue(html.contains("<div class='ReferenceText'>Al-Baqarah: 201</div>"));
        assertFalse(bottom(a._abbottom, 1).isEnabled());
        bottom(a._abbottom, 2).performClick();
        // Each dua has its own surah reference. The second dua's reference is "Taha: 114".
        assertTrue(page(a._webview1).contains("<div class='ReferenceText'>Taha: 114</div>"));
        bottom(a._abbottom, 2).performClick();
        assertTrue(page(a._webview1).contains("<b>Doa Untuk Ibu Bapa</b>"));
        assertFalse(bottom(a._abbottom, 2).isEnabled());
        bottom(a._abbottom, 1).performClick();
        assertTrue(page(a._webview1).contains("<title>Do'a dalam Al-Quran (2)</title>"));
    }

    @Test
    public void doaQuranListPicksDua() throws Exception {
        doaquran a = open("Doa Al-Quran", doaquran.class);
        List<AlertDialog> d = answer(pick(1));
        action(a._abtop, 0).performClick();
        assertItems(d.get(0), "Pilihan Do'a", "Doa Kebaikan Dunia dan Akhirat", "Doa Tambah Ilmu", "Doa Untuk Ibu Bapa");
        assertTrue(page(a._webview1).contains("<b>Doa Tambah Ilmu</b>"));
        d = answer(cancel());
        action(a._abtop, 0).performClick();
        assertTrue(d.size() == 1 && page(a._webview1).contains("<title>Do'a dalam Al-Quran (2)</title>"));
    }

    @Test
    public void doaQuranSharesDuaWithSurah() throws Exception {
        doaquran a = open("Doa Al-Quran", doaquran.class);
        bottom(a._abbottom, 2).performClick();
        bottom(a._abbottom, 2).performClick();
        action(a._abtop, 1).performClick();
        Intent send = shared();
        assertEquals("Do'a dalam Al-Quran", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The reference comes last, after a blank line following the translation.
        assertEquals("\n\nDoa Untuk Ibu Bapa\n\nرَبِّ ارْحَمْهُمَا\n\nWahai Tuhanku,\nkasihanilah mereka berdua.\n\nAl-Isra': 24",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
