/*
 * Keeps one process-wide messenger session in static fields guarded by the class lock. initialize
 * must run first: until then, logEvent only records names locally and logout skips the client.
 * login stores the teacher's id and email, and logout clears them along with the event history.
 * The named event methods are thin wrappers over logEvent, which tags each event with the
 * free-plan flag given at initialisation.
 */
package com.cytetec.app.domain.utill;

import android.app.Application;
import android.util.Log;

import com.cytetec.app.R;
import com.cytetec.app.domain.model.network.Teacher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

/**
 * Support-messenger (Intercom) session and usage events: initialises the client with the app's
 * keys, identifies the signed-in teacher, and logs events with whether the teacher is on the free
 * plan. Events are also kept in memory, newest last, so they can be read back.
 */
public final class IntercomUtils {

    private static final String TAG = "IntercomUtils";
    /**
     * The event history keeps at most this many names; older ones are dropped first.
     */
    private static final int MAX_EVENTS = 200;

    public static final String EVENT_LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static final String EVENT_REGISTER_SUCCESS = "REGISTER_Success";
    public static final String EVENT_ADD_LESSON = "Add_Lesson";
    public static final String EVENT_ADD_INSTANT_LESSON = "Add_Instant_Lesson";
    public static final String EVENT_ATTENDANCE_TAKE_ATTENDANCE = "Attendance_TakeAttendance";
    public static final String EVENT_BEHAVIOR_ADD = "Behavior_Add";
    public static final String EVENT_SYNC_SUCCESSED = "SYNC_SUCCESSED";
    public static final String EVENT_SYNC_FAILED = "SYNC_FAILED";
    public static final String EVENT_SYNC_TERMINATED = "SYNC_TERMINATED";
    public static final String EVENT_SYNC_FREE_USER_MULTIPLE_DEVICE_FAILED = "SYNC_FREE_USER_MULTIPLE_DEVICE_FAILED";

    /**
     * Shared by every caller. All reads and writes go through synchronized methods, and the named
     * event methods reach it only through logEvent.
     */
    private static final List<String> events = new ArrayList<>();
    private static boolean initialized;
    private static boolean freeUser;
    private static String userId;
    private static String userEmail;

    private IntercomUtils() {
    }

    public static synchronized void initialize(Application application, boolean isFreeUser) {
        // The flag is stored even when application is null, so later events carry it even though
        // the client was never initialised.
        freeUser = isFreeUser;
        if (application == null) {
            return;
        }
        Intercom.initialize(application, application.getString(R.string.intercom_api_key),
                application.getString(R.string.intercom_app_id));
        // Set only after Intercom.initialize returns, so a throwing initialisation leaves events
        // local only.
        initialized = true;
        Log.i(TAG, "initialize: freeUser=" + isFreeUser);
    }

    /**
     * Identifies the teacher to the messenger by object id and email.
     */
    public static synchronized void login(Teacher teacher) {
        if (teacher == null) {
            return;
        }
        // The identity is kept so getUserId and getUserEmail can report the teacher after
        // registration.
        userId = teacher.getObjectId();
        userEmail = teacher.getEmail();
        Intercom.client().registerIdentifiedUser(Registration.create()
                .withUserId(userId)
                .withEmail(userEmail));
    }

    public static synchronized void logout() {
        Log.i(TAG, "logout: " + userId);
        // The client is only told to log out when it was initialised. The identity and the local
        // event history are always cleared.
        if (initialized) {
            Intercom.client().logout();
        }
        userId = null;
        userEmail = null;
        events.clear();
    }

    public static void eventLOGIN_SUCCESS() {
        logEvent(EVENT_LOGIN_SUCCESS);
    }

    public static void eventREGISTER_Success() {
        logEvent(EVENT_REGISTER_SUCCESS);
    }

    public static void eventAdd_Lesson() {
        logEvent(EVENT_ADD_LESSON);
    }

    public static void eventAdd_Instant_Lesson() {
        logEvent(EVENT_ADD_INSTANT_LESSON);
    }

    public static void eventAttendance_TakeAttendance() {
        logEvent(EVENT_ATTENDANCE_TAKE_ATTENDANCE);
    }

    public static void eventBehavior_Add() {
        logEvent(EVENT_BEHAVIOR_ADD);
    }

    public static void eventSYNC_SUCCESSED() {
        logEvent(EVENT_SYNC_SUCCESSED);
    }

    public static void eventSYNC_FAILED() {
        logEvent(EVENT_SYNC_FAILED);
    }

    public static void eventSYNC_TERMINATED() {
        logEvent(EVENT_SYNC_TERMINATED);
    }

    public static void eventSYNC_FREE_USER_MULTIPLE_DEVICE_FAILED() {
        logEvent(EVENT_SYNC_FREE_USER_MULTIPLE_DEVICE_FAILED);
    }

    /**
     * Every event enters the local history, whether or not it was sent to the client.
     */
    public static synchronized void logEvent(String name) {
        if (initialized) {
            Map<String, Object> metaData = new HashMap<>();
            metaData.put("free_user", freeUser);
            Intercom.client().logEvent(name, metaData);
        } else {
            Log.i(TAG, "event before initialize: " + name);
        }
        events.add(name);
        // Once the cap is passed, the oldest event is removed; for example, the 201st event pushes
        // out the first.
        if (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
    }

    public static synchronized List<String> getEvents() {
        // The caller gets an unmodifiable snapshot that later events do not change.
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized boolean isFreeUser() {
        return freeUser;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static synchronized String getUserEmail() {
        return userEmail;
    }
}
