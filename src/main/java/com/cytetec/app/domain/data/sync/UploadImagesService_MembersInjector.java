/*
 * Fills the four injected fields of an UploadImagesService (a Retrofit client, a classroom DAO, a
 * student DAO and SharedPreferences) as a Dagger MembersInjector. A caller builds it through
 * create with one provider per dependency. injectMembers then takes one value from each provider
 * and passes it to the matching static setter, which assigns the service's field directly.
 */
package com.cytetec.app.domain.data.sync;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UploadImagesService_MembersInjector implements MembersInjector<UploadImagesService> {
  /**
   * The providers are kept rather than their values, so each injectMembers call obtains its
   * dependencies from them afresh.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public UploadImagesService_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.retrofitProvider = retrofitProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. The four provider types all
   * differ, so passing two of them in swapped positions fails to compile.
   */
  public static MembersInjector<UploadImagesService> create(Provider<Retrofit> retrofitProvider,
      Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UploadImagesService_MembersInjector(retrofitProvider, classroomDaoProvider, studentDaoProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(UploadImagesService instance) {
    // Each provider is asked exactly once per call, and each result goes straight into its setter.
    injectRetrofit(instance, retrofitProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, so the matching field on UploadImagesService must stay non-private.
   * The static form also lets one dependency be set on its own.
   */
  public static void injectRetrofit(UploadImagesService instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectClassroomDao(UploadImagesService instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectStudentDao(UploadImagesService instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectPreferences(UploadImagesService instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
