package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddBehaviorActivity_MembersInjector implements MembersInjector<AddBehaviorActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  public AddBehaviorActivity_MembersInjector(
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

  public static MembersInjector<AddBehaviorActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    return new AddBehaviorActivity_MembersInjector(
        preferencesProvider,
        retrofitProvider,
        identityRetrofitProvider,
        tokenHeaderInterceptorProvider,
        behaviorDaoProvider,
        behaviorTypeDaoProvider);
  }

  @Override
  public void injectMembers(AddBehaviorActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
  }

  public static void injectBehaviorDao(AddBehaviorActivity instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(AddBehaviorActivity instance, BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }
}
