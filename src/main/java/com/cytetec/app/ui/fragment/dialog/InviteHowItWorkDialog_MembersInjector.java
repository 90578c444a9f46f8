/*
 * Sets InviteHowItWorkDialog's preferences field from a provider for the dependency injector.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteHowItWorkDialog_MembersInjector implements MembersInjector<InviteHowItWorkDialog> {
  private final Provider<SharedPreferences> preferencesProvider;

  public InviteHowItWorkDialog_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<InviteHowItWorkDialog> create(Provider<SharedPreferences> preferencesProvider) {
      return new InviteHowItWorkDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(InviteHowItWorkDialog instance) {
    // Asks the provider for a value on every injection rather than keeping one across instances.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(InviteHowItWorkDialog instance, SharedPreferences preferences) {
    // Writes the package-private field directly, so the field must stay non-private.
    instance.preferences = preferences;
  }
}
