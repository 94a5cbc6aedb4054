package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** "Kenali PAS" and "Menu PRU13" dashboards; also holds the view and dialog helpers of EbookTest and VoterTest */
public class MenusTest extends AppTestBase {
    // ---- helpers shared with EbookTest and VoterTest ----

    /**
     * the URL a recorded request asked for, from its request line (MockWebServer's getRequestUrl() and
     * getPath() name its own socket and "/" for a proxied request)
     */
    static okhttp3.HttpUrl url(RecordedRequest r) {
        String target = r.getRequestLine().split(" ")[1];
        return okhttp3.HttpUrl.get(target.startsWith("/") ? "http://" + r.getHeader("Host") + target : target);
    }

    /** what to do with one modal dialog */
    interface Step {
        void on(AlertDialog d);
    }

    static Step press(int which) {
        return d -> d.getButton(which).performClick();
    }

    /** types into the dialog's edit box and presses its first button */
    static Step type(String text) {
        return d -> {
            ((EditText) shadowOf(d).getView()).setText(text);
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        };
    }

    /** closes the dialog with Back */
    static Step cancel() {
        return d -> d.cancel();
    }

    /** taps the index-th entry of a list dialog */
    static Step pick(int index) {
        return d -> shadowOf(d).clickOnItem(index);
    }

    /**
     * Answers the app's next modal dialogs in order, each once it is shown, now or after background
     * work (dialogs already showing and progress dialogs are left alone). A watcher thread posts each
     * step to the main thread, where the modal dialog's loop runs it. Returns the texts of the dialogs
     * answered: the message, or the entries of a list.
     */
    static List<String> answer(Step... steps) {
        android.app.Application app = RuntimeEnvironment.getApplication(); // a new one for each test
        List<String> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        Set<Dialog> done = Collections.newSetFromMap(new IdentityHashMap<>());
        done.addAll(showing());
        Handler h = new Handler(Looper.getMainLooper());
        Thread t = new Thread(() -> {
            long end = System.currentTimeMillis() + 15000;
            for (int n = 0; n < steps.length && System.currentTimeMillis() < end && app == RuntimeEnvironment.getApplication();) {
                AlertDialog d = null;
                for (Dialog x : showing())
                    if (x instanceof AlertDialog && !(x instanceof ProgressDialog) && !done.contains(x))
                        d = (AlertDialog) x;
                try {
                    if (d == null) {
                        Thread.sleep(5);
                        continue;
                    }
                    done.add(d);
                    Step step = steps[n++];
                    AlertDialog dialog = d;
                    java.util.concurrent.CountDownLatch ran = new java.util.concurrent.CountDownLatch(1);
                    h.post(() -> {
                        CharSequence[] items = dialog.getListView() != null ? shadowOf(dialog).getItems() : null;
                        seen.add(items != null ? Arrays.toString(items) : String.valueOf(shadowOf(dialog).getMessage()));
                        step.on(dialog);
                        ran.countDown();
                    });
                    ran.await(15, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return seen;
    }

    /** the dialogs showing now */
    private static List<Dialog> showing() {
        while (true)
            try {
                List<Dialog> out = new ArrayList<>();
                for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs()))
                    if (d.isShowing())
                        out.add(d);
                return out;
            } catch (java.util.ConcurrentModificationException e) {
                // shown while copying: copy again
            }
    }

    static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
        return out;
    }

    /** the shown view of that class with exactly that text, or null */
    static <T extends TextView> T find(View root, Class<T> cls, String text) {
        for (View v : views(root))
            if (cls.isInstance(v) && v.isShown() && ((TextView) v).getText().toString().equals(text))
                return cls.cast(v);
        return null;
    }

    static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), TextView.class, text);
    }

    /** taps a button by its text, or the dashboard tile with that caption */
    static void tap(Activity a, String caption) {
        TextView t = find(a, caption);
        assertNotNull("no " + caption, t);
        if (t instanceof Button)
            t.performClick();
        else
            ((ViewGroup) t.getParent()).getChildAt(0).performClick();
    }

    static void installYouTube() {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    static Intent noIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // ---- Kenali PAS ----

    private knowpasmenuactivity openKnowPas() {
        tap(startApp(), "Kenali PAS");
        knowpasmenuactivity k = launch(knowpasmenuactivity.class, nextStarted());
        idleUntil(() -> find(k, "Sejarah") != null);
        return k;
    }

    private void assertBrowser(String url, Intent i) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
    }

    @Test
    public void downloadedMenuReplacesTheBundledOneAndSectionsOpenTheirLink() throws Exception {
        String menu = "{\"sejarah\":[{\"title\":\"Sejarah\",\"url\":\"https://baru.example/sejarah\"}],"
                + "\"misivisi\":[{\"title\":\"M\",\"url\":\"https://baru.example/misi\"}],"
                + "\"perlembagaan\":[{\"title\":\"P\",\"url\":\"https://baru.example/perlembagaan\"}],"
                + "\"organisasi\":[],\"keahlian\":[],\"direktorikawasan\":[],\"lagurasmi\":[{\"videoid\":\"v1\"}],"
                + "\"hubungikami\":[{\"title\":\"H\",\"url\":\"https://baru.example/hubungi\"}]}";
        serve("onedrive.live.com/download", menu);
        knowpasmenuactivity k = openKnowPas();

        assertEquals("download success", ShadowToast.getTextOfLatestToast());
        File dir = k.getFilesDir();
        assertEquals(menu, new String(Files.readAllBytes(new File(dir, "settings/knowpasmenu.json").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(dir, "temp/knowpasmenu.json").exists());
        tap(k, "Sejarah");
        assertBrowser("https://baru.example/sejarah", nextStarted());
        tap(k, "Hubungi Kami");
        assertBrowser("https://baru.example/hubungi", nextStarted());
    }

    @Test
    public void failedMenuDownloadKeepsTheBundledMenuAndBackCloses() throws Exception {
        knowpasmenuactivity k = openKnowPas(); // nothing served: 404

        assertEquals("download error", ShadowToast.getTextOfLatestToast());
        tap(k, "Misi & Visi");
        assertBrowser("https://pas.example/misi-visi", nextStarted());
        k.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(k.isFinishing());
    }

    @Test
    public void publishedListsOfferOnlyPublishedEntries() {
        knowpasmenuactivity k = openKnowPas();

        List<String> seen = answer(pick(1));
        tap(k, "Pimpinan");
        assertEquals("[Majlis Syura, Dewan Pemuda]", seen.get(0));
        assertBrowser("https://pas.example/organisasi/pemuda", nextStarted());

        seen = answer(cancel());
        tap(k, "Direktori Kawasan");
        assertEquals("[Kawasan Satu, Kawasan Tiga]", seen.get(0));
        assertEquals(null, noIntent());
    }

    @Test
    public void officialSongPlaysInTheYouTubeAppOrTheBrowser() {
        knowpasmenuactivity k = openKnowPas();

        tap(k, "Lagu Rasmi");
        assertBrowser("https://www.youtube.com/watch?v=vid00000001", nextStarted());

        installYouTube();
        tap(k, "Lagu Rasmi");
        Intent i = nextStarted();
        assertEquals("vnd.youtube:vid00000001", i.getDataString());
        assertEquals("com.google.android.youtube", i.getPackage());
        assertTrue(i.getBooleanExtra("force_fullscreen", false));
    }

    @Test
    public void stateOfficesOpenTheStateOfficeScreen() {
        knowpasmenuactivity k = openKnowPas();

        tap(k, "Pejabat Negeri");
        Intent i = nextStarted();
        assertEquals(stateofficemenuactivity.class.getName(), i.getComponent().getClassName());
        launch(stateofficemenuactivity.class, i);
        assertNotNull(find(stateofficemenuactivity.mostCurrent, "Pejabat Negeri"));
    }

    @Test
    public void eBooksOpenTheCatalogueWhoseBookOpensInTheViewer() throws Exception {
        String cat = "{\"books\":[{\"title\":\"Buku Satu\",\"code\":\"PAS001\",\"url\":\"https://drive.google.com/uc?id=BOOK1\","
                + "\"pages\":2,\"filetype\":\".gif\",\"prefix\":\"page\",\"left2right\":true}]}";
        serve("drive.google.com/uc", r -> "YOUR_FILE_ID".equals(url(r).queryParameter("id"))
                ? new MockResponse().setBody(cat) : new MockResponse().setResponseCode(404));
        knowpasmenuactivity k = openKnowPas();

        tap(k, "eBooks");
        ebookcat c = launch(ebookcat.class, nextStarted());
        idleUntil(() -> find(c, "Buku Satu") != null);
        assertTrue(new File(modmyfunc._datafolder, "ebooks/pas/ebookcat.json").exists());
        tap(c, "Buku Satu");
        Intent i = nextStarted();
        assertEquals(ebookviewer.class.getName(), i.getComponent().getClassName());
        assertEquals("ebooks/pas", ebookviewer._basefolder);
        assertEquals("Buku Satu", ebookviewer._booktitle);
        assertEquals("PAS001", ebookviewer._bookcode);
        assertEquals("https://drive.google.com/uc?id=BOOK1", ebookviewer._downloadurl);
        assertTrue(ebookviewer._left2right);
    }

    // ---- Menu PRU13 ----

    private pru13menuactivity openPru13() {
        tap(startApp(), "Menu PRU13");
        return launch(pru13menuactivity.class, nextStarted());
    }

    @Test
    public void pru13NewsOpensTheFeedInTheBrowserScreen() {
        pru13menuactivity p = openPru13();

        tap(p, "Berita");
        Intent i = nextStarted();
        assertEquals(webbrowser1activity.class.getName(), i.getComponent().getClassName());
        webbrowser1activity w = launch(webbrowser1activity.class, i);
        WebView v = null;
        for (View x : views(w.getWindow().getDecorView()))
            if (x instanceof WebView)
                v = (WebView) x;
        assertEquals("http://output71.rssinclude.com/output?type=direct&id=672080&hash=44c46564d6e74a3afa17bf97e94e8979",
                shadowOf(v).getLastLoadedUrl());
        assertTrue(webbrowser1activity._useexternalbrowser);
    }

    @Test
    public void pru13BooksOpenTheViewerOnTheirOwnBook() {
        pru13menuactivity p = openPru13();

        tap(p, "Buku Jingga");
        assertEquals(ebookviewer.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("PR002", ebookviewer._bookcode);
        assertEquals("Buku Jingga Pakatan Rakyat", ebookviewer._booktitle);
        assertEquals("https://drive.google.com/uc?export=download&id=0B1q1BGH-5CC1cnRrTVdpM1VsRzg", ebookviewer._downloadurl);

        tap(p, "Manifesto PR");
        assertEquals(ebookviewer.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("PR001", ebookviewer._bookcode);
        assertEquals("Manifesto Pakatan Rakyat PRU13", ebookviewer._booktitle);
        assertEquals("https://drive.google.com/uc?export=download&id=0B1q1BGH-5CC1SmRlU1JqSUxLQzA", ebookviewer._downloadurl);
        assertEquals("ebooks/pr/manifesto", ebookviewer._basefolder);
    }

    @Test
    public void pru13CandidatesOpenTheirLists() {
        pru13menuactivity p = openPru13();

        tap(p, "Calon DUN");
        assertEquals(pru13calondun.class.getName(), nextStarted().getComponent().getClassName());
        tap(p, "Calon Parlimen");
        assertEquals(pru13calonparlimen.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pru13YoutubeOpensTheChannelInTheYouTubeAppOrTheBrowser() {
        pru13menuactivity p = openPru13();

        tap(p, "Youtube");
        assertBrowser("http://www.youtube.com/user/TvPRU13", nextStarted());

        installYouTube();
        tap(p, "Youtube");
        Intent i = nextStarted();
        assertBrowser("http://www.youtube.com/user/TvPRU13", i);
        assertEquals("com.google.android.youtube", i.getPackage());
    }
}
