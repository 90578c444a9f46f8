/*
 * Stores an auth token response as JSON in the default shared preferences and keeps it in a static
 * field so later reads skip parsing. saveTokenObj turns the relative expiry into an absolute time
 * before storing. getToken checks the static cache first and falls back to parsing the stored
 * JSON. isTokenExpired compares the current time with that absolute expiry.
 */
package com.cytetec.app.domain.utill;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.model.network.token.AuthTokenResponse;

import java.util.Date;

/**
 * Utility class to work with token
 */
public class TokenUtils {

    private static final String TAG = TokenUtils.class.getSimpleName();
    private static final String PREF_SERVER_TOKEN = "PREF_SERVER_TOKEN";
    /**
     * Process-wide cache; it is set by saveTokenObj or by the first getToken call that parses
     * successfully.
     */
    private static AuthTokenResponse tokenObj;

    private TokenUtils() {

    }

    public static void saveTokenObj(AuthTokenResponse authTokenResponse) {
        if (authTokenResponse == null) {
            return;
        }
        //Set new expiry date (current time + expires in)
        authTokenResponse.expiryDate = new Date().getTime() + authTokenResponse.expiryDate * 1000;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance());
        preferences.edit().putString(PREF_SERVER_TOKEN, new Gson().toJson(authTokenResponse)).apply();
        tokenObj = authTokenResponse;
    }

    public static AuthTokenResponse getToken() {
        if (tokenObj != null) {
            return tokenObj;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance());
        // The local string shadows the static field, which is why the field is named through the
        // class below.
        String tokenObj = preferences.getString(PREF_SERVER_TOKEN, null);
        try {
            // With no saved preference the string is null and Gson returns null. A parse exception
            // is logged, and the finally block returns whatever the static field holds, which is
            // still null on failure.
            TokenUtils.tokenObj = new Gson().fromJson(tokenObj, new TypeToken<AuthTokenResponse>() {
            }.getType());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            return TokenUtils.tokenObj;
        }
    }

    public static boolean isTokenExpired() {
        AuthTokenResponse tokenObj = getToken();
        if (tokenObj == null) {
            return true;
        }
        // Reads the static field that getToken has just filled; the value is in milliseconds, as
        // written by saveTokenObj.
        return new Date().getTime() > TokenUtils.tokenObj.expiryDate;
    }
}
