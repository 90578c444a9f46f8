/*
 * Fills the injectable fields of ShowBehaviorsInClassActivity from six Dagger providers.
 * injectMembers first sets the four fields inherited from BaseActivity through
 * BaseActivity_MembersInjector, then the two DAO fields. Each provider's get() is called once per
 * injection. The static inject methods assign the activity's fields directly, so those fields must
 * stay visible to this package.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShowBehaviorsInClassActivity_MembersInjector implements MembersInjector<ShowBehaviorsInClassActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  public ShowBehaviorsInClassActivity_MembersInjector(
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
   * Factory for the component; the arguments must keep the constructor's order, since two of them
   * share the Retrofit type and a swap would still compile.
   */
  public static MembersInjector<ShowBehaviorsInClassActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
    return new ShowBehaviorsInClassActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, behaviorDaoProvider, behaviorTypeDaoProvider);
  }

  /**
   * Base class fields are filled before the DAOs. The activity calls inject before super.onCreate,
   * so every field is set by the time onCreate builds its presenter.
   */
  @Override
  public void injectMembers(ShowBehaviorsInClassActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
  }

  /**
   * Static so a component can set this single field; it writes the activity's field directly.
   */
  public static void injectBehaviorDao(ShowBehaviorsInClassActivity instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(ShowBehaviorsInClassActivity instance,
      BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }
}
