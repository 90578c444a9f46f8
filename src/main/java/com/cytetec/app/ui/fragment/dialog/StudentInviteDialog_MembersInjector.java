/*
 * Fills StudentInviteDialog's three injected fields from Dagger providers. injectMembers asks each
 * provider for a value once per call, in the order preferences, student DAO, classroom DAO, and
 * writes each value straight into a package-visible field. The static inject methods set one field
 * at a time and are what injectMembers delegates to.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentInviteDialog_MembersInjector implements MembersInjector<StudentInviteDialog> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  private final Provider<ClassroomDao> classroomdDaoProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public StudentInviteDialog_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<ClassroomDao> classroomdDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.classroomdDaoProvider = classroomdDaoProvider;
  }

  public static MembersInjector<StudentInviteDialog> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<ClassroomDao> classroomdDaoProvider) {
    return new StudentInviteDialog_MembersInjector(preferencesProvider, classStudentDaoProvider, classroomdDaoProvider);
  }

  @Override
  public void injectMembers(StudentInviteDialog instance) {
    // Fetching per call means that each injected dialog gets whatever its provider returns at that
    // moment.
    injectPreferences(instance, preferencesProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectClassroomdDao(instance, classroomdDaoProvider.get());
  }

  public static void injectPreferences(StudentInviteDialog instance,
      SharedPreferences preferences) {
    // This assignment works because the dialog's field is package-visible and both classes share a
    // package.
    instance.preferences = preferences;
  }

  public static void injectClassStudentDao(StudentInviteDialog instance,
      ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectClassroomdDao(StudentInviteDialog instance,
      ClassroomDao classroomdDao) {
    instance.classroomdDao = classroomdDao;
  }
}
