/*
 * Fills a BehaviorFragment's injected fields from five providers. The Retrofit and
 * SharedPreferences fields are set through BaseFragment_MembersInjector, and the student, behavior
 * and attendance DAOs are assigned directly. The constructor and create only store the providers,
 * so nothing is fetched until injectMembers runs. Each provider's get is then called once for
 * every fragment injected.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BehaviorFragment_MembersInjector implements MembersInjector<BehaviorFragment> {
  /**
   * The providers themselves are kept, not their values, so each injectMembers call asks them
   * again; whether that gives a shared object or a new one is up to the provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  public BehaviorFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
  }

  public static MembersInjector<BehaviorFragment> create(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider) {
    return new BehaviorFragment_MembersInjector(
        retrofitProvider,
        preferencesProvider,
        studentDaoProvider,
        behaviorDaoProvider,
        attendanceDaoProvider);
  }

  @Override
  public void injectMembers(BehaviorFragment instance) {
    // The BaseFragment fields are set first, then the BehaviorFragment ones, and every field is
    // overwritten on each call.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
  }

  /**
   * These are static so that one field can be set without building the injector; each writes the
   * value it is given, null included.
   */
  public static void injectStudentDao(BehaviorFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectBehaviorDao(BehaviorFragment instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectAttendanceDao(BehaviorFragment instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }
}
