/*
 * Fills the retrofit and preferences fields of a DataSyncDialogFragment from two providers.
 * injectMembers asks each provider once per call and sets retrofit before preferences. The static
 * helpers write the package-private fields directly, so they work only from this package.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataSyncDialogFragment_MembersInjector implements MembersInjector<DataSyncDialogFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataSyncDialogFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DataSyncDialogFragment> create(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider) {
    return new DataSyncDialogFragment_MembersInjector(retrofitProvider, preferencesProvider);
  }

  /**
   * Every call asks the providers again, so whether the same objects come back depends on how they
   * were bound.
   */
  @Override
  public void injectMembers(DataSyncDialogFragment instance) {
    injectRetrofit(instance, retrofitProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRetrofit(
      DataSyncDialogFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectPreferences(
      DataSyncDialogFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
