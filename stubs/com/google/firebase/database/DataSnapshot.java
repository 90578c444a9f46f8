// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database), not served
// here: an immutable copy of one node of the in-process tree (LocalTree) and its key.
// getValue(Class) maps the node onto the caller's model class through Gson.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = LocalTree.copy(node);
    }

    /** The last segment of the path this snapshot was read from (null at the root). */
    public String getKey() {
        return key;
    }

    /**
     * The node as plain Java values: String, Long, Double, Boolean, Map&lt;String, Object&gt; or
     * List&lt;Object&gt;; null when nothing is stored here.
     */
    public Object getValue() {
        return LocalTree.toPlain(node);
    }

    /** The node mapped onto valueType (a boxed or primitive type, String, a Map or a model class). */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (node == null) return null;
        Class<?> target = box(valueType);
        Object plain = LocalTree.toPlain(node);
        if (target.isInstance(plain)) return (T) plain;
        // Gson maps fields directly, private ones included, so getters, setters, @PropertyName and
        // @Exclude are ignored here, unlike the Firebase SDK's own class mapper, which uses public
        // getters, setters and fields.
        return (T) LocalTree.GSON.fromJson(LocalTree.toJson(plain), target);
    }

    /** The direct children, in key order (whole-number keys first, numerically). */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + getValue() + " }";
    }
}
