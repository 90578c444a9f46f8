/*
 * Assigns a StudentCardActivity's injected fields from eleven providers kept since construction.
 * The component calls create (or the constructor) once and then injectMembers for each activity
 * instance. Each provider is asked once per injection, so whether two activities share an object
 * depends on how the provider was bound, not on this code. The superclass part goes through
 * BaseActivity_MembersInjector's static helpers, and the subclass DAOs through this class's own
 * static helpers.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Fills StudentCardActivity's injected fields: the four BaseActivity fields first, then the
 * seven DAOs, in the order the component sets them.
 */
public final class StudentCardActivity_MembersInjector implements MembersInjector<StudentCardActivity> {
  /**
   * Providers are stored, not their values, so every injectMembers call fetches fresh from them.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  /**
   * Argument order is the contract with the component. The two Retrofit providers share a type, so
   * swapping retrofitProvider and identityRetrofitProvider still compiles but gives the activity
   * the wrong client.
   */
  public StudentCardActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider, Provider<Retrofit> identityRetrofitProvider, Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<BehaviorDao> behaviorDaoProvider, Provider<AttendanceDao> attendanceDaoProvider, Provider<ConfigurationItemDao> configurationItemDaoProvider, Provider<SeatDao> seatDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<StudentCardActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider, Provider<Retrofit> identityRetrofitProvider, Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<BehaviorDao> behaviorDaoProvider, Provider<AttendanceDao> attendanceDaoProvider, Provider<ConfigurationItemDao> configurationItemDaoProvider, Provider<SeatDao> seatDaoProvider) {
    return new StudentCardActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, classStudentDaoProvider, studentDaoProvider, classroomDaoProvider, behaviorDaoProvider, attendanceDaoProvider, configurationItemDaoProvider, seatDaoProvider);
  }

  @Override
  public void injectMembers(StudentCardActivity instance) {
    // The four BaseActivity fields are set by the helpers that also fill a plain BaseActivity, so
    // a change to the superclass's injected fields needs only that injector changed.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    // The seven DAO fields follow, each with its own provider. The calls are independent of each
    // other, so their order matters only if a provider itself has side effects.
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
  }

  /**
   * Each static helper is a plain field write with no check, so a null argument is stored as null.
   * The field must stay non-private and non-final on StudentCardActivity for this write to
   * compile.
   */
  public static void injectClassStudentDao(StudentCardActivity instance, ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectStudentDao(StudentCardActivity instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectClassroomDao(StudentCardActivity instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectBehaviorDao(StudentCardActivity instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectAttendanceDao(StudentCardActivity instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectConfigurationItemDao(StudentCardActivity instance, ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }

  public static void injectSeatDao(StudentCardActivity instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }
}
