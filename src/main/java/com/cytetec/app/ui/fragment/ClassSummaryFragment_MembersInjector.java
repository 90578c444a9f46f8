/*
 * Copies a Retrofit, SharedPreferences and four DAOs (classroom, student, class-student and seat)
 * from their providers into a ClassSummaryFragment. The constructor and create only store the
 * providers. injectMembers asks each provider once per call, writing the two BaseFragment fields
 * first and the fragment's own DAO fields after them.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Fills ClassSummaryFragment's injected fields: the two BaseFragment fields first, then the
 * classroom, student, class-student and seat DAOs its presenter is built from.
 */
public final class ClassSummaryFragment_MembersInjector implements MembersInjector<ClassSummaryFragment> {
  /**
   * The only Retrofit this injector sets; it goes to the field inherited from BaseFragment.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  /**
   * create passes its arguments through in this same order, so both signatures must change
   * together.
   */
  public ClassSummaryFragment_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<SeatDao> seatDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
  }

  public static MembersInjector<ClassSummaryFragment> create(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<SeatDao> seatDaoProvider) {
    return new ClassSummaryFragment_MembersInjector(retrofitProvider, preferencesProvider, classroomDaoProvider, studentDaoProvider, classStudentDaoProvider, seatDaoProvider);
  }

  @Override
  public void injectMembers(ClassSummaryFragment instance) {
    // Inherited fields go through BaseFragment_MembersInjector, since the static setters below
    // only reach ClassSummaryFragment's own fields.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Each DAO setter is independent of the others, so their order here has no effect on the
    // result.
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
  }

  /**
   * A direct field write: the target field must stay non-private and in this package, and each
   * setter can be used without an injector instance.
   */
  public static void injectClassroomDao(ClassSummaryFragment instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectStudentDao(ClassSummaryFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectClassStudentDao(ClassSummaryFragment instance, ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectSeatDao(ClassSummaryFragment instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }
}
