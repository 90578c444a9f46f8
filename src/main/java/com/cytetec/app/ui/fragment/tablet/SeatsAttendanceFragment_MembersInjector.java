/*
 * Fills the dependency fields of a SeatsAttendanceFragment from nine providers. The Retrofit
 * client and SharedPreferences go through the base fragment's injector, and the seven DAO fields
 * for lessons, students, attendance, attendance types, behaviors, class-student links and seats
 * are assigned here. The injector is built once with create or the constructor, and injectMembers
 * is then called for each fragment. Each call asks every provider for a fresh value, and each
 * field is written by a static method that can also be called on its own.
 */
package com.cytetec.app.ui.fragment.tablet;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SeatsAttendanceFragment_MembersInjector implements MembersInjector<SeatsAttendanceFragment> {
  /**
   * Each provider is kept for the injector's lifetime and is asked for a value only inside
   * injectMembers, never in the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<AttendanceTypeDao> attendanceTypeDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  /**
   * Arguments are positional and several share a shape, so swapping two arguments of the same type
   * would compile but fill the wrong field.
   */
  public SeatsAttendanceFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<LessonDao> lessonDaoProvider,
      Provider<StudentDao> studentDaoProvider, Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<SeatDao> seatDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.lessonDaoProvider = lessonDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.attendanceTypeDaoProvider = attendanceTypeDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
  }

  /**
   * Takes the same nine providers in the same order as the constructor and only forwards them.
   */
  public static MembersInjector<SeatsAttendanceFragment> create(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<LessonDao> lessonDaoProvider, Provider<StudentDao> studentDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<SeatDao> seatDaoProvider) {
    return new SeatsAttendanceFragment_MembersInjector(retrofitProvider, preferencesProvider, lessonDaoProvider, studentDaoProvider, attendanceDaoProvider, attendanceTypeDaoProvider, behaviorDaoProvider, classStudentDaoProvider, seatDaoProvider);
  }

  @Override
  public void injectMembers(SeatsAttendanceFragment instance) {
    // The base-class fields come first, through BaseFragment's injector, and then the subclass's
    // own seven fields.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Every setter is a plain assignment. A null from a provider is stored as it is, and any later
    // write replaces the earlier one.
    injectLessonDao(instance, lessonDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectAttendanceTypeDao(instance, attendanceTypeDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
  }

  /**
   * Static helpers like this write the package-visible field directly, so each DAO field on the
   * fragment must stay non-private.
   */
  public static void injectLessonDao(SeatsAttendanceFragment instance, LessonDao lessonDao) {
    instance.lessonDao = lessonDao;
  }

  public static void injectStudentDao(SeatsAttendanceFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectAttendanceDao(SeatsAttendanceFragment instance,
      AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectAttendanceTypeDao(SeatsAttendanceFragment instance,
      AttendanceTypeDao attendanceTypeDao) {
    instance.attendanceTypeDao = attendanceTypeDao;
  }

  public static void injectBehaviorDao(SeatsAttendanceFragment instance,
      BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectClassStudentDao(SeatsAttendanceFragment instance,
      ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectSeatDao(SeatsAttendanceFragment instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }
}
