/*
 * Supplies a StudentFragment with its dependencies through Dagger's MembersInjector contract. The
 * constructor, or the create factory, stores fourteen providers without calling them.
 * injectMembers then asks each provider for a value and writes it into the fragment. The Retrofit
 * and SharedPreferences values go through BaseFragment_MembersInjector, and the twelve DAO values
 * go through the static inject methods below, each of which assigns a single field.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds only final provider fields, so one instance can serve many fragments. Each injectMembers
 * call asks the providers for values again.
 */
public final class StudentFragment_MembersInjector implements MembersInjector<StudentFragment> {
  /**
   * Its value is handed to BaseFragment_MembersInjector rather than to one of this class's own
   * inject methods.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * This provider and the eleven DAO providers after it each feed exactly one fragment field of
   * the same name, through the inject method named after it.
   */
  private final Provider<GradeDao> gradeDaoProvider;

  private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

  private final Provider<GradeTypeDao> gradeTypeDaoProvider;

  private final Provider<GradableItemDao> gradableItemDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  /**
   * Stores the providers as given and calls none of them, so building the injector creates no DAO,
   * Retrofit or preferences object. Each parameter has a different Provider type argument, so
   * swapping two arguments fails to compile.
   */
  public StudentFragment_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<GradeDao> gradeDaoProvider, Provider<GradeCategoryDao> gradeCategoryDaoProvider, Provider<GradeTypeDao> gradeTypeDaoProvider, Provider<GradableItemDao> gradableItemDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<BehaviorDao> behaviorDaoProvider, Provider<AttendanceDao> attendanceDaoProvider, Provider<SeatDao> seatDaoProvider, Provider<LessonDao> lessonDaoProvider, Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.gradeDaoProvider = gradeDaoProvider;
    this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
    this.gradeTypeDaoProvider = gradeTypeDaoProvider;
    this.gradableItemDaoProvider = gradableItemDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
    this.lessonDaoProvider = lessonDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
  }

  /**
   * Static factory taking the same parameters as the constructor. It returns the instance typed as
   * MembersInjector.
   */
  public static MembersInjector<StudentFragment> create(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<GradeDao> gradeDaoProvider, Provider<GradeCategoryDao> gradeCategoryDaoProvider, Provider<GradeTypeDao> gradeTypeDaoProvider, Provider<GradableItemDao> gradableItemDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<ClassStudentDao> classStudentDaoProvider, Provider<BehaviorDao> behaviorDaoProvider, Provider<AttendanceDao> attendanceDaoProvider, Provider<SeatDao> seatDaoProvider, Provider<LessonDao> lessonDaoProvider, Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    return new StudentFragment_MembersInjector(retrofitProvider, preferencesProvider, gradeDaoProvider, gradeCategoryDaoProvider, gradeTypeDaoProvider, gradableItemDaoProvider, studentDaoProvider, classroomDaoProvider, classStudentDaoProvider, behaviorDaoProvider, attendanceDaoProvider, seatDaoProvider, lessonDaoProvider, configurationItemDaoProvider);
  }

  /**
   * The order is fixed: the two base-fragment values come first, then the twelve DAOs in field
   * order. Each provider's get runs once per call, so injecting the same fragment twice overwrites
   * every field with what the providers return the second time. If a get throws, the fields after
   * it keep their old values.
   */
  @Override
  public void injectMembers(StudentFragment instance) {
    // Delegated to BaseFragment_MembersInjector, which takes the fragment and the value; this
    // class does not write these two fields itself.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // From here on, every value is written by a static method of this class.
    injectGradeDao(instance, gradeDaoProvider.get());
    injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
    injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
    injectGradableItemDao(instance, gradableItemDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
    injectLessonDao(instance, lessonDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the field must be visible from this package.
   * Other code can use it to set a single DAO without running the full injection, and a null
   * argument is stored as is.
   */
  public static void injectGradeDao(StudentFragment instance, GradeDao gradeDao) {
    instance.gradeDao = gradeDao;
  }

  public static void injectGradeCategoryDao(StudentFragment instance,
      GradeCategoryDao gradeCategoryDao) {
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  public static void injectGradeTypeDao(StudentFragment instance, GradeTypeDao gradeTypeDao) {
    instance.gradeTypeDao = gradeTypeDao;
  }

  public static void injectGradableItemDao(StudentFragment instance,
      GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }

  public static void injectStudentDao(StudentFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectClassroomDao(StudentFragment instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectClassStudentDao(StudentFragment instance,
      ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectBehaviorDao(StudentFragment instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectAttendanceDao(StudentFragment instance,
      AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectSeatDao(StudentFragment instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }

  public static void injectLessonDao(StudentFragment instance, LessonDao lessonDao) {
    instance.lessonDao = lessonDao;
  }

  public static void injectConfigurationItemDao(StudentFragment instance,
      ConfigurationItemDao configurationItemDao) {
    // This is the last field injectMembers writes. When it returns, all fourteen values have been
    // assigned.
    instance.configurationItemDao = configurationItemDao;
  }
}
