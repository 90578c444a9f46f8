package com.cytetec.app;

import android.app.Application;
import android.content.Context;

import com.parse.Parse;

/**
 * The application: connects Parse, the sign-in service, and holds the one instance that code
 * without a Context reaches the app through.
 */
public class CyteTecApplication extends Application {

    private static CyteTecApplication instance;

    public static CyteTecApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * The Parse server's URL, from the system property "cytetec.parse.url".
     */
    public static String parseServerUrl() {
        return System.getProperty("cytetec.parse.url", "https://parse.backend.example/parse/");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .server(parseServerUrl())
                .build());
    }
}
