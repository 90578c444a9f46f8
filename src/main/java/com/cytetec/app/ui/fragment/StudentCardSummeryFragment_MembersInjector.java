/*
 * Fills the dependency fields of a StudentCardSummeryFragment for Dagger, in the same way as the
 * main card's injector but with twelve providers. These are Retrofit and SharedPreferences for the
 * base fragment, six student, attendance, behavior and configuration DAOs, and four grade-related
 * DAOs. The providers are captured at construction, and injectMembers takes one value from each
 * and writes it into the fragment. The base fields go through BaseFragment_MembersInjector and the
 * rest through this class's static setters, which other code can also call to assign one field on
 * its own.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StudentCardSummeryFragment_MembersInjector implements MembersInjector<StudentCardSummeryFragment> {
  /**
   * Only the providers are kept; no value is fetched before injectMembers, and each injection asks
   * every provider again.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<AttendanceTypeDao> attendanceTypeDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  /**
   * The four grade-related providers appear only in this injector. The main card injector does not
   * supply grade DAOs.
   */
  private final Provider<GradeDao> gradeDaoProvider;

  private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

  private final Provider<GradeTypeDao> gradeTypeDaoProvider;

  private final Provider<GradableItemDao> gradableItemDaoProvider;

  /**
   * Takes the twelve providers in field order and stores them unchecked, so a null provider
   * surfaces as a NullPointerException only when injectMembers reaches its get() call. The
   * parameter order differs from the main card injector, with studentDao third here. Because every
   * provider type is distinct, a misplaced argument is a compile error rather than a silent swap.
   */
  public StudentCardSummeryFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
      Provider<GradeDao> gradeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.attendanceTypeDaoProvider = attendanceTypeDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
    this.gradeDaoProvider = gradeDaoProvider;
    this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
    this.gradeTypeDaoProvider = gradeTypeDaoProvider;
    this.gradableItemDaoProvider = gradableItemDaoProvider;
  }

  /**
   * Static factory that forwards its twelve arguments unchanged to the constructor and hands back
   * the MembersInjector interface.
   */
  public static MembersInjector<StudentCardSummeryFragment> create(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
      Provider<GradeDao> gradeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider) {
    return new StudentCardSummeryFragment_MembersInjector(retrofitProvider, preferencesProvider,
        studentDaoProvider, attendanceDaoProvider, attendanceTypeDaoProvider,
        configurationItemDaoProvider, behaviorDaoProvider, behaviorTypeDaoProvider, gradeDaoProvider,
        gradeCategoryDaoProvider, gradeTypeDaoProvider, gradableItemDaoProvider);
  }

  /**
   * Calls get() on each of the twelve providers once per call, in field order. Re-injecting the
   * same fragment overwrites all twelve fields with the providers' new results.
   */
  @Override
  public void injectMembers(StudentCardSummeryFragment instance) {
    // The base-class fields are assigned before this fragment's own; no later assignment reads an
    // earlier one, so the order carries no dependency.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectAttendanceTypeDao(instance, attendanceTypeDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
    injectGradeDao(instance, gradeDaoProvider.get());
    injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
    injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
    injectGradableItemDao(instance, gradableItemDaoProvider.get());
  }

  /**
   * Each setter is a single field write with no null check, so passing null clears that dependency
   * on the fragment. The target field must be visible within this package for the direct
   * assignment to compile.
   */
  public static void injectStudentDao(StudentCardSummeryFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectAttendanceDao(StudentCardSummeryFragment instance,
      AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectAttendanceTypeDao(StudentCardSummeryFragment instance,
      AttendanceTypeDao attendanceTypeDao) {
    instance.attendanceTypeDao = attendanceTypeDao;
  }

  public static void injectConfigurationItemDao(StudentCardSummeryFragment instance,
      ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }

  public static void injectBehaviorDao(StudentCardSummeryFragment instance,
      BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(StudentCardSummeryFragment instance,
      BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }

  /**
   * The grade setters follow the same one-line pattern and are the only place this class writes
   * the grade DAOs.
   */
  public static void injectGradeDao(StudentCardSummeryFragment instance, GradeDao gradeDao) {
    instance.gradeDao = gradeDao;
  }

  public static void injectGradeCategoryDao(StudentCardSummeryFragment instance,
      GradeCategoryDao gradeCategoryDao) {
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  public static void injectGradeTypeDao(StudentCardSummeryFragment instance,
      GradeTypeDao gradeTypeDao) {
    instance.gradeTypeDao = gradeTypeDao;
  }

  /**
   * Last field set by injectMembers. Adding a dependency takes a provider field, a constructor and
   * create parameter in matching positions, a line in injectMembers and a setter like this one.
   */
  public static void injectGradableItemDao(StudentCardSummeryFragment instance,
      GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }
}
