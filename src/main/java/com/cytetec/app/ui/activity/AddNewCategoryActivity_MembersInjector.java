/*
 * Fills the injected fields of an AddNewCategoryActivity for Dagger. It keeps one Provider for
 * each field: four for the fields declared on BaseActivity (shared preferences, two Retrofit
 * instances and a token header interceptor) and four for the grade DAOs. injectMembers asks each
 * provider once and writes the values into the activity. The static inject methods set one field
 * each and can be called on their own.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddNewCategoryActivity_MembersInjector implements MembersInjector<AddNewCategoryActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * This is the second provider of the same Retrofit type, told apart from retrofitProvider only
   * by its position, so the constructor and create arguments must keep this order.
   */
  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<GradeDao> gradeDaoProvider;

  private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

  private final Provider<GradeTypeDao> gradeTypeDaoProvider;

  private final Provider<GradableItemDao> gradableItemDaoProvider;

  /**
   * Stores the providers without calling them; no value is fetched until injectMembers runs.
   */
  public AddNewCategoryActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<GradeDao> gradeDaoProvider, Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.gradeDaoProvider = gradeDaoProvider;
    this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
    this.gradeTypeDaoProvider = gradeTypeDaoProvider;
    this.gradableItemDaoProvider = gradableItemDaoProvider;
  }

  /**
   * A static factory that does the same as the constructor and takes its arguments in the same
   * order.
   */
  public static MembersInjector<AddNewCategoryActivity> create(
      Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<GradeDao> gradeDaoProvider, Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider) {
    return new AddNewCategoryActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, gradeDaoProvider, gradeCategoryDaoProvider, gradeTypeDaoProvider, gradableItemDaoProvider);
  }

  @Override
  public void injectMembers(AddNewCategoryActivity instance) {
    // The base-class fields are set first through BaseActivity_MembersInjector, then the DAOs
    // declared on AddNewCategoryActivity. Each provider's get runs once per injectMembers call, so
    // an unscoped binding may hand out a new object on every injection.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectGradeDao(instance, gradeDaoProvider.get());
    injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
    injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
    injectGradableItemDao(instance, gradableItemDaoProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why the activity's injected fields cannot
   * be private.
   */
  public static void injectGradeDao(AddNewCategoryActivity instance, GradeDao gradeDao) {
    instance.gradeDao = gradeDao;
  }

  public static void injectGradeCategoryDao(AddNewCategoryActivity instance,
      GradeCategoryDao gradeCategoryDao) {
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  public static void injectGradeTypeDao(AddNewCategoryActivity instance,
      GradeTypeDao gradeTypeDao) {
    instance.gradeTypeDao = gradeTypeDao;
  }

  public static void injectGradableItemDao(AddNewCategoryActivity instance,
      GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }
}
