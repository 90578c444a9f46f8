/*
 * Records which features are used while the device is offline and uploads them to Parse as one
 * OfflineModeTracking object. Event labels build up as a comma-separated string under
 * KEY_OFFLINE_EVENTS. saveStartDate stamps the start of the period, and saveAppClosedIfShould
 * flags that the app closed while events were pending. logEventsToParse assembles the record from
 * these keys and the current user. It removes all three keys only after the save succeeds, so a
 * failed upload keeps the data for a later call.
 */
package com.cytetec.app.domain.utill;

import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.model.chat.Member;

import java.util.Date;

public class TrackingParseUtils {

    /**
     * Returns early whenever the network is reachable, so only offline actions are recorded.
     */
    public static void appendEventIfOffline(OfflineEvents event) {
        if(Utils.isNetworkOnline(CyteTecApplication.getContext())) {
            return;
        }
        String cachedEvents = getSavedEvents();
        String newCachedString = cachedEvents;
        //First event won't have any comma besides before the append
        if (cachedEvents != null && !cachedEvents.isEmpty()) {
            // For example, a cache of "New Class" followed by ATTENDANCE becomes "New
            // Class,Attendance". Repeated events are appended again, not merged.
            newCachedString += ("," + event.getValue());
        } else {
            // Runs for a null or empty cache, so the first label has no leading comma.
            newCachedString = event.getValue();
        }
        cacheEvents(newCachedString);
    }

    public static String getSavedEvents() {
        return PreferencesManager.getInstance().getString("KEY_OFFLINE_EVENTS");
    }

    public static void saveStartDate() {
        long now = System.currentTimeMillis();
        PreferencesManager.getInstance().put("KEY_OFFLINE_EVENTS_START_DATE", now);
    }

    private static long getStartDate() {
        return PreferencesManager.getInstance().getLong("KEY_OFFLINE_EVENTS_START_DATE");
    }

    private static void cacheEvents(String events) {
        PreferencesManager.getInstance().put("KEY_OFFLINE_EVENTS", events);
    }

    private static void clearCachedEvents() {
        PreferencesManager.getInstance().remove("KEY_OFFLINE_EVENTS");
        PreferencesManager.getInstance().remove("KEY_DID_APP_CLOSE");
        PreferencesManager.getInstance().remove("KEY_OFFLINE_EVENTS_START_DATE");

    }

    /**
     * Sets the flag only when events are pending, so a session with no offline activity leaves no
     * closure marker behind.
     */
    public static void saveAppClosedIfShould() {
        String events = getSavedEvents();
        if (events != null && !events.isEmpty()) {
            PreferencesManager.getInstance().put("KEY_DID_APP_CLOSE", true);
        }
    }

    private static boolean getDidAppClose() {
        return PreferencesManager.getInstance().getBoolean("KEY_DID_APP_CLOSE");
    }

    public static void logEventsToParse() {
        String events = getSavedEvents();
        if (events == null || events.isEmpty()) {
            return;
        }
        long endTime = System.currentTimeMillis();
        long startTime = getStartDate();
        // Whole seconds between the saved start date and now; for example, 90,500 ms becomes 90.
        long durationInSeconds = (endTime - startTime) / 1000;
        ParseObject event = new ParseObject("OfflineModeTracking");
        event.put("user", UIUtilities.getCurrentUser());
        // Dereferences the current user directly, so this requires a logged-in user.
        event.put("userID", UIUtilities.getCurrentUser().getObjectId());
        event.put("startDate", new Date(startTime));
        event.put("endDate", new Date(endTime));
        // The duration is stored as text, not as a number.
        event.put("duration", String.valueOf(durationInSeconds));
        event.put("userCountry", Member.getInstance().getUserInfo().getCountry());
        event.put("platform", "Android");
        event.put("didCloseApp", getDidAppClose());
        event.put("events", getSavedEvents());
        ParseUser currentUser = ParseUser.getCurrentUser();
        // Grants read and write access only to the current Parse user.
        ParseACL parseACL = new ParseACL(currentUser);
        event.setACL(parseACL);

        // Saves asynchronously, and this method returns before the outcome is known; the cache is
        // cleared only when the callback reports no error.
        event.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    //Clear cached events
                    clearCachedEvents();

                }
            }
        });
    }

    /**
     * Each constant carries the label that is written into the cached string. None of the labels
     * contain a comma, so splitting the stored value on commas recovers them.
     */
    public enum OfflineEvents {
        DUPLICATE_CLASS("Duplicate Class"),
        NEW_CLASS("New Class"),
        EDIT_CLASS("Edit Class"),
        NEW_STUDENTS("New Students"),
        ROSTER("Roster"),
        ATTENDANCE("Attendance"),
        BEHAVIOR("Behavior"),
        CLASSROOM_KIT("Classroom Kit"),
        GRADEBOOK("Gradebook "),
        REPORTS("Reports"),
        TIMETABLE("Timetable");

        private String value;

        OfflineEvents(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
