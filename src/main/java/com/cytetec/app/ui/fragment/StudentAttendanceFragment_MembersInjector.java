/*
 * Fills the dependency fields of a StudentAttendanceFragment from Dagger providers. injectMembers
 * first sets the Retrofit and SharedPreferences members of BaseFragment through
 * BaseFragment_MembersInjector, then the two attendance DAOs of this class. Each call takes one
 * value from each provider. The static inject methods write the package-visible fields directly.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StudentAttendanceFragment_MembersInjector
    implements MembersInjector<StudentAttendanceFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<AttendanceTypeDao> attendanceTypeDaoProvider;

  public StudentAttendanceFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.attendanceTypeDaoProvider = attendanceTypeDaoProvider;
  }

  /**
   * Factory that keeps the providers without calling them; values are drawn only when
   * injectMembers runs.
   */
  public static MembersInjector<StudentAttendanceFragment> create(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider) {
    return new StudentAttendanceFragment_MembersInjector(
        retrofitProvider, preferencesProvider, attendanceDaoProvider, attendanceTypeDaoProvider);
  }

  @Override
  public void injectMembers(StudentAttendanceFragment instance) {
    // Base-class fields are set first, then this class's own. onCreateView needs both DAOs set
    // before it builds the presenter.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectAttendanceTypeDao(instance, attendanceTypeDaoProvider.get());
  }

  /**
   * Static, so a DAO can be written to any instance without holding an injector.
   */
  public static void injectAttendanceDao(
      StudentAttendanceFragment instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectAttendanceTypeDao(
      StudentAttendanceFragment instance, AttendanceTypeDao attendanceTypeDao) {
    instance.attendanceTypeDao = attendanceTypeDao;
  }
}
