/*
 * Supplies the Application passed to the constructor; as a singleton, the same instance goes to
 * every injection point of the component.
 */
package com.cytetec.app.domain.modules;

import android.app.Application;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the Application to the graph.
 */
@Module
public class AppModule {

    Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application providesApplication() {
        return application;
    }
}
