/*
 * Sets the injected SharedPreferences on a RegistrationIntentService. create wraps a provider, and
 * on each call injectMembers pulls one value from it and hands it to injectPreferences, which
 * writes the package-visible preferences field directly.
 */
package com.cytetec.app.gcm;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<SharedPreferences> preferencesProvider;

  public RegistrationIntentService_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RegistrationIntentService> create(Provider<SharedPreferences> preferencesProvider) {
    return new RegistrationIntentService_MembersInjector(preferencesProvider);}

  @Override
  public void injectMembers(RegistrationIntentService instance) {
    // get() is called on every injection, so the provider alone decides whether all services share
    // one preferences instance.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(RegistrationIntentService instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
