/*
 * Fills the dependency fields of a StudentCardMainFragment through Dagger's MembersInjector
 * contract. Eight providers are captured once at construction. Each injectMembers call takes one
 * value from every provider and writes it straight into the fragment: Retrofit and
 * SharedPreferences go through BaseFragment_MembersInjector, and the six DAOs go through the
 * static setters below. Those static setters also let other code assign a single field without
 * holding an injector instance.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StudentCardMainFragment_MembersInjector implements MembersInjector<StudentCardMainFragment> {
  /**
   * Providers are kept rather than their values, so nothing is fetched until injectMembers runs,
   * and each injection asks every provider again.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<AttendanceTypeDao> attendanceTypeDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  /**
   * Stores the eight providers as given, with no null check, so a null provider only fails with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public StudentCardMainFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider, Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<StudentDao> studentDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.attendanceTypeDaoProvider = attendanceTypeDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
  }

  /**
   * Factory that forwards its arguments, in the same order, to the constructor and returns only
   * the MembersInjector interface.
   */
  public static MembersInjector<StudentCardMainFragment> create(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider, Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<StudentDao> studentDaoProvider) {
    return new StudentCardMainFragment_MembersInjector(retrofitProvider, preferencesProvider,
        attendanceDaoProvider, attendanceTypeDaoProvider, behaviorDaoProvider,
        behaviorTypeDaoProvider, configurationItemDaoProvider, studentDaoProvider);
  }

  /**
   * Calls get() on each provider exactly once per call, so injecting the same fragment twice
   * overwrites every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(StudentCardMainFragment instance) {
    // The base-class fields are set first, then the fields declared for this fragment; each
    // assignment is independent of the others.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectAttendanceTypeDao(instance, attendanceTypeDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
  }

  /**
   * Plain field write with no null check; the fragment's field cannot be private, because this
   * class assigns it directly from the same package.
   */
  public static void injectAttendanceDao(StudentCardMainFragment instance,
      AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectAttendanceTypeDao(StudentCardMainFragment instance,
      AttendanceTypeDao attendanceTypeDao) {
    instance.attendanceTypeDao = attendanceTypeDao;
  }

  public static void injectBehaviorDao(StudentCardMainFragment instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(StudentCardMainFragment instance,
      BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }

  public static void injectConfigurationItemDao(StudentCardMainFragment instance,
      ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }

  /**
   * Last field set by injectMembers. A new dependency needs a provider field, a constructor and
   * create parameter, a line in injectMembers and a setter like this one.
   */
  public static void injectStudentDao(StudentCardMainFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }
}
