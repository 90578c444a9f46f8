// Part of the stand-in for Firebase Realtime Database (com.google.firebase.database), not served
// here: the in-process tree of values behind FirebaseDatabase. Nodes are Strings, Longs, Doubles,
// Booleans or maps of child nodes (lists are kept as maps keyed "0", "1", ...). Writes replace the
// ServerValue.TIMESTAMP placeholder with the current time and then call the listeners whose
// watched value changed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class LocalTree {

    /** Child order: keys that are whole numbers first, by value, then the others by text. */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Long na = asIndex(a);
            Long nb = asIndex(b);
            if (na != null && nb != null) return na.compareTo(nb);
            if (na != null) return -1;
            if (nb != null) return 1;
            return a.compareTo(b);
        }
    };

    static final Gson GSON = new Gson();

    private static final class Watch {
        final List<String> path;
        final ValueEventListener listener;

        Watch(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private final TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Watch> watches = new CopyOnWriteArrayList<>();

    // ---- paths ----

    static List<String> parsePath(String path) {
        List<String> segments = new ArrayList<>();
        if (path == null) return segments;
        for (String s : path.split("/")) {
            if (!s.isEmpty()) segments.add(s);
        }
        return segments;
    }

    static void checkWritable(List<String> path) {
        for (String segment : path) {
            if (segment.startsWith(".info")) {
                throw new IllegalArgumentException("Path " + path + " is read-only");
            }
            // ASCII control characters pass this check, though the Firebase SDK refuses them in
            // keys as well.
            for (char c : new char[]{'.', '#', '$', '[', ']'}) {
                if (segment.indexOf(c) >= 0) {
                    throw new IllegalArgumentException("Invalid key '" + segment + "' in path " + path
                            + ": keys may not contain '.', '#', '$', '[' or ']'");
                }
            }
        }
    }

    static String keyOf(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    // ---- reading ----

    synchronized Object get(List<String> path) {
        return copy(find(path));
    }

    private Object find(List<String> path) {
        Object node = root.isEmpty() ? null : root;
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    // ---- writing ----

    void set(List<String> path, Object value) {
        checkWritable(path);
        Object node = normalize(value);
        List<Object[]> changes;
        synchronized (this) {
            List<Object> before = snapshotWatches();
            put(path, node);
            changes = changedWatches(before);
        }
        dispatch(changes);
    }

    void update(List<String> path, Map<String, Object> children) {
        checkWritable(path);
        List<Object[]> changes;
        synchronized (this) {
            List<Object> before = snapshotWatches();
            // Overlapping keys such as "a" and "a/b" are applied one after the other in the map's
            // order, where the Firebase SDK rejects an update in which one path holds another.
            for (Map.Entry<String, Object> e : children.entrySet()) {
                List<String> childPath = new ArrayList<>(path);
                childPath.addAll(parsePath(e.getKey()));
                checkWritable(childPath);
                put(childPath, normalize(e.getValue()));
            }
            changes = changedWatches(before);
        }
        dispatch(changes);
    }

    /** Writes a node that callers may not write (the .info branch). */
    synchronized void putInternal(List<String> path, Object node) {
        put(path, node);
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object node) {
        if (path.isEmpty()) {
            root.clear();
            // Only a map is kept at the root: a primitive written to the root path leaves the tree
            // empty, while Firebase stores it as the root value.
            if (node instanceof Map) root.putAll((Map<String, Object>) node);
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> current = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(current);
            Object child = current.get(path.get(i));
            if (!(child instanceof Map)) {
                if (node == null) return; // nothing there to remove
                child = new TreeMap<String, Object>(KEY_ORDER);
                current.put(path.get(i), child);
            }
            current = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (node == null) {
            current.remove(last);
            // a map left without children no longer exists
            for (int i = path.size() - 2; i >= 0 && current.isEmpty(); i--) {
                Map<String, Object> parent = parents.get(i);
                parent.remove(path.get(i));
                current = parent;
            }
        } else {
            current.put(last, node);
        }
    }

    // ---- listeners ----

    void addWatch(List<String> path, ValueEventListener listener) {
        Object current;
        synchronized (this) {
            watches.add(new Watch(path, listener));
            current = get(path);
        }
        List<Object[]> first = new ArrayList<>();
        first.add(new Object[]{new Watch(path, listener), current});
        dispatch(first);
    }

    synchronized void removeWatch(List<String> path, ValueEventListener listener) {
        for (Watch w : watches) {
            if (w.listener == listener && w.path.equals(path)) watches.remove(w);
        }
    }

    private List<Object> snapshotWatches() {
        List<Object> values = new ArrayList<>();
        for (Watch w : watches) values.add(get(w.path));
        return values;
    }

    private List<Object[]> changedWatches(List<Object> before) {
        List<Object[]> changed = new ArrayList<>();
        int i = 0;
        for (Watch w : watches) {
            Object old = i < before.size() ? before.get(i) : null;
            Object now = get(w.path);
            if (i >= before.size() || !Objects.equals(old, now)) {
                changed.add(new Object[]{w, now});
            }
            i++;
        }
        return changed;
    }

    /** Listeners are called on the main thread, as the app expects of this database. */
    private static void dispatch(List<Object[]> changes) {
        for (Object[] change : changes) {
            final Watch w = (Watch) change[0];
            final Object value = change[1];
            final Runnable call = new Runnable() {
                @Override
                public void run() {
                    w.listener.onDataChange(new DataSnapshot(keyOf(w.path), value));
                }
            };
            Looper main = Looper.getMainLooper();
            if (main == null) {
                call.run();
            } else {
                new Handler(main).post(call);
            }
        }
    }

    // ---- value conversion ----

    static Long asIndex(String key) {
        if (key == null || key.isEmpty() || key.length() > 18) return null;
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) return null;
        }
        if (key.length() > 1 && key.charAt(0) == '0') return null;
        return Long.parseLong(key);
    }

    private static boolean isTimestampMarker(Map<?, ?> map) {
        return map.size() == 1
                && ServerValue.MARKER_TIMESTAMP.equals(String.valueOf(map.get(ServerValue.MARKER_KEY)));
    }

    /** Turns a caller's value (primitive, map, list, array or model object) into a tree node. */
    static Object normalize(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return String.valueOf(value);
        if (value instanceof Number) return number((Number) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            // The device clock fills the placeholder here; Firebase uses the server's time.
            if (isTimestampMarker(map)) return System.currentTimeMillis();
            TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
            // Keys inside a written map go unchecked, where the Firebase SDK throws
            // DatabaseException for a value whose keys hold '.', '#', '$', '[' or ']'.
            for (Map.Entry<?, ?> e : map.entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) node.put(String.valueOf(e.getKey()), child);
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection) {
            return indexed(new ArrayList<Object>((Collection<?>) value));
        }
        if (value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            return indexed(items);
        }
        if (value instanceof JsonElement) return fromJson((JsonElement) value);
        // a model object: its fields, as Gson sees them
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object indexed(List<Object> items) {
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        for (int i = 0; i < items.size(); i++) {
            Object child = normalize(items.get(i));
            if (child != null) node.put(String.valueOf(i), child);
        }
        return node.isEmpty() ? null : node;
    }

    private static Object number(Number n) {
        if (n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte) {
            return n.longValue();
        }
        double d = n.doubleValue();
        if (!Double.isInfinite(d) && !Double.isNaN(d) && d == Math.rint(d) && Math.abs(d) < 9.0e15) {
            return (long) d;
        }
        return d;
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isNumber()) {
                BigDecimal d = p.getAsBigDecimal();
                try {
                    return d.longValueExact();
                } catch (ArithmeticException notWhole) {
                    return d.doubleValue();
                }
            }
            return p.getAsString();
        }
        if (e.isJsonArray()) {
            List<Object> items = new ArrayList<>();
            for (JsonElement item : e.getAsJsonArray()) items.add(item);
            return indexed(items);
        }
        JsonObject o = e.getAsJsonObject();
        if (o.size() == 1 && o.has(ServerValue.MARKER_KEY)
                && ServerValue.MARKER_TIMESTAMP.equals(o.get(ServerValue.MARKER_KEY).getAsString())) {
            return System.currentTimeMillis();
        }
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            Object child = fromJson(entry.getValue());
            if (child != null) node.put(entry.getKey(), child);
        }
        return node.isEmpty() ? null : node;
    }

    /** A deep copy of a node, so readers never share maps with the tree. */
    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            out.put(e.getKey(), copy(e.getValue()));
        }
        return out;
    }

    /**
     * The value as callers read it: maps whose keys are 0..n-1 become lists (a missing index
     * reads as null), other maps stay maps.
     */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = (Map<String, Object>) node;
        long max = -1;
        boolean allIndexes = !map.isEmpty();
        for (String key : map.keySet()) {
            Long index = asIndex(key);
            if (index == null) {
                allIndexes = false;
                break;
            }
            max = Math.max(max, index);
        }
        // like an array only when at least half of the slots are filled
        if (allIndexes && max < 2L * map.size()) {
            List<Object> list = new ArrayList<>();
            for (long i = 0; i <= max; i++) list.add(toPlain(map.get(String.valueOf(i))));
            return list;
        }
        java.util.LinkedHashMap<String, Object> out = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), toPlain(e.getValue()));
        return out;
    }

    static JsonElement toJson(Object plain) {
        if (plain == null) return com.google.gson.JsonNull.INSTANCE;
        if (plain instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) plain).entrySet()) {
                o.add(String.valueOf(e.getKey()), toJson(e.getValue()));
            }
            return o;
        }
        if (plain instanceof List) {
            JsonArray a = new JsonArray();
            for (Object item : (List<?>) plain) a.add(toJson(item));
            return a;
        }
        if (plain instanceof Boolean) return new JsonPrimitive((Boolean) plain);
        if (plain instanceof Number) return new JsonPrimitive((Number) plain);
        return new JsonPrimitive(String.valueOf(plain));
    }
}
