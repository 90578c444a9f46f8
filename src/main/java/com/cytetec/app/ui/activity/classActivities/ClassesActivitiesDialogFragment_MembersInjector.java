/*
 * Gives ClassesActivitiesDialogFragment its SharedPreferences from a single provider, fetched anew
 * on each injectMembers call. The static injectPreferences writes the field directly, so the field
 * must stay accessible from this package.
 */
package com.cytetec.app.ui.activity.classActivities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the one injected field of ClassesActivitiesDialogFragment, the SharedPreferences it reads
 * the cached teacher from. A DialogFragment has no BaseFragment fields to fill.
 */
public final class ClassesActivitiesDialogFragment_MembersInjector implements MembersInjector<ClassesActivitiesDialogFragment> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ClassesActivitiesDialogFragment_MembersInjector(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ClassesActivitiesDialogFragment> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ClassesActivitiesDialogFragment_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ClassesActivitiesDialogFragment instance) {
    // The only injected member, so no call order matters here.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ClassesActivitiesDialogFragment instance,
      SharedPreferences preferences) {
    // The Kotlin lateinit property exposes its backing field, which is assigned directly.
    instance.preferences = preferences;
  }
}
