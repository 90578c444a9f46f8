/*
 * Fills ChangeEmailDialogFragment's injected Retrofit and SharedPreferences fields, each through
 * its own static setter, drawing the values from the two providers given at construction.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * One injector can serve any number of fragments; it keeps only the providers.
 */
public final class ChangeEmailDialogFragment_MembersInjector implements MembersInjector<ChangeEmailDialogFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ChangeEmailDialogFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChangeEmailDialogFragment> create(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider) {
    return new ChangeEmailDialogFragment_MembersInjector(retrofitProvider, preferencesProvider);
  }

  /**
   * Each call asks both providers again, Retrofit first; the fields are assigned directly, so they
   * must not become private.
   */
  @Override
  public void injectMembers(ChangeEmailDialogFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRetrofit(ChangeEmailDialogFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectPreferences(ChangeEmailDialogFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
