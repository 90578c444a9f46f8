/*
 * Fills a SeatsBehaviorFragment's dependencies for Dagger's MembersInjector from seven
 * javax.inject providers held since construction. injectMembers asks each provider once per call
 * and passes the result to a static setter. Retrofit and SharedPreferences go through
 * BaseFragment_MembersInjector, and the five DAOs are written straight into the fragment's fields.
 * Besides the providers the injector keeps no state, so one instance can inject any number of
 * fragments.
 */
package com.cytetec.app.ui.fragment.tablet;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SeatsBehaviorFragment_MembersInjector implements MembersInjector<SeatsBehaviorFragment> {
  /**
   * Kept unresolved: get() is called only inside injectMembers, so nothing is obtained until a
   * fragment is injected.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  /**
   * Each provider is stored as given and none is checked here, so a null one fails only when
   * injectMembers calls get() on it.
   */
  public SeatsBehaviorFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<SeatDao> seatDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
  }

  /**
   * Static factory taking the constructor's parameters in the same order; it adds nothing but the
   * construction.
   */
  public static MembersInjector<SeatsBehaviorFragment> create(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<SeatDao> seatDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider) {
    return new SeatsBehaviorFragment_MembersInjector(
        retrofitProvider,
        preferencesProvider,
        studentDaoProvider,
        behaviorDaoProvider,
        attendanceDaoProvider,
        seatDaoProvider,
        classStudentDaoProvider);
  }

  /**
   * Base-class fields are set first, then the fragment's own DAOs. Each get() happens at this
   * moment, so the fragment holds whatever its provider returns now.
   */
  @Override
  public void injectMembers(SeatsBehaviorFragment instance) {
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
  }

  /**
   * The static setters let a field be set without an injector instance. Because they assign the
   * field directly, these fragment fields must stay visible to this package and cannot be private.
   */
  public static void injectStudentDao(SeatsBehaviorFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectBehaviorDao(SeatsBehaviorFragment instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectAttendanceDao(SeatsBehaviorFragment instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectSeatDao(SeatsBehaviorFragment instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }

  public static void injectClassStudentDao(SeatsBehaviorFragment instance, ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }
}
