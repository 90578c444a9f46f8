/*
 * Fills TeacherFillDataDialog's single injected field, preferences, from a Dagger provider.
 * injectMembers fetches one value per call and assigns it straight to the package-visible field
 * through the static injectPreferences.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherFillDataDialog_MembersInjector implements MembersInjector<TeacherFillDataDialog> {
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Stores the provider without calling it; a value is fetched only when injectMembers runs.
   */
  public TeacherFillDataDialog_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<TeacherFillDataDialog> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new TeacherFillDataDialog_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(TeacherFillDataDialog instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(TeacherFillDataDialog instance,
      SharedPreferences preferences) {
    // This assignment works because the field is package-visible and both classes share a package.
    instance.preferences = preferences;
  }
}
