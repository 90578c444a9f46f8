package com.cytetec.app.domain.firebase;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives FCM messages and token refreshes for this app.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when a message is received; only logs the sender.
     *
     * @param remoteMessage RemoteMessage received from firebase.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The payload is ignored; only the sender is logged.
        Log.d(TAG, "From: " + remoteMessage.getFrom());
    }

    /**
     * Called if the FCM registration token is updated.
     *
     * @param token The token used for sending messages to this application instance.
     */
    @Override
    public void onNewToken(String token) {
        // The token itself stays out of the log.
        Log.d(TAG, "Refreshed token received");

        // Called on every refresh, so any server sync must handle repeated tokens.
        sendRegistrationToServer(token);
    }

    /**
     * Does nothing, so the new token is never sent anywhere.
     */
    private void sendRegistrationToServer(String token) {
    }
}
