/*
 * Holds six providers and copies one value from each into a GradableItemFragment every time
 * injectMembers runs. Two go into BaseFragment's Retrofit and SharedPreferences fields, then four
 * into the grade, grade category, grade type and gradable item DAO fields. GradableItemFragment
 * passes those four DAOs to its GradeBookPresenter, so injection must finish before that presenter
 * is built.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger members injector for GradableItemFragment, the screen that adds or edits one gradable
 * item; it fills the base fragment fields first and then the four DAO fields.
 */
public final class GradableItemFragment_MembersInjector implements MembersInjector<GradableItemFragment> {
  /**
   * Feeds the Retrofit field that GradableItemFragment inherits from BaseFragment.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The four DAO providers each have their own type, so a wrong argument order among them does not
   * compile.
   */
  private final Provider<GradeDao> gradeDaoProvider;

  private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

  private final Provider<GradeTypeDao> gradeTypeDaoProvider;

  private final Provider<GradableItemDao> gradableItemDaoProvider;

  /**
   * Each provider is kept, and only asked for a value when injectMembers runs.
   */
  public GradableItemFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<GradeDao> gradeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.gradeDaoProvider = gradeDaoProvider;
    this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
    this.gradeTypeDaoProvider = gradeTypeDaoProvider;
    this.gradableItemDaoProvider = gradableItemDaoProvider;
  }

  /**
   * Same arguments, in the same order, as the constructor; the new injector stores the providers
   * without calling them.
   */
  public static MembersInjector<GradableItemFragment> create(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<GradeDao> gradeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider) {
    return new GradableItemFragment_MembersInjector(retrofitProvider, preferencesProvider, gradeDaoProvider, gradeCategoryDaoProvider, gradeTypeDaoProvider, gradableItemDaoProvider);
  }

  @Override
  public void injectMembers(GradableItemFragment instance) {
    // Retrofit and preferences are set through the BaseFragment injector because those fields
    // belong to the superclass.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Each injection asks its provider again, so whether the same DAO object is shared depends on
    // how the provider is scoped.
    injectGradeDao(instance, gradeDaoProvider.get());
    injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
    injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
    injectGradableItemDao(instance, gradableItemDaoProvider.get());
  }

  /**
   * Sets the field directly, so the field must stay non-private and in the same package as this
   * class.
   */
  public static void injectGradeDao(GradableItemFragment instance, GradeDao gradeDao) {
    instance.gradeDao = gradeDao;
  }

  /**
   * Like injectGradeDao, a direct write that stores whatever it is given, null included.
   */
  public static void injectGradeCategoryDao(GradableItemFragment instance,
      GradeCategoryDao gradeCategoryDao) {
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  /**
   * Can be called without an injector instance, the way injectMembers calls
   * BaseFragment_MembersInjector's setters.
   */
  public static void injectGradeTypeDao(GradableItemFragment instance, GradeTypeDao gradeTypeDao) {
    instance.gradeTypeDao = gradeTypeDao;
  }

  /**
   * The gradable item DAO set here is one of the four GradableItemFragment hands to its presenter.
   */
  public static void injectGradableItemDao(GradableItemFragment instance,
      GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }
}
