/*
 * Supplies an AttendanceFragment with a Retrofit client, SharedPreferences and five DAOs through
 * Dagger's MembersInjector contract. The seven providers captured at construction are each read
 * once per injectMembers call, and every value is assigned straight to a fragment field. The first
 * two values go through BaseFragment_MembersInjector's static helpers for the base-class fields.
 * The five DAOs are set by the static methods in this class.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AttendanceFragment_MembersInjector implements MembersInjector<AttendanceFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<AttendanceTypeDao> attendanceTypeDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  /**
   * Holds providers, not instances; nothing is fetched until injectMembers runs.
   */
  public AttendanceFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<LessonDao> lessonDaoProvider,
      Provider<StudentDao> studentDaoProvider, Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider, Provider<BehaviorDao> behaviorDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.lessonDaoProvider = lessonDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.attendanceTypeDaoProvider = attendanceTypeDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
  }

  public static MembersInjector<AttendanceFragment> create(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<LessonDao> lessonDaoProvider,
      Provider<StudentDao> studentDaoProvider, Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider, Provider<BehaviorDao> behaviorDaoProvider) {
    return new AttendanceFragment_MembersInjector(retrofitProvider, preferencesProvider, lessonDaoProvider, studentDaoProvider, attendanceDaoProvider, attendanceTypeDaoProvider, behaviorDaoProvider);
  }

  /**
   * Base-class fields are filled first, then the DAOs in declaration order. Calling this twice on
   * one fragment fetches from every provider again and overwrites all seven fields.
   */
  @Override
  public void injectMembers(AttendanceFragment instance) {
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectLessonDao(instance, lessonDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectAttendanceTypeDao(instance, attendanceTypeDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
  }

  /**
   * These direct field writes require lessonDao and the other DAO fields to be visible from this
   * package in AttendanceFragment. A null from a provider is stored as it is.
   */
  public static void injectLessonDao(AttendanceFragment instance, LessonDao lessonDao) {
    instance.lessonDao = lessonDao;
  }

  public static void injectStudentDao(AttendanceFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectAttendanceDao(AttendanceFragment instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectAttendanceTypeDao(AttendanceFragment instance,
      AttendanceTypeDao attendanceTypeDao) {
    instance.attendanceTypeDao = attendanceTypeDao;
  }

  public static void injectBehaviorDao(AttendanceFragment instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }
}
