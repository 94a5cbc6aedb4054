// Stand-in for the push board server the app talks to (main._boardurl "/register.php" and
// "/sendGCM.php"), which can't be had; written from the callers in pushservice.java and
// sendpushmessage.java. An HTTP server on 127.0.0.1 (com.sun.net.httpserver):
//   /register.php?device_password=&name=&id=  keeps the device's registration id under its name;
//                                             an empty id unregisters the device.
//   /sendGCM.php?imei=&mode=&title=&message=  hands the message to Google's push delivery for every
//                                             registration it holds and answers {"success":n,"failure":m}.
// Google's push delivery (GCM) can't be had either: the caller gives the board the test of whether
// GCM knows a registration id. Mode 1 is a real send (what is handed on is kept in the outbox),
// mode 0 a test send (counted the same way, nothing handed on).
package pushboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class PushBoardServer {
    /** device name → registration id */
    public final Map<String, String> registrations = new ConcurrentHashMap<>();
    /** what a real send handed on: {registration id, title, message} */
    public final List<String[]> outbox = new CopyOnWriteArrayList<>();
    private final String devicePassword;
    private final Predicate<String> gcmKnows;
    private final HttpServer server;

    public PushBoardServer(String devicePassword, Predicate<String> gcmKnows) throws IOException {
        this.devicePassword = devicePassword;
        this.gcmKnows = gcmKnows;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/register.php", this::register);
        server.createContext("/sendGCM.php", this::send);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void register(HttpExchange x) throws IOException {
        Map<String, String> q = query(x);
        if (!devicePassword.equals(q.get("device_password"))) {
            answer(x, 403, "wrong device password");
            return;
        }
        String name = q.getOrDefault("name", ""), id = q.getOrDefault("id", "");
        if (name.isEmpty()) {
            answer(x, 400, "no device name");
            return;
        }
        if (id.isEmpty())
            registrations.remove(name);
        else
            registrations.put(name, id);
        answer(x, 200, "OK");
    }

    private void send(HttpExchange x) throws IOException {
        Map<String, String> q = query(x);
        String message = q.getOrDefault("message", "");
        int success = 0, failure = 0;
        for (String id : registrations.values()) {
            if (!gcmKnows.test(id)) {
                failure++;
                continue;
            }
            success++;
            if ("1".equals(q.get("mode")))
                outbox.add(new String[] {id, q.getOrDefault("title", ""), message});
        }
        answer(x, 200, "{\"success\":" + success + ",\"failure\":" + failure + "}");
    }

    private static Map<String, String> query(HttpExchange x) {
        Map<String, String> m = new HashMap<>();
        String raw = x.getRequestURI().getRawQuery();
        if (raw != null)
            for (String p : raw.split("&")) {
                int eq = p.indexOf('=');
                String k = eq < 0 ? p : p.substring(0, eq), v = eq < 0 ? "" : p.substring(eq + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        return m;
    }

    private static void answer(HttpExchange x, int code, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        x.sendResponseHeaders(code, b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }
}
