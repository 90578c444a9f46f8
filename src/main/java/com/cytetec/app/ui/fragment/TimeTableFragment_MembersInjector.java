/*
 * Fills the dependencies of a TimeTableFragment from six Dagger providers. The constructor or
 * create stores the providers, and each injectMembers call takes one value from every provider and
 * writes it into the fragment. Retrofit and SharedPreferences go through
 * BaseFragment_MembersInjector, and the four DAOs are written straight into the fragment's fields.
 * The static inject methods let other code set a single DAO field without building a whole
 * injector.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * One instance can inject any number of fragments, because it keeps only providers and no fragment
 * state.
 */
public final class TimeTableFragment_MembersInjector implements MembersInjector<TimeTableFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  public TimeTableFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ClassroomDao> classroomDaoProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<LessonDao> lessonDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.lessonDaoProvider = lessonDaoProvider;
  }

  public static MembersInjector<TimeTableFragment> create(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ClassroomDao> classroomDaoProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<LessonDao> lessonDaoProvider) {
    return new TimeTableFragment_MembersInjector(
        retrofitProvider,
        preferencesProvider,
        classroomDaoProvider,
        studentDaoProvider,
        classStudentDaoProvider,
        lessonDaoProvider);
  }

  @Override
  public void injectMembers(TimeTableFragment instance) {
    // The base-class fields are set before the fragment's own DAO fields. Provider.get is called
    // on every injection, so whether fragments share an instance depends on how each provider is
    // bound.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectLessonDao(instance, lessonDaoProvider.get());
  }

  public static void injectClassroomDao(TimeTableFragment instance, ClassroomDao classroomDao) {
    // Assigns the field directly, so classroomDao and the other DAO fields must stay visible to
    // this package rather than private.
    instance.classroomDao = classroomDao;
  }

  public static void injectStudentDao(TimeTableFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectClassStudentDao(TimeTableFragment instance, ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectLessonDao(TimeTableFragment instance, LessonDao lessonDao) {
    instance.lessonDao = lessonDao;
  }
}
