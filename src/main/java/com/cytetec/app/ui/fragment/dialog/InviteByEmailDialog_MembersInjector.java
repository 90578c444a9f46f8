/*
 * Supplies InviteByEmailDialog with four dependencies: a ClassStudentDao, a ClassroomDao, a
 * Retrofit instance and SharedPreferences. The providers are fixed at construction, either through
 * the constructor or through create. injectMembers pulls one value from each, in that order, and
 * writes it directly to the matching field. Each of the four static inject methods sets a single
 * field and needs no provider.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InviteByEmailDialog_MembersInjector implements MembersInjector<InviteByEmailDialog> {
  private final Provider<ClassStudentDao> classStudentDaoProvider;

  /**
   * The spelling classroomdDao must match the dialog's field of that name, which
   * injectClassroomdDao writes.
   */
  private final Provider<ClassroomDao> classroomdDaoProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public InviteByEmailDialog_MembersInjector(Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<ClassroomDao> classroomdDaoProvider, Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.classStudentDaoProvider = classStudentDaoProvider;
    this.classroomdDaoProvider = classroomdDaoProvider;
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<InviteByEmailDialog> create(
      Provider<ClassStudentDao> classStudentDaoProvider,
      Provider<ClassroomDao> classroomdDaoProvider, Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new InviteByEmailDialog_MembersInjector(classStudentDaoProvider,
    classroomdDaoProvider, retrofitProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(InviteByEmailDialog instance) {
    // Every get() happens here, at injection time. If a provider throws, injection stops partway,
    // with the earlier fields already set.
    injectClassStudentDao(instance, classStudentDaoProvider.get());
    injectClassroomdDao(instance, classroomdDaoProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectClassStudentDao(InviteByEmailDialog instance,
      ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }

  public static void injectClassroomdDao(InviteByEmailDialog instance,
      ClassroomDao classroomdDao) {
    instance.classroomdDao = classroomdDao;
  }

  public static void injectRetrofit(InviteByEmailDialog instance,
      Retrofit retrofit) {
    // Only the Retrofit instance is stored; no service interface is created here.
    instance.retrofit = retrofit;
  }

  public static void injectPreferences(InviteByEmailDialog instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
