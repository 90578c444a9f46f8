// Stand-in for Google's InstanceID (com.google.android.gms.iid), not served here: an id made once
// per installation and kept in SharedPreferences, and tokens made once per (sender, scope) from it
// and kept there too, so each call for the same sender and scope returns the same token until the
// app's data is cleared.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;

import java.io.IOException;
import java.security.SecureRandom;

public class InstanceID {

    private static final String PREFS = "com.google.android.gms.iid.stand_in";
    private static final String KEY_ID = "instance_id";
    private static InstanceID instance;

    private final SharedPreferences store;
    private final SecureRandom random = new SecureRandom();

    private InstanceID(Context context) {
        store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized InstanceID getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new InstanceID(app != null ? app : context);
        }
        return instance;
    }

    /**
     * The token of this installation for authorizedEntity (the sender id) and scope; made and kept
     * on the first call. options are not used.
     */
    public synchronized String getToken(String authorizedEntity, String scope, Bundle options) throws IOException {
        if (authorizedEntity == null || authorizedEntity.trim().isEmpty()) {
            throw new IOException("No sender id: a token needs the sender it is for");
        }
        if (scope == null || scope.trim().isEmpty()) {
            throw new IOException("No scope given for the token");
        }
        String key = "token|" + authorizedEntity + "|" + scope;
        String token = store.getString(key, null);
        if (token == null) {
            // Made locally from random bytes with no network call, while Google's InstanceID gets
            // tokens from its servers.
            token = id() + ":" + randomText(105);
            if (!store.edit().putString(key, token).commit()) {
                throw new IOException("The token could not be stored");
            }
        }
        return token;
    }

    private String id() {
        String id = store.getString(KEY_ID, null);
        if (id == null) {
            id = randomText(11);
            store.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }

    private String randomText(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        String text = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return text.substring(0, length);
    }
}
