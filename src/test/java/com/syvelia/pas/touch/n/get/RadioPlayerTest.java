/*
 * Robolectric tests that run the same scenarios against both internal radio player activities.
 * Each scenario serves a Web TV menu zip with three stations, opens the menu, taps Radio A, picks
 * a player from the popup and builds that player from the intent the menu started. Every
 * MediaPlayer the app creates is recorded, so assertions read the state and data source of the
 * newest one. Bottom bar buttons are clicked by their child index and overflow items through the
 * top bar's popup, both found by reflection on the activity's static mostCurrent instance.
 */
package com.syvelia.pas.touch.n.get;

import static com.syvelia.pas.touch.n.get.WebTvTest.popup;
import static com.syvelia.pas.touch.n.get.WebTvTest.radio;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The two internal radio players, started from the Web TV menu's Radio tab. */
public class RadioPlayerTest extends AppTestBase {
    /**
     * Each URL is registered in streams() so the shadow MediaPlayer can prepare it; unpublished B
     * is registered too.
     */
    static final String A = "http://radio.example/a", B = "http://radio.example/b", C = "http://radio.example/c";
    /** the bottom bar's buttons, by their place in the bar (0 is its title) */
    static final int PREVIOUS = 2, PLAY_STOP = 3, PAUSE = 4, NEXT = 5;

    /**
     * Kept in creation order, so player() always returns whichever MediaPlayer was created last.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Kept so the background tests can pause and resume the same activity; reopenedInANewProcess
     * replaces it with one built from the notification's intent.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void streams() throws Exception {
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
        // MediaInfo gives each stream a one-hour duration and no preparation delay, so a prepared
        // player can start right away.
        for (String url : new String[] {A, B, C})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    /**
     * Web TV menu with stations A (with its site, Facebook and Twitter), B (not published) and C
     * (nothing but its stream); taps A, picks the player and starts it
     */
    /** whether the players are opened as in an admin build */
    private boolean admin;

    /**
     * Sets main._ispmadmin from admin just before the player is built; only stationLinks sets
     * admin to true. The intent from nextStarted() is the one the popup choice launched, so the
     * player gets the station the menu handed it.
     */
    private Activity start(String player, Class<? extends Activity> cls) throws Exception {
        serve("onedrive.live.com/download", WebTvTest.menuZip("webtv", List.of(), List.of(
                radio("Radio A", "stream_url", A, "website", "https://radio.example/a/blog", "facebook",
                        "https://social.example/fb/a", "facebook_id", "31", "twitter", "https://social.example/tw/a", "twitter_id", "41"),
                radio("Radio B", "publish", "false", "stream_url", B),
                radio("Radio C", "stream_url", C))));
        webtvmenuactivity w = WebTvTest.openMenu(this, "Web TV", webtvmenuactivity.class);
        tap(root(w), "Radio A");
        tap(popup().getContentView(), player);
        main._ispmadmin = admin;
        // setup() takes the activity through create, start and resume; idle() then runs any work
        // it posted.
        controller = Robolectric.buildActivity(cls, nextStarted()).setup();
        idle();
        return controller.get();
    }

    private ShadowMediaPlayer player() {
        // Throws IndexOutOfBoundsException if no MediaPlayer has been created yet.
        return players.get(players.size() - 1);
    }

    private void assertPlaying(Activity a, String title, String url) {
        assertNotNull(textView(root(a), title));
        // Matches the exact status text, including its leading space.
        assertNotNull(textView(root(a), " Playing ..."));
        assertEquals(DataSource.toDataSource(url), player().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
    }

    private void press(Activity a, int button) throws Exception {
        // Reflection is used because both player classes declare the same public fields but share
        // no type these tests use.
        Object current = a.getClass().getField("mostCurrent").get(null);
        clsactionbar bar = (clsactionbar) a.getClass().getField("_abbottom").get(current);
        ((ViewGroup) bar._aspanel().getObject()).getChildAt(button).performClick();
        idle();
    }

    private void overflow(Activity a, String item) throws Exception {
        Object current = a.getClass().getField("mostCurrent").get(null);
        clsmyactionbar top = (clsmyactionbar) a.getClass().getField("_abtop").get(current);
        ((View) top._getactionview(99).getObject()).performClick();
        tap(popup().getContentView(), item);
    }

    private Notification playingNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when notification 2 is not posted, which the background tests rely on.
        return shadowOf(nm).getNotification(2);
    }

    // ---- play / pause / resume / stop ----

    private void playsPausesResumesAndStops(String item, Class<? extends Activity> cls) throws Exception {
        Activity a = start(item, cls);
        assertPlaying(a, "Radio A", A);

        press(a, PAUSE);
        assertNotNull(textView(root(a), " Paused !"));
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
        // One button toggles: from paused it resumes the same player, from playing it stops, and
        // from stopped it starts Radio A again.
        press(a, PLAY_STOP);
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
        press(a, PLAY_STOP);
        assertNotNull(textView(root(a), " Stopped !"));
        assertFalse(player().isReallyPlaying());
        press(a, PLAY_STOP);
        assertPlaying(a, "Radio A", A);
    }

    @Test
    public void player1PlaysPausesResumesAndStopsTheStream() throws Exception {
        playsPausesResumesAndStops("Internal Player 1", radioplayer1activity.class);
    }

    @Test
    public void player2PlaysPausesResumesAndStopsTheStream() throws Exception {
        playsPausesResumesAndStops("Internal Player 2", radioplayer2activity.class);
    }

    @Test
    public void player1LeavesOnBackAndTheStreamPlaysOn() throws Exception {
        Activity a = start("Internal Player 1", radioplayer1activity.class);
        // The key goes straight to onKeyDown. The activity finishes, but the player is still
        // STARTED.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(a.isFinishing());
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
    }

    // ---- next / previous published station ----

    private void nextAndPreviousSkipUnpublishedAndWrapAround(String item, Class<? extends Activity> cls) throws Exception {
        stepsThroughThePublishedStations(start(item, cls));
    }

    /** from Radio A: Next and Previous skip the unpublished B and wrap around */
    private void stepsThroughThePublishedStations(Activity a) throws Exception {
        // Published order is A, C because B is unpublished. So A Next gives C, C Next wraps to A,
        // A Previous wraps to C, and C Previous gives A.
        press(a, NEXT);
        assertPlaying(a, "Radio C", C);
        press(a, NEXT);
        assertPlaying(a, "Radio A", A);
        press(a, PREVIOUS);
        assertPlaying(a, "Radio C", C);
        press(a, PREVIOUS);
        assertPlaying(a, "Radio A", A);
    }

    @Test
    public void player1NextAndPreviousSkipUnpublishedStationsAndWrapAround() throws Exception {
        nextAndPreviousSkipUnpublishedAndWrapAround("Internal Player 1", radioplayer1activity.class);
    }

    @Test
    public void player2NextAndPreviousSkipUnpublishedStationsAndWrapAround() throws Exception {
        nextAndPreviousSkipUnpublishedAndWrapAround("Internal Player 2", radioplayer2activity.class);
    }

    // ---- background play ----

    private void notificationWhileAwayAndPlaying(String item, Class<? extends Activity> cls) throws Exception {
        Activity a = start(item, cls);
        // Leaving the activity while it plays is what posts the notification.
        controller.pause();
        Notification n = playingNotification();
        assertNotNull(n);
        assertEquals("Radio A", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent back = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(cls.getName(), back.getComponent().getClassName());
        // The tag is five '#'-separated fields: title, stream URL, "settings/webtv/", "t.png" and
        // 0 for Radio A.
        assertEquals("Radio A#" + A + "#settings/webtv/#t.png#0", back.getStringExtra("Notification_Tag"));

        controller.resume();
        idle();
        // Returning to the activity removes the notification.
        assertNull(playingNotification());

        press(a, PLAY_STOP);
        controller.pause();
        // Once stopped, leaving posts no notification.
        assertNull(playingNotification());
    }

    @Test
    public void player1PostsNotificationWhenLeftPlaying() throws Exception {
        notificationWhileAwayAndPlaying("Internal Player 1", radioplayer1activity.class);
    }

    @Test
    public void player2PostsNotificationWhenLeftPlaying() throws Exception {
        notificationWhileAwayAndPlaying("Internal Player 2", radioplayer2activity.class);
    }

    /** the notification's tap in a new process plays its station (not the list's first), steps on from it and notifies again */
    private void reopenedInANewProcess(String item, Class<? extends Activity> cls) throws Exception {
        // Moving to C first means the notification's tag names C. That shows the reopened activity
        // plays the tag's station and not the list's first.
        press(start(item, cls), NEXT);
        controller.pause();
        Intent tap = shadowOf(playingNotification().contentIntent).getSavedIntent();
        newProcess();
        // After newProcess(), the activity is rebuilt from the saved tap intent alone.
        controller = Robolectric.buildActivity(cls, tap).setup();
        idle();
        Activity a = controller.get();
        assertPlaying(a, "Radio C", C);
        // Stepping still works from C, so the reopened activity knows the station list: Next wraps
        // to A and Previous returns to C.
        press(a, NEXT);
        assertPlaying(a, "Radio A", A);
        press(a, PREVIOUS);
        assertPlaying(a, "Radio C", C);
        controller.pause();
        // The notification text has a trailing space, unlike the on-screen status.
        assertEquals("Playing ... ", playingNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void player1ReopenedFromItsNotificationInANewProcess() throws Exception {
        reopenedInANewProcess("Internal Player 1", radioplayer1activity.class);
    }

    @Test
    public void player2ReopenedFromItsNotificationInANewProcess() throws Exception {
        reopenedInANewProcess("Internal Player 2", radioplayer2activity.class);
    }

    // ---- the station's site, Facebook and Twitter ----

    private void stationLinks(String item, Class<? extends Activity> cls) throws Exception {
        // Set before start(), since start() copies it into main._ispmadmin before the player is
        // built.
        admin = true;
        Activity a = start(item, cls);
        overflow(a, "Stream Info");
        assertEquals(A, nextStarted().getDataString());
        overflow(a, "Blog/Web");
        assertEquals("https://radio.example/a/blog", nextStarted().getDataString());
        overflow(a, "Facebook");
        assertEquals("https://social.example/fb/a", nextStarted().getDataString());
        install("com.twitter.android");
        overflow(a, "Twitter");
        assertEquals("twitter://user?user_id=41", nextStarted().getDataString());

        // Radio C has only a stream, so each link item shows a dialog naming the missing link.
        press(a, NEXT);
        for (String[] link : new String[][] {{"Blog/Web", "Website"}, {"Facebook", "Facebook"}, {"Twitter", "Twitter"}}) {
            // Each dialog is answered with its positive button. The first dialog captured holds
            // the message for the item just tapped.
            List<android.app.AlertDialog> d = answer(press(DialogInterface.BUTTON_POSITIVE));
            overflow(a, link[0]);
            assertEquals(link[1] + " url is not set!", shadowOf(answered(d, 0)).getMessage());
        }
        // None of C's link items started an activity.
        assertNull(peekStarted());
    }

    @Test
    public void player1OpensTheStationsLinksOrSaysTheyAreNotSet() throws Exception {
        stationLinks("Internal Player 1", radioplayer1activity.class);
    }

    @Test
    public void player2OpensTheStationsLinksOrSaysTheyAreNotSet() throws Exception {
        stationLinks("Internal Player 2", radioplayer2activity.class);
    }
}
