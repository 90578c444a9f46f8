/*
 * Sets the six DAO fields of DetectedStudentsFacesDialog from their providers for Dagger.
 * injectMembers asks each provider for one instance and writes it through a static setter, in the
 * order class-student, student, classroom, behavior, seat, attendance. The dialog triggers this
 * from onCreate through the app component, so the fields are set before its view and presenters
 * are built. The static setters write the package-private fields directly, which is why this class
 * shares the dialog's package.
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
 * Holds providers rather than instances, so each injectMembers call gets whatever instance each
 * provider supplies at that moment.
 */
public final class DetectedStudentsFacesDialog_MembersInjector implements MembersInjector<DetectedStudentsFacesDialog> {
  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  public DetectedStudentsFacesDialog_MembersInjector(
      Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<StudentDao> studentDaoProvider, Provider<ClassroomDao> classroomDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider, Provider<SeatDao> seatDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider) {
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
  }

  /**
   * Takes the same arguments as the constructor and returns the instance typed as a
   * MembersInjector.
   */
  public static MembersInjector<DetectedStudentsFacesDialog> create(
      Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<StudentDao> studentDaoProvider, Provider<ClassroomDao> classroomDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider, Provider<SeatDao> seatDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider) {
    return new DetectedStudentsFacesDialog_MembersInjector(classStudentDaoProvider, studentDaoProvider, classroomDaoProvider, behaviorDaoProvider, seatDaoProvider, attendanceDaoProvider);
  }

  @Override
  public void injectMembers(DetectedStudentsFacesDialog instance) {
    // Each value is written exactly as its provider returns it, with no checks between providers.
    injectClassStudentDao(instance, this.classStudentDaoProvider.get());
    injectStudentDao(instance, this.studentDaoProvider.get());
    injectClassroomDao(instance, this.classroomDaoProvider.get());
    injectBehaviorDao(instance, this.behaviorDaoProvider.get());
    injectSeatDao(instance, this.seatDaoProvider.get());
    injectAttendanceDao(instance, this.attendanceDaoProvider.get());
  }

  /**
   * Each static setter assigns one field alone, so a single dependency can be set without touching
   * the others.
   */
  public static void injectClassStudentDao(DetectedStudentsFacesDialog instance,
      ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectStudentDao(DetectedStudentsFacesDialog instance,
      StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectClassroomDao(DetectedStudentsFacesDialog instance,
      ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectBehaviorDao(DetectedStudentsFacesDialog instance,
      BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectSeatDao(DetectedStudentsFacesDialog instance, SeatDao seatDao) {
    instance.seatDao = seatDao;
  }

  public static void injectAttendanceDao(DetectedStudentsFacesDialog instance,
      AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }
}
