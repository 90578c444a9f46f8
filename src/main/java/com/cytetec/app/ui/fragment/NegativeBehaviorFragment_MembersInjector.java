/*
 * Dagger members injector for NegativeBehaviorFragment. injectMembers asks each of its four
 * providers for a value, assigns Retrofit and SharedPreferences through BaseFragment's injector
 * first, and then sets the two behavior DAO fields through the static setters.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NegativeBehaviorFragment_MembersInjector implements MembersInjector<NegativeBehaviorFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public NegativeBehaviorFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
  }

  public static MembersInjector<NegativeBehaviorFragment> create(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    return new NegativeBehaviorFragment_MembersInjector(retrofitProvider, preferencesProvider, behaviorDaoProvider, behaviorTypeDaoProvider);
  }

  /**
   * The fragment runs injection after ButterKnife.bind and before it builds its BehaviorPresenter,
   * so both DAOs must be set by the time onCreateView reaches the presenter. If a get throws, the
   * fields assigned before it keep their values.
   */
  @Override
  public void injectMembers(NegativeBehaviorFragment instance) {
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
  }

  /**
   * Plain field writes with no null check. A null value from a provider reaches the presenter
   * unchanged.
   */
  public static void injectBehaviorDao(NegativeBehaviorFragment instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(NegativeBehaviorFragment instance,
      BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }
}
