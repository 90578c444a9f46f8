// Stand-in for Firebase Realtime Database's ServerValue (com.google.firebase.database), not served
// here. TIMESTAMP is a placeholder map; the in-process database (LocalTree) replaces it with the
// current time in milliseconds when a value holding it is written.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    static final String MARKER_KEY = ".sv";
    static final String MARKER_TIMESTAMP = "timestamp";

    public static final Map<String, String> TIMESTAMP =
            Collections.unmodifiableMap(Collections.singletonMap(MARKER_KEY, MARKER_TIMESTAMP));

    private ServerValue() {
    }
}
