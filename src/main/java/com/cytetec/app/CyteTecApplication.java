package com.cytetec.app;

import android.app.Application;
import android.content.Context;

/**
 * The application: holds the one instance that code without a Context reaches the app through.
 */
public class CyteTecApplication extends Application {

    private static CyteTecApplication instance;

    public static CyteTecApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
