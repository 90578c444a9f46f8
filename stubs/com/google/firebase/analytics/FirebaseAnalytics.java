// Stand-in for Firebase Analytics' FirebaseAnalytics (com.google.firebase.analytics), not served
// here: logEvent checks the event name, keeps the event (name, time, parameters) in process and
// writes it to the log (tag "FirebaseAnalytics"). Nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static final int MAX_KEPT = 500;
    private static FirebaseAnalytics instance;

    private final String packageName;
    private final List<String> events = new ArrayList<>();

    private FirebaseAnalytics(Context context) {
        this.packageName = context.getPackageName();
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Names are 1-40 characters: a letter, then letters, digits or underscores. */
    public void logEvent(String name, Bundle params) {
        // Only this pattern is checked; Firebase Analytics also drops names that are reserved or
        // begin with firebase_, google_ or ga_, which this stub keeps.
        if (name == null || !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            Log.w(TAG, "Event dropped, invalid name: " + name);
            return;
        }
        StringBuilder line = new StringBuilder(name).append(" at ").append(System.currentTimeMillis());
        if (params != null) {
            line.append(" {");
            boolean first = true;
            for (String key : params.keySet()) {
                line.append(first ? "" : ", ").append(key).append('=').append(params.get(key));
                first = false;
            }
            line.append('}');
        }
        synchronized (events) {
            events.add(line.toString());
            if (events.size() > MAX_KEPT) events.remove(0);
        }
        Log.i(TAG, "[" + packageName + "] event " + line);
    }
}
