package com.cytetec.app.domain.dropbox;

import android.content.Context;
import android.content.SharedPreferences;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.android.Auth;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;
import com.cytetec.app.R;

/**
 * Holds one Dropbox client for the whole process, built from a token stored in private shared
 * preferences.
 */
public class DropboxClientUtility {

    private static DbxClientV2 client;
    public static final String DROPBOX_SHARED_PREFERENCES = "DROPBOX_SHARED_PREFERENCES";
    public static final String DROPBOX_ACCESS_TOKEN = "ACCESS_TOKEN";


    // Create the Dropbox client once with the given access token
    private static boolean init(String accessToken) {
        // The first token wins; a later token is ignored until unAuthenticated clears the client.
        if (client == null) {
            // Create Dropbox client
            DbxRequestConfig requestConfig = DbxRequestConfig.newBuilder("TeacherKit/v2")
                    .withHttpRequestor(new OkHttp3Requestor(OkHttp3Requestor.defaultOkHttpClient()))
                    .build();
            client = DropboxServerSetting.newClient(requestConfig, accessToken);
        }
        // Always true, so isAuthenticated is true exactly when a token was found.
        return true;
    }


    // Provide access to a DbxClientV2 instance
    public static DbxClientV2 getClient() {
        // Callers must have had isAuthenticated return true first.
        if (client == null)
            throw new IllegalStateException("Client not initialized.");
        return client;
    }

    // Check if user is authenticated or need to authenticate
    public static boolean isAuthenticated(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(DropboxClientUtility.DROPBOX_SHARED_PREFERENCES, Context.MODE_PRIVATE);

        // A stored token is preferred over any fresh OAuth result.
        String accessToken = sharedPref.getString(DropboxClientUtility.DROPBOX_ACCESS_TOKEN, null);
        if (accessToken == null) {
            // Null unless an OAuth flow has just finished, so this must run after returning from
            // the authorizer.
            accessToken = Auth.getOAuth2Token();
            if (accessToken != null) {
                sharedPref.edit().putString(DropboxClientUtility.DROPBOX_ACCESS_TOKEN, accessToken).apply();
                // Create and Initialize Dropbox
                return init(accessToken);
            } else
                return false;
        }
        // Create and Initialize Dropbox
        return init(accessToken);
    }

    // Un Authenticate dropbox and update sharedPreferences
    public static void unAuthenticated(Context context) {
        SharedPreferences.Editor sharedPref = context.getSharedPreferences(DROPBOX_SHARED_PREFERENCES, Context.MODE_PRIVATE).edit();
        if (sharedPref != null) {
            // Clears every key in this preferences file, not only the token.
            sharedPref.clear();
            sharedPref.apply();
        }
        // Dropping the client makes the next isAuthenticated build a new one from whichever token
        // it finds.
        client = null;
    }

    // Start an OAuth2Authentication by launching a web authorizer page where user will enter his dropbox account and grant access to
    public static void startOAuth2Authentication(Context context) {
        Auth.startOAuth2Authentication(context, context.getString(R.string.dropbox_app_key));
    }

}
