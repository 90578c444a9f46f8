/*
 * Copies eleven objects from their providers into a ClassFragment. A Retrofit and
 * SharedPreferences go into the fields it inherits from BaseFragment, then a second Retrofit and
 * eight DAOs go into its own fields. The constructor and create only keep the providers; no
 * provider is asked for a value until injectMembers runs, and then each is asked once per call.
 * The static inject methods each write one field and need no injector instance, so they can be
 * called on their own, the way injectMembers calls BaseFragment_MembersInjector's setters.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Fills ClassFragment's injected fields. Retrofit is set twice: once into the BaseFragment field
 * and once into ClassFragment's own field of the same name, from two providers.
 */
public final class ClassFragment_MembersInjector implements MembersInjector<ClassFragment> {
  /**
   * Feeds the Retrofit field that ClassFragment inherits from BaseFragment.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Feeds ClassFragment's own retrofit field. It is a separate provider, so it may hand over a
   * different object than retrofitProvider does.
   */
  private final Provider<Retrofit> retrofitProvider2;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

  private final Provider<GradableItemDao> gradableItemDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  /**
   * Argument order matters. The two Retrofit providers have the same type, so swapping the first
   * and third arguments still compiles but fills the other field.
   */
  public ClassFragment_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider2, Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<LessonDao> lessonDaoProvider, Provider<SeatDao> seatDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<GradeCategoryDao> gradeCategoryDaoProvider, Provider<GradableItemDao> gradableItemDaoProvider, Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider2 = retrofitProvider2;
    this.classroomDaoProvider = classroomDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.lessonDaoProvider = lessonDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
    this.gradableItemDaoProvider = gradableItemDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
  }

  /**
   * Same arguments, in the same order, as the constructor; the returned injector only stores them.
   */
  public static MembersInjector<ClassFragment> create(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider2, Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<LessonDao> lessonDaoProvider, Provider<SeatDao> seatDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<GradeCategoryDao> gradeCategoryDaoProvider, Provider<GradableItemDao> gradableItemDaoProvider, Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    return new ClassFragment_MembersInjector(retrofitProvider, preferencesProvider, retrofitProvider2, classroomDaoProvider, studentDaoProvider, lessonDaoProvider, seatDaoProvider, classStudentDaoProvider, gradeCategoryDaoProvider, gradableItemDaoProvider, configurationItemDaoProvider);
  }

  @Override
  public void injectMembers(ClassFragment instance) {
    // Superclass fields are set through BaseFragment_MembersInjector, because the static setters
    // below only reach the fields declared in ClassFragment.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // This writes ClassFragment.retrofit, not the BaseFragment field set two lines above.
    injectRetrofit(instance, retrofitProvider2.get());
    // The eight DAO setters that follow are independent, so their order among themselves has no
    // effect.
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectLessonDao(instance, lessonDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
    injectGradableItemDao(instance, gradableItemDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and in this package; a null
   * argument is stored as it is.
   */
  public static void injectRetrofit(ClassFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectClassroomDao(ClassFragment instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectStudentDao(ClassFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectLessonDao(ClassFragment instance, LessonDao lessonDao) {
    instance.lessonDao = lessonDao;
  }

  public static void injectSeatDao(ClassFragment instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }

  public static void injectClassStudentDao(ClassFragment instance, ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectGradeCategoryDao(ClassFragment instance, GradeCategoryDao gradeCategoryDao) {
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  public static void injectGradableItemDao(ClassFragment instance, GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }

  public static void injectConfigurationItemDao(ClassFragment instance, ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }
}
