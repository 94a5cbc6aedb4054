package com.syvelia.pas.touch.n.get;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app from its start under Robolectric. Every host the code names is reached on
 * 127.0.0.1: the JVM's proxy settings point plain HTTP at one local server and HTTPS tunnels at a
 * second one whose certificate the JVM trusts, and both answer from {@link #serve}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static final HeldCertificate CERT;
    static {
        try {
            HeldCertificate.Builder b = new HeldCertificate.Builder();
            for (String h : new String[] {"onedrive.live.com", "www.googleapis.com", "drive.google.com",
                    "docs.google.com", "voters.example", "settings.example", "localhost"})
                b.addSubjectAlternativeName(h);
            CERT = b.build();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            ks.setCertificateEntry("test", CERT.certificate());
            File f = File.createTempFile("trust", ".p12");
            f.deleteOnExit();
            try (FileOutputStream o = new FileOutputStream(f)) {
                ks.store(o, "test".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", f.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "test");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** answers by "host/path" (path without the query); unknown requests get 404 */
    protected final Map<String, Function<RecordedRequest, MockResponse>> routes = new HashMap<>();
    protected final java.util.List<RecordedRequest> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private MockWebServer http, https;

    protected void serve(String hostAndPath, Function<RecordedRequest, MockResponse> answer) {
        routes.put(hostAndPath, answer);
    }

    protected void serve(String hostAndPath, okio.Buffer body) {
        routes.put(hostAndPath, r -> new MockResponse().setBody(body.clone()));
    }

    protected void serve(String hostAndPath, String body) {
        routes.put(hostAndPath, r -> new MockResponse().setBody(body));
    }

    private final Dispatcher dispatcher = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest r) {
            if ("CONNECT".equals(r.getMethod()))
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            requests.add(r);
            String target = r.getRequestLine().split(" ")[1];
            String path = target.startsWith("http") ? okhttp3.HttpUrl.get(target).encodedPath() : target.split("\\?")[0];
            String key = r.getHeader("Host").replaceFirst(":\\d+$", "") + path;
            Function<RecordedRequest, MockResponse> f = routes.get(key);
            return f == null ? new MockResponse().setResponseCode(404).setBody("not found") : f.apply(r);
        }
    };

    /** every test starts as a new process would: the modules' static state is cleared */
    @Before
    public void newProcess() throws Exception {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (java.net.URL dir : java.util.Collections.list(getClass().getClassLoader().getResources("com/syvelia/pas/touch/n/get")))
            names.addAll(java.util.Arrays.asList(new File(dir.toURI()).list()));
        for (String f : names) {
            if (!f.endsWith(".class") || f.contains("$"))
                continue;
            Class<?> c = Class.forName("com.syvelia.pas.touch.n.get." + f.replace(".class", ""));
            for (java.lang.reflect.Field fd : c.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(fd.getModifiers()) || java.lang.reflect.Modifier.isFinal(fd.getModifiers()))
                    continue;
                String n = fd.getName();
                boolean component = android.app.Activity.class.isAssignableFrom(c) || android.app.Service.class.isAssignableFrom(c);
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
                return dispatcher.dispatch(r);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        HandshakeCertificates server = new HandshakeCertificates.Builder().heldCertificate(CERT).build();
        https.useHttps(server.sslSocketFactory(), true);
        https.setProtocols(java.util.Collections.singletonList(okhttp3.Protocol.HTTP_1_1));
        https.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    @After
    public void stopServers() throws Exception {
        http.shutdown();
        https.shutdown();
    }

    /** runs the main looper until nothing is due, letting background work finish in between */
    protected void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** idles until the condition holds (background downloads finish on other threads) */
    protected void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            idle();
        }
    }

    /** creates, starts and resumes the activity as Android would, then lets its layout pass run */
    protected <A extends Activity> A launch(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent == null ? new Intent() : intent);
        c.setup();
        idle();
        return c.get();
    }

    /** the next activity the app asked Android to start */
    protected Intent nextStarted() {
        Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", i);
        return i;
    }

    /** starts the app from its launcher and returns the main menu it opens */
    protected mainmenuactivity startApp() {
        launch(main.class, null);
        Intent i = nextStarted();
        return launch(mainmenuactivity.class, i);
    }

    /** answers the next modal dialog the app shows (now or after background work) by pressing the button */
    protected void answerNextDialog(final int which) {
        final Dialog before = ShadowDialog.getLatestDialog();
        Thread t = new Thread(() -> {
            long end = System.currentTimeMillis() + 15000;
            while (System.currentTimeMillis() < end) {
                Dialog d = ShadowDialog.getLatestDialog();
                if (d != null && d != before && d.isShowing()) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (d instanceof AlertDialog)
                            ((AlertDialog) d).getButton(which).performClick();
                        else
                            d.dismiss();
                    });
                    return;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
