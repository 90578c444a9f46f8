/*
 * Fills an AssignBehaviorActivity's injectable fields from six Provider instances held since
 * construction. injectMembers first reads the four base dependencies: preferences, two Retrofit
 * clients and the token header interceptor. It hands those to BaseActivity's injector helpers,
 * then sets the two DAO fields through the static helpers below. Each call asks every provider
 * again, so whether the activity gets a shared object or a new one depends on the provider.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AssignBehaviorActivity_MembersInjector implements MembersInjector<AssignBehaviorActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Second Retrofit provider, passed to injectIdentityRetrofit rather than injectRetrofit. Both
   * Retrofit providers share a type, so swapping them would still compile.
   */
  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  public AssignBehaviorActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<BehaviorDao> behaviorDaoProvider, Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
  }

  /**
   * Static factory whose argument order must match the constructor, where the two Retrofit
   * providers are told apart only by position.
   */
  public static MembersInjector<AssignBehaviorActivity> create(
      Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<BehaviorDao> behaviorDaoProvider, Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    return new AssignBehaviorActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, behaviorDaoProvider, behaviorTypeDaoProvider);
  }

  @Override
  public void injectMembers(AssignBehaviorActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
  }

  public static void injectBehaviorDao(AssignBehaviorActivity instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(AssignBehaviorActivity instance,
      BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }
}
