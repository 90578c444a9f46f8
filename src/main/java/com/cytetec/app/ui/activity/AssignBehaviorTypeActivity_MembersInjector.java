/*
 * Fills an AssignBehaviorTypeActivity's injected fields from six providers. Four of them feed
 * BaseActivity's preferences, two Retrofit fields and token header interceptor, and the last two
 * feed the behavior and behavior type DAOs. Every injectMembers call asks each provider for a
 * value, always in that fixed order.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AssignBehaviorTypeActivity_MembersInjector
    implements MembersInjector<AssignBehaviorTypeActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Two providers of the same type: the first fills BaseActivity's retrofit field and the second
   * its identityRetrofit field, so their order in the constructor matters.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  public AssignBehaviorTypeActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
  }

  /**
   * Static factory that takes its parameters in the same order as the constructor.
   */
  public static MembersInjector<AssignBehaviorTypeActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    return new AssignBehaviorTypeActivity_MembersInjector(
        preferencesProvider,
        retrofitProvider,
        identityRetrofitProvider,
        tokenHeaderInterceptorProvider,
        behaviorDaoProvider,
        behaviorTypeDaoProvider);
  }

  /**
   * The BaseActivity fields are set first, then the two DAO fields that this activity declares.
   */
  @Override
  public void injectMembers(AssignBehaviorTypeActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(
        instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(
        instance, tokenHeaderInterceptorProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
  }

  /**
   * Writes the field directly, which works because the activity field is package-private and this
   * class is in the same package.
   */
  public static void injectBehaviorDao(
      AssignBehaviorTypeActivity instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(
      AssignBehaviorTypeActivity instance, BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }
}
