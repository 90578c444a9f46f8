/*
 * Fills IncludedStudentDialog's StudentDao and SharedPreferences fields from providers supplied at
 * construction. injectMembers calls get() on each provider once per injection, the DAO first, and
 * writes the results straight to the fields. The static inject methods let a caller set one field
 * directly without a provider.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncludedStudentDialog_MembersInjector implements MembersInjector<IncludedStudentDialog> {
  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public IncludedStudentDialog_MembersInjector(Provider<StudentDao> studentDaoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.studentDaoProvider = studentDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<IncludedStudentDialog> create(
      Provider<StudentDao> studentDaoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new IncludedStudentDialog_MembersInjector(studentDaoProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(IncludedStudentDialog instance) {
    // A fresh get() on every injection means the providers, not this class, decide whether
    // instances are shared.
    injectStudentDao(instance, studentDaoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectStudentDao(
      IncludedStudentDialog instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectPreferences(
      IncludedStudentDialog instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
