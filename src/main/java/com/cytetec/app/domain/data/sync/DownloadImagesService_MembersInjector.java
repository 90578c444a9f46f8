/*
 * Dagger MembersInjector that fills the four @Inject fields of DownloadImagesService, taking one
 * value from each provider per injection. The constructor call to the app component's inject is
 * where this runs in the shown code.
 */
package com.cytetec.app.domain.data.sync;

import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.LastSyncDateDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DownloadImagesService_MembersInjector implements MembersInjector<DownloadImagesService> {
  /**
   * One provider per injected field, kept so that every injectMembers call asks them again.
   */
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<ClassroomDao> classroomDaoProvider;
  private final Provider<StudentDao> studentDaoProvider;
  private final Provider<LastSyncDateDao> lastSyncDateDaoProvider;

  public DownloadImagesService_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<ClassroomDao> classroomDaoProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<LastSyncDateDao> lastSyncDateDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
    this.lastSyncDateDaoProvider = lastSyncDateDaoProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. Each Provider has a different
   * type argument, so swapping two arguments fails to compile.
   */
  public static MembersInjector<DownloadImagesService> create(Provider<Retrofit> retrofitProvider,
      Provider<ClassroomDao> classroomDaoProvider,
      Provider<StudentDao> studentDaoProvider,
      Provider<LastSyncDateDao> lastSyncDateDaoProvider) {
    return new DownloadImagesService_MembersInjector(
        retrofitProvider, classroomDaoProvider, studentDaoProvider, lastSyncDateDaoProvider);
  }

  @Override
  public void injectMembers(DownloadImagesService instance) {
    // Fields are set in declaration order. Whether get returns a shared or a new instance depends
    // on the binding's scope, not on this class.
    injectRetrofit(instance, retrofitProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
    injectLastSyncDateDao(instance, lastSyncDateDaoProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and this class must stay in the
   * same package as the service.
   */
  public static void injectRetrofit(DownloadImagesService instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectClassroomDao(DownloadImagesService instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  /**
   * A second injection replaces whatever value the field held before.
   */
  public static void injectStudentDao(DownloadImagesService instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }

  public static void injectLastSyncDateDao(DownloadImagesService instance,
      LastSyncDateDao lastSyncDateDao) {
    instance.lastSyncDateDao = lastSyncDateDao;
  }
}
