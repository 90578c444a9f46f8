// Stand-in for Intercom's Android SDK (io.intercom.android.sdk.Intercom), not served here. There is
// no Intercom service: the client keeps in process the workspace it was initialised with, the
// identified user and the logged events, and writes each call to the log (tag "Intercom").
// displayMessenger is what the app calls; initialize, registerIdentifiedUser, logEvent and logout
// are offered for the app's IntercomUtils helper (missing from the first commit).
package io.intercom.android.sdk;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    private static final String TAG = "Intercom";
    private static Intercom client;

    private final String appId;
    private String userId;
    private String email;
    private final List<String> events = new ArrayList<>();
    private int messengerOpened;

    private Intercom(String appId) {
        this.appId = appId;
    }

    /**
     * apiKey is never read and nothing is contacted here, whereas Intercom's SDK uses the key with
     * appId to reach the workspace.
     */
    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(appId);
        Log.i(TAG, "initialised for app " + appId + " in " + application.getPackageName());
    }

    /** The client; one that is not initialised works without a workspace and says so in the log. */
    public static synchronized Intercom client() {
        if (client == null) {
            Log.w(TAG, "client() before initialize(): using a client with no workspace");
            client = new Intercom(null);
        }
        return client;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        userId = registration.getUserId();
        email = registration.getEmail();
        Log.i(TAG, "identified user " + userId + " <" + email + ">");
    }

    public void logEvent(String name) {
        logEvent(name, Collections.<String, Object>emptyMap());
    }

    public synchronized void logEvent(String name, Map<String, ?> metaData) {
        // Events stay in this list and appear only in the log, whereas Intercom's SDK sends them
        // to the workspace.
        events.add(name);
        Log.i(TAG, "event " + name + (metaData == null || metaData.isEmpty() ? "" : " " + metaData)
                + " for " + (userId != null ? userId : "an unidentified user"));
    }

    /** Opens the messenger: counted and logged, since there is no conversation service. */
    public synchronized void displayMessenger() {
        messengerOpened++;
        Log.i(TAG, "messenger opened (" + messengerOpened + ") for "
                + (userId != null ? userId : "an unidentified user") + " in app " + appId);
    }

    public synchronized void logout() {
        Log.i(TAG, "logout of " + userId + " after " + events.size() + " event(s)");
        userId = null;
        email = null;
        events.clear();
    }
}
