/*
 * Fills the four @Inject fields of ProfileDialogFragment from their providers, calling get() once
 * per field on each injection. It assigns the fields directly, which is why it sits in the
 * fragment's package and those fields are package-private. create() only wraps the constructor.
 * injectMembers sets the fields in declaration order, and each static inject method can also set
 * its one field alone.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileDialogFragment_MembersInjector implements MembersInjector<ProfileDialogFragment> {
  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileDialogFragment_MembersInjector(Provider<ClassroomDao> classroomDaoProvider,
      Provider<StudentDao> studentDaoProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider) {
    this.classroomDaoProvider = classroomDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<ProfileDialogFragment> create(
      Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider) {
    return new ProfileDialogFragment_MembersInjector(classroomDaoProvider, studentDaoProvider, preferencesProvider, retrofitProvider);
  }

  /**
   * Each call asks every provider again; whether the same instances come back depends on how the
   * providers are bound.
   */
  @Override
  public void injectMembers(ProfileDialogFragment instance) {
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectClassroomDao(ProfileDialogFragment instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectStudentDao(ProfileDialogFragment instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectPreferences(ProfileDialogFragment instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRetrofit(ProfileDialogFragment instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
