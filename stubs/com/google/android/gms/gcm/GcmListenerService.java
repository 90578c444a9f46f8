// Stand-in for Google Cloud Messaging's GcmListenerService (com.google.android.gms.gcm), not served
// here: a Service base that hands each message it is started with to onMessageReceived. A message
// is an Intent whose extras are the message data; the extra "from" names the sender and is taken
// out of the data. Messages are handled one at a time, in order, on the thread that starts the
// command; the service stops itself when the last one is done.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_FROM = "from";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null && (intent.getAction() == null || ACTION_RECEIVE.equals(intent.getAction()))) {
                Bundle data = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
                String from = data.getString(EXTRA_FROM);
                data.remove(EXTRA_FROM);
                // Runs on the thread that called onStartCommand, while Google's service calls it
                // on a background thread.
                onMessageReceived(from, data);
            }
        } finally {
            stopSelfResult(startId);
        }
        return START_NOT_STICKY;
    }

    /** Called for each message; from is the sender, data the message's key/value pairs. */
    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
