/*
 * Tests the two dashboards reached from the main menu tiles "Kenali PAS" and "Menu PRU13",
 * checking where each tile leads. A tile may fire an external VIEW intent, open the in-app
 * webbrowser1activity or the ebook viewer, show a picker dialog, or open a sub-menu activity.
 * Kenali PAS first downloads its menu JSON; when the download succeeds the file replaces the
 * bundled copy under settings/, and otherwise the bundled menu with pas.example links stays in
 * use. Each test starts the app, taps a tile, launches the started intent with launch() and reads
 * the static fields the app sets before starting the next screen. serve, answer, pick, tapTile,
 * install and the view finders are inherited from AppTestBase.
 */
package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** "Kenali PAS" and "Menu PRU13" dashboards */
public class MenusTest extends AppTestBase {
    // ---- Kenali PAS ----

    private knowpasmenuactivity openKnowPas() {
        tapTile(startApp(), "Kenali PAS");
        knowpasmenuactivity k = launch(knowpasmenuactivity.class, nextStarted());
        // Runs queued work until the "Sejarah" label is shown, so every caller starts with the
        // tiles in place.
        idleUntil(() -> shownTextView(root(k), "Sejarah") != null);
        return k;
    }

    /**
     * Links meant for the outside browser leave the app as a plain ACTION_VIEW intent whose data
     * is the URL.
     */
    private void assertBrowser(String url, Intent i) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    @Test
    public void downloadedMenuReplacesTheBundledOneAndSectionsOpenTheirLink() throws Exception {
        // One key per section. Some sections hold empty lists, and lagurasmi holds a videoid
        // instead of a title and url, so the file must be accepted whole even where a section has
        // no link.
        String menu = "{\"sejarah\":[{\"title\":\"Sejarah\",\"url\":\"https://baru.example/sejarah\"}],"
                + "\"misivisi\":[{\"title\":\"M\",\"url\":\"https://baru.example/misi\"}],"
                + "\"perlembagaan\":[{\"title\":\"P\",\"url\":\"https://baru.example/perlembagaan\"}],"
                + "\"organisasi\":[],\"keahlian\":[],\"direktorikawasan\":[],\"lagurasmi\":[{\"videoid\":\"v1\"}],"
                + "\"hubungikami\":[{\"title\":\"H\",\"url\":\"https://baru.example/hubungi\"}]}";
        // Only requests whose URL matches this address get the menu body; anything else is not
        // served.
        serve("onedrive.live.com/download", menu);
        knowpasmenuactivity k = openKnowPas();

        assertEquals("download success", ShadowToast.getTextOfLatestToast());
        File dir = k.getFilesDir();
        assertEquals(menu, new String(Files.readAllBytes(new File(dir, "settings/knowpasmenu.json").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(dir, "temp/knowpasmenu.json").exists());
        tapTile(k, "Sejarah");
        // The baru.example links prove that the tiles now read the downloaded menu, not the
        // bundled one.
        assertBrowser("https://baru.example/sejarah", nextStarted());
        tapTile(k, "Hubungi Kami");
        assertBrowser("https://baru.example/hubungi", nextStarted());
    }

    @Test
    public void failedMenuDownloadKeepsTheBundledMenuAndBackCloses() throws Exception {
        knowpasmenuactivity k = openKnowPas(); // nothing served: 404

        assertEquals("download error", ShadowToast.getTextOfLatestToast());
        tapTile(k, "Misi & Visi");
        // After a failed download, the link comes from the bundled menu.
        assertBrowser("https://pas.example/misi-visi", nextStarted());
        // The Back key closes the dashboard, here without any dialog in between.
        k.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(k.isFinishing());
    }

    @Test
    public void publishedListsOfferOnlyPublishedEntries() {
        knowpasmenuactivity k = openKnowPas();

        // answer registers how the next dialog will be handled and returns a list that is filled
        // with the dialogs it handled. pick(1) chooses the second entry, "Dewan Pemuda", whose
        // link ends in /organisasi/pemuda.
        List<AlertDialog> seen = answer(pick(1));
        tapTile(k, "Pimpinan");
        assertEquals("[Majlis Syura, Dewan Pemuda]", text(seen.get(0)));
        assertBrowser("https://pas.example/organisasi/pemuda", nextStarted());

        seen = answer(cancel());
        tapTile(k, "Direktori Kawasan");
        assertEquals("[Kawasan Satu, Kawasan Tiga]", text(seen.get(0)));
        // A cancelled picker starts nothing.
        assertEquals(null, peekStarted());
    }

    @Test
    public void officialSongPlaysInTheYouTubeAppOrTheBrowser() {
        knowpasmenuactivity k = openKnowPas();

        tapTile(k, "Lagu Rasmi");
        // Without the YouTube app installed, the videoid from the bundled menu opens as a watch
        // page in the browser.
        assertBrowser("https://www.youtube.com/watch?v=vid00000001", nextStarted());

        // Makes the package visible on the device, so the next tap takes the app branch.
        install("com.google.android.youtube");
        tapTile(k, "Lagu Rasmi");
        Intent i = nextStarted();
        // In the app branch the video opens through the vnd.youtube scheme, pinned to the YouTube
        // package, with force_fullscreen set.
        assertEquals("vnd.youtube:vid00000001", i.getDataString());
        assertEquals("com.google.android.youtube", i.getPackage());
        assertTrue(i.getBooleanExtra("force_fullscreen", false));
    }

    @Test
    public void stateOfficesListTheOfficesThatOpenInTheBrowser() {
        knowpasmenuactivity k = openKnowPas();

        tapTile(k, "Pejabat Negeri");
        Intent i = nextStarted();
        assertEquals(stateofficemenuactivity.class.getName(), i.getComponent().getClassName());
        stateofficemenuactivity s = launch(stateofficemenuactivity.class, i);
        assertNotNull(shownTextView(root(s), "Pejabat Negeri"));
        tapTile(s, "PAS Kedah");
        assertBrowserOpens("PAS Kedah", "https://pas.example/pejabat/kedah");
    }

    private void assertBrowserOpens(String title, String url) {
        assertEquals(webbrowser1activity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(title, webbrowser1activity._title);
        assertEquals(url, webbrowser1activity._homeurl);
        // False keeps the page inside webbrowser1activity instead of handing it to an outside
        // browser.
        assertFalse(webbrowser1activity._useexternalbrowser);
    }

    @Test
    public void eBooksOpenTheCatalogueWhoseBookOpensInTheViewer() throws Exception {
        String cat = "{\"books\":[{\"title\":\"Buku Satu\",\"code\":\"PAS001\",\"url\":\"https://drive.google.com/uc?id=BOOK1\","
                + "\"pages\":2,\"filetype\":\".gif\",\"prefix\":\"page\",\"left2right\":true}]}";
        // The catalogue is returned only when the id query parameter is YOUR_FILE_ID and every
        // other request gets a 404, so the test also fixes which URL the app asks for.
        serve("drive.google.com/uc", r -> "YOUR_FILE_ID".equals(url(r).queryParameter("id"))
                ? new MockResponse().setBody(cat) : new MockResponse().setResponseCode(404));
        knowpasmenuactivity k = openKnowPas();

        tapTile(k, "eBooks");
        ebookcat c = launch(ebookcat.class, nextStarted());
        idleUntil(() -> shownTextView(root(c), "Buku Satu") != null);
        // The downloaded catalogue is kept under the app's data folder in ebooks/pas.
        assertTrue(new File(modmyfunc._datafolder, "ebooks/pas/ebookcat.json").exists());
        tap(root(c), "Buku Satu");
        Intent i = nextStarted();
        assertEquals(ebookviewer.class.getName(), i.getComponent().getClassName());
        // The viewer's inputs are static fields set before it starts. Each value traces back to
        // the catalogue entry: code PAS001, url, and left2right true.
        assertEquals("ebooks/pas", ebookviewer._basefolder);
        assertEquals("Buku Satu", ebookviewer._booktitle);
        assertEquals("PAS001", ebookviewer._bookcode);
        assertEquals("https://drive.google.com/uc?id=BOOK1", ebookviewer._downloadurl);
        assertTrue(ebookviewer._left2right);
    }

    // ---- Menu PRU13 ----

    private pru13menuactivity openPru13() {
        tapTile(startApp(), "Menu PRU13");
        return launch(pru13menuactivity.class, nextStarted());
    }

    @Test
    public void pru13NewsOpensTheFeedInTheBrowserScreen() {
        pru13menuactivity p = openPru13();

        tapTile(p, "Berita");
        Intent i = nextStarted();
        assertEquals(webbrowser1activity.class.getName(), i.getComponent().getClassName());
        webbrowser1activity w = launch(webbrowser1activity.class, i);
        WebView v = findView(root(w), WebView.class);
        // The shadow records the last URL the web view loaded. Unlike the state offices, the news
        // screen is opened with _useexternalbrowser set to true.
        assertEquals("http://output71.rssinclude.com/output?type=direct&id=672080&hash=44c46564d6e74a3afa17bf97e94e8979",
                shadowOf(v).getLastLoadedUrl());
        assertTrue(webbrowser1activity._useexternalbrowser);
    }

    @Test
    public void pru13BooksOpenTheViewerOnTheirOwnBook() {
        pru13menuactivity p = openPru13();

        tapTile(p, "Buku Jingga");
        assertEquals(ebookviewer.class.getName(), nextStarted().getComponent().getClassName());
        // Each book tile carries its own code, title and download URL. The second tile also fixes
        // its base folder under ebooks/pr.
        assertEquals("PR002", ebookviewer._bookcode);
        assertEquals("Buku Jingga Pakatan Rakyat", ebookviewer._booktitle);
        assertEquals("https://drive.google.com/uc?export=download&id=0B1q1BGH-5CC1cnRrTVdpM1VsRzg", ebookviewer._downloadurl);

        tapTile(p, "Manifesto PR");
        assertEquals(ebookviewer.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("PR001", ebookviewer._bookcode);
        assertEquals("Manifesto Pakatan Rakyat PRU13", ebookviewer._booktitle);
        assertEquals("https://drive.google.com/uc?export=download&id=0B1q1BGH-5CC1SmRlU1JqSUxLQzA", ebookviewer._downloadurl);
        assertEquals("ebooks/pr/manifesto", ebookviewer._basefolder);
    }

    @Test
    public void pru13CandidatesOpenTheirLists() {
        pru13menuactivity p = openPru13();

        tapTile(p, "Calon DUN");
        // Candidate lists open each region in the in-app browser, titled with the tile's text.
        tapTile(launch(pru13calondun.class, nextStarted()), "DUN Terengganu");
        assertBrowserOpens("DUN Terengganu", "https://pas.example/pru13/calon-dun/terengganu");
        tapTile(p, "Calon Parlimen");
        tapTile(launch(pru13calonparlimen.class, nextStarted()), "Parlimen Kelantan");
        assertBrowserOpens("Parlimen Kelantan", "https://pas.example/pru13/calon-parlimen/kelantan");
    }

    @Test
    public void pru13YoutubeOpensTheChannelInTheYouTubeAppOrTheBrowser() {
        pru13menuactivity p = openPru13();

        tapTile(p, "Youtube");
        assertBrowser("http://www.youtube.com/user/TvPRU13", nextStarted());

        install("com.google.android.youtube");
        tapTile(p, "Youtube");
        Intent i = nextStarted();
        // Unlike the official song, the channel keeps its http URL when the app is installed; only
        // the target package is added.
        assertBrowser("http://www.youtube.com/user/TvPRU13", i);
        assertEquals("com.google.android.youtube", i.getPackage());
    }
}
