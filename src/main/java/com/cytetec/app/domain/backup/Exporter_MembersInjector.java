/*
 * Dagger MembersInjector for Exporter. It keeps one Provider per DAO field, and injectMembers()
 * takes a value from each provider and assigns it straight to the matching package-visible field.
 * The static inject methods each set a single field, so they can also be called on their own.
 * create() only wraps the constructor.
 */
package com.cytetec.app.domain.backup;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Exporter_MembersInjector implements MembersInjector<Exporter> {
  /**
   * Providers are stored rather than values. get() is called again on every injectMembers() call,
   * so whether the instances are shared depends on how each binding is scoped.
   */
  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<AttendanceDao> attendanceDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

  private final Provider<GradableItemDao> gradableItemDaoProvider;

  private final Provider<GradeTypeDao> gradeTypeDaoProvider;

  private final Provider<GradeDao> gradeDaoProvider;

  private final Provider<ConfigurationItemDao> configurationItemDaoProvider;

  public Exporter_MembersInjector(
      Provider<StudentDao> studentDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradeDao> gradeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    this.studentDaoProvider = studentDaoProvider;
    this.attendanceDaoProvider = attendanceDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
    this.gradableItemDaoProvider = gradableItemDaoProvider;
    this.gradeTypeDaoProvider = gradeTypeDaoProvider;
    this.gradeDaoProvider = gradeDaoProvider;
    this.configurationItemDaoProvider = configurationItemDaoProvider;
  }

  /**
   * Static factory with the same eight providers, in the same order as the constructor.
   */
  public static MembersInjector<Exporter> create(
      Provider<StudentDao> studentDaoProvider,
      Provider<AttendanceDao> attendanceDaoProvider,
      Provider<BehaviorDao> behaviorDaoProvider,
      Provider<GradeCategoryDao> gradeCategoryDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider,
      Provider<GradeTypeDao> gradeTypeDaoProvider,
      Provider<GradeDao> gradeDaoProvider,
      Provider<ConfigurationItemDao> configurationItemDaoProvider) {
    return new Exporter_MembersInjector(
        studentDaoProvider,
        attendanceDaoProvider,
        behaviorDaoProvider,
        gradeCategoryDaoProvider,
        gradableItemDaoProvider,
        gradeTypeDaoProvider,
        gradeDaoProvider,
        configurationItemDaoProvider);
  }

  /**
   * Sets all eight DAO fields in declaration order. Any exception thrown by a provider's get()
   * leaves the later fields unset.
   */
  @Override
  public void injectMembers(Exporter instance) {
    injectStudentDao(instance, studentDaoProvider.get());
    injectAttendanceDao(instance, attendanceDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
    injectGradableItemDao(instance, gradableItemDaoProvider.get());
    injectGradeTypeDao(instance, gradeTypeDaoProvider.get());
    injectGradeDao(instance, gradeDaoProvider.get());
    injectConfigurationItemDao(instance, configurationItemDaoProvider.get());
  }

  /**
   * Writes the field directly, which works because the field in Exporter is not private and this
   * class is in the same package.
   */
  public static void injectStudentDao(Exporter instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectAttendanceDao(Exporter instance, AttendanceDao attendanceDao) {
    instance.attendanceDao = attendanceDao;
  }

  public static void injectBehaviorDao(Exporter instance, BehaviorDao behaviorDao) {
    instance.behaviorDao = behaviorDao;
  }

  public static void injectGradeCategoryDao(
      Exporter instance, GradeCategoryDao gradeCategoryDao) {
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  public static void injectGradableItemDao(Exporter instance, GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }

  public static void injectGradeTypeDao(Exporter instance, GradeTypeDao gradeTypeDao) {
    instance.gradeTypeDao = gradeTypeDao;
  }

  public static void injectGradeDao(Exporter instance, GradeDao gradeDao) {
    instance.gradeDao = gradeDao;
  }

  public static void injectConfigurationItemDao(
      Exporter instance, ConfigurationItemDao configurationItemDao) {
    instance.configurationItemDao = configurationItemDao;
  }
}
