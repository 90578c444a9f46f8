/*
 * Fills the injected fields of an AddStudentActivity for Dagger. Four providers serve the fields
 * that BaseActivity declares (shared preferences, two Retrofit instances and a token header
 * interceptor), and four serve the student, behavior, configuration item and attendance DAOs.
 * injectMembers fetches one value from each provider and stores it in the activity. The static
 * inject methods each set a single field and can be used separately.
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

public final class AddStudentActivity_MembersInjector implements MembersInjector<AddStudentActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * This provider has the same type as retrofitProvider and is kept apart only by argument
   * position, so swapping the two in the constructor or in create would inject the wrong instance
   * into each field.
   */
  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  /**
   * Keeps the providers as given; none of them is called until injectMembers.
   */
  public AddStudentActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<StudentDao> studentDaoProvider, Provider<BehaviorDao> behaviorDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
  }

  /**
   * A static factory equivalent to the constructor, taking its arguments in the same order.
   */
  public static MembersInjector<AddStudentActivity> create(
      Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<StudentDao> studentDaoProvider, Provider<BehaviorDao> behaviorDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider) {
    return new AddStudentActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, studentDaoProvider, behaviorDaoProvider, configurationItemDaoProvider, attendanceDaoProvider);
  }

  @Override
  public void injectMembers(AddStudentActivity instance) {
    // The base-class fields come first, through BaseActivity_MembersInjector, then the four DAOs
    // of AddStudentActivity. Every get call happens once per injection, so an unscoped binding may
    // supply a fresh object each time.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
  }

  /**
   * Assigns the package-visible field directly; the activity's injected fields therefore cannot be
   * private.
   */
  public static void injectStudentDao(AddStudentActivity instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectBehaviorDao(AddStudentActivity instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectConfigurationItemDao(AddStudentActivity instance,
      ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }

  public static void injectAttendanceDao(AddStudentActivity instance,
      AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }
}
