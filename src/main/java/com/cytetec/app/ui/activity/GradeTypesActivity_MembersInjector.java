/*
 * Fills the injected fields of a GradeTypesActivity from nine providers. On each call,
 * injectMembers asks every provider for a value. It first sets the four fields declared on
 * BaseActivity through BaseActivity_MembersInjector, then the five DAO fields of
 * GradeTypesActivity through this class's static setters. The providers are fixed at construction,
 * either directly or through create.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GradeTypesActivity_MembersInjector implements MembersInjector<GradeTypesActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplies the general Retrofit client; it has the same type as identityRetrofitProvider, so
   * only its argument position tells the two apart.
   */
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Supplies the Retrofit instance stored as the base activity's identity client.
   */
  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<GradeDao> gradeDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

  private final Provider<GradeTypeDao> gradeTypeDaoProvider;

  private final Provider<GradableItemDao> gradableItemDaoProvider;

  /**
   * Arguments are stored as given. Because two parameters share the type Provider<Retrofit>,
   * swapping them still compiles but wires the two clients the wrong way round.
   */
  public GradeTypesActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<GradeDao> gradeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.gradeDaoProvider = gradeDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
    this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
    this.gradeTypeDaoProvider = gradeTypeDaoProvider;
    this.gradableItemDaoProvider = gradableItemDaoProvider;
  }

  /**
   * Static factory that takes the same parameters in the same order as the constructor.
   */
  public static MembersInjector<GradeTypesActivity> create(
      Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<GradeDao> gradeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider) {
    return new GradeTypesActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, gradeDaoProvider, configurationItemDaoProvider, gradeCategoryDaoProvider, gradeTypeDaoProvider, gradableItemDaoProvider);
  }

  /**
   * Each get() can return a new or a shared object depending on the provider's scope, so a second
   * call can replace the fields with different instances.
   */
  @Override
  public void injectMembers(GradeTypesActivity instance) {
    // The base class fields are set first, then the subclass's own DAO fields.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectGradeDao(instance, gradeDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
    injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
    injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
    injectGradableItemDao(instance, gradableItemDaoProvider.get());
  }

  /**
   * Writes one field directly, so the field must be visible from this package; the annotation
   * records which field it writes.
   */
  @InjectedFieldSignature("com.cytetec.app.ui.activity.GradeTypesActivity.gradeDao")
  public static void injectGradeDao(GradeTypesActivity instance, GradeDao gradeDao) {
    instance.gradeDao = gradeDao;
  }

  @InjectedFieldSignature("com.cytetec.app.ui.activity.GradeTypesActivity.configurationItemDao")
  public static void injectConfigurationItemDao(GradeTypesActivity instance,
      ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }

  @InjectedFieldSignature("com.cytetec.app.ui.activity.GradeTypesActivity.gradeCategoryDao")
  public static void injectGradeCategoryDao(GradeTypesActivity instance,
      GradeCategoryDao gradeCategoryDao) {
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  @InjectedFieldSignature("com.cytetec.app.ui.activity.GradeTypesActivity.gradeTypeDao")
  public static void injectGradeTypeDao(GradeTypesActivity instance, GradeTypeDao gradeTypeDao) {
    instance.gradeTypeDao = gradeTypeDao;
  }

  /**
   * Like the other setters, it can be called alone to replace a single DAO without running
   * injectMembers.
   */
  @InjectedFieldSignature("com.cytetec.app.ui.activity.GradeTypesActivity.gradableItemDao")
  public static void injectGradableItemDao(GradeTypesActivity instance,
      GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }
}
