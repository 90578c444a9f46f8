/*
 * Dagger members injector that fills the activity's injected fields from one Provider per field,
 * four of them for the fields BaseActivity declares. The constructor and the static create factory
 * only store the providers; nothing is fetched until injectMembers runs. injectMembers first sets
 * the base fields through the BaseActivity_MembersInjector helpers and then sets the activity's
 * own DAO fields through the static inject methods below. Those methods assign fields directly, so
 * the fields must not be private and this class must stay in the activity's package.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AlertsSettingsActivity_MembersInjector implements MembersInjector<AlertsSettingsActivity> {
  /**
   * The provider order here matches the parameter order of the constructor and of create. The two
   * Retrofit providers are told apart only by their position.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<AttendanceTypeDao> attendanceTypeDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  /**
   * Only stores the providers; no dependency is created at construction time.
   */
  public AlertsSettingsActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.attendanceTypeDaoProvider = attendanceTypeDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
  }

  /**
   * Static factory for callers; it passes the providers on in the same order.
   */
  public static MembersInjector<AlertsSettingsActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    return new AlertsSettingsActivity_MembersInjector(
        preferencesProvider,
        retrofitProvider,
        identityRetrofitProvider,
        tokenHeaderInterceptorProvider,
        behaviorDaoProvider,
        behaviorTypeDaoProvider,
        attendanceDaoProvider,
        attendanceTypeDaoProvider,
        configurationItemDaoProvider);
  }

  /**
   * Each call pulls a value from every provider. Whether repeated calls share instances depends on
   * the scope of each binding.
   */
  @Override
  public void injectMembers(AlertsSettingsActivity instance) {
    // The base-class fields are set first, then the activity's own DAO fields.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectAttendanceTypeDao(instance, attendanceTypeDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
  }

  /**
   * Static so that generated code can also set a single field without an injector instance. It
   * needs the activity field to be reachable from this package.
   */
  public static void injectBehaviorDao(AlertsSettingsActivity instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(AlertsSettingsActivity instance, BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }

  public static void injectAttendanceDao(AlertsSettingsActivity instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectAttendanceTypeDao(AlertsSettingsActivity instance, AttendanceTypeDao attendanceTypeDao) {
    instance.attendanceTypeDao = attendanceTypeDao;
  }

  public static void injectConfigurationItemDao(AlertsSettingsActivity instance, ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }
}
