/*
 * Fills the seventeen @Inject fields of an UploadService (a Retrofit client, fifteen DAOs and
 * SharedPreferences) as a Dagger MembersInjector. It is built through create or the constructor,
 * with one provider per field in a fixed order. injectMembers takes one value from each provider
 * and passes it to the static setter for that field. UploadService builds its list of upload steps
 * from these fields, so each must hold its value by the time that list is made.
 */
package com.cytetec.app.domain.data.sync;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.LastSyncDateDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  /**
   * The providers are stored rather than their values, so every injectMembers call draws new
   * values from them.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<AttendanceTypeDao> attendanceTypeDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  private final Provider<GradeTypeDao> gradeTypeDaoProvider;

  private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

  private final Provider<GradableItemDao> gradableItemDaoProvider;

  private final Provider<GradeDao> gradeDaoProvider;

  private final Provider<SeatDao> seatDaoProvider;

  private final Provider<LastSyncDateDao> lastSyncDateDaoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Each parameter type is a distinct Provider type, so passing two providers in swapped positions
   * fails to compile rather than wiring the wrong DAO.
   */
  public UploadService_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider, Provider<LessonDao> lessonDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider, Provider<GradeDao> gradeDaoProvider,
      Provider<SeatDao> seatDaoProvider, Provider<LastSyncDateDao> lastSyncDateDaoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.lessonDaoProvider = lessonDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.attendanceTypeDaoProvider = attendanceTypeDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
    this.gradeTypeDaoProvider = gradeTypeDaoProvider;
    this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
    this.gradableItemDaoProvider = gradableItemDaoProvider;
    this.gradeDaoProvider = gradeDaoProvider;
    this.seatDaoProvider = seatDaoProvider;
    this.lastSyncDateDaoProvider = lastSyncDateDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Takes the same seventeen providers in the same order as the constructor and only forwards them
   * to it.
   */
  public static MembersInjector<UploadService> create(Provider<Retrofit> retrofitProvider,
      Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider, Provider<LessonDao> lessonDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider, Provider<GradeDao> gradeDaoProvider,
      Provider<SeatDao> seatDaoProvider, Provider<LastSyncDateDao> lastSyncDateDaoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UploadService_MembersInjector(retrofitProvider, classroomDaoProvider, studentDaoProvider, classStudentDaoProvider, lessonDaoProvider, attendanceDaoProvider, attendanceTypeDaoProvider, behaviorDaoProvider, behaviorTypeDaoProvider, configurationItemDaoProvider, gradeTypeDaoProvider, gradeCategoryDaoProvider, gradableItemDaoProvider, gradeDaoProvider, seatDaoProvider, lastSyncDateDaoProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(UploadService instance) {
    injectRetrofit(instance, retrofitProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectLessonDao(instance, lessonDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectAttendanceTypeDao(instance, attendanceTypeDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
    injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
    injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
    injectGradableItemDao(instance, gradableItemDaoProvider.get());
    injectGradeDao(instance, gradeDaoProvider.get());
    injectSeatDao(instance, seatDaoProvider.get());
    // lastSyncDateDao is assigned like the others, even though it is not one of UploadService's
    // upload steps.
    injectLastSyncDateDao(instance, lastSyncDateDaoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * These static setters write UploadService's fields directly, so those fields must stay
   * non-private. A single setter can also be called on its own to place one dependency.
   */
  public static void injectRetrofit(UploadService instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectClassroomDao(UploadService instance, ClassroomDao classroomDao) {
    // classroomDao serves as step 2 of the upload and is also passed to the lessons, attendances
    // and behaviors subscribers.
    instance.classroomDao = classroomDao;
  }

  public static void injectStudentDao(UploadService instance, StudentDao studentDao) {
    // studentDao is step 3 and is also handed to the attendances and behaviors subscribers.
    instance.studentDao = studentDao;
  }

  public static void injectClassStudentDao(UploadService instance,
      ClassStudentDao classStudentDao) {
    // classStudentDao is used only inside the students step, to mark or remove class-membership
    // links by key.
    instance.classStudentDao = classStudentDao;
  }

  public static void injectLessonDao(UploadService instance, LessonDao lessonDao) {
    instance.lessonDao = lessonDao;
  }

  public static void injectAttendanceDao(UploadService instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectAttendanceTypeDao(UploadService instance,
      AttendanceTypeDao attendanceTypeDao) {
    instance.attendanceTypeDao = attendanceTypeDao;
  }

  public static void injectBehaviorDao(UploadService instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(UploadService instance,
      BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }

  public static void injectConfigurationItemDao(UploadService instance,
      ConfigurationItemDao configurationItemDao) {
    // configurationItemDao is first in UploadService's step list, so it is uploaded before every
    // other kind of record.
    instance.configurationItemDao = configurationItemDao;
  }

  public static void injectGradeTypeDao(UploadService instance, GradeTypeDao gradeTypeDao) {
    instance.gradeTypeDao = gradeTypeDao;
  }

  public static void injectGradeCategoryDao(UploadService instance,
      GradeCategoryDao gradeCategoryDao) {
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  public static void injectGradableItemDao(UploadService instance,
      GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }

  public static void injectGradeDao(UploadService instance, GradeDao gradeDao) {
    instance.gradeDao = gradeDao;
  }

  public static void injectSeatDao(UploadService instance, SeatDao seatDao) {
    // seatDao is last in the step list, so seats are uploaded after grades.
    instance.seatDao = seatDao;
  }

  public static void injectLastSyncDateDao(UploadService instance,
      LastSyncDateDao lastSyncDateDao) {
    instance.lastSyncDateDao = lastSyncDateDao;
  }

  public static void injectPreferences(UploadService instance, SharedPreferences preferences) {
    // SharedPreferences is read by UploadService.start to load the teacher record that is uploaded
    // there.
    instance.preferences = preferences;
  }
}
