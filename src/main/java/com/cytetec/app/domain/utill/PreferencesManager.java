/*
 * Wraps one named private SharedPreferences file in a lazily created singleton with typed put and
 * get helpers. initializeInstance must run before getInstance, which otherwise throws
 * IllegalStateException. Only the first context passed is used, and later initializeInstance calls
 * are ignored. Writes go through apply and return before reaching disk; clear is the exception,
 * committing and reporting success.
 */
package com.cytetec.app.domain.utill;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {


    private static final String PREF_NAME = "com.cytetec.app.pref";

    private final SharedPreferences mPref;

    private static PreferencesManager sInstance;

    private PreferencesManager(Context context) {

        mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

    }

    public static synchronized void initializeInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreferencesManager(context);
        }
    }

    public static synchronized PreferencesManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException(PreferencesManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return sInstance;
    }

    public void put(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return mPref.getString(key, null);
    }

    public String getString(String key, String value) {
        return mPref.getString(key, value);
    }

    public boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }


    public int getInt(String key) {
        // -1 is also the default for a missing key, so a stored -1 and an absent entry look the
        // same; has tells them apart.
        return mPref.getInt(key, -1);
    }

    public long getLong(String key) {
        return mPref.getLong(key, -1);
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }

    public boolean has(String key) {
        return mPref.contains(key);
    }

    public boolean clear() {
        return mPref.edit().clear().commit();
    }
}
