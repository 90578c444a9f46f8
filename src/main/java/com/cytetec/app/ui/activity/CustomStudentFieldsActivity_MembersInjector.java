/*
 * Dagger members injector for CustomStudentFieldsActivity. It keeps one Provider per injected
 * field, and injectMembers asks each provider for a value and assigns it. BaseActivity's fields
 * are set through BaseActivity_MembersInjector's static methods. The activity's own DAO fields are
 * set through the static inject methods here, which write the package-private fields directly.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Fills CustomStudentFieldsActivity's injected fields: the four BaseActivity fields first, then
 * the student, behavior, attendance and configuration item DAOs.
 */
public final class CustomStudentFieldsActivity_MembersInjector implements MembersInjector<CustomStudentFieldsActivity> {
  /**
   * Providers are kept rather than values. get() is called on every injectMembers, so whether each
   * call returns a fresh object or a shared one depends on the provider.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * This is the second Retrofit provider, for BaseActivity's identity client. The two Retrofit
   * providers have the same type and differ only by their position in the constructor and in
   * create. Swapping those arguments would still compile but would inject the wrong client into
   * each field.
   */
  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  /**
   * The parameter order must match create and the field assignments, because several parameters
   * share a type.
   */
  public CustomStudentFieldsActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider, Provider<Retrofit> identityRetrofitProvider, Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider, Provider<StudentDao> studentDaoProvider, Provider<BehaviorDao> behaviorDaoProvider, Provider<AttendanceDao> attendanceDaoProvider, Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
  }

  /**
   * The factory the component calls. It only builds the injector; nothing is injected until
   * injectMembers.
   */
  public static MembersInjector<CustomStudentFieldsActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider, Provider<Retrofit> identityRetrofitProvider, Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider, Provider<StudentDao> studentDaoProvider, Provider<BehaviorDao> behaviorDaoProvider, Provider<AttendanceDao> attendanceDaoProvider, Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    return new CustomStudentFieldsActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, studentDaoProvider, behaviorDaoProvider, attendanceDaoProvider, configurationItemDaoProvider);
  }

  @Override
  public void injectMembers(CustomStudentFieldsActivity instance) {
    // Each provider's get() is called just before its assignment, in this order.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
  }

  /**
   * Static, so a single field can be injected on its own. It writes the package-private field
   * directly, which needs this class to be in the activity's package.
   */
  public static void injectStudentDao(CustomStudentFieldsActivity instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectBehaviorDao(CustomStudentFieldsActivity instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectAttendanceDao(CustomStudentFieldsActivity instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectConfigurationItemDao(CustomStudentFieldsActivity instance, ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }
}
