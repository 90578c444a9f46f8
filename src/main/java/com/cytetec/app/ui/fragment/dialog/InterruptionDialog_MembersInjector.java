/*
 * Sets InterruptionDialog's SharedPreferences field from the provider given at construction.
 * injectMembers fetches one instance per call, and injectPreferences lets a caller assign a value
 * directly.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterruptionDialog_MembersInjector implements MembersInjector<InterruptionDialog> {
  private final Provider<SharedPreferences> preferencesProvider;

  public InterruptionDialog_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<InterruptionDialog> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new InterruptionDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(InterruptionDialog instance) {
    // This overwrites any value already held in preferences.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      InterruptionDialog instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
