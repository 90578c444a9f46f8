/*
 * Fills GradeBookFragment's injected fields from nine Dagger providers: Retrofit and
 * SharedPreferences through BaseFragment_MembersInjector, then seven DAOs assigned straight to the
 * fragment's fields. Constructing the injector only stores the providers; nothing is resolved
 * until injectMembers is called with a fragment. The static setters write fields by name from this
 * package, so those fields in GradeBookFragment must stay non-private and in this package. An
 * injected field appears in the constructor, create, injectMembers and its own setter, and these
 * must change together.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GradeBookFragment_MembersInjector implements MembersInjector<GradeBookFragment> {
  /**
   * Providers are kept instead of values, so each injection asks for its instances at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<GradeDao> gradeDaoProvider;

  private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  private final Provider<GradeTypeDao> gradeTypeDaoProvider;

  private final Provider<GradableItemDao> gradableItemDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  /**
   * Each parameter has its own Provider type, so two swapped arguments fail to compile instead of
   * injecting the wrong DAO.
   */
  public GradeBookFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<GradeDao> gradeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider, Provider<GradableItemDao> gradableItemDaoProvider,
      Provider<StudentDao> studentDaoProvider, Provider<BehaviorDao> behaviorDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.gradeDaoProvider = gradeDaoProvider;
    this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
    this.gradeTypeDaoProvider = gradeTypeDaoProvider;
    this.gradableItemDaoProvider = gradableItemDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it returns a new injector on each
   * call.
   */
  public static MembersInjector<GradeBookFragment> create(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<GradeDao> gradeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider, Provider<GradableItemDao> gradableItemDaoProvider,
      Provider<StudentDao> studentDaoProvider, Provider<BehaviorDao> behaviorDaoProvider) {
    return new GradeBookFragment_MembersInjector(retrofitProvider, preferencesProvider, gradeDaoProvider, gradeCategoryDaoProvider, configurationItemDaoProvider, gradeTypeDaoProvider, gradableItemDaoProvider, studentDaoProvider, behaviorDaoProvider);
  }

  /**
   * Base-class fields are set first, then the DAOs in declaration order. Each get() is called once
   * per call, and whether instances are shared between fragments depends on how the bindings are
   * scoped.
   */
  @Override
  public void injectMembers(GradeBookFragment instance) {
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectGradeDao(instance, gradeDaoProvider.get());
    injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
    injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
    injectGradableItemDao(instance, gradableItemDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
  }

  /**
   * Each setter assigns a single field and can be used without an injector instance; there is no
   * null check, so whatever the provider returns is stored as it is.
   */
  public static void injectGradeDao(GradeBookFragment instance, GradeDao gradeDao) {
    instance.gradeDao = gradeDao;
  }

  public static void injectGradeCategoryDao(GradeBookFragment instance,
      GradeCategoryDao gradeCategoryDao) {
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  public static void injectConfigurationItemDao(GradeBookFragment instance,
      ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }

  public static void injectGradeTypeDao(GradeBookFragment instance, GradeTypeDao gradeTypeDao) {
    instance.gradeTypeDao = gradeTypeDao;
  }

  public static void injectGradableItemDao(GradeBookFragment instance,
      GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }

  public static void injectStudentDao(GradeBookFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectBehaviorDao(GradeBookFragment instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }
}
