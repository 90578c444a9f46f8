/*
 * Dagger members injector for DeleteImagesService. It keeps one Provider for each @Inject field.
 * injectMembers asks each provider for a value and assigns retrofit, classroomDao and studentDao
 * directly to the instance. The static inject methods write package-private fields, so this class
 * must stay in the same package. DeleteImagesService's constructor reaches it through the app
 * component's inject call and relies on both DAOs being set before it builds its DAO list.
 */
package com.cytetec.app.domain.data.sync;

import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeleteImagesService_MembersInjector implements MembersInjector<DeleteImagesService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<StudentDao> studentDaoProvider;

  public DeleteImagesService_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<ClassroomDao> classroomDaoProvider, Provider<StudentDao> studentDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.studentDaoProvider = studentDaoProvider;
  }

  public static MembersInjector<DeleteImagesService> create(
      Provider<Retrofit> retrofitProvider,
      Provider<ClassroomDao> classroomDaoProvider,
      Provider<StudentDao> studentDaoProvider) {
    return new DeleteImagesService_MembersInjector(
        retrofitProvider, classroomDaoProvider, studentDaoProvider);
  }

  @Override
  public void injectMembers(DeleteImagesService instance) {
    // Each provider's get() is called once per injection, in the order retrofit, classroomDao,
    // studentDao.
    injectRetrofit(instance, retrofitProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
  }

  public static void injectRetrofit(DeleteImagesService instance, Retrofit retrofit) {
    // Plain field assignment with no check, so a null from a provider is stored as is.
    instance.retrofit = retrofit;
  }

  public static void injectClassroomDao(DeleteImagesService instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectStudentDao(DeleteImagesService instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }
}
