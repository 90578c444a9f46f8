/*
 * Assigns the SharedPreferences from its provider to PurchaseDialog.preferences. The field is
 * protected and this class is in the same package, which lets the static injectPreferences write
 * to it directly.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseDialog_MembersInjector implements MembersInjector<PurchaseDialog> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PurchaseDialog_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PurchaseDialog> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new PurchaseDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(PurchaseDialog instance) {
    // Calls get() once for each injection, so the dialog receives whatever the provider returns at
    // that moment.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(
      PurchaseDialog instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
