/*
 * Fills a RegistrationActivity's injected fields through Dagger's MembersInjector interface. Each
 * Provider is asked for a value only when injectMembers runs, not when this object is built. The
 * first four values go to fields inherited from BaseActivity, set through its injector's static
 * helpers, and the DAO is set directly. The two Retrofit providers share a type, so only their
 * position tells them apart.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  /**
   * Argument order must match every caller, because swapping the two Retrofit providers would
   * still compile but would cross the injected instances.
   */
  public RegistrationActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
  }

  /**
   * Static factory that is the same as calling the constructor.
   */
  public static MembersInjector<RegistrationActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    return new RegistrationActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, behaviorTypeDaoProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Inherited fields are filled first, then the activity's own DAO field.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
  }

  /**
   * Package-level access to the field is enough, because this class shares the activity's package.
   */
  public static void injectBehaviorTypeDao(RegistrationActivity instance,
      BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }
}
