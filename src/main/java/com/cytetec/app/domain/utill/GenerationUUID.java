/*
 * Two stateless helpers: generate upper-cases a random (version 4) UUID string, and getDeviceId
 * reads the ANDROID_ID secure setting through the context's content resolver.
 */
package com.cytetec.app.domain.utill;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * Makes the tk ids that identify rows across devices and the server. They are upper case, as the
 * DAOs' upgrade steps turn older ids into.
 */
public class GenerationUUID {

    public static String generate() {
        return UUID.randomUUID().toString().toUpperCase();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
