/*
 * Fills the @Inject fields of an AddAttendanceActivity from Dagger providers. injectMembers takes
 * an activity that already exists. It sets the four BaseActivity fields through
 * BaseActivity_MembersInjector, then the two DAO fields of this class. Each call asks every
 * provider once, so whether the activity gets a shared object or a new one depends on that
 * provider's scope.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddAttendanceActivity_MembersInjector implements MembersInjector<AddAttendanceActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * A second Retrofit provider. The constructor's argument order, not the type, decides which
   * field each Retrofit reaches, so the two must not be swapped.
   */
  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<AttendanceTypeDao> attendanceTypeDaoProvider;

  public AddAttendanceActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.attendanceTypeDaoProvider = attendanceTypeDaoProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the same argument order.
   */
  public static MembersInjector<AddAttendanceActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider) {
    return new AddAttendanceActivity_MembersInjector(
        preferencesProvider,
        retrofitProvider,
        identityRetrofitProvider,
        tokenHeaderInterceptorProvider,
        attendanceDaoProvider,
        attendanceTypeDaoProvider);
  }

  @Override
  public void injectMembers(AddAttendanceActivity instance) {
    // Base class fields are set first, then this class's own.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectAttendanceTypeDao(instance, attendanceTypeDaoProvider.get());
  }

  /**
   * Writes the field directly, which works only because the activity declares it without private
   * in the same package.
   */
  public static void injectAttendanceDao(AddAttendanceActivity instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectAttendanceTypeDao(AddAttendanceActivity instance, AttendanceTypeDao attendanceTypeDao) {
    instance.attendanceTypeDao = attendanceTypeDao;
  }
}
