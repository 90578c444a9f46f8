/*
 * Dagger factory that builds SharedPreferences from the held PrefrencesModule and an Application
 * provider. Each get first pulls the Application from its provider and then passes it to the
 * module, so the graph must be able to supply the Application before preferences are asked for.
 * The static providesSharedPreferences throws instead of returning null when the module yields
 * null.
 */
package com.cytetec.app.domain.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory supplying the SharedPreferences of the Application from the held
 * PrefrencesModule.
 */
public final class PrefrencesModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PrefrencesModule module;

  private final Provider<Application> applicationProvider;

  public PrefrencesModule_ProvidesSharedPreferencesFactory(PrefrencesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module, applicationProvider.get());
  }

  public static PrefrencesModule_ProvidesSharedPreferencesFactory create(PrefrencesModule module,
      Provider<Application> applicationProvider) {
    return new PrefrencesModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providesSharedPreferences(PrefrencesModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(application));
  }
}
