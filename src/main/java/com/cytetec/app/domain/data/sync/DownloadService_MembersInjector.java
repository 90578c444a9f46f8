/*
 * Dagger MembersInjector for DownloadService: it stores sixteen providers and, on each
 * injectMembers call, takes one value from each and writes it into the matching package-visible
 * field of the service. The static inject methods can also be called alone to set a single field.
 */
package com.cytetec.app.domain.data.sync;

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

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  /**
   * Each provider supplies exactly one of the service's injected fields; together they cover
   * Retrofit, fourteen DAOs and the last sync date DAO.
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

  /**
   * Stores the providers only; no provider is asked for a value until injectMembers runs.
   */
  public DownloadService_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<ClassroomDao> classroomDaoProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<LessonDao> lessonDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider,
      Provider<GradeDao> gradeDaoProvider,
      Provider<SeatDao> seatDaoProvider,
      Provider<LastSyncDateDao> lastSyncDateDaoProvider) {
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
  }

  /**
   * Factory taking the same sixteen providers in the same order as the constructor. The Provider
   * type arguments all differ, so a misplaced argument is a compile error rather than a wrong
   * field.
   */
  public static MembersInjector<DownloadService> create(Provider<Retrofit> retrofitProvider,
      Provider<ClassroomDao> classroomDaoProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<LessonDao> lessonDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<AttendanceTypeDao> attendanceTypeDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<BehaviorTypeDao> behaviorTypeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider,
      Provider<GradeDao> gradeDaoProvider,
      Provider<SeatDao> seatDaoProvider,
      Provider<LastSyncDateDao> lastSyncDateDaoProvider) {
    return new DownloadService_MembersInjector(
        retrofitProvider, classroomDaoProvider, studentDaoProvider, classStudentDaoProvider, lessonDaoProvider, attendanceDaoProvider, attendanceTypeDaoProvider, behaviorDaoProvider, behaviorTypeDaoProvider, configurationItemDaoProvider, gradeTypeDaoProvider, gradeCategoryDaoProvider, gradableItemDaoProvider, gradeDaoProvider, seatDaoProvider, lastSyncDateDaoProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // The providers are read in a fixed order, one get call per field, on each injection. Calling
    // injectMembers twice on the same service asks every provider again and overwrites all sixteen
    // fields.
    injectRetrofit(instance, retrofitProvider.get());
    // From here on, each DAO provider is read once and its value is handed to the matching static
    // setter below.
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
    // The last sync date DAO is the final field set, so on return every injected field of the
    // service has a value from its provider.
    injectLastSyncDateDao(instance, lastSyncDateDaoProvider.get());
  }

  /**
   * Each static setter writes straight into the field, which requires DownloadService to keep the
   * field non-private and in this package.
   */
  public static void injectRetrofit(DownloadService instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectClassroomDao(DownloadService instance, ClassroomDao classroomDao) {
    // Like the other setters, this one replaces any earlier value without checks.
    instance.classroomDao = classroomDao;
  }

  public static void injectStudentDao(DownloadService instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectClassStudentDao(DownloadService instance,
      ClassStudentDao classStudentDao) {
    // This setter also only assigns.
    instance.classStudentDao = classStudentDao;
  }

  public static void injectLessonDao(DownloadService instance, LessonDao lessonDao) {
    instance.lessonDao = lessonDao;
  }

  public static void injectAttendanceDao(DownloadService instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectAttendanceTypeDao(DownloadService instance,
      AttendanceTypeDao attendanceTypeDao) {
    // No check is made here; whatever the provider returned is stored as is.
    instance.attendanceTypeDao = attendanceTypeDao;
  }

  public static void injectBehaviorDao(DownloadService instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(DownloadService instance,
      BehaviorTypeDao behaviorTypeDao) {
    instance.behaviorTypeDao = behaviorTypeDao;
  }

  public static void injectConfigurationItemDao(DownloadService instance,
      ConfigurationItemDao configurationItemDao) {
    // The value comes from configurationItemDaoProvider when called through injectMembers, or from
    // the caller when used directly.
    instance.configurationItemDao = configurationItemDao;
  }

  public static void injectGradeTypeDao(DownloadService instance, GradeTypeDao gradeTypeDao) {
    instance.gradeTypeDao = gradeTypeDao;
  }

  public static void injectGradeCategoryDao(DownloadService instance,
      GradeCategoryDao gradeCategoryDao) {
    // Like the other setters, this takes the instance first and the value second.
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  public static void injectGradableItemDao(DownloadService instance,
      GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }

  public static void injectGradeDao(DownloadService instance, GradeDao gradeDao) {
    instance.gradeDao = gradeDao;
  }

  public static void injectSeatDao(DownloadService instance, SeatDao seatDao) {
    // The seat DAO is stored without any further step.
    instance.seatDao = seatDao;
  }

  public static void injectLastSyncDateDao(DownloadService instance,
      LastSyncDateDao lastSyncDateDao) {
    // Because these setters are static and public, code in other classes can replace one field
    // without running a full injection.
    instance.lastSyncDateDao = lastSyncDateDao;
  }
}
