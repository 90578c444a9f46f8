/*
 * Injects four DAO fields into a GradeCategoryPerStudentDialogFragment from Dagger providers.
 * create stores the providers without resolving them. injectMembers asks each provider for an
 * instance only at injection time and assigns it through the matching static inject method.
 * Because those methods are public and static, a fragment's fields can also be set one at a time
 * without an injector instance.
 */
package com.cytetec.app.ui.fragment.dialog;

import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GradeCategoryPerStudentDialogFragment_MembersInjector implements MembersInjector<GradeCategoryPerStudentDialogFragment> {
  /**
   * Providers are held rather than DAOs, so nothing is built until injectMembers runs.
   */
  private final Provider<GradeCategoryDao> gradeCategoryDaoProvider;

  private final Provider<GradeDao> gradeDaoProvider;

  private final Provider<GradableItemDao> gradableItemDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  public GradeCategoryPerStudentDialogFragment_MembersInjector(
      Provider<GradeCategoryDao> gradeCategoryDaoProvider, Provider<GradeDao> gradeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider, Provider<StudentDao> studentDaoProvider) {
    this.gradeCategoryDaoProvider = gradeCategoryDaoProvider;
    this.gradeDaoProvider = gradeDaoProvider;
    this.gradableItemDaoProvider = gradableItemDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
  }

  public static MembersInjector<GradeCategoryPerStudentDialogFragment> create(
      Provider<GradeCategoryDao> gradeCategoryDaoProvider, Provider<GradeDao> gradeDaoProvider,
      Provider<GradableItemDao> gradableItemDaoProvider, Provider<StudentDao> studentDaoProvider) {
    return new GradeCategoryPerStudentDialogFragment_MembersInjector(gradeCategoryDaoProvider, gradeDaoProvider, gradableItemDaoProvider, studentDaoProvider);
  }

  @Override
  public void injectMembers(GradeCategoryPerStudentDialogFragment instance) {
    // Each get() runs on every injectMembers call; whether the same DAO object comes back each
    // time depends on the provider's binding, not on this class.
    injectGradeCategoryDao(instance, gradeCategoryDaoProvider.get());
    injectGradeDao(instance, gradeDaoProvider.get());
    injectGradableItemDao(instance, gradableItemDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
  }

  /**
   * Assigns the package-visible field directly; the fragment must share this package for the
   * assignment to compile.
   */
  public static void injectGradeCategoryDao(GradeCategoryPerStudentDialogFragment instance,
      GradeCategoryDao gradeCategoryDao) {
    instance.gradeCategoryDao = gradeCategoryDao;
  }

  public static void injectGradeDao(GradeCategoryPerStudentDialogFragment instance,
      GradeDao gradeDao) {
    instance.gradeDao = gradeDao;
  }

  public static void injectGradableItemDao(GradeCategoryPerStudentDialogFragment instance,
      GradableItemDao gradableItemDao) {
    instance.gradableItemDao = gradableItemDao;
  }

  public static void injectStudentDao(GradeCategoryPerStudentDialogFragment instance,
      StudentDao studentDao) {
    instance.studentDao = studentDao;
  }
}
