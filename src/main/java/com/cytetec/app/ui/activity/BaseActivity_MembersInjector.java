/*
 * Dagger members injector for BaseActivity: it holds one Provider per injectable field, and
 * injectMembers pulls a value from each and writes it straight into the activity's fields. The
 * static inject methods are public so that injectors for subclasses can reuse them to fill the
 * inherited fields before their own. The two Retrofit providers are kept apart, and the identity
 * one feeds the field tagged with the identity_retrofit qualifier.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  /**
   * Providers are stored as given; nothing is fetched until injectMembers runs.
   */
  public BaseActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider) {
    return new BaseActivity_MembersInjector(
        preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider);
  }

  /**
   * Each call asks every provider for a value with get(), so whether the activity shares an
   * instance with other objects depends on how that provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
  }

  public static void injectPreferences(
      BaseActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRetrofit(
      BaseActivity instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  /**
   * The qualifier marks which Retrofit binding feeds this field, separating it from the plain
   * retrofit field.
   */
  @Named("identity_retrofit")
  public static void injectIdentityRetrofit(
      BaseActivity instance, Retrofit identityRetrofit) {
    instance.identityRetrofit = identityRetrofit;
  }

  public static void injectTokenHeaderInterceptor(
      BaseActivity instance, TokenHeaderInterceptor tokenHeaderInterceptor) {
    instance.tokenHeaderInterceptor = tokenHeaderInterceptor;
  }
}
