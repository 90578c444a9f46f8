/*
 * Reacts to each connectivity broadcast for a signed-in user: when the network is up it flushes
 * the tracking events cached while offline to Parse, and when it is down it may mark the start of
 * an offline period.
 */
package com.cytetec.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cytetec.app.domain.utill.TrackingParseUtils;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;

/**
 * Connectivity receiver registered by every BaseActivity between onStart and onStop. It keeps the
 * offline-mode tracking in step with the connection: losing it opens an offline period, getting it
 * back sends the events cached during that period to Parse.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String TAG = NetworkChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Tracking belongs to a signed-in teacher; the logged record needs the user's object id.
        if (UIUtilities.getCurrentUser() == null) {
            return;
        }

        try {
            // The branch comes from Utils.isNetworkOnline at the moment of the broadcast; the
            // intent's extras are not read.
            if (Utils.isNetworkOnline(context)) {
                // Does nothing when no event was cached while offline.
                TrackingParseUtils.logEventsToParse();
            } else {
                String events = TrackingParseUtils.getSavedEvents();
                // The start date is written only at the beginning of an offline period, so a
                // repeated broadcast while still offline keeps the first one.
                if (events == null || events.isEmpty()) {
                    TrackingParseUtils.saveStartDate();
                }
            }
        } catch (Exception e) {
            // Any failure in the tracking calls is only logged, so it never escapes onReceive.
            Log.e(TAG, "onReceive: " + e.getMessage());
        }
    }
}
