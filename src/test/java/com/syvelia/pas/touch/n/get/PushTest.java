/*
 * Tests push messaging end to end against a local PushBoardServer: consent and subscription
 * through Google's registration intents, message receipt by pushservice, the showgcmactivity
 * inbox, and sending from sendpushmessage when main._ispmadmin is set. Requests to push.example
 * reach the mock web server and are forwarded by toBoard to the board on 127.0.0.1. The board
 * keeps real registrations and an outbox that the tests read. The test plays Google's side: gcm()
 * passes a broadcast to the app's receiver and then starts the service it asked for, and gcmIds is
 * the set of ids the board can deliver to. A watchdog closes dialogs nobody answers, and stopBoard
 * fails the test with their messages. sql() and db() check and alter the state stored in
 * syscfg.dat.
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
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pushboard.PushBoardServer;

/** Push messages: subscribe / unsubscribe, receive, the inbox, and sending as an admin. */
public class PushTest extends AppTestBase {
    /**
     * The device password the board requires. The refusal test swaps in a board expecting a
     * different one and so gets a 403 back.
     */
    private static final String PASSWORD = "YOUR_BOARD_PASSWORD";
    /** the registration ids Google's push delivery knows */
    private final Set<String> gcmIds = ConcurrentHashMap.newKeySet();
    /**
     * The refusal test replaces the board. toBoard and registerAtBoard read this field on every
     * call, so they follow the replacement.
     */
    private PushBoardServer board;
    /**
     * Created on the first startService and reused after that; setting it back to null makes the
     * next start build a fresh service.
     */
    private ServiceController<pushservice> service;
    /**
     * Increased before every startCommand, so each start of the service gets a new id.
     */
    private int startId;
    /**
     * Volatile, so the watchdog thread sees the write made in stopBoard and leaves its loop.
     */
    private volatile boolean ended;

    @Before
    public void startBoard() throws Exception {
        // The predicate decides which ids the board can deliver to. In the admin test only APA91-a
        // is known, so of two registered devices one succeeds and one fails.
        board = new PushBoardServer(PASSWORD, gcmIds::contains);
        // Both endpoints the app calls are routed to the same board.
        serve("push.example/register.php", this::toBoard);
        serve("push.example/sendGCM.php", this::toBoard);
    }

    @After
    public void stopBoard() {
        ended = true;
        board.stop();
        // Any dialog the watchdog had to close makes the test fail here, listing that dialog's
        // message.
        assertEquals("dialogs left unanswered", new ArrayList<String>(), unanswered);
    }

    /** a dialog nobody answers within 10 s is noted and closed, so that the test fails instead of hanging */
    private final List<String> unanswered = new CopyOnWriteArrayList<>();

    @Before
    public void watchDialogs() {
        // The check is posted to the main looper, so it reads and dismisses dialogs on the thread
        // that owns them.
        Handler main = new Handler(Looper.getMainLooper());
        // One-element arrays let the lambda keep state between runs.
        Dialog[] last = {null};
        long[] since = {0};
        Runnable check = () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The clock restarts whenever there is no dialog, the dialog is hidden, or a different
            // dialog is now the latest. Only the same dialog still showing more than 10000 ms
            // later is noted: seen at t, still latest and showing at t+10.2 s, it is recorded and
            // dismissed.
            if (d == null || !d.isShowing() || d != last[0]) {
                last[0] = d;
                since[0] = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - since[0] > 10000) {
                // An AlertDialog is recorded by its message; any other dialog by its toString.
                unanswered.add(d instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) d).getMessage()) : String.valueOf(d));
                d.dismiss();
            }
        };
        Thread t = new Thread(() -> {
            while (!ended) {
                // Posts a check every 200 ms until ended is set or the thread is interrupted.
                main.post(check);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread cannot keep the JVM alive after the tests finish.
        t.setDaemon(true);
        t.start();
    }

    // ---- register / unregister ----

    @Test
    public void subscribeRegistersAtTheBoardAndUnsubscribeRemovesIt() throws Exception {
        mainmenuactivity m = startApp();
        showgcmactivity inbox = openInbox(m);
        // The consent dialog mentioning IMEI is answered Yes before Subscribe is chosen.
        answer("IMEI", press(DialogInterface.BUTTON_POSITIVE));
        menu(inbox, "Subscribe");
        idle();
        assertEquals("Y", sql("SELECT Policy_Accepted FROM General"));
        // Subscribing asks Android to start pushservice. Starting it here is what sends the
        // REGISTER intent to Google Play services.
        startService(nextService(i -> pushservice.class.getName().equals(className(i))));
        Intent register = waitForService("com.google.android.c2dm.intent.REGISTER");
        assertEquals("com.google.android.gms", register.getPackage());
        assertEquals("YOUR_SENDER_ID", register.getStringExtra("sender"));
        assertNotNull(register.getParcelableExtra("app"));

        // The id is added before the REGISTRATION broadcast, so the board can check the id against
        // gcmIds when the app reports it.
        gcmIds.add("APA91-device-1");
        gcm(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "APA91-device-1"));
        idleUntil(() -> "Y".equals(modmyfunc._gcm_isregistered));
        // The board keys registrations by the device's Build.MODEL.
        assertEquals("APA91-device-1", board.registrations.get(android.os.Build.MODEL));
        assertEquals("Y", sql("SELECT Is_Registered FROM GCM"));
        assertEquals("Registration completed successfully.", ShadowToast.getTextOfLatestToast());

        inbox.finish();
        inbox = openInbox(m);
        answer("unsubscribe", press(DialogInterface.BUTTON_POSITIVE));
        menu(inbox, "Unsubscribe");
        assertEquals("com.google.android.c2dm.intent.UNREGISTER", waitForService("com.google.android.c2dm.intent.UNREGISTER").getAction());
        // An unregistered extra in place of registration_id is the reply to the UNREGISTER
        // request.
        gcm(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("unregistered", "com.syvelia.pas.touch.n.get"));
        idleUntil(() -> "N".equals(modmyfunc._gcm_isregistered));
        assertTrue(board.registrations.isEmpty());
        assertEquals("N", sql("SELECT Is_Registered FROM GCM"));
        // Unsubscribing also resets the stored consent to N.
        assertEquals("N", sql("SELECT Policy_Accepted FROM General"));
        assertEquals("Unregistration completed successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationRefusalsLeaveTheDeviceUnsubscribed() throws Exception {
        mainmenuactivity m = startApp();
        showgcmactivity inbox = openInbox(m);
        // the consent is declined: nothing is asked of Google
        nextService(i -> false);
        answer("IMEI", press(DialogInterface.BUTTON_NEGATIVE));
        menu(inbox, "Subscribe");
        idle();
        // Matches any service; null proves that declining started none.
        assertNull(nextService(i -> true));
        assertEquals("N", sql("SELECT Policy_Accepted FROM General"));

        // Google refuses the registration
        int before = requests.size();
        startService(new Intent(RuntimeEnvironment.getApplication(), pushservice.class));
        gcm(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("error", "SERVICE_NOT_AVAILABLE"));
        idle();
        assertEquals("Error: SERVICE_NOT_AVAILABLE", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests.size());

        // the board refuses the device (wrong device password)
        board.stop();
        // A board expecting another password refuses the device password the app sends.
        board = new PushBoardServer("another password", gcmIds::contains);
        gcm(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "APA91-device-1"));
        // Waits for the forwarded request and for the toast that reports the board's reply, since
        // both arrive only after the HTTP round trip.
        idleUntil(() -> requests.size() > before && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Code="));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Code=403"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("wrong device password"));
        assertTrue(board.registrations.isEmpty());
        assertEquals("N", sql("SELECT Is_Registered FROM GCM"));
    }

    // ---- receive ----

    @Test
    public void receivedMessagesAreStoredNotifiedAndListedNewestFirst() throws Exception {
        mainmenuactivity m = startApp();
        startService(new Intent(m, pushservice.class));
        receive("Ceramah malam ini\nhttp://pas.example/ceramah");
        // The pause gives the two messages different TimeStamp values, so the ordering below is
        // stable.
        Thread.sleep(5);
        receive("Kedua");
        // The newline is stored as <BR/>. ORDER BY TimeStamp LIMIT 1 selects the oldest message.
        assertEquals("Ceramah malam ini<BR/>http://pas.example/ceramah",
                sql("SELECT Message FROM GCM_History ORDER BY TimeStamp LIMIT 1"));
        NotificationManager nm = (NotificationManager) m.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both messages update the same notification id 1, which carries the count 2.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("PAS Touch 'n Get", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("2 new messages", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, n.number);

        // the notification opens the inbox
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(showgcmactivity.class.getName(), open.getComponent().getClassName());
        showgcmactivity inbox = launch(showgcmactivity.class, open);
        String html = html(inbox);
        // Newest first: "Kedua" comes before the older message in the page.
        assertTrue(html.indexOf("Kedua") < html.indexOf("Ceramah malam ini<BR/>http://pas.example/ceramah"));
        assertEquals(2, ids(html).size());

        // once the inbox has shown them (here on a refresh), the count starts again
        shadowOf(webView(inbox)).performSuccessfulPageLoadClientCallbacks();
        action(inbox, 4).performClick();
        idle();
        receive("Ketiga");
        assertEquals("1 new message", shadowOf(nm).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // a link in a message opens in the browser
        WebView wv = webView(inbox);
        // The client's answer is checked together with the VIEW intent it starts for the link.
        assertFalse(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "http://pas.example/ceramah"));
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://pas.example/ceramah", browser.getDataString());
    }

    @Test
    public void aMessageInANewProcessOpensTheInboxOfTheSubscribedDevice() throws Exception {
        startApp();
        db(d -> d.execSQL("UPDATE GCM SET Is_Registered = 'Y'"));
        // newProcess resets in-memory state, and clearing service makes receive build a fresh
        // pushservice. The registered flag therefore comes only from the GCM table.
        newProcess();
        service = null;
        receive("Pesan");
        Notification n = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        showgcmactivity inbox = launch(showgcmactivity.class, shadowOf(n.contentIntent).getSavedIntent());
        assertTrue(html(inbox).contains("Pesan"));
        action(inbox, 99).performClick();
        View items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The overflow menu reads the subscription from the database and offers Unsubscribe, not
        // Subscribe.
        assertNotNull(textView(items, "Unsubscribe"));
        assertNull(textView(items, "Subscribe"));
    }

    // ---- inbox ----

    @Test
    public void selectedMessagesAreSharedCopiedAndDeleted() throws Exception {
        mainmenuactivity m = startApp();
        startService(new Intent(m, pushservice.class));
        receive("Pertama");
        Thread.sleep(5);
        receive("Kedua\nbaris dua");
        Thread.sleep(5);
        receive("Ketiga");
        showgcmactivity inbox = openInbox(m);
        // Action 1, Share, stays hidden until a message is selected.
        assertEquals(View.GONE, action(inbox, 1).getVisibility());
        // Rows are newest first: ids[0] is "Ketiga", ids[1] "Kedua", ids[2] "Pertama".
        List<String> ids = ids(html(inbox));
        Object bridge = shadowOf(webView(inbox)).getJavascriptInterface("B4A");
        // CallSub on the "B4A" JavaScript bridge is the call the page's row script makes when a
        // row is tapped.
        java.lang.reflect.Method callSub = bridge.getClass().getMethod("CallSub", String.class, boolean.class, String.class);
        // the rows of "Kedua" and "Pertama" are tapped; "Pertama" is tapped again and then once more
        callSub.invoke(bridge, "SelectMessage", true, ids.get(1));
        callSub.invoke(bridge, "SelectMessage", true, ids.get(2));
        callSub.invoke(bridge, "DeselectMessage", true, ids.get(2));
        callSub.invoke(bridge, "SelectMessage", true, ids.get(2));
        // Selecting, deselecting and selecting "Pertama" again leaves two messages selected, which
        // shows Share.
        assertEquals(View.VISIBLE, action(inbox, 1).getVisibility());

        action(inbox, 1).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The stored <BR/> comes back as a newline, each message is followed by a share footer,
        // and messages are separated by blank lines; the unselected "Ketiga" is left out.
        assertTrue(shared.startsWith("Kedua\nbaris dua\n\n>>> Dikongsi dari applikasi PAS Touch 'n Get ( http://share.example/app )"));
        assertTrue(shared.contains("\n\n\nPertama\n\n>>> Dikongsi"));
        assertFalse(shared.contains("Ketiga"));

        action(inbox, 2).performClick();
        ClipboardManager cb = (ClipboardManager) inbox.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy leaves out the footers and joins the messages with "\n\n\n".
        assertEquals("Kedua\nbaris dua\n\n\nPertama", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Mesej telah disalin ke clipboard", ShadowToast.getTextOfLatestToast());

        // Both replies are registered before the click: first the confirmation, then the status
        // dialog.
        List<AlertDialog> shown = answer("delete the selected", press(DialogInterface.BUTTON_POSITIVE));
        List<AlertDialog> status = answer("has been deleted", press(DialogInterface.BUTTON_POSITIVE));
        action(inbox, 3).performClick();
        assertEquals(1, shown.size());
        assertEquals(1, status.size());
        assertEquals("1", sql("SELECT count(*) FROM GCM_History"));
        assertEquals("Ketiga", sql("SELECT Message FROM GCM_History"));
        // Only "Ketiga" remains, and the selection is cleared, so Share is hidden again.
        assertEquals(Arrays.asList(ids.get(0)), ids(html(inbox)));
        assertEquals(View.GONE, action(inbox, 1).getVisibility());
    }

    @Test
    public void emptyingTheInboxRemovesEveryMessage() throws Exception {
        mainmenuactivity m = startApp();
        startService(new Intent(m, pushservice.class));
        receive("Pertama");
        receive("Kedua");
        showgcmactivity inbox = openInbox(m);
        // "No" keeps them
        answer("delete all messages", press(DialogInterface.BUTTON_NEGATIVE));
        menu(inbox, "Empty");
        assertEquals("2", sql("SELECT count(*) FROM GCM_History"));
        // only an admin build offers sending
        assertNull(textView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Send Message"));

        answer("delete all messages", press(DialogInterface.BUTTON_POSITIVE));
        List<AlertDialog> status = answer("All messages has been deleted", press(DialogInterface.BUTTON_POSITIVE));
        menu(inbox, "Empty");
        assertEquals(1, status.size());
        assertEquals("0", sql("SELECT count(*) FROM GCM_History"));
        assertTrue(html(inbox).contains("<td>No message found !</td>"));

        // a store that cannot be emptied shows the database's error
        db(d -> d.execSQL("DROP TABLE GCM_History"));
        answer("delete all messages", press(DialogInterface.BUTTON_POSITIVE));
        List<AlertDialog> error = answer("no such table", press(DialogInterface.BUTTON_POSITIVE));
        menu(inbox, "Empty");
        assertEquals(1, error.size());
    }

    // ---- send (admin) ----

    @Test
    public void adminSendsAndTestSendsThroughTheBoard() throws Exception {
        // Two other devices register directly at the board. Only APA91-a is in gcmIds, so delivery
        // gives "Success: 1" and "Failure: 1".
        registerAtBoard("tablet-a", "APA91-a");
        registerAtBoard("old-phone", "APA91-gone");
        gcmIds.add("APA91-a");
        mainmenuactivity m = startApp();
        main._ispmadmin = true; // as an admin build has it
        // ANDROID_ID is set so that it can be seen in the request's imei parameter.
        android.provider.Settings.Secure.putString(m.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        showgcmactivity inbox = openInbox(m);

        sendpushmessage composer = openComposer(inbox).get();
        type(composer, "Salam dari admin");
        answer("Are you sure to send this message?", press(DialogInterface.BUTTON_POSITIVE));
        List<AlertDialog> status = answer("Alhamdulillah", press(DialogInterface.BUTTON_POSITIVE));
        // Test Send reports the board's counts but leaves the outbox empty, and its request
        // carries mode=0.
        menu(composer, "Test Send (Google)");
        idleUntil(composer::isFinishing);
        assertEquals(1, status.size());
        assertEquals("Alhamdulillah, mesej telah berjaya dihantar!\n\nSuccess: 1\nFailure: 1", text(status.get(0)));
        assertTrue(board.outbox.isEmpty());
        // The send is the last request the mock server recorded.
        RecordedRequest sent = requests.get(requests.size() - 1);
        assertEquals("0", url(sent).queryParameter("mode"));
        assertEquals("9774d56d682e549c", url(sent).queryParameter("imei"));

        composer = openComposer(inbox).get();
        type(composer, "Salam dari admin\nbaris 2");
        answer("Are you sure to send this message?", press(DialogInterface.BUTTON_POSITIVE));
        status = answer("Alhamdulillah", press(DialogInterface.BUTTON_POSITIVE));
        // Action 1 is the normal send. Outbox entries hold the target id at index 0 and the text
        // at index 2, with the newline kept.
        action(composer, 1).performClick();
        idleUntil(composer::isFinishing);
        assertEquals(1, status.size());
        assertEquals(1, board.outbox.size());
        assertEquals("APA91-a", board.outbox.get(0)[0]);
        assertEquals("Salam dari admin\nbaris 2", board.outbox.get(0)[2]);
    }

    @Test
    public void sendingRefusesEmptyTextRepeatsAndReportsBadReplies() throws Exception {
        mainmenuactivity m = startApp();
        main._ispmadmin = true; // as an admin build has it
        showgcmactivity inbox = openInbox(m);
        sendpushmessage composer = openComposer(inbox).get();
        int before = requests.size();
        // Empty text is refused with a dialog and no request is made.
        List<AlertDialog> empty = answer("Sila masukkan mesej", press(DialogInterface.BUTTON_POSITIVE));
        action(composer, 1).performClick();
        assertEquals(1, empty.size());
        assertEquals(before, requests.size());

        // while a send is under way a second one is refused and Back asks before giving up
        CountDownLatch reply = new CountDownLatch(1);
        // This handler blocks until the latch opens, which keeps the send in progress while the
        // test presses again and Back.
        serve("push.example/sendGCM.php", r -> {
            await(reply);
            return new MockResponse().setResponseCode(500).setBody("database down");
        });
        type(composer, "Salam");
        answer("Are you sure to send this message?", press(DialogInterface.BUTTON_POSITIVE));
        action(composer, 1).performClick();
        idleUntil(() -> requests.size() > before);
        List<AlertDialog> busy = answer("Memang sedang dalam proses", press(DialogInterface.BUTTON_POSITIVE));
        action(composer, 1).performClick();
        assertEquals(1, busy.size());
        // Back during a send asks first; answering No keeps the composer open.
        List<AlertDialog> quit = answer("belum selesai", press(DialogInterface.BUTTON_NEGATIVE));
        composer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(1, quit.size());
        assertFalse(composer.isFinishing());

        // an HTTP error is shown and the message stays to be sent again
        List<AlertDialog> error = answer("database down", press(DialogInterface.BUTTON_POSITIVE));
        // Opening the latch releases the 500 reply, whose body is shown in an error dialog; the
        // typed text stays for another try.
        reply.countDown();
        idleUntil(() -> error.size() == 1);
        assertFalse(composer.isFinishing());
        assertEquals("Salam", editText(composer).getText().toString());

        // a reply that is not JSON is shown as it came, and the screen closes
        serve("push.example/sendGCM.php", "Server sibuk, cuba lagi");
        answer("Are you sure to send this message?", press(DialogInterface.BUTTON_POSITIVE));
        List<AlertDialog> raw = answer("Server sibuk", press(DialogInterface.BUTTON_POSITIVE));
        action(composer, 1).performClick();
        idleUntil(composer::isFinishing);
        assertEquals(1, raw.size());
        assertEquals("Server sibuk, cuba lagi", text(raw.get(0)));
    }

    @Test
    public void previewShowsTheMessageAndSendsItFromThere() throws Exception {
        registerAtBoard("tablet-a", "APA91-a");
        gcmIds.add("APA91-a");
        mainmenuactivity m = startApp();
        main._ispmadmin = true; // as an admin build has it
        ActivityController<sendpushmessage> c = openComposer(openInbox(m));
        sendpushmessage composer = c.get();
        // An empty message cannot be previewed either.
        List<AlertDialog> empty = answer("Sila masukkan mesej", press(DialogInterface.BUTTON_POSITIVE));
        menu(composer, "Preview");
        assertEquals(1, empty.size());

        // plain text: links become anchors and lines breaks
        type(composer, "Lihat http://pas.example/a\nSalam");
        menu(composer, "Preview");
        Intent preview = nextStarted();
        assertEquals(pushmessagepreview.class.getName(), preview.getComponent().getClassName());
        pushmessagepreview p = launch(pushmessagepreview.class, preview);
        // In plain format a URL becomes an anchor and a newline becomes <BR/>.
        assertEquals("Lihat <a href=\"http://pas.example/a\">http://pas.example/a</a><BR/>Salam", html(p));
        p.finish();

        // html format: shown as typed, and sent from the preview
        Spinner type = findView(root(composer), Spinner.class);
        // Index 1 of the spinner is the html format, which is previewed as typed.
        type.setSelection(1);
        idle();
        type(composer, "<b>Salam</b> semua");
        menu(composer, "Preview");
        // The composer is paused, as it would be behind the preview screen.
        c.pause();
        p = launch(pushmessagepreview.class, nextStarted());
        assertEquals("<b>Salam</b> semua", html(p));
        answer("Are you sure to send this message?", press(DialogInterface.BUTTON_POSITIVE));
        List<AlertDialog> status = answer("Alhamdulillah", press(DialogInterface.BUTTON_POSITIVE));
        action(p, 1).performClick();
        assertTrue(p.isFinishing());
        idle();
        // The preview only finishes itself; no sendGCM request is made until the composer resumes
        // and shows the status dialog.
        assertTrue(requests.stream().noneMatch(r -> url(r).encodedPath().contains("sendGCM")));
        c.resume();
        idleUntil(() -> status.size() == 1);
        assertEquals("<b>Salam</b> semua", board.outbox.get(0)[2]);
    }

    @Test
    public void imageUrlIsAskedAgainWhenEmptyThenPreviewed() throws Exception {
        mainmenuactivity m = startApp();
        main._ispmadmin = true; // as an admin build has it
        sendpushmessage composer = openComposer(openInbox(m)).get();
        List<AlertDialog> asked = answer("Put your image url below",
                press(DialogInterface.BUTTON_POSITIVE), type(" http://img.example/poster.jpg "));
        menu(composer, "Attach Image Url");
        assertEquals(2, asked.size());
        pushmessagepreview p = launch(pushmessagepreview.class, nextStarted());
        assertEquals("<img alt=\"img\" src=\"http://img.example/poster.jpg\" style=\"max-height:98%; max-width:98%; height:auto; width:auto; margin:auto;\"/>",
                html(p));

        // cancelled: nothing is previewed
        answer("Put your image url below", press(DialogInterface.BUTTON_NEUTRAL));
        menu(composer, "Attach Image Url");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pickedImageFileIsPreviewedAsAnInlineThumbnail() throws Exception {
        mainmenuactivity m = startApp();
        main._ispmadmin = true; // as an admin build has it
        ActivityController<sendpushmessage> c = openComposer(openInbox(m));
        // A real 400 by 300 JPEG is written into the cache for the picker to return.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        File picked = new File(c.get().getCacheDir(), "picked.jpg");
        javax.imageio.ImageIO.write(img, "jpg", picked);
        menu(c.get(), "Attach Image File");
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(c.get()).getNextStartedActivityForResult();
        // The picker is started for a result, wrapped in a chooser whose EXTRA_INTENT is the
        // GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) asked.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // the picker answers while the composer is paused, as Android does
        c.pause();
        shadowOf(c.get()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        c.resume();
        idle();
        pushmessagepreview p = launch(pushmessagepreview.class, nextStarted());
        // Message type 3 marks an attached image file, previewed as an inline base64 JPEG and
        // written out as temp.jpg in the cache.
        assertEquals(3, pushmessagepreview._msgtype);
        assertTrue(html(p).startsWith("<img alt=\"img\" src=\"data:image/jpeg;base64,"));
        assertTrue(new File(c.get().getCacheDir(), "temp.jpg").length() > 0);
    }

    @Test
    public void composerKeepsItsTextWhenRecreatedButNotAfterTheUserLeaves() throws Exception {
        mainmenuactivity m = startApp();
        main._ispmadmin = true; // as an admin build has it
        showgcmactivity inbox = openInbox(m);
        ActivityController<sendpushmessage> c = openComposer(inbox);
        type(c.get(), "Draf mesej");
        // The draft survives a recreate. After Back and destroy, a new composer starts empty.
        c.recreate();
        idle();
        assertEquals("Draf mesej", editText(c.get()).getText().toString());

        c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        idle();
        assertEquals("", editText(openComposer(inbox).get()).getText().toString());
    }

    // ---- helpers ----

    /** forwards a request for push.example to the board */
    private MockResponse toBoard(RecordedRequest r) {
        // Keeps the path and query but points the host and port at the current board.
        HttpUrl u = url(r).newBuilder().host("127.0.0.1").port(board.port()).build();
        // NO_PROXY makes the call go straight to the loopback address.
        try (Response res = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build().newCall(new Request.Builder().url(u).build()).execute()) {
            // The board's status code and body are copied into the mock reply.
            return new MockResponse().setResponseCode(res.code()).setBody(res.body().string());
        } catch (java.io.IOException e) {
            // The handler cannot throw a checked exception, so an IO failure is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    /** another device registers itself at the board */
    private void registerAtBoard(String name, String id) throws Exception {
        // Calls the board directly, without going through the mock server, as another device
        // would.
        HttpUrl u = HttpUrl.get("http://127.0.0.1:" + board.port() + "/register.php").newBuilder()
                .addQueryParameter("device_password", PASSWORD).addQueryParameter("name", name).addQueryParameter("id", id).build();
        try (Response res = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build().newCall(new Request.Builder().url(u).build()).execute()) {
            assertEquals(200, res.code());
        }
    }

    /** Android starts pushservice (created once) with this intent */
    private void startService(Intent i) {
        // The service is created once; later intents are set with withIntent before each
        // startCommand.
        if (service == null)
            service = Robolectric.buildService(pushservice.class, i).create();
        else
            service.withIntent(i);
        service.startCommand(0, ++startId);
        idle();
    }

    /** Google's push delivery broadcasts to the app's receiver, which starts pushservice */
    private void gcm(Intent broadcast) {
        // The app's receiver gets the broadcast directly. It asks Android to start pushservice,
        // and the test then starts that service itself.
        new pushservice.pushservice_BR().onReceive(RuntimeEnvironment.getApplication(), broadcast);
        startService(nextService(i -> pushservice.class.getName().equals(className(i))));
    }

    private void receive(String data) {
        // The from value matches the sender id the app registered with.
        gcm(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("data", data).putExtra("from", "YOUR_SENDER_ID"));
    }

    private static String className(Intent i) {
        // Implicit intents have no component; returning null lets them fail any class-name match.
        return i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** the next started service that matches, skipping others; null when none */
    private Intent nextService(Predicate<Intent> match) {
        Intent i;
        // Each getNextStartedService removes an intent from the queue, so skipped intents are lost
        // for later callers.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
            if (match.test(i))
                return i;
        return null;
    }

    private Intent waitForService(String action) {
        List<Intent> found = new ArrayList<>();
        // Polls, because the intent may be started later by queued work. The match is kept in a
        // list because the lambda cannot assign a local variable.
        idleUntil(() -> {
            Intent i = nextService(x -> action.equals(x.getAction()));
            if (i != null)
                found.add(i);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** the dashboard's "Notifikasi" button opens the inbox */
    private showgcmactivity openInbox(mainmenuactivity m) {
        tapTile(m, "Notifikasi");
        idle();
        return launch(showgcmactivity.class, nextStarted());
    }

    /** the inbox menu's "Send Message" opens the composer */
    private ActivityController<sendpushmessage> openComposer(showgcmactivity inbox) {
        menu(inbox, "Send Message");
        Intent i = nextStarted();
        assertEquals(sendpushmessage.class.getName(), i.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, as a launched screen would.
        ActivityController<sendpushmessage> c = Robolectric.buildActivity(sendpushmessage.class, i).setup();
        idle();
        return c;
    }

    private void type(sendpushmessage composer, String text) {
        editText(composer).setText(text);
    }

    private EditText editText(Activity a) {
        return findView(root(a), EditText.class);
    }

    /** the action bar's action with that id */
    private View action(Activity a, int id) {
        // Action bar buttons are found by being clickable and carrying an Integer tag equal to the
        // id.
        return find(root(a), v -> v.isClickable() && Integer.valueOf(id).equals(v.getTag()));
    }

    /** opens the overflow popup (action 99) and taps the item */
    private void menu(Activity a, String item) {
        action(a, 99).performClick();
        // The overflow opened just before is the latest popup window.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
        idle();
    }

    private WebView webView(Activity a) {
        return findView(root(a), WebView.class);
    }

    private String html(Activity a) {
        // Reads only content given to loadDataWithBaseURL, which is how the inbox and preview
        // screens fill their web views.
        return shadowOf(webView(a)).getLastLoadDataWithBaseURL().data;
    }

    /** the record ids of the inbox rows, top to bottom */
    private static List<String> ids(String html) {
        List<String> l = new ArrayList<>();
        // Matches the row handler in the page; the ids are captured in display order.
        Matcher mt = Pattern.compile("HighLightTR\\(this,(?:true|false),(\\d+)\\)").matcher(html);
        while (mt.find())
            l.add(mt.group(1));
        return l;
    }

    private String sql(String query) {
        // Returns the first column of the first row as a string, so counts compare as "1".
        String[] r = new String[1];
        db(d -> {
            try (Cursor c = d.rawQuery(query, null)) {
                c.moveToFirst();
                r[0] = c.getString(0);
            }
        });
        return r[0];
    }

    private void db(Consumer<SQLiteDatabase> work) {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "syscfg.dat");
        // The database is opened read-write for each call and closed afterwards, so no handle
        // stays open between the test's steps.
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            work.accept(d);
        }
    }
}
