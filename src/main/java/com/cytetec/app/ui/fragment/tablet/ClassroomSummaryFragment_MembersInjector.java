/*
 * Fills the dependency fields of a ClassroomSummaryFragment from six providers. The Retrofit
 * client and SharedPreferences are handed to the base fragment's injector, and the four DAO fields
 * are assigned here. The injector is built once from its providers through create or the
 * constructor, and injectMembers is then called for each fragment instance. Each call asks every
 * provider for a value, so whether fragments share a DAO depends on how each provider is scoped.
 */
package com.cytetec.app.ui.fragment.tablet;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClassroomSummaryFragment_MembersInjector implements MembersInjector<ClassroomSummaryFragment> {
  /**
   * Providers are stored rather than their values, so each injectMembers call fetches its values
   * through get() at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  public ClassroomSummaryFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider, Provider<SeatDao> seatDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as MembersInjector, so callers
   * depend only on that interface.
   */
  public static MembersInjector<ClassroomSummaryFragment> create(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider, Provider<SeatDao> seatDaoProvider) {
    return new ClassroomSummaryFragment_MembersInjector(retrofitProvider, preferencesProvider, classroomDaoProvider, studentDaoProvider, classStudentDaoProvider, seatDaoProvider);
  }

  @Override
  public void injectMembers(ClassroomSummaryFragment instance) {
    // The base fragment's fields are set through its own injector's static methods, so this class
    // needs no knowledge of how BaseFragment stores them.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // get() runs once per field per call, so injecting two fragments makes two requests to each
    // provider.
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector; the direct assignment
   * requires classroomDao to be non-private and visible from this package.
   */
  public static void injectClassroomDao(ClassroomSummaryFragment instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectStudentDao(ClassroomSummaryFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectClassStudentDao(ClassroomSummaryFragment instance,
      ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectSeatDao(ClassroomSummaryFragment instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }
}
