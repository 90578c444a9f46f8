// Stands in for the Dropbox API v2 servers (api and content hosts) that the Dropbox Java SDK
// (com.dropbox.core:dropbox-core-sdk 3.1.5) calls for the app's Dropbox code: list a folder
// (2/files/list_folder and its /continue), upload (2/files/upload, argument in the Dropbox-API-Arg
// header) and download (2/files/download, result in the Dropbox-API-Result header). Files live in
// memory. The SDK always builds https://<host>/ URLs from its DbxHost and cannot carry a port
// there, so a client reaches this plain-http server through dbxHost() plus the URL-rewriting
// requestor of requestor(..) / redirect(..).
package server;

import com.dropbox.core.DbxHost;
import com.dropbox.core.http.HttpRequestor;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

public class DropboxServer extends LocalServer {

    private static final class Entry {
        String display;
        String id;
        String rev;
        byte[] bytes;
        String clientModified;
        String serverModified;
    }

    /** Thrown for an API error: HTTP status and the JSON error body. */
    private static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        ApiError(int status, String summary, JsonObject error) {
            super(summary);
            this.status = status;
            this.body = new JsonObject();
            body.addProperty("error_summary", summary);
            body.add("error", error);
        }
    }

    // lower-case path -> file; folders are the explicit ones plus every parent of a file
    private final TreeMap<String, Entry> files = new TreeMap<>();
    private final TreeMap<String, String> folders = new TreeMap<>();
    private final Set<String> tokens = new HashSet<>();
    private int pageSize = 2000;

    public static void main(String[] args) throws Exception {
        runMain(new DropboxServer(), args, "Dropbox API; DbxHost \"localhost\" + redirect(requestor, \"http://127.0.0.1:<port>/\")");
    }

    /** The base URL this server answers on, e.g. http://127.0.0.1:1234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * The DbxHost to give DbxClientV2(config, token, host). Its names carry no port (the SDK
     * brackets a host:port as an IPv6 address), so pair it with requestor(..), which sends the
     * https://localhost/ URLs the SDK builds to this server's plain-http base URL.
     */
    public DbxHost dbxHost() {
        return new DbxHost(SDK_HOST, SDK_HOST, SDK_HOST, SDK_HOST);
    }

    /** The host name of dbxHost(). */
    public static final String SDK_HOST = "localhost";

    /** Wraps the requestor of a DbxRequestConfig (e.g. new OkHttp3Requestor(..)) for dbxHost(). */
    public HttpRequestor requestor(HttpRequestor delegate) {
        return redirect(delegate, baseUrl());
    }

    /** A requestor that sends every https://localhost/... URL to baseUrl + "..." instead. */
    public static HttpRequestor redirect(final HttpRequestor delegate, final String baseUrl) {
        final String from = "https://" + SDK_HOST + "/";
        final String to = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return new HttpRequestor() {
            private String fix(String url) {
                return url.startsWith(from) ? to + url.substring(from.length()) : url;
            }

            @Override
            public Response doGet(String url, Iterable<Header> headers) throws IOException {
                return delegate.doGet(fix(url), headers);
            }

            @Override
            public Uploader startPost(String url, Iterable<Header> headers) throws IOException {
                return delegate.startPost(fix(url), headers);
            }

            @Override
            public Uploader startPostInStreamingMode(String url, Iterable<Header> headers) throws IOException {
                return delegate.startPostInStreamingMode(fix(url), headers);
            }

            @Override
            public Uploader startPut(String url, Iterable<Header> headers) throws IOException {
                return delegate.startPut(fix(url), headers);
            }
        };
    }

    // ---- state a test may use ----

    /** Accepts this access token; while none is added, any non-empty bearer token is accepted. */
    public synchronized void addToken(String accessToken) {
        tokens.add(accessToken);
    }

    /** Entries per list_folder page (default 2000); smaller values exercise list_folder/continue. */
    public synchronized void setPageSize(int size) {
        pageSize = Math.max(1, size);
    }

    public synchronized void createFolder(String path) {
        String p = normalize(path);
        while (!p.isEmpty()) {
            folders.putIfAbsent(p.toLowerCase(), p);
            p = p.substring(0, p.lastIndexOf('/'));
        }
    }

    /** Stores a file (overwriting), as an upload would. */
    public synchronized void putFile(String path, byte[] bytes) {
        store(normalize(path), bytes, null);
    }

    /** The bytes at a path (any case), or null. */
    public synchronized byte[] file(String path) {
        Entry e = files.get(normalize(path).toLowerCase());
        return e == null ? null : e.bytes.clone();
    }

    /** Display paths of all files. */
    public synchronized List<String> paths() {
        List<String> out = new ArrayList<>();
        for (Entry e : files.values()) {
            out.add(e.display);
        }
        return out;
    }

    // ---- requests ----

    @Override
    protected void handle(Exchange ex) throws IOException {
        String auth = ex.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        try {
            synchronized (this) {
                if (token.isEmpty() || (!tokens.isEmpty() && !tokens.contains(token))) {
                    JsonObject e = new JsonObject();
                    e.addProperty(".tag", "invalid_access_token");
                    throw new ApiError(401, "invalid_access_token/", e);
                }
                if (!"POST".equals(ex.method)) {
                    throw new ApiError(400, "only POST is served", new JsonObject());
                }
                switch (ex.path) {
                    case "/2/files/list_folder":
                        ex.json(200, listFolder(ex));
                        return;
                    case "/2/files/list_folder/continue":
                        ex.json(200, listContinue(ex));
                        return;
                    case "/2/files/upload":
                        ex.json(200, upload(ex));
                        return;
                    case "/2/files/download":
                        download(ex);
                        return;
                    default:
                        ex.send(404, "text/plain", ("Unknown API function: " + ex.path).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (ApiError e) {
            ex.json(e.status, e.body);
        }
    }

    private JsonObject arg(Exchange ex, boolean fromHeader) throws IOException, ApiError {
        String text = fromHeader ? ex.header("Dropbox-API-Arg") : ex.bodyText();
        try {
            JsonElement e = text == null ? null : JsonParser.parseString(text);
            if (e != null && e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiError(400, "Error in call: could not decode input as JSON", new JsonObject());
    }

    private JsonObject listFolder(Exchange ex) throws IOException, ApiError {
        JsonObject a = arg(ex, false);
        // A path of "/" is normalized to the root here, so it lists the top folder; Dropbox asks
        // for the root as an empty string and refuses "/" in list_folder.
        String folder = normalize(a.has("path") ? a.get("path").getAsString() : "");
        boolean recursive = a.has("recursive") && a.get("recursive").getAsBoolean();
        Integer limit = a.has("limit") ? a.get("limit").getAsInt() : null;
        if (!folder.isEmpty() && !folders.containsKey(folder.toLowerCase())) {
            if (files.containsKey(folder.toLowerCase())) {
                throw lookupError(409, "path/not_folder/", "not_folder");
            }
            throw lookupError(409, "path/not_found/", "not_found");
        }
        return page(folder, recursive, 0, limit == null ? pageSize : Math.min(limit, pageSize));
    }

    private JsonObject listContinue(Exchange ex) throws IOException, ApiError {
        JsonObject a = arg(ex, false);
        String cursor = a.has("cursor") ? a.get("cursor").getAsString() : "";
        String[] parts;
        try {
            parts = new String(Base64.getUrlDecoder().decode(cursor), StandardCharsets.UTF_8).split("\n", -1);
        } catch (IllegalArgumentException e) {
            parts = new String[0];
        }
        if (parts.length != 4) {
            JsonObject e = new JsonObject();
            e.addProperty(".tag", "reset");
            throw new ApiError(409, "reset/", e);
        }
        // The cursor only carries the folder, the recursive flag, the next offset and the page
        // size, so a continue lists the current contents again from that offset. Files added or
        // removed since the first page are not reported as changes, and a cursor taken after
        // has_more turned false gives no later changes. Dropbox's cursor does report later
        // changes, deletions included.
        return page(parts[0], Boolean.parseBoolean(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }

    private JsonObject page(String folder, boolean recursive, int offset, int limit) {
        String prefix = folder.toLowerCase() + "/";
        List<JsonObject> all = new ArrayList<>();
        for (java.util.Map.Entry<String, String> f : folders.entrySet()) {
            if (isChild(f.getKey(), prefix, recursive)) {
                all.add(folderJson(f.getValue()));
            }
        }
        for (java.util.Map.Entry<String, Entry> f : files.entrySet()) {
            if (isChild(f.getKey(), prefix, recursive)) {
                all.add(fileJson(f.getValue()));
            }
        }
        JsonArray entries = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            entries.add(all.get(i));
        }
        int next = Math.min(all.size(), offset + limit);
        String cursor = folder + "\n" + recursive + "\n" + next + "\n" + limit;
        JsonObject out = new JsonObject();
        out.add("entries", entries);
        out.addProperty("cursor", Base64.getUrlEncoder().withoutPadding().encodeToString(cursor.getBytes(StandardCharsets.UTF_8)));
        out.addProperty("has_more", next < all.size());
        return out;
    }

    private static boolean isChild(String lower, String prefix, boolean recursive) {
        return lower.startsWith(prefix) && (recursive || lower.indexOf('/', prefix.length()) < 0);
    }

    private JsonObject upload(Exchange ex) throws IOException, ApiError {
        JsonObject a = arg(ex, true);
        String path = normalize(a.has("path") ? a.get("path").getAsString() : "");
        if (path.isEmpty()) {
            throw uploadError("path/malformed_path/", "malformed_path");
        }
        String mode = "add";
        String rev = null;
        JsonElement m = a.get("mode");
        if (m != null && m.isJsonPrimitive()) {
            mode = m.getAsString();
        } else if (m != null && m.isJsonObject()) {
            mode = m.getAsJsonObject().get(".tag").getAsString();
            rev = m.getAsJsonObject().has("update") ? m.getAsJsonObject().get("update").getAsString() : null;
        }
        boolean autorename = a.has("autorename") && a.get("autorename").getAsBoolean();
        String clientModified = a.has("client_modified") ? a.get("client_modified").getAsString() : null;
        byte[] bytes = ex.body();

        Entry existing = files.get(path.toLowerCase());
        boolean conflict = folders.containsKey(path.toLowerCase());
        if (!conflict && existing != null) {
            if (mode.equals("overwrite") || (mode.equals("update") && existing.rev.equals(rev))) {
                conflict = false;
            } else if (Arrays.equals(existing.bytes, bytes)) {
                return fileJson(existing);
            } else {
                conflict = true;
            }
        }
        if (conflict) {
            if (!autorename) {
                throw uploadError("path/conflict/file/", "conflict");
            }
            path = freeName(path);
        }
        return fileJson(store(path, bytes, clientModified));
    }

    private String freeName(String path) {
        int slash = path.lastIndexOf('/');
        String dir = path.substring(0, slash + 1);
        String name = path.substring(slash + 1);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; ; i++) {
            String candidate = dir + base + " (" + i + ")" + ext;
            String lower = candidate.toLowerCase();
            if (!files.containsKey(lower) && !folders.containsKey(lower)) {
                return candidate;
            }
        }
    }

    private void download(Exchange ex) throws IOException, ApiError {
        JsonObject a = arg(ex, true);
        String path = a.has("path") ? a.get("path").getAsString() : "";
        Entry found = null;
        // Only "id:" values and plain paths are looked up here; Dropbox also accepts "rev:" paths.
        // A path that names a folder gives not_found in this stub, where Dropbox answers not_file.
        if (path.startsWith("id:")) {
            for (Entry e : files.values()) {
                if (e.id.equals(path)) {
                    found = e;
                }
            }
        } else {
            found = files.get(normalize(path).toLowerCase());
        }
        if (found == null) {
            throw lookupError(409, "path/not_found/", "not_found");
        }
        ex.raw.getResponseHeaders().set("Dropbox-API-Result", asciiJson(fileJson(found)));
        ex.send(200, "application/octet-stream", found.bytes);
    }

    private Entry store(String path, byte[] bytes, String clientModified) {
        Entry e = files.get(path.toLowerCase());
        if (e == null) {
            e = new Entry();
            e.id = "id:" + randomId(22);
        }
        String now = dropboxTime(nextStamp());
        e.display = path;
        e.bytes = bytes.clone();
        e.rev = randomHex(16);
        e.serverModified = now;
        e.clientModified = clientModified != null ? clientModified : now;
        files.put(path.toLowerCase(), e);
        createFolder(path.substring(0, path.lastIndexOf('/')));
        return e;
    }

    /**
     * The metadata carries no content_hash, which Dropbox includes for every file.
     */
    private static JsonObject fileJson(Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty(".tag", "file");
        o.addProperty("name", e.display.substring(e.display.lastIndexOf('/') + 1));
        o.addProperty("id", e.id);
        o.addProperty("client_modified", e.clientModified);
        o.addProperty("server_modified", e.serverModified);
        o.addProperty("rev", e.rev);
        o.addProperty("size", e.bytes.length);
        o.addProperty("path_lower", e.display.toLowerCase());
        o.addProperty("path_display", e.display);
        o.addProperty("is_downloadable", true);
        return o;
    }

    private static JsonObject folderJson(String display) {
        JsonObject o = new JsonObject();
        o.addProperty(".tag", "folder");
        o.addProperty("name", display.substring(display.lastIndexOf('/') + 1));
        o.addProperty("id", "id:" + Integer.toHexString(display.toLowerCase().hashCode()) + "folder");
        o.addProperty("path_lower", display.toLowerCase());
        o.addProperty("path_display", display);
        return o;
    }

    /** "" for the root, else "/a/b" without a trailing slash. */
    private static String normalize(String path) {
        String p = path == null ? "" : path.trim();
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        if (!p.isEmpty() && !p.startsWith("/")) {
            p = "/" + p;
        }
        return p.replaceAll("/{2,}", "/");
    }

    private static ApiError lookupError(int status, String summary, String tag) {
        JsonObject inner = new JsonObject();
        inner.addProperty(".tag", tag);
        JsonObject e = new JsonObject();
        e.addProperty(".tag", "path");
        e.add("path", inner);
        return new ApiError(status, summary, e);
    }

    private static ApiError uploadError(String summary, String reason) {
        JsonObject r = new JsonObject();
        r.addProperty(".tag", reason);
        if (reason.equals("conflict")) {
            JsonObject c = new JsonObject();
            // The conflict is always tagged file, even when a folder already holds the path;
            // Dropbox reports such a conflict as folder.
            c.addProperty(".tag", "file");
            r.add("conflict", c);
        }
        JsonObject e = new JsonObject();
        e.addProperty(".tag", "path");
        e.add("reason", r);
        e.addProperty("upload_session_id", "");
        return new ApiError(409, summary, e);
    }

    private static String dropboxTime(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** JSON with every non-ASCII character escaped, as an HTTP header value must be. */
    private static String asciiJson(JsonObject o) {
        String json = GSON.toJson(o);
        StringBuilder sb = new StringBuilder(json.length());
        for (char c : json.toCharArray()) {
            if (c < 0x20 || c > 0x7e) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
