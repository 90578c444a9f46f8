// Stands in for the Parse server that the Parse Android SDK (com.parse:parse-android 1.17.3) talks
// to: sign up (POST users), log in (login; the SDK sends its GETs as POST with "_method":"GET"),
// current user (users/me), log out, password reset request, user and object saves/fetches/queries
// (users/<id>, classes/<Class>[/<id>], batch), config and files. Users (with their session tokens),
// objects and files are kept in memory; a wrong password is refused with code 101.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParseServer extends LocalServer {

    private static final String USER = "_User";

    /** Parse error: an HTTP status, a Parse code and its message. */
    private static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("error", getMessage());
            return o;
        }
    }

    // className -> objectId -> object (users live under _User, without their password)
    private final Map<String, LinkedHashMap<String, JsonObject>> classes = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final JsonObject config = new JsonObject();
    private final List<String> passwordResets = new ArrayList<>();
    private final Set<String> protectedUserFields = new HashSet<>();

    public static void main(String[] args) throws Exception {
        runMain(new ParseServer(), args, "Parse; server URL http://127.0.0.1:<port>/parse/");
    }

    /** The server URL for Parse.Configuration.Builder#server (ends with a slash). */
    public String serverUrl() {
        return "http://127.0.0.1:" + port() + "/parse/";
    }

    // ---- state a test may use ----

    /** Adds a signed-up user and returns its objectId. */
    public synchronized String addUser(String username, String password, String email) {
        JsonObject u = new JsonObject();
        u.addProperty("username", username);
        if (email != null) {
            u.addProperty("email", email);
        }
        String id = newId(USER);
        long now = nextStamp();
        u.addProperty("objectId", id);
        u.addProperty("createdAt", iso(now));
        u.addProperty("updatedAt", iso(now));
        table(USER).put(id, u);
        passwords.put(id, password);
        return id;
    }

    /** Sets a user field; a Date becomes a Parse date, anything else goes through Gson. */
    public synchronized void putUserField(String userId, String key, Object value) {
        JsonObject u = table(USER).get(userId);
        if (u == null) {
            throw new IllegalArgumentException("no user " + userId);
        }
        u.add(key, encode(value));
        u.addProperty("updatedAt", iso(nextStamp()));
    }

    /** A copy of the stored user (no password, no session token), or null. */
    public synchronized JsonObject user(String userId) {
        JsonObject u = table(USER).get(userId);
        return u == null ? null : u.deepCopy();
    }

    /**
     * Moves the user's account (user name and e-mail) from oldEmail to newEmail, as the app's
     * backend does: 0 when done, 1 when another account has newEmail, 2 when the user's e-mail is
     * not oldEmail.
     */
    public synchronized int changeEmail(String userId, String oldEmail, String newEmail) {
        JsonObject u = table(USER).get(userId);
        if (u == null || oldEmail == null || !u.has("email") || !oldEmail.equalsIgnoreCase(u.get("email").getAsString())) {
            return 2;
        }
        JsonObject other = findUser("email", newEmail);
        if (other == null) {
            other = findUser("username", newEmail);
        }
        if (other != null && other != u) {
            return 1;
        }
        u.addProperty("username", newEmail);
        u.addProperty("email", newEmail);
        u.addProperty("updatedAt", iso(nextStamp()));
        return 0;
    }

    /** The objectId of the user that owns this session token, or null. */
    public synchronized String userIdForSession(String sessionToken) {
        return sessionToken == null ? null : sessions.get(sessionToken);
    }

    /** A key of the ParseConfig parameters (a Date becomes a Parse date). */
    public synchronized void putConfig(String key, Object value) {
        config.add(key, encode(value));
    }

    /** User fields that client saves cannot change (their writes are dropped), e.g. "AccountType". */
    public synchronized void protectUserFields(String... keys) {
        Collections.addAll(protectedUserFields, keys);
    }

    /** Copies of the stored objects of a class, in creation order. */
    public synchronized List<JsonObject> objects(String className) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(className).values()) {
            out.add(o.deepCopy());
        }
        return out;
    }

    public synchronized List<String> passwordResetRequests() {
        return new ArrayList<>(passwordResets);
    }

    /** The bytes of a saved file by its name (as in the ParseFile's name), or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    // ---- requests ----

    @Override
    protected void handle(Exchange ex) throws IOException {
        String path = ex.path;
        for (String prefix : new String[]{"/parse/", "/1/"}) {
            if (path.startsWith(prefix)) {
                path = path.substring(prefix.length() - 1);
                break;
            }
        }
        if (path.startsWith("/files/") && "GET".equals(ex.method)) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] bytes;
            String type;
            synchronized (this) {
                bytes = files.get(name);
                type = fileTypes.get(name);
            }
            if (bytes == null) {
                ex.json(404, new Failure(404, 101, "File not found.").json());
            } else {
                ex.send(200, type == null ? "application/octet-stream" : type, bytes);
            }
            return;
        }
        if (path.startsWith("/files/") && "POST".equals(ex.method)) {
            saveFile(ex, path.substring("/files/".length()));
            return;
        }

        String method = ex.method;
        JsonObject body = new JsonObject();
        JsonElement parsed = ex.json();
        if (parsed != null && parsed.isJsonObject()) {
            body = parsed.getAsJsonObject();
        }
        if (body.has("_method")) {
            method = body.get("_method").getAsString().toUpperCase();
            body.remove("_method");
        }
        if ("GET".equals(method) || "DELETE".equals(method)) {
            for (Map.Entry<String, String> q : ex.query.entrySet()) {
                if (!body.has(q.getKey())) {
                    body.addProperty(q.getKey(), q.getValue());
                }
            }
        }
        String session = ex.header("X-Parse-Session-Token");
        try {
            JsonElement result;
            int[] status = {200};
            synchronized (this) {
                if ("/batch".equals(path) && "POST".equals(method)) {
                    result = batch(body, session);
                } else {
                    result = dispatch(method, path, body, session, ex.origin(), status);
                }
            }
            ex.json(status[0], result);
        } catch (Failure f) {
            ex.json(f.status, f.json());
        }
    }

    private JsonElement dispatch(String method, String path, JsonObject body, String session, String origin,
                                 int[] status) throws Failure {
        String[] seg = path.replaceAll("^/+|/+$", "").split("/");
        String head = seg[0];
        switch (head) {
            case "users":
                if (seg.length == 1) {
                    if ("POST".equals(method)) {
                        status[0] = 201;
                        return signUp(body);
                    }
                    return query(USER, body);
                }
                if ("me".equals(seg[1]) && "GET".equals(method)) {
                    return me(session);
                }
                return object(method, USER, seg[1], body, session, status);
            case "login":
                return logIn(body);
            case "logout":
                if (session != null) {
                    sessions.remove(session);
                }
                return new JsonObject();
            case "requestPasswordReset":
                return passwordReset(body);
            case "config":
                JsonObject o = new JsonObject();
                o.add("params", config.deepCopy());
                return o;
            case "classes":
                if (seg.length < 2) {
                    break;
                }
                if (seg.length == 2) {
                    if ("POST".equals(method)) {
                        status[0] = 201;
                        return USER.equals(seg[1]) ? signUp(body) : create(seg[1], body);
                    }
                    return query(seg[1], body);
                }
                return object(method, seg[1], seg[2], body, session, status);
            case "events":
                // analytics events are accepted and dropped
                return new JsonObject();
            default:
                break;
        }
        throw new Failure(404, 119, "unknown path " + method + " " + path + " (" + origin + ")");
    }

    private JsonArray batch(JsonObject body, String session) {
        JsonArray out = new JsonArray();
        JsonElement requests = body.get("requests");
        if (requests == null || !requests.isJsonArray()) {
            return out;
        }
        for (JsonElement r : requests.getAsJsonArray()) {
            JsonObject req = r.getAsJsonObject();
            String method = req.has("method") ? req.get("method").getAsString().toUpperCase() : "POST";
            String path = req.has("path") ? req.get("path").getAsString() : "";
            path = path.replaceFirst("^/(parse|1)/", "/");
            JsonObject b = req.has("body") && req.get("body").isJsonObject() ? req.getAsJsonObject("body") : new JsonObject();
            JsonObject item = new JsonObject();
            try {
                item.add("success", dispatch(method, path, b, session, "", new int[]{200}));
            } catch (Failure f) {
                item.add("error", f.json());
            }
            out.add(item);
        }
        return out;
    }

    // ---- users ----

    private JsonObject signUp(JsonObject body) throws Failure {
        // Only username and password sign-ups are taken: a body that carries authData without them
        // is refused with code 200. Parse instead creates or logs in the user linked to that
        // authData.
        String username = optString(body, "username");
        String password = optString(body, "password");
        if (username == null || username.isEmpty()) {
            throw new Failure(400, 200, "bad or missing username");
        }
        if (password == null || password.isEmpty()) {
            throw new Failure(400, 201, "password is required.");
        }
        if (findUser("username", username) != null) {
            throw new Failure(400, 202, "Account already exists for this username.");
        }
        String email = optString(body, "email");
        if (email != null && findUser("email", email) != null) {
            throw new Failure(400, 203, "Account already exists for this email address.");
        }
        JsonObject u = new JsonObject();
        String id = newId(USER);
        long now = nextStamp();
        u.addProperty("objectId", id);
        u.addProperty("createdAt", iso(now));
        u.addProperty("updatedAt", iso(now));
        body.remove("password");
        apply(u, body, false);
        table(USER).put(id, u);
        passwords.put(id, password);
        JsonObject out = new JsonObject();
        out.addProperty("objectId", id);
        out.addProperty("createdAt", iso(now));
        out.addProperty("sessionToken", newSession(id));
        return out;
    }

    private JsonObject logIn(JsonObject body) throws Failure {
        String username = optString(body, "username");
        String password = optString(body, "password");
        if (username == null || username.isEmpty()) {
            throw new Failure(400, 200, "username/email is required.");
        }
        if (password == null || password.isEmpty()) {
            throw new Failure(400, 201, "password is required.");
        }
        JsonObject u = findUser("username", username);
        if (u == null || !password.equals(passwords.get(u.get("objectId").getAsString()))) {
            throw new Failure(404, 101, "Invalid username/password.");
        }
        JsonObject out = u.deepCopy();
        out.addProperty("sessionToken", newSession(u.get("objectId").getAsString()));
        return out;
    }

    private JsonObject me(String session) throws Failure {
        String id = sessionUser(session);
        JsonObject out = table(USER).get(id).deepCopy();
        out.addProperty("sessionToken", session);
        return out;
    }

    private JsonObject passwordReset(JsonObject body) throws Failure {
        String email = optString(body, "email");
        if (email == null || email.isEmpty()) {
            throw new Failure(400, 204, "you must provide an email");
        }
        if (findUser("email", email) == null) {
            throw new Failure(400, 205, "No user found with email " + email + ".");
        }
        // The request is only recorded for passwordResetRequests() and no mail is sent; Parse
        // Server mails a reset link through its email adapter.
        passwordResets.add(email);
        return new JsonObject();
    }

    private String sessionUser(String session) throws Failure {
        String id = session == null ? null : sessions.get(session);
        if (id == null || !table(USER).containsKey(id)) {
            throw new Failure(400, 209, "Invalid session token");
        }
        return id;
    }

    private String newSession(String userId) {
        String token = "r:" + randomHex(32);
        sessions.put(token, userId);
        return token;
    }

    private JsonObject findUser(String key, String value) {
        for (JsonObject u : table(USER).values()) {
            JsonElement e = u.get(key);
            if (e != null && e.isJsonPrimitive() && value.equalsIgnoreCase(e.getAsString())) {
                return u;
            }
        }
        return null;
    }

    // ---- objects ----

    private LinkedHashMap<String, JsonObject> table(String className) {
        return classes.computeIfAbsent(className, k -> new LinkedHashMap<>());
    }

    private String newId(String className) {
        String id;
        do {
            id = randomId(10);
        } while (table(className).containsKey(id));
        return id;
    }

    private JsonObject create(String className, JsonObject body) {
        JsonObject o = new JsonObject();
        String id = newId(className);
        long now = nextStamp();
        o.addProperty("objectId", id);
        o.addProperty("createdAt", iso(now));
        o.addProperty("updatedAt", iso(now));
        apply(o, body, false);
        table(className).put(id, o);
        JsonObject out = new JsonObject();
        out.addProperty("objectId", id);
        out.addProperty("createdAt", iso(now));
        return out;
    }

    private JsonElement object(String method, String className, String id, JsonObject body, String session,
                               int[] status) throws Failure {
        // An ACL field is stored like any other data and no read, update or delete checks it; only
        // user updates and deletes check the session. Parse Server enforces ACLs and class-level
        // permissions here.
        JsonObject o = table(className).get(id);
        if (o == null) {
            throw new Failure(404, 101, "Object not found.");
        }
        boolean isUser = USER.equals(className);
        switch (method) {
            case "GET":
                return o.deepCopy();
            case "PUT": {
                if (isUser) {
                    String caller = sessionUser(session);
                    if (!caller.equals(id)) {
                        throw new Failure(400, 206, "Cannot modify user " + id + ".");
                    }
                    String password = optString(body, "password");
                    body.remove("password");
                    String username = optString(body, "username");
                    JsonObject other = username == null ? null : findUser("username", username);
                    if (other != null && other != o) {
                        throw new Failure(400, 202, "Account already exists for this username.");
                    }
                    String email = optString(body, "email");
                    other = email == null ? null : findUser("email", email);
                    if (other != null && other != o) {
                        throw new Failure(400, 203, "Account already exists for this email address.");
                    }
                    if (password != null && !password.isEmpty()) {
                        passwords.put(id, password);
                    }
                }
                apply(o, body, isUser);
                String now = iso(nextStamp());
                o.addProperty("updatedAt", now);
                JsonObject out = new JsonObject();
                out.addProperty("updatedAt", now);
                return out;
            }
            case "DELETE":
                if (isUser && !sessionUser(session).equals(id)) {
                    throw new Failure(400, 206, "Cannot delete user " + id + ".");
                }
                table(className).remove(id);
                if (isUser) {
                    passwords.remove(id);
                    sessions.values().removeIf(id::equals);
                }
                return new JsonObject();
            default:
                throw new Failure(400, 107, "unsupported method " + method);
        }
    }

    /** Applies saved fields and field operations (Delete, Increment, Add, AddUnique, Remove). */
    private void apply(JsonObject target, JsonObject changes, boolean isUser) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            String key = e.getKey();
            if (key.equals("objectId") || key.equals("createdAt") || key.equals("updatedAt")
                    || key.equals("sessionToken") || (isUser && protectedUserFields.contains(key))) {
                continue;
            }
            JsonElement v = e.getValue();
            String op = v.isJsonObject() ? optString(v.getAsJsonObject(), "__op") : null;
            if (op == null) {
                target.add(key, v);
                continue;
            }
            JsonObject opj = v.getAsJsonObject();
            JsonElement old = target.get(key);
            switch (op) {
                case "Delete":
                    target.remove(key);
                    break;
                case "Increment": {
                    double base = old != null && old.isJsonPrimitive() ? old.getAsDouble() : 0;
                    double sum = base + opj.get("amount").getAsDouble();
                    target.add(key, sum == Math.rint(sum) ? new JsonPrimitive((long) sum) : new JsonPrimitive(sum));
                    break;
                }
                case "Add":
                case "AddUnique":
                case "Remove": {
                    JsonArray list = old != null && old.isJsonArray() ? old.getAsJsonArray().deepCopy() : new JsonArray();
                    JsonElement objects = opj.get("objects");
                    for (JsonElement item : objects == null ? new JsonArray() : objects.getAsJsonArray()) {
                        if (op.equals("Remove")) {
                            while (list.remove(item)) {
                                // drop every equal element
                            }
                        } else if (op.equals("Add") || !list.contains(item)) {
                            list.add(item);
                        }
                    }
                    target.add(key, list);
                    break;
                }
                default:
                    // other operations (relations, batches of ops) are stored as sent
                    target.add(key, v);
                    break;
            }
        }
    }

    /**
     * Only where, order, skip, limit and count are read from the parameters. include and keys are
     * ignored, so pointers come back unfetched and every field is returned, unlike Parse, which
     * fetches included pointers and trims to the listed keys.
     */
    private JsonObject query(String className, JsonObject params) throws Failure {
        JsonObject where = new JsonObject();
        JsonElement w = params.get("where");
        if (w != null && w.isJsonPrimitive()) {
            w = JsonParser.parseString(w.getAsString());
        }
        if (w != null && w.isJsonObject()) {
            where = w.getAsJsonObject();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : table(className).values()) {
            if (matches(o, where)) {
                found.add(o);
            }
        }
        String order = optString(params, "order");
        if (order != null && !order.isEmpty()) {
            final String[] keys = order.split(",");
            found.sort((a, b) -> {
                for (String k : keys) {
                    boolean desc = k.startsWith("-");
                    String key = desc ? k.substring(1) : k;
                    int c = compare(a.get(key), b.get(key));
                    if (c != 0) {
                        return desc ? -c : c;
                    }
                }
                return 0;
            });
        }
        int skip = (int) parseLong(optString(params, "skip"), 0);
        int limit = (int) parseLong(optString(params, "limit"), 100);
        if (limit < 0) {
            limit = 100;
        }
        JsonArray results = new JsonArray();
        for (int i = Math.max(skip, 0); i < found.size() && results.size() < limit; i++) {
            results.add(found.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("results", results);
        if ("1".equals(optString(params, "count"))) {
            out.addProperty("count", found.size());
        }
        return out;
    }

    private boolean matches(JsonObject o, JsonObject where) {
        for (Map.Entry<String, JsonElement> c : where.entrySet()) {
            String key = c.getKey();
            JsonElement cond = c.getValue();
            if (key.equals("$or") && cond.isJsonArray()) {
                boolean any = false;
                for (JsonElement alt : cond.getAsJsonArray()) {
                    any |= alt.isJsonObject() && matches(o, alt.getAsJsonObject());
                }
                if (!any) {
                    return false;
                }
                continue;
            }
            JsonElement v = o.get(key);
            if (cond.isJsonObject() && isOperatorObject(cond.getAsJsonObject())) {
                for (Map.Entry<String, JsonElement> op : cond.getAsJsonObject().entrySet()) {
                    if (!test(v, op.getKey(), op.getValue())) {
                        return false;
                    }
                }
            } else if (!same(v, cond) && !(v != null && v.isJsonArray() && containsSame(v.getAsJsonArray(), cond))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isOperatorObject(JsonObject o) {
        for (String k : o.keySet()) {
            if (!k.startsWith("$")) {
                return false;
            }
        }
        return !o.keySet().isEmpty();
    }

    private boolean test(JsonElement v, String op, JsonElement arg) {
        switch (op) {
            case "$ne":
                return !same(v, arg);
            case "$exists":
                return (v != null && !v.isJsonNull()) == arg.getAsBoolean();
            case "$in":
                return arg.isJsonArray() && (containsSame(arg.getAsJsonArray(), v)
                        || (v != null && v.isJsonArray() && anyIn(v.getAsJsonArray(), arg.getAsJsonArray())));
            case "$nin":
                return !(arg.isJsonArray() && containsSame(arg.getAsJsonArray(), v));
            case "$all":
                if (v == null || !v.isJsonArray() || !arg.isJsonArray()) {
                    return false;
                }
                for (JsonElement a : arg.getAsJsonArray()) {
                    if (!containsSame(v.getAsJsonArray(), a)) {
                        return false;
                    }
                }
                return true;
            case "$lt":
                return v != null && compare(v, arg) < 0;
            case "$lte":
                return v != null && compare(v, arg) <= 0;
            case "$gt":
                return v != null && compare(v, arg) > 0;
            case "$gte":
                return v != null && compare(v, arg) >= 0;
            case "$regex":
                return v != null && v.isJsonPrimitive() && java.util.regex.Pattern.compile(arg.getAsString())
                        .matcher(v.getAsString()).find();
            // An operator not listed above fails the match, $options beside $regex included, so a
            // case-insensitive regex query finds nothing here. A top-level $and fails too, since
            // matches takes it as a field name. Parse Server evaluates these, along with $select,
            // $inQuery, $relatedTo and the geo operators.
            default:
                return false;
        }
    }

    private boolean anyIn(JsonArray values, JsonArray options) {
        for (JsonElement x : values) {
            if (containsSame(options, x)) {
                return true;
            }
        }
        return false;
    }

    private boolean containsSame(JsonArray list, JsonElement x) {
        for (JsonElement e : list) {
            if (same(e, x)) {
                return true;
            }
        }
        return false;
    }

    /** Equality that sees pointers by class and id, dates by instant, numbers by value. */
    private static boolean same(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull()) {
            return b == null || b.isJsonNull();
        }
        if (b == null || b.isJsonNull()) {
            return false;
        }
        if (a.isJsonObject() && b.isJsonObject()) {
            JsonObject x = a.getAsJsonObject();
            JsonObject y = b.getAsJsonObject();
            String tx = optString(x, "__type");
            if ("Pointer".equals(tx) && "Pointer".equals(optString(y, "__type"))) {
                return String.valueOf(optString(x, "objectId")).equals(optString(y, "objectId"))
                        && String.valueOf(optString(x, "className")).equals(optString(y, "className"));
            }
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber()
                && b.getAsJsonPrimitive().isNumber()) {
            return a.getAsDouble() == b.getAsDouble();
        }
        return a.equals(b) || (isDate(a) && isDate(b) && compare(a, b) == 0);
    }

    private static boolean isDate(JsonElement e) {
        return e != null && e.isJsonObject() && "Date".equals(optString(e.getAsJsonObject(), "__type"));
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull()) {
            return b == null || b.isJsonNull() ? 0 : -1;
        }
        if (b == null || b.isJsonNull()) {
            return 1;
        }
        if (isDate(a) || isDate(b)) {
            Long x = parseDate(isDate(a) ? optString(a.getAsJsonObject(), "iso") : a.isJsonPrimitive() ? a.getAsString() : null);
            Long y = parseDate(isDate(b) ? optString(b.getAsJsonObject(), "iso") : b.isJsonPrimitive() ? b.getAsString() : null);
            return Long.compare(x == null ? 0 : x, y == null ? 0 : y);
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            JsonPrimitive x = a.getAsJsonPrimitive();
            JsonPrimitive y = b.getAsJsonPrimitive();
            if (x.isNumber() && y.isNumber()) {
                return Double.compare(x.getAsDouble(), y.getAsDouble());
            }
            if (x.isBoolean() && y.isBoolean()) {
                return Boolean.compare(x.getAsBoolean(), y.getAsBoolean());
            }
            return x.getAsString().compareTo(y.getAsString());
        }
        return a.toString().compareTo(b.toString());
    }

    // ---- files ----

    private void saveFile(Exchange ex, String requested) throws IOException {
        String clean = requested.replaceAll("[^A-Za-z0-9._-]", "_");
        String name;
        synchronized (this) {
            name = randomHex(32) + "_" + clean;
            files.put(name, ex.body());
            String type = ex.header("Content-Type");
            if (type != null) {
                fileTypes.put(name, type);
            }
        }
        String base = ex.origin() + (ex.path.startsWith("/parse/") ? "/parse" : ex.path.startsWith("/1/") ? "/1" : "");
        JsonObject out = new JsonObject();
        out.addProperty("name", name);
        out.addProperty("url", base + "/files/" + name);
        ex.json(201, out);
    }

    // ---- helpers ----

    private static JsonElement encode(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return ((JsonElement) value).deepCopy();
        }
        if (value instanceof Date) {
            JsonObject d = new JsonObject();
            d.addProperty("__type", "Date");
            d.addProperty("iso", iso(((Date) value).getTime()));
            return d;
        }
        return GSON.toJsonTree(value);
    }

    private static String optString(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
