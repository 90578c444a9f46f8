/*
 * Fills a StudentGradeBookFragment's injected fields from eight Providers. The constructor and
 * create only store the providers; injectMembers calls get() on each one, sets the Retrofit and
 * SharedPreferences fields through BaseFragment_MembersInjector, then sets the six DAO fields. The
 * static inject methods write the fragment's package-level fields directly, so this class must
 * stay in the fragment's package.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StudentGradeBookFragment_MembersInjector implements MembersInjector<StudentGradeBookFragment> {
  /**
   * One provider per injected field, each final and set once in the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<GradeDao> gradeDaoProvider;

  private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

  private final Provider<GradeTypeDao> gradeTypeDaoProvider;

  private final Provider<GradableItemDao> gradableItemDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  public StudentGradeBookFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<GradeDao> gradeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<ClassroomDao> classroomDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.gradeDaoProvider = gradeDaoProvider;
    this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
    this.gradeTypeDaoProvider = gradeTypeDaoProvider;
    this.gradableItemDaoProvider = gradableItemDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
    this.classroomDaoProvider = classroomDaoProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order; it adds no
   * other logic.
   */
  public static MembersInjector<StudentGradeBookFragment> create(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<GradeDao> gradeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<ClassroomDao> classroomDaoProvider) {
    return new StudentGradeBookFragment_MembersInjector(retrofitProvider, preferencesProvider, gradeDaoProvider, gradeCategoryDaoProvider, gradeTypeDaoProvider, gradableItemDaoProvider, configurationItemDaoProvider, classroomDaoProvider);
  }

  /**
   * Calls get() once per injection, so whether two fragments share a DAO instance depends on how
   * each provider is scoped. The base fields are set before the DAO fields.
   */
  @Override
  public void injectMembers(StudentGradeBookFragment instance) {
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectGradeDao(instance, gradeDaoProvider.get());
    injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
    injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
    injectGradableItemDao(instance, gradableItemDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
  }

  /**
   * Sets the field without any check, so a null DAO is stored as it is; the fragment uses these
   * DAOs when it builds its presenters.
   */
  public static void injectGradeDao(StudentGradeBookFragment instance, GradeDao gradeDao) {
    instance.gradeDao = gradeDao;
  }

  public static void injectGradeCategoryDao(StudentGradeBookFragment instance,
      GradeCategoryDao gradeCategoryDao) {
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  public static void injectGradeTypeDao(StudentGradeBookFragment instance,
      GradeTypeDao gradeTypeDao) {
    instance.gradeTypeDao = gradeTypeDao;
  }

  public static void injectGradableItemDao(StudentGradeBookFragment instance,
      GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }

  public static void injectConfigurationItemDao(StudentGradeBookFragment instance,
      ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }

  public static void injectClassroomDao(StudentGradeBookFragment instance,
      ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }
}
