/*
 * Dagger members injector that fills InvestigationFragment's fields. It keeps one Provider per
 * dependency, and injectMembers calls get on each provider and assigns the result: first the
 * Retrofit and SharedPreferences fields through BaseFragment's injector, then the six DAO fields
 * through this class's static setters. The setters write the fragment's fields directly from
 * another class, so those @Inject fields must not be private.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InvestigationFragment_MembersInjector implements MembersInjector<InvestigationFragment> {
  /**
   * Each provider is held unresolved and asked for a value only when injectMembers runs. The
   * provider's scoping therefore decides whether repeated injections share one instance.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  /**
   * Only stores the eight providers; none is called here.
   */
  public InvestigationFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider, Provider<SeatDao> seatDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider, Provider<AttendanceDao> attendanceDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
  }

  /**
   * Static factory that takes the same parameters in the same order as the constructor and returns
   * the instance typed as the MembersInjector interface.
   */
  public static MembersInjector<InvestigationFragment> create(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider, Provider<SeatDao> seatDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider, Provider<AttendanceDao> attendanceDaoProvider) {
    return new InvestigationFragment_MembersInjector(retrofitProvider, preferencesProvider, classroomDaoProvider, studentDaoProvider, classStudentDaoProvider, seatDaoProvider, behaviorDaoProvider, attendanceDaoProvider);
  }

  /**
   * The base-class fields are set before this subclass's DAO fields. If any get throws, injection
   * stops part way, and the fields assigned before it keep their values.
   */
  @Override
  public void injectMembers(InvestigationFragment instance) {
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
  }

  /**
   * The static setters let a caller inject a single field, such as a replacement DAO, without
   * touching the rest. They only assign, with no null check.
   */
  public static void injectClassroomDao(InvestigationFragment instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectStudentDao(InvestigationFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectClassStudentDao(InvestigationFragment instance, ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectSeatDao(InvestigationFragment instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }

  public static void injectBehaviorDao(InvestigationFragment instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectAttendanceDao(InvestigationFragment instance,
      AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }
}
