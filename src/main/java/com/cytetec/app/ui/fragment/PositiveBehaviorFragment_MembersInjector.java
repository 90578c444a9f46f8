/*
 * Fills the injected fields of a PositiveBehaviorFragment from four dagger providers. Retrofit and
 * SharedPreferences go into the fields it inherits, through BaseFragment's injector, and then the
 * two DAOs are set directly. Providers are stored at construction and queried on each
 * injectMembers call, so every injection takes whatever instance the provider returns at that
 * moment.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PositiveBehaviorFragment_MembersInjector implements MembersInjector<PositiveBehaviorFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  public PositiveBehaviorFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
  }

  public static MembersInjector<PositiveBehaviorFragment> create(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    return new PositiveBehaviorFragment_MembersInjector(
        retrofitProvider, preferencesProvider, behaviorDaoProvider, behaviorTypeDaoProvider);
  }

  /**
   * Base class fields are set first, then this class's own fields; each provider's get is called
   * once per injection.
   */
  @Override
  public void injectMembers(PositiveBehaviorFragment instance) {
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
  }

  /**
   * These static setters write the package-visible fields directly, which requires behaviorDao and
   * behaviorTypeDao not to be private.
   */
  public static void injectBehaviorDao(PositiveBehaviorFragment instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(PositiveBehaviorFragment instance, BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }
}
