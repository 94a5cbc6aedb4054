/*
 * Robolectric tests for the three Web TV menus that open from the dashboard. Each test first
 * serves a zipped channel list (a webtvmenu.json with webtv and radio arrays, plus an icon) on the
 * mock server's /download path. It then opens a menu by tapping its tile and polls the menu's
 * static _isdownloading flag until the download ends. After that it taps channel rows and popup
 * entries, and checks started intents, the static fields that player activities read, dialogs and
 * toasts. serve must run before openMenu, because the download begins as the menu launches. The
 * request log and the player statics are shared across steps, so later assertions see what earlier
 * taps left behind.
 */
package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import okhttp3.mockwebserver.MockResponse;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The three Web TV & Radio menus, reached from the main menu's dashboard. */
public class WebTvTest extends AppTestBase {

    // ---- helpers shared with RadioPlayerTest ----

    static PopupWindow popup() {
        // Reads whatever popup Robolectric recorded last, so callers must tap the row that opens
        // the wanted source menu before calling this.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Each child of the popup's content view is cast to TextView. The list keeps child order,
     * because the tests compare whole lists, order included.
     */
    static List<String> popupItems() {
        ViewGroup g = (ViewGroup) popup().getContentView();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++)
            l.add(((TextView) g.getChildAt(i)).getText().toString());
        return l;
    }

    /** whether the action bar's progress spinner shows */
    static boolean busy(Activity a) {
        // Takes the first ProgressBar under the activity root; idleUntil polls this to wait out a
        // background fetch that starts no activity.
        return findView(root(a), android.widget.ProgressBar.class).getVisibility() == View.VISIBLE;
    }

    static boolean downloading(Class<?> menu) {
        try {
            // getBoolean(null) reads a static field, so this works only while _isdownloading is a
            // public static boolean of the menu class. A reflection failure is rethrown unchecked
            // so the call can sit inside idleUntil's lambda.
            return menu.getField("_isdownloading").getBoolean(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** opens a menu from the main menu's dashboard and waits for its channel list download to end */
    static <A extends Activity> A openMenu(AppTestBase t, String caption, Class<A> cls) {
        // The tile tap only records an intent; nextStarted takes it and launch builds the menu
        // activity from it.
        tapTile(t.startApp(), caption);
        A a = t.launch(cls, t.nextStarted());
        // Waiting on the flag alone is not enough: the following idle drains the main looper so
        // the rows built after the download are in the view tree before callers search it.
        t.idleUntil(() -> !downloading(cls));
        t.idle();
        return a;
    }

    /**
     * Every key in keys is set to "" so the menu finds all fields present; name, description and
     * the t.png icon that menuZip ships are set too. kv pairs then override these in order.
     */
    static JSONObject entry(String[] keys, String name, String... kv) throws Exception {
        JSONObject o = new JSONObject().put("publish", true).put("name", name).put("description", "about " + name).put("icon", "t.png");
        for (String k : keys)
            o.put(k, "");
        // kv is read in pairs, so an odd length throws on kv[i + 1]. publish becomes a Boolean and
        // stream_type an Integer, and the rest stay strings: ("publish","false") gives false, not
        // "false", and ("stream_type","2") gives 2.
        for (int i = 0; i < kv.length; i += 2)
            o.put(kv[i], kv[i].equals("publish") ? (Object) Boolean.valueOf(kv[i + 1])
                    : kv[i].equals("stream_type") ? (Object) Integer.valueOf(kv[i + 1]) : kv[i + 1]);
        return o;
    }

    static JSONObject tv(String name, String... kv) throws Exception {
        return entry(new String[] {"wm_url", "ustream_url", "flash_url", "flash_type", "youtube_url", "youtube_type",
                "youtube_cid", "facebook", "facebook_id", "twitter", "twitter_id"}, name, kv);
    }

    static JSONObject radio(String name, String... kv) throws Exception {
        JSONObject o = entry(new String[] {"stream_url", "website", "facebook", "facebook_id", "twitter", "twitter_id"}, name, kv);
        // stream_type defaults to 1 only when kv gave none; radio("R") gets 1, while
        // radio("R","stream_type","2") keeps 2.
        return o.has("stream_type") ? o : o.put("stream_type", 1);
    }

    static byte[] icon() throws Exception {
        // A PNG from the app's own assets, so the icon the menu loads from the zip is a real
        // image.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("icon/others/info32.png")) {
            return in.readAllBytes();
        }
    }

    /** the channel list a menu downloads: folder/webtvmenu.json with the given channels, and their icon */
    static okio.Buffer menuZip(String folder, List<JSONObject> tvs, List<JSONObject> radios) throws Exception {
        // Both entries sit under folder/, so menuZip("muslimwebtv", …) yields
        // muslimwebtv/webtvmenu.json and muslimwebtv/t.png, the layout each menu unpacks into
        // settings/<folder>/.
        String json = new JSONObject().put("webtv", new JSONArray(tvs)).put("radio", new JSONArray(radios)).toString();
        return zip(folder + "/webtvmenu.json", json.getBytes("UTF-8"), folder + "/t.png", icon());
    }

    private webtvmenuactivity openWebTv(List<JSONObject> tvs, List<JSONObject> radios) throws Exception {
        // The zip is served before the menu opens, because the menu fetches the list as it
        // launches.
        serve("onedrive.live.com/download", menuZip("webtv", tvs, radios));
        return openMenu(this, "Web TV", webtvmenuactivity.class);
    }

    private long menuRequests() {
        // Only the channel list fetches are counted; stream URL and YouTube search requests share
        // the same log and are left out by the /download path prefix.
        return requests.stream().filter(r -> url(r).encodedPath().startsWith("/download")).count();
    }

    private void waitStarted() {
        // Waits until a start is recorded without consuming it, for taps whose activity starts
        // only after a network reply; the caller then takes the intent with nextStarted.
        idleUntil(() -> peekStarted() != null);
    }

    // ---- channel list ----

    @Test
    public void firstRunShowsBundledListWhenDownloadFailsAndRetriesNextTime() throws Exception {
        // Nothing is served here, so the download fails and the menu falls back to the list packed
        // in the settings/webtv.zip asset.
        webtvmenuactivity w = openMenu(this, "Web TV", webtvmenuactivity.class);
        assertEquals("download error", ShadowToast.getTextOfLatestToast());
        // the list unpacked from the bundled zip is shown
        String bundled = null;
        // The expected JSON is read straight from the asset zip and compared as text with the file
        // unpacked under filesDir.
        try (ZipInputStream z = new ZipInputStream(w.getAssets().open("settings/webtv.zip"))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null;)
                if (e.getName().equals("webtv/webtvmenu.json"))
                    bundled = new String(z.readAllBytes(), "UTF-8");
        }
        assertEquals(bundled, new String(java.nio.file.Files.readAllBytes(new File(w.getFilesDir(), "settings/webtv/webtvmenu.json").toPath()), "UTF-8"));
        JSONArray tvs = new JSONObject(bundled).getJSONArray("webtv");
        // A channel row exists exactly when its publish flag is true.
        for (int i = 0; i < tvs.length(); i++)
            assertEquals(tvs.getJSONObject(i).getBoolean("publish"), textView(root(w), tvs.getJSONObject(i).getString("name")) != null);
        assertEquals(1, menuRequests());

        // Relaunching with still nothing served makes a second fetch (count 1, then 2), so a
        // failed download does not stop the next attempt.
        launch(webtvmenuactivity.class, null);
        idleUntil(() -> !downloading(webtvmenuactivity.class));
        assertEquals(2, menuRequests());
    }

    @Test
    public void downloadedListIsUnpackedAndShownAndNotFetchedAgain() throws Exception {
        webtvmenuactivity w = openWebTv(List.of(tv("Saluran Baru", "wm_url", "rtsp://tv.example/baru")),
                List.of(radio("Radio Baru", "stream_url", "http://radio.example/baru")));
        assertEquals("download success", ShadowToast.getTextOfLatestToast());
        assertNotNull(textView(root(w), "Saluran Baru"));
        assertNotNull(textView(root(w), "Radio Baru"));
        // The downloaded zip is staged in temp/ and must be gone once it has been unpacked.
        assertFalse(new File(w.getFilesDir(), "temp/webtv.zip").exists());

        // A second launch shows the stored list while the request count stays at 1, so a
        // successful download is not repeated.
        webtvmenuactivity again = launch(webtvmenuactivity.class, null);
        assertNotNull(textView(root(again), "Saluran Baru"));
        assertEquals(1, menuRequests());
    }

    @Test
    public void downloadedZipReachingOutsideSettingsIsNotUnpacked() throws Exception {
        String json = new JSONObject().put("webtv", new JSONArray(List.of(tv("Saluran Jahat")))).put("radio", new JSONArray()).toString();
        // The "../escaped.txt" entry resolves outside settings/webtv. No such file may appear, the
        // downloaded channel must not be listed and no toast shows, while a webtvmenu.json still
        // exists under settings/webtv.
        serve("onedrive.live.com/download", zip("webtv/webtvmenu.json", json.getBytes(), "../escaped.txt", "x".getBytes()));
        webtvmenuactivity w = openMenu(this, "Web TV", webtvmenuactivity.class);
        assertFalse(new File(w.getFilesDir(), "escaped.txt").exists());
        assertNull(textView(root(w), "Saluran Jahat"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(new File(w.getFilesDir(), "settings/webtv/webtvmenu.json").exists());
    }

    // ---- TV tab ----

    @Test
    public void tvFilterKeepsMatchingPublishedChannelsIgnoringCase() throws Exception {
        // Gamma has publish false, so it gets no row at all, whatever the filter holds.
        webtvmenuactivity w = openWebTv(List.of(tv("Saluran Alpha"), tv("Saluran Beta"), tv("Saluran Gamma", "publish", "false")),
                List.of());
        assertNull(textView(root(w), "Saluran Gamma"));
        // Visibility is checked on each name's parent, which is the row that the filter hides or
        // shows.
        View alpha = (View) textView(root(w), "Saluran Alpha").getParent();
        View beta = (View) textView(root(w), "Saluran Beta").getParent();
        EditText filter = findView(root(w), EditText.class);
        assertEquals("Search WebTV", filter.getHint().toString());
        // The colour of the filter's background tells whether a filter is active: the second
        // gradient colour is DKGRAY while text is present and rgb(0,96,0) when the box is empty.
        View bg = (View) filter.getParent();

        // "bETa" matches "Saluran Beta" with case ignored, so Alpha's row goes GONE.
        filter.setText("bETa");
        assertEquals(View.GONE, alpha.getVisibility());
        assertEquals(View.VISIBLE, beta.getVisibility());
        assertEquals(android.graphics.Color.DKGRAY, ((GradientDrawable) bg.getBackground()).getColors()[1]);

        filter.setText("");
        assertEquals(View.VISIBLE, alpha.getVisibility());
        assertEquals(android.graphics.Color.rgb(0, 96, 0), ((GradientDrawable) bg.getBackground()).getColors()[1]);
    }

    @Test
    public void channelOffersItsSourcesAndMmsPlaysInVideoPlayer() throws Exception {
        // The popup lists only sources whose fields are not empty, in a fixed order. Saluran Lain
        // has ustream, flash and youtube type s, giving UStream, FlashStream and Youtube Videos.
        // Saluran MMS has wm_url and youtube type c, giving MMS/RTSP plus both Youtube Live and
        // Youtube Channel, then Facebook and Twitter. Its youtube_url "mms" adds no MMS/RTSP
        // entry.
        webtvmenuactivity w = openWebTv(List.of(
                tv("Saluran MMS", "wm_url", "rtsp://tv.example/mms", "youtube_url", "https://video.example/c/mms",
                        "youtube_type", "c", "facebook", "https://social.example/fb", "twitter", "https://social.example/tw"),
                tv("Saluran Lain", "ustream_url", "777", "flash_url", "rtmp://tv.example/f", "youtube_url", "mms",
                        "youtube_type", "s")), List.of());
        tap(root(w), "Saluran Lain");
        assertEquals(List.of("UStream", "FlashStream", "Youtube Videos"), popupItems());
        // The first source menu is closed before the next channel is tapped.
        popup().dismiss();

        tap(root(w), "Saluran MMS");
        assertEquals(List.of("MMS/RTSP", "Youtube Live", "Youtube Channel", "Facebook", "Twitter"), popupItems());
        tap(popup().getContentView(), "MMS/RTSP");
        Intent i = nextStarted();
        assertEquals(videoplayer2activity.class.getName(), i.getComponent().getClassName());

        // Launching from the recorded intent shows that the player gets the wm_url, starts it and
        // shows the channel name.
        videoplayer2activity v = launch(videoplayer2activity.class, i);
        VideoView vv = findView(root(v), VideoView.class);
        assertEquals("rtsp://tv.example/mms", shadowOf(vv).getVideoURIString());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(vv).getCurrentVideoState());
        assertNotNull(textView(root(v), "Saluran MMS"));
    }

    @Test
    public void flashTypeEPlaysTheStreamUrlTheServerReturns() throws Exception {
        // One reply carries a playable URL and the other is empty, to cover both outcomes of flash
        // type e.
        serve("tv.example/flash/url.txt", "rtsp://tv.example/flashlive");
        serve("tv.example/flash/empty.txt", "");
        webtvmenuactivity w = openWebTv(List.of(
                tv("Saluran Flash", "flash_url", "http://tv.example/flash/url.txt", "flash_type", "e"),
                tv("Saluran Kosong", "flash_url", "http://tv.example/flash/empty.txt", "flash_type", "e"),
                tv("Saluran Terus", "flash_url", "rtmp://tv.example/direct")), List.of());

        // Flash type e means the menu fetches flash_url and plays the body it gets back, so the
        // start only follows the reply; hence waitStarted.
        tap(root(w), "Saluran Flash");
        tap(popup().getContentView(), "FlashStream");
        waitStarted();
        videoplayer2activity v = launch(videoplayer2activity.class, nextStarted());
        assertEquals("rtsp://tv.example/flashlive", shadowOf(findView(root(v), VideoView.class)).getVideoURIString());
        // the channel icon is found in this menu's own folder
        assertTrue(new File(v.getFilesDir(), videoplayer2activity._iconfolder + videoplayer2activity._iconfile).exists());

        tap(root(w), "Saluran Kosong");
        tap(popup().getContentView(), "FlashStream");
        // An empty body starts nothing, so the spinner going away is the only sign that the fetch
        // ended; the request log then shows the fetch did happen.
        idleUntil(() -> !busy(w));
        assertTrue(requests.stream().anyMatch(r -> r.getRequestLine().contains("/flash/empty.txt")));
        assertNull(peekStarted());

        // Without flash_type, flash_url is passed on as is with no fetch, so the start is recorded
        // at once.
        tap(root(w), "Saluran Terus");
        tap(popup().getContentView(), "FlashStream");
        nextStarted();
        assertEquals("rtmp://tv.example/direct", videoplayer2activity._streamurl);
    }

    @Test
    public void youtubeLivePlaysTheChannelsLiveVideoInAppOrEmbedded() throws Exception {
        // The search reply names video VID9, which both the app intent and the embed URL must
        // carry.
        serve("www.googleapis.com/youtube/v3/search", "{\"items\":[{\"id\":{\"videoId\":\"VID9\"}}]}");
        webtvmenuactivity w = openWebTv(List.of(tv("Saluran Live", "youtube_url", "https://video.example/c/live",
                "youtube_type", "c", "youtube_cid", "CID123")), List.of());

        // With the YouTube package installed, the live video goes to that app as vnd.youtube:VID9.
        // The last logged request is the search, and its channelId comes from youtube_cid.
        install("com.google.android.youtube");
        tap(root(w), "Saluran Live");
        tap(popup().getContentView(), "Youtube Live");
        waitStarted();
        Intent app = nextStarted();
        assertEquals("vnd.youtube:VID9", app.getDataString());
        assertEquals("com.google.android.youtube", app.getPackage());
        assertEquals("CID123", url(requests.get(requests.size() - 1)).queryParameter("channelId"));

        // Once the package is removed, the same tap loads the embed URL with autoplay in
        // webbrowser2activity instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.google.android.youtube");
        tap(root(w), "Saluran Live");
        tap(popup().getContentView(), "Youtube Live");
        waitStarted();
        webbrowser2activity b = launch(webbrowser2activity.class, nextStarted());
        assertEquals("http://www.youtube.com/embed/VID9?rel=0&autoplay=1",
                shadowOf(findView(root(b), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void youtubeLiveWithoutBroadcastOrWithServerErrorShowsMessage() throws Exception {
        // An empty items array means no live broadcast.
        serve("www.googleapis.com/youtube/v3/search", "{\"items\":[]}");
        webtvmenuactivity w = openWebTv(List.of(tv("Saluran Live", "youtube_url", "u", "youtube_type", "c",
                "youtube_cid", "CID1")), List.of());
        tap(root(w), "Saluran Live");
        // The dialog answer is set up before the tap, since the dialog appears during it;
        // answered(none, 0) then gives the first dialog it met.
        List<AlertDialog> none = answer(press(DialogInterface.BUTTON_POSITIVE));
        tap(popup().getContentView(), "Youtube Live");
        assertEquals("Maaf, tiada siaran langsung buat masa ini !", shadowOf(answered(none, 0)).getMessage());
        assertNull(peekStarted());

        // An HTTP 500 from the search shows a dialog titled Status instead, and again nothing
        // starts.
        serve("www.googleapis.com/youtube/v3/search", r -> new MockResponse().setResponseCode(500));
        tap(root(w), "Saluran Live");
        List<AlertDialog> error = answer(press(DialogInterface.BUTTON_POSITIVE));
        tap(popup().getContentView(), "Youtube Live");
        assertEquals("Status", shadowOf(answered(error, 0)).getTitle());
        assertNull(peekStarted());
    }

    @Test
    public void facebookAndTwitterOpenTheAppOrTheBrowser() throws Exception {
        webtvmenuactivity w = openWebTv(List.of(tv("Saluran Sosial", "facebook", "https://social.example/fb/s",
                "facebook_id", "11", "twitter", "https://social.example/tw/s", "twitter_id", "22")), List.of());
        tap(root(w), "Saluran Sosial");
        tap(popup().getContentView(), "Facebook");
        assertEquals("https://social.example/fb/s", nextStarted().getDataString());
        tap(root(w), "Saluran Sosial");
        tap(popup().getContentView(), "Twitter");
        assertEquals("https://social.example/tw/s", nextStarted().getDataString());

        install("com.facebook.katana");
        install("com.twitter.android");
        tap(root(w), "Saluran Sosial");
        tap(popup().getContentView(), "Facebook");
        Intent fb = nextStarted();
        assertEquals("fb://profile/11", fb.getDataString());
        assertEquals("com.facebook.katana", fb.getPackage());
        tap(root(w), "Saluran Sosial");
        tap(popup().getContentView(), "Twitter");
        Intent tw = nextStarted();
        assertEquals("twitter://user?user_id=22", tw.getDataString());
        assertEquals("com.twitter.android", tw.getPackage());
    }

    @Test
    public void ustreamWithoutTheAppOffersTheStoreOrTheEmbeddedPlayer() throws Exception {
        // The UStream app is not installed, so choosing UStream opens an offer dialog. The
        // positive button leads to its store page; the neutral one opens the embed URL built from
        // ustream_url 777.
        webtvmenuactivity w = openWebTv(List.of(tv("Saluran UStream", "ustream_url", "777")), List.of());
        tap(root(w), "Saluran UStream");
        List<AlertDialog> offer = answer(press(DialogInterface.BUTTON_POSITIVE));
        tap(popup().getContentView(), "UStream");
        answered(offer, 0);
        Intent store = nextStarted();
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id=tv.ustream.ustream"));

        tap(root(w), "Saluran UStream");
        offer = answer(press(DialogInterface.BUTTON_NEUTRAL));
        tap(popup().getContentView(), "UStream");
        answered(offer, 0);
        assertEquals("http://www.ustream.tv/embed/777?autoplay=True", nextStarted().getDataString());
    }

    // ---- Radio tab ----

    @Test
    public void radioStationOpensEitherInternalPlayerOrAnExternalOne() throws Exception {
        // Radio Tutup is unpublished and only Radio Satu is tapped. Its stream_type 2, website and
        // facebook fields must reach the players' static fields.
        webtvmenuactivity w = openWebTv(List.of(), List.of(
                radio("Radio Tutup", "publish", "false", "stream_url", "http://radio.example/tutup"),
                radio("Radio Satu", "stream_url", "http://radio.example/satu", "stream_type", "2",
                        "website", "https://radio.example/blog", "facebook", "https://social.example/fb/r")));
        tap(root(w), "Radio Satu");
        assertEquals(List.of("Internal Player 1", "Internal Player 2", "External Player"), popupItems());
        tap(popup().getContentView(), "Internal Player 1");
        assertEquals(radioplayer1activity.class.getName(), nextStarted().getComponent().getClassName());
        // The folder handed to the player keeps its trailing slash: settings/webtv/.
        assertEquals("settings/webtv/", radioplayer1activity._streamlistfolder);
        assertEquals(1, radioplayer1activity._channelid);
        assertEquals("Radio Satu", radioplayer1activity._title);
        assertEquals("http://radio.example/satu", radioplayer1activity._streamurl);
        assertEquals("https://radio.example/blog", radioplayer1activity._blogurl);

        tap(root(w), "Radio Satu");
        tap(popup().getContentView(), "Internal Player 2");
        assertEquals(radioplayer2activity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, radioplayer2activity._channelid);
        assertEquals(2, radioplayer2activity._streamtype);
        assertEquals("https://social.example/fb/r", radioplayer2activity._facebookurl);

        tap(root(w), "Radio Satu");
        tap(popup().getContentView(), "External Player");
        Intent ext = nextStarted();
        assertEquals(Intent.ACTION_VIEW, ext.getAction());
        assertEquals("http://radio.example/satu", ext.getDataString());
        assertEquals("audio/*", ext.getType());
    }

    @Test
    public void chatOpensTheChatPageInTheBrowserScreen() throws Exception {
        // Nothing is served, so the bundled list is shown. The chat popup hangs off the action
        // bar's view with id 99, and its Chat entry opens cbox2.html in webbrowser1activity with
        // the title Sembang WebTV.
        webtvmenuactivity w = openMenu(this, "Web TV", webtvmenuactivity.class);
        ((View) w.mostCurrent._ab._getactionview(99).getObject()).performClick();
        tap(popup().getContentView(), "Chat");
        webbrowser1activity b = launch(webbrowser1activity.class, nextStarted());
        assertEquals("http://webtv.example/webtv/cbox2.html", shadowOf(findView(root(b), WebView.class)).getLastLoadedUrl());
        assertNotNull(textView(root(b), "Sembang WebTV"));
    }

    // ---- the sister menus: the same code on their own folder ----

    private void sisterUsesItsOwnFolder(String caption, Class<? extends Activity> cls, String folder) throws Exception {
        // The sister menus are checked with the same zip under another folder name. The unpacked
        // file and the folder statics of both players must all use settings/<folder>/, so that no
        // menu reads another's channels or icons.
        serve("onedrive.live.com/download", menuZip(folder, List.of(tv("Saluran Adik", "wm_url", "rtsp://tv.example/adik")),
                List.of(radio("Radio Adik", "stream_url", "http://radio.example/adik"))));
        Activity a = openMenu(this, caption, cls);
        assertEquals("download success", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(a.getFilesDir(), "settings/" + folder + "/webtvmenu.json").exists());

        tap(root(a), "Saluran Adik");
        tap(popup().getContentView(), "MMS/RTSP");
        nextStarted();
        assertEquals("settings/" + folder + "/", videoplayer2activity._iconfolder);
        assertEquals("rtsp://tv.example/adik", videoplayer2activity._streamurl);

        tap(root(a), "Radio Adik");
        tap(popup().getContentView(), "Internal Player 1");
        nextStarted();
        assertEquals("settings/" + folder + "/", radioplayer1activity._streamlistfolder);
        assertEquals("http://radio.example/adik", radioplayer1activity._streamurl);
    }

    @Test
    public void muslimWebTvKeepsItsChannelsInItsOwnFolder() throws Exception {
        // Runs the shared sister check for Muslim Web TV with the muslimwebtv folder.
        sisterUsesItsOwnFolder("Muslim Web TV", muslimwebtvmenuactivity.class, "muslimwebtv");
    }

    @Test
    public void extraWebTvKeepsItsChannelsInItsOwnFolder() throws Exception {
        // Runs the shared sister check for Extra Web TV with the extrawebtv folder.
        sisterUsesItsOwnFolder("Extra Web TV", extrawebtvmenuactivity.class, "extrawebtv");
    }
}
