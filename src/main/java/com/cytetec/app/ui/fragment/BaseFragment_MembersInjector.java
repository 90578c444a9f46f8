/*
 * Fills BaseFragment's two injected fields from Dagger providers. injectMembers takes one value
 * from each provider and hands it to the matching static setter. The setters write the fields
 * directly, which works because those fields are protected and this class is in the same package.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public BaseFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider) {
    return new BaseFragment_MembersInjector(retrofitProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each call to injectMembers fetches values from the providers again rather than reusing
    // earlier ones.
    injectRetrofit(instance, retrofitProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectRetrofit(BaseFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectPreferences(BaseFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
