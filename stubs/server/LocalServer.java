// Shared plumbing of the local stand-in servers (BackendServer for the app's REST backend,
// ParseServer for the Parse server, DropboxServer for the Dropbox API): a JDK HttpServer on the
// loopback address, started and stopped in process, plus small request/response helpers.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LocalServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private HttpServer http;
    private ExecutorService pool;

    /** Binds 127.0.0.1:port (0 picks a free port), starts serving and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started on port " + port());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, getClass().getSimpleName());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", raw -> {
            Exchange ex = new Exchange(raw);
            try {
                handle(ex);
            } catch (Throwable t) {
                t.printStackTrace();
                if (!ex.sent) {
                    ex.send(500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
                }
            } finally {
                raw.close();
            }
        });
        http.start();
        return port();
    }

    public synchronized int port() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
            pool = null;
        }
    }

    protected abstract void handle(Exchange ex) throws IOException;

    /** Runs a server from main: the first argument is the port (default 0), then waits. */
    static void runMain(LocalServer server, String[] args, String what) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int bound = server.start(port);
        System.out.println(server.getClass().getSimpleName() + " (" + what + ") on port " + bound);
        Object forever = new Object();
        synchronized (forever) {
            forever.wait();
        }
    }

    // ---- helpers ----

    static String randomId(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    static String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    private static final long[] lastStamp = {0};

    /** A strictly increasing server time in milliseconds, so no two changes share a stamp. */
    static long nextStamp() {
        synchronized (lastStamp) {
            long now = System.currentTimeMillis();
            lastStamp[0] = Math.max(now, lastStamp[0] + 1);
            return lastStamp[0];
        }
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /** Parses the date strings this server writes and the usual ISO forms; null if none fits. */
    static Long parseDate(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(s.trim(), pos);
            if (d != null && pos.getIndex() == s.trim().length()) {
                return d.getTime();
            }
        }
        return null;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(k), decode(v));
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: decoded path, query, body, and the ways to answer it. */
    static final class Exchange {
        final HttpExchange raw;
        final String method;
        final String path;
        final Map<String, String> query;
        private byte[] body;
        boolean sent;

        Exchange(HttpExchange raw) {
            this.raw = raw;
            this.method = raw.getRequestMethod().toUpperCase();
            this.path = raw.getRequestURI().getPath();
            this.query = parseForm(raw.getRequestURI().getRawQuery());
        }

        String header(String name) {
            return raw.getRequestHeaders().getFirst(name);
        }

        byte[] body() throws IOException {
            if (body == null) {
                body = readAll(raw.getRequestBody());
            }
            return body;
        }

        String bodyText() throws IOException {
            return new String(body(), StandardCharsets.UTF_8);
        }

        /** The body as JSON, or null when it is empty or not JSON. */
        JsonElement json() throws IOException {
            String text = bodyText().trim();
            if (text.isEmpty()) {
                return null;
            }
            try {
                return JsonParser.parseString(text);
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** scheme://host:port as the client addressed this server. */
        String origin() {
            String host = header("Host");
            if (host == null) {
                host = "127.0.0.1:" + raw.getLocalAddress().getPort();
            }
            // The origin always uses plain http, even though the Dropbox API it stands in for is
            // served only over HTTPS.
            return "http://" + host;
        }

        void send(int status, String contentType, byte[] bytes) throws IOException {
            sent = true;
            if (contentType != null) {
                raw.getResponseHeaders().set("Content-Type", contentType);
            }
            if (bytes == null || bytes.length == 0) {
                raw.sendResponseHeaders(status, -1);
                return;
            }
            raw.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = raw.getResponseBody()) {
                out.write(bytes);
            }
        }

        void json(int status, Object value) throws IOException {
            String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
            send(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static long parseLong(String s, long fallback) {
        try {
            return s == null ? fallback : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static Integer parseInt(String s) {
        try {
            return s == null || s.trim().isEmpty() ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
