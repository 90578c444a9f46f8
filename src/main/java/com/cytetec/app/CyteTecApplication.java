/*
 * Starts the app's shared services once per process and rebuilds the dependency graph on request.
 * onCreate stores the instance in a static field, initializes the preferences singleton and Parse,
 * then calls buildDagger, which creates a new OrmModule and AppComponent; getAppComponent hands
 * out whichever graph was built last. The static getInstance and getContext work only after
 * onCreate has run, and closeDB only after buildDagger has created an OrmModule.
 */
package com.cytetec.app;

import android.app.Application;
import android.content.Context;

import com.cytetec.app.domain.modules.ApiModule;
import com.cytetec.app.domain.modules.AppModule;
import com.cytetec.app.domain.modules.OrmModule;
import com.cytetec.app.domain.modules.PrefrencesModule;
import com.cytetec.app.domain.utill.PreferencesManager;
import com.parse.Parse;

/**
 * The application: connects Parse, the sign-in service, builds the dependency graph, and holds
 * the one instance that code without a Context reaches the app through.
 */
public class CyteTecApplication extends Application {

    /**
     * Set in onCreate and never cleared; it is null before then, so getContext called earlier
     * throws a NullPointerException.
     */
    private static CyteTecApplication instance;

    private AppComponent appComponent;
    /**
     * Kept so that the next buildDagger call can close the database manager of the graph it
     * replaces.
     */
    private OrmModule ormModule;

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
        // Set first, so getInstance and getContext already work for the rest of startup.
        instance = this;
        PreferencesManager.initializeInstance(this);
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_application_id))
                .server(parseServerUrl())
                .build());
        buildDagger();
    }

    /**
     * Builds the graph again, with DAOs over the database file as it is now (after a restore).
     */
    public void buildDagger() {
        // On the first call there is no old module; on later calls the old database is closed
        // before the new OrmModule opens the file again.
        if (ormModule != null) {
            closeDB();
        }
        ormModule = new OrmModule(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .apiModule(new ApiModule())
                .prefrencesModule(new PrefrencesModule())
                .ormModule(ormModule)
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Closes the database so that its file can be deleted.
     */
    public void closeDB() {
        ormModule.manager.close();
    }
}
