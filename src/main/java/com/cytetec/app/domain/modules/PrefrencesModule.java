/*
 * Gives the dependency graph the application's default SharedPreferences, scoped as a singleton so
 * one instance is shared per component.
 */
package com.cytetec.app.domain.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PrefrencesModule {

    @Provides
    @Singleton
    SharedPreferences providesSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }
}
