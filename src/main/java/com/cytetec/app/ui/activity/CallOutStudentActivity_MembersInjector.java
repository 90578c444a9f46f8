/*
 * Dagger members injector for CallOutStudentActivity that fills only its studentDao and
 * sharedPreferences fields, each from its own provider, whenever injectMembers is called.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallOutStudentActivity_MembersInjector implements MembersInjector<CallOutStudentActivity> {
  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CallOutStudentActivity_MembersInjector(Provider<StudentDao> studentDaoProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.studentDaoProvider = studentDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Wraps the constructor; callers must pass the DAO provider first and the preferences provider
   * second.
   */
  public static MembersInjector<CallOutStudentActivity> create(
      Provider<StudentDao> studentDaoProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CallOutStudentActivity_MembersInjector(studentDaoProvider, sharedPreferencesProvider);
  }

  /**
   * Each provider's get() runs once per call, DAO first; fields declared in any superclass are not
   * set by this method.
   */
  @Override
  public void injectMembers(CallOutStudentActivity instance) {
    injectStudentDao(instance, studentDaoProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectStudentDao(
      CallOutStudentActivity instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectSharedPreferences(
      CallOutStudentActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
