/*
 * Fills a SeatsFragment's ten dependencies for Dagger's MembersInjector from javax.inject
 * providers kept since construction. injectMembers asks each provider once per call. It hands
 * Retrofit and SharedPreferences to BaseFragment_MembersInjector's setters, then writes the eight
 * DAOs into the fragment's own fields. No state is kept besides the providers, so one instance can
 * inject any number of fragments.
 */
package com.cytetec.app.ui.fragment.tablet;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.ui.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SeatsFragment_MembersInjector implements MembersInjector<SeatsFragment> {
  /**
   * Kept unresolved; get() is only called inside injectMembers, so nothing is obtained before a
   * fragment is injected.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  /**
   * Each provider is stored as given and none is checked here, so a null one fails only when
   * injectMembers calls get() on it.
   */
  public SeatsFragment_MembersInjector(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<ClassroomDao> classroomDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<SeatDao> seatDaoProvider,
      Provider<LessonDao> lessonDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
    this.lessonDaoProvider = lessonDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
  }

  /**
   * Static factory with the constructor's parameters in the same order; it adds nothing but the
   * construction.
   */
  public static MembersInjector<SeatsFragment> create(
      Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<ClassroomDao> classroomDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<SeatDao> seatDaoProvider,
      Provider<LessonDao> lessonDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    return new SeatsFragment_MembersInjector(
        retrofitProvider,
        preferencesProvider,
        studentDaoProvider,
        attendanceDaoProvider,
        classroomDaoProvider,
        classStudentDaoProvider,
        behaviorDaoProvider,
        seatDaoProvider,
        lessonDaoProvider,
        configurationItemDaoProvider);
  }

  /**
   * Must run before the fragment uses any DAO. SeatsFragment calls its component's inject(this) in
   * onCreateView, before building its presenters.
   */
  @Override
  public void injectMembers(SeatsFragment instance) {
    // Base-class fields first, then the fragment's own. Each get() happens now, so the fragment
    // holds whatever its provider returns at this moment.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
    injectLessonDao(instance, lessonDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
  }

  /**
   * These static setters let a field be set without an injector instance. They assign the field
   * directly, so the fragment's injected fields must stay visible to this package and cannot be
   * private.
   */
  public static void injectStudentDao(SeatsFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectAttendanceDao(SeatsFragment instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectClassroomDao(SeatsFragment instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectClassStudentDao(SeatsFragment instance, ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectBehaviorDao(SeatsFragment instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectSeatDao(SeatsFragment instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }

  public static void injectLessonDao(SeatsFragment instance, LessonDao lessonDao) {
    instance.lessonDao = lessonDao;
  }

  /**
   * The last of the setters; every injected field of SeatsFragment has one, in the same order
   * injectMembers uses.
   */
  public static void injectConfigurationItemDao(SeatsFragment instance, ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }
}
