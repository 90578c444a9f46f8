/*
 * Fills the injected fields of AttendanceListActivity from six providers. injectMembers takes one
 * value from each provider at call time, first setting the four fields inherited from BaseActivity
 * through BaseActivity_MembersInjector, then the two DAO fields. The static create method and the
 * two static inject methods let callers build an injector or set a single DAO field directly. The
 * DAO fields have to be set before onCreate builds the presenter from them.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AttendanceListActivity_MembersInjector implements MembersInjector<AttendanceListActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * This provider and retrofitProvider both supply Retrofit; they are kept apart so each one feeds
   * its own base field.
   */
  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<AttendanceTypeDao> attendanceTypeDaoProvider;

  public AttendanceListActivity_MembersInjector(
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

  public static MembersInjector<AttendanceListActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider) {
     return new AttendanceListActivity_MembersInjector(
              preferencesProvider,
              retrofitProvider,
              identityRetrofitProvider,
              tokenHeaderInterceptorProvider,
              attendanceDaoProvider,
              attendanceTypeDaoProvider);
  }

  @Override
  public void injectMembers(AttendanceListActivity instance) {
    // The four base-class fields are set before this class's own fields.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectAttendanceTypeDao(instance, attendanceTypeDaoProvider.get());
  }

  /**
   * Writes straight to the field, which works because attendanceDao is package-visible in the same
   * package.
   */
  public static void injectAttendanceDao(
      AttendanceListActivity instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectAttendanceTypeDao(
      AttendanceListActivity instance, AttendanceTypeDao attendanceTypeDao) {
    instance.attendanceTypeDao = attendanceTypeDao;
  }
}
