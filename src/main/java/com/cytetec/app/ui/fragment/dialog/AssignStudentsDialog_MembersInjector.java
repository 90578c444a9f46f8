/*
 * Connects AssignStudentsDialog to its six data access objects: a MembersInjector built from one
 * Provider per DAO fills the dialog's fields when injectMembers is called on an instance. Each
 * field has its own static setter, and injectMembers calls them in turn with a value drawn from
 * the matching provider, so the dialog only has usable DAOs after that call.
 */
package com.cytetec.app.ui.fragment.dialog;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the six DAO fields of AssignStudentsDialog. The dialog is no BaseFragment, so no
 * Retrofit or SharedPreferences is injected.
 */
public final class AssignStudentsDialog_MembersInjector implements MembersInjector<AssignStudentsDialog> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for the DAO again;
   * whether two dialogs get the same object depends on how the binding is scoped.
   */
  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  public AssignStudentsDialog_MembersInjector(Provider<ClassStudentDao> classStudentDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<BehaviorDao> behaviorDaoProvider, Provider<AttendanceDao> attendanceDaoProvider, Provider<SeatDao> seatDaoProvider) {
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
  }

  /**
   * Static factory that only wraps the constructor; the six argument types all differ, so a
   * swapped order fails to compile.
   */
  public static MembersInjector<AssignStudentsDialog> create(Provider<ClassStudentDao> classStudentDaoProvider, Provider<StudentDao> studentDaoProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<BehaviorDao> behaviorDaoProvider, Provider<AttendanceDao> attendanceDaoProvider, Provider<SeatDao> seatDaoProvider) {
    return new AssignStudentsDialog_MembersInjector(classStudentDaoProvider, studentDaoProvider, classroomDaoProvider, behaviorDaoProvider, attendanceDaoProvider, seatDaoProvider);
  }

  /**
   * Each provider's get() is called exactly once per injection, in field order; a provider that
   * throws leaves the fields after it unset.
   */
  @Override
  public void injectMembers(AssignStudentsDialog instance) {
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
  }

  /**
   * Writes the field directly, so the dialog's DAO fields must stay non-private and in this
   * package; the static form also lets a test set one DAO alone.
   */
  public static void injectClassStudentDao(AssignStudentsDialog instance, ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectStudentDao(AssignStudentsDialog instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectClassroomDao(AssignStudentsDialog instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectBehaviorDao(AssignStudentsDialog instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectAttendanceDao(AssignStudentsDialog instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectSeatDao(AssignStudentsDialog instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }
}
