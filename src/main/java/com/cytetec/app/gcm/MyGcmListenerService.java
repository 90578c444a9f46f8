/*
 * Handles incoming push messages. onMessageReceived reads the "message" and "title" strings from
 * the payload. When a message is present and no foreground process belongs to this app, it posts a
 * system notification that reopens MainActivity. Otherwise it sends a local broadcast with action
 * "BROADCAST_KEY_QB" so that in-process receivers can react instead. isBackgroundRunning chooses
 * between the two paths, and it is given the application instance rather than the service as its
 * context.
 */
package com.cytetec.app.gcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GcmListenerService;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.ui.activity.MainActivity;

/**
 * GCM Listener
 * <p>
 * Manages push notification events.
 */
public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "push_notification";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
        final String title = data.getString("title");
        Log.v(TAG, "message: " + message);
        Log.v(TAG, "title: " + title);

        // A null message always takes the broadcast branch, even when the app is in the
        // background, so no notification is posted without body text.
        if (message != null && isBackgroundRunning(CyteTecApplication.getInstance())) {
            sendNotification(message, title);
        } else {
            Intent intent = new Intent("BROADCAST_KEY_QB");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    private void sendNotification(String message, String title) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("IS_FROM_PUSH_NOTIFICATION", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT lets this pending intent be sent only once, and the
        // extra marks the resulting launch as coming from a notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_tk_white_notification)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setLargeIcon(icon)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Casting the millisecond clock to int keeps its low 32 bits, so notifications posted in
        // different milliseconds get different ids and stack up rather than replace each other.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

    /**
     * Returns false as soon as any process at foreground importance lists this package name. It
     * returns true otherwise, including when no process matches at all.
     */
    public static boolean isBackgroundRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : process.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }

        return true;
    }
}
