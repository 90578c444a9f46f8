/*
 * Fills an AddAnnouncementFragment's dependencies through Dagger's MembersInjector contract. The
 * injector stores four providers. Each injectMembers call takes one value from every provider and
 * assigns it to the fragment. Retrofit and SharedPreferences are set through
 * BaseFragment_MembersInjector's static helpers, and the two DAO fields are set by this class's
 * own static methods. It must run after the fragment is constructed and before any code reads
 * those fields.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddAnnouncementFragment_MembersInjector implements MembersInjector<AddAnnouncementFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<ClassStudentDao> classStudentDaoProvider;

  public AddAnnouncementFragment_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ClassroomDao> classroomDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider) {
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.classStudentDaoProvider = classStudentDaoProvider;
  }

  /**
   * Only wraps the four providers. Each later injectMembers call asks every provider again, so
   * whether the fragment gets a shared or a new instance depends on the provider.
   */
  public static MembersInjector<AddAnnouncementFragment> create(
      Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<ClassroomDao> classroomDaoProvider,
      Provider<ClassStudentDao> classStudentDaoProvider) {
    return new AddAnnouncementFragment_MembersInjector(retrofitProvider, preferencesProvider, classroomDaoProvider, classStudentDaoProvider);
  }

  @Override
  public void injectMembers(AddAnnouncementFragment instance) {
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectClassStudentDao(instance, classStudentDaoProvider.get());
  }

  /**
   * Writes the field directly, so classroomDao, like classStudentDao below, must stay non-private
   * in AddAnnouncementFragment. A null from the provider is stored as it is.
   */
  public static void injectClassroomDao(AddAnnouncementFragment instance,
      ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }

  public static void injectClassStudentDao(AddAnnouncementFragment instance,
      ClassStudentDao classStudentDao) {
    instance.classStudentDao = classStudentDao;
  }
}
