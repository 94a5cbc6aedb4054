/*
 * Provides the shared harness for app tests: it resets the app's static state before each test,
 * runs two local mock web servers reached through the JVM's proxy settings, and offers helpers to
 * launch activities, find and tap views, answer modal dialogs and build zip archives. Requests
 * from the app go through the proxy to one shared dispatcher, which records them in requests and
 * answers from routes. Dialogs block the main thread in their own loop, so answer runs a watcher
 * thread that posts checks for that loop to run. idle, idleUntil and answered are how a test waits
 * for background threads, and they also create the starter service when the app asks for it.
 */
package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app from its start under Robolectric. Every host the code names is reached on
 * 127.0.0.1: the JVM's proxy settings point plain HTTP at one local server and HTTPS tunnels at a
 * second one whose certificate the JVM trusts, and both answer from {@link #serve}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * One certificate names every host the tests reach over HTTPS, so hostname checks succeed
     * through the tunnel.
     */
    private static final HeldCertificate CERT;
    static {
        try {
            HeldCertificate.Builder b = new HeldCertificate.Builder();
            for (String h : new String[] {"onedrive.live.com", "www.googleapis.com", "drive.google.com",
                    "docs.google.com", "voters.example", "settings.example", "spr.example", "localhost"})
                b.addSubjectAlternativeName(h);
            CERT = b.build();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            // load(null, null) initializes an empty keystore in memory.
            ks.load(null, null);
            ks.setCertificateEntry("test", CERT.certificate());
            // The trust store properties take a file path, so the keystore is written to a
            // temporary file.
            File f = File.createTempFile("trust", ".p12");
            f.deleteOnExit();
            try (FileOutputStream o = new FileOutputStream(f)) {
                ks.store(o, "test".toCharArray());
            }
            // The JVM reads these when it first builds its default SSL context, so they are set in
            // the static initializer, before any test connects.
            System.setProperty("javax.net.ssl.trustStore", f.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "test");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** answers by "host/path" (path without the query); unknown requests get 404 */
    protected final Map<String, Function<RecordedRequest, MockResponse>> routes = new HashMap<>();
    /** the requests that arrived, in order; {@link #url} gives the URL each asked for */
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Plain HTTP proxy and HTTPS tunnel proxy, created anew for each test.
     */
    private MockWebServer http, https;

    protected void serve(String hostAndPath, Function<RecordedRequest, MockResponse> answer) {
        routes.put(hostAndPath, answer);
    }

    protected void serve(String hostAndPath, okio.Buffer body) {
        // A Buffer is emptied when read, so each request gets a clone; without it a second request
        // would get an empty body.
        routes.put(hostAndPath, r -> new MockResponse().setBody(body.clone()));
    }

    protected void serve(String hostAndPath, String body) {
        routes.put(hostAndPath, r -> new MockResponse().setBody(body));
    }

    private final Dispatcher dispatcher = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest r) {
            // Only the HTTPS tunnel sends CONNECT; it is answered with a switch to TLS and never
            // recorded, so requests holds only the app's own calls.
            if ("CONNECT".equals(r.getMethod()))
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            requests.add(r);
            HttpUrl u = url(r);
            Function<RecordedRequest, MockResponse> f = routes.get(u.host() + u.encodedPath());
            return f == null ? new MockResponse().setResponseCode(404).setBody("not found") : f.apply(r);
        }
    };

    /** every test starts as a new process would: the modules' static state is cleared */
    @Before
    public void newProcess() throws Exception {
        List<String> names = new java.util.ArrayList<>();
        // Lists the compiled classes of the app's package from each classpath directory that holds
        // it.
        for (java.net.URL dir : java.util.Collections.list(getClass().getClassLoader().getResources("com/syvelia/pas/touch/n/get")))
            names.addAll(java.util.Arrays.asList(new File(dir.toURI()).list()));
        // The static fields of the library's starter helper are cleared too, so the starter is
        // created again.
        for (java.lang.reflect.Field fd : anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class.getDeclaredFields())
            if (java.lang.reflect.Modifier.isStatic(fd.getModifiers())) {
                fd.setAccessible(true);
                fd.set(null, null);
            }
        for (String f : names) {
            // Nested and anonymous classes, and files that are not classes, are skipped.
            if (!f.endsWith(".class") || f.contains("$"))
                continue;
            Class<?> c = Class.forName("com.syvelia.pas.touch.n.get." + f.replace(".class", ""));
            for (java.lang.reflect.Field fd : c.getDeclaredFields()) {
                // Only static fields that can be assigned are reset.
                if (!java.lang.reflect.Modifier.isStatic(fd.getModifiers()) || java.lang.reflect.Modifier.isFinal(fd.getModifiers()))
                    continue;
                String n = fd.getName();
                boolean component = android.app.Activity.class.isAssignableFrom(c) || android.app.Service.class.isAssignableFrom(c);
                // These links to the running process and components are set to null.
                if (n.equals("processBA") || (component && n.equals("mostCurrent")) || n.equals("previousOne")) {
                    fd.setAccessible(true);
                    fd.set(null, null);
                } else if (n.equals("isFirst") || (c == main.class && n.equals("processGlobalsRun"))) {
                    fd.setAccessible(true);
                    fd.set(null, n.equals("isFirst"));
                }
            }
        }
    }

    @Before
    public void startServers() throws Exception {
        http = new MockWebServer();
        http.setDispatcher(dispatcher);
        http.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        https = new MockWebServer();
        https.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                // Both servers answer from the same dispatcher, so routes and requests cover HTTP
                // and HTTPS alike.
                return dispatcher.dispatch(r);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        HandshakeCertificates server = new HandshakeCertificates.Builder().heldCertificate(CERT).build();
        // true makes the server act as a tunnel proxy: it expects a CONNECT before the TLS
        // handshake.
        https.useHttps(server.sslSocketFactory(), true);
        // HTTP/1.1 only, so every request has a text request line that url() can split.
        https.setProtocols(java.util.Collections.singletonList(okhttp3.Protocol.HTTP_1_1));
        https.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
        // An empty list stops the JVM's default exclusions such as localhost, so every host goes
        // through the proxies.
        System.setProperty("http.nonProxyHosts", "");
    }

    @After
    public void stopServers() throws Exception {
        http.shutdown();
        https.shutdown();
    }

    /** creates the starter service once the runtime has asked Android for it, as the host does */
    private static void runStarter() {
        // Once the starter exists, nothing more is done.
        if (starter.mostCurrent != null)
            return;
        List<Intent> others = new java.util.ArrayList<>();
        Intent i;
        // Drains the started-services queue, creating the starter and setting the others aside.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
            if (i.getComponent() != null && starter.class.getName().equals(i.getComponent().getClassName()))
                Robolectric.buildService(starter.class, i).create().startCommand(0, 1);
            else
                others.add(i);
        // Other service starts are put back so they stay visible to later checks.
        for (Intent o : others)
            RuntimeEnvironment.getApplication().startService(o);
    }

    /** runs the main looper until nothing is due, letting background work finish in between */
    protected void idle() {
        // About 20 rounds with 30 ms sleeps give background threads some 600 ms to post results to
        // the main looper.
        for (int i = 0; i < 20; i++) {
            runStarter();
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Finally advances the clock 50 ms so short delayed posts also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** holds a served answer until the test releases it (or 10 s have passed) */
    protected static void await(java.util.concurrent.CountDownLatch release) {
        try {
            // Returns on timeout without an error, so a forgotten release only delays the answer
            // by 10 s.
            release.await(10, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** idles until the condition holds (background downloads finish on other threads) */
    protected void idleUntil(java.util.function.BooleanSupplier done) {
        // Wall-clock deadline; each idle() round takes real time, since background threads do the
        // work.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            idle();
        }
    }

    /** creates, starts and resumes the activity as Android would, then lets its layout pass run */
    protected <A extends Activity> A launch(Class<A> cls, Intent intent) {
        // A null intent is replaced by an empty one.
        ActivityController<A> c = Robolectric.buildActivity(cls, intent == null ? new Intent() : intent);
        c.setup();
        idle();
        return c.get();
    }

    /** the next activity the app asked Android to start */
    protected Intent nextStarted() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", i);
        return i;
    }

    /** starts the app from its launcher and returns the main menu it opens */
    protected mainmenuactivity startApp() {
        // The launcher activity starts the main menu; that started intent is launched as the menu.
        launch(main.class, null);
        Intent i = nextStarted();
        return launch(mainmenuactivity.class, i);
    }

    /** the next activity the app asked Android to start, left in place; null when there is none */
    protected static Intent peekStarted() {
        // Leaves the intent in the queue, so a later nextStarted() still returns it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** the text the app shares: the ACTION_SEND intent inside the chooser it started */
    protected Intent shared() {
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    /** makes the package installed on the device */
    protected static void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        // A version code is set so checks on the installed package find one.
        p.versionCode = 1;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /**
     * the URL the app asked for, from the request line and the Host header (MockWebServer's
     * getRequestUrl() names its own socket, and its getPath() is "/" for a request sent to the proxy)
     */
    protected static HttpUrl url(RecordedRequest r) {
        String target = r.getRequestLine().split(" ")[1];
        return HttpUrl.get(target.startsWith("/") ? r.getRequestUrl().scheme() + "://" + r.getHeader("Host") + target : target);
    }

    /** the app's data folder, known once the launcher has run */
    protected static File data(String path) {
        // Before the launcher has run, _datafolder is null and File then takes path as it is,
        // relative to the working directory.
        return new File(modmyfunc._datafolder, path);
    }

    /** a zip archive of the entries: name, then content (a String, as UTF-8, or a byte[]), and so on */
    protected static okio.Buffer zip(Object... nameThenContent) throws Exception {
        okio.Buffer b = new okio.Buffer();
        // Entries are written in the order given; an odd count fails on the missing content.
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(b.outputStream())) {
            for (int i = 0; i < nameThenContent.length; i += 2) {
                z.putNextEntry(new java.util.zip.ZipEntry((String) nameThenContent[i]));
                Object c = nameThenContent[i + 1];
                // Content must be a String or a byte[]; anything else fails the cast.
                z.write(c instanceof String ? ((String) c).getBytes(java.nio.charset.StandardCharsets.UTF_8) : (byte[]) c);
                z.closeEntry();
            }
        }
        return b;
    }

    /** the title of the notification posted with that id; null when there is none */
    protected static String notificationTitle(int id) {
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification n = shadowOf(nm).getNotification(id);
        // The title is read from the notification's extras; a null title yields the text "null".
        return n == null ? null : String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
    }

    // ---- views ----

    /** the activity's view tree */
    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** the first view under root (root first, depth first) that matches, or null */
    private static View first(View root, Predicate<View> match) {
        // Preorder: a parent is tested before its children, and earlier children before later
        // ones.
        if (match.test(root))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = first(((ViewGroup) root).getChildAt(i), match);
                if (v != null)
                    return v;
            }
        return null;
    }

    /** the first view under root that matches; fails the test when there is none */
    protected static View find(View root, Predicate<View> match) {
        View v = first(root, match);
        assertNotNull("view not found", v);
        return v;
    }

    /** the first view of that class under root; fails the test when there is none */
    protected static <T extends View> T findView(View root, Class<T> cls) {
        // The class is used both to match and to cast the result.
        return cls.cast(find(root, cls::isInstance));
    }

    /** the first text view under root showing exactly that text, on screen or not; null when none */
    protected static TextView textView(View root, String text) {
        return (TextView) first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** the same among the views that are shown (they and their parents visible); null when none */
    protected static TextView shownTextView(View root, String text) {
        return (TextView) first(root, v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    /** taps the view showing that text, or the nearest view holding it that takes clicks (a list row...) */
    protected static void tap(View root, String text) {
        View v = textView(root, text);
        assertNotNull("no view shows " + text, v);
        // Walks up to the nearest ancestor with a click listener, e.g. the row holding a label.
        while (!v.hasOnClickListeners())
            v = (View) v.getParent();
        v.performClick();
    }

    /** taps the dashboard tile with that caption: the button beside its caption label */
    protected static void tapTile(Activity a, String caption) {
        TextView t = shownTextView(root(a), caption);
        // The caption must be on screen; the tile's button is its parent's first child.
        assertNotNull("no " + caption, t);
        ((ViewGroup) t.getParent()).getChildAt(0).performClick();
    }

    /** the top action bar's action view with that id */
    protected static View action(clsmyactionbar ab, int id) {
        // Takes the view from the _ab field of the top bar by action id.
        return ab._ab.GetActionView(id);
    }

    /** button n (1 = the leftmost, in the order added) of a bottom bar */
    protected static View bottom(clsactionbar ab, int n) throws Exception {
        // Child n of the panel returned by _aspanel().
        return ((ViewGroup) ab._aspanel().getObject()).getChildAt(n);
    }

    // ---- modal dialogs ----

    /** what to do with one modal dialog */
    protected interface Step {
        void on(AlertDialog d);
    }

    /** presses DialogInterface.BUTTON_POSITIVE / BUTTON_NEUTRAL / BUTTON_NEGATIVE (B4A's 1st / 2nd / 3rd button) */
    protected static Step press(int which) {
        // which is one of the DialogInterface.BUTTON_* constants.
        return d -> d.getButton(which).performClick();
    }

    /** types into the dialog's edit box and presses its first button */
    protected static Step type(String text) {
        return d -> {
            ((EditText) shadowOf(d).getView()).setText(text);
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        };
    }

    /** closes the dialog with Back */
    protected static Step cancel() {
        // cancel() acts like Back, firing the dialog's cancel handling instead of a button.
        return d -> d.cancel();
    }

    /** taps the index-th entry (0 and up) of a list dialog */
    protected static Step pick(int index) {
        // index counts from the top of the list.
        return d -> shadowOf(d).clickOnItem(index);
    }

    /**
     * Answers the app's next modal dialogs, one step each in turn, as each is shown: now or later,
     * after background work (dialogs already showing and progress dialogs are left alone). Post it
     * BEFORE the action that shows the dialog. A watcher thread keeps posting a check to the main
     * thread, where the modal dialog's loop runs it. Returns the dialogs answered so far, in order.
     */
    protected static List<AlertDialog> answer(Step... steps) {
        return answer(null, steps);
    }

    /** the same, for only the dialogs whose message contains messagePart */
    protected static List<AlertDialog> answer(String messagePart, Step... steps) {
        // Compared on every check: once the next test has its own application, this watcher stops
        // and answers nothing there.
        Application app = RuntimeEnvironment.getApplication(); // a new one for each test
        List<AlertDialog> answered = new CopyOnWriteArrayList<>();
        // An identity set, so dialogs are told apart by instance, whatever their equals does.
        Set<Dialog> skip = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing())
                skip.add(d);
        Runnable check = () -> {
            // Does nothing once all steps are used or the test has ended.
            if (app != RuntimeEnvironment.getApplication() || answered.size() >= steps.length)
                return;
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Newest first, so the dialog on top is answered.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                // Skips progress dialogs, closed dialogs and those already present or answered.
                if (!(d instanceof AlertDialog) || d instanceof ProgressDialog || !d.isShowing() || skip.contains(d))
                    continue;
                CharSequence m = shadowOf((AlertDialog) d).getMessage();
                if (messagePart != null && (m == null || !m.toString().contains(messagePart)))
                    continue;
                // Marked before its step runs, so a later check cannot answer the same dialog
                // twice; the step used is the one matching its position in answered.
                skip.add(d);
                answered.add((AlertDialog) d);
                steps[answered.size() - 1].on((AlertDialog) d);
                // One dialog per check; the next is answered on a later post.
                return;
            }
        };
        Handler main = new Handler(Looper.getMainLooper());
        Thread t = new Thread(() -> {
            long end = System.currentTimeMillis() + 20000;
            // Posts every 10 ms for at most 20 s, stopping early once all steps are used or the
            // test has ended.
            while (answered.size() < steps.length && app == RuntimeEnvironment.getApplication() && System.currentTimeMillis() < end) {
                main.post(check);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread, so a watcher still waiting does not keep the JVM running.
        t.setDaemon(true);
        t.start();
        return answered;
    }

    /** answers the next modal dialog the app shows (now or after background work) by pressing the button */
    protected void answerNextDialog(int which) {
        answer(press(which));
    }

    /** waits until the i-th (0 and up) of the dialogs {@link #answer} returned has been answered, and returns it */
    protected AlertDialog answered(List<AlertDialog> dialogs, int i) {
        // Waits by idling, since the dialog may only be shown after background work.
        idleUntil(() -> dialogs.size() > i);
        return dialogs.get(i);
    }

    /** what the dialog says: the entries of a list dialog, else its message (null when it has none) */
    protected static String text(AlertDialog d) {
        // List dialogs give their entries as text like "[a, b]", ahead of any message.
        CharSequence[] items = d.getListView() != null ? shadowOf(d).getItems() : null;
        if (items != null)
            return Arrays.toString(items);
        CharSequence m = shadowOf(d).getMessage();
        return m == null ? null : m.toString();
    }
}
