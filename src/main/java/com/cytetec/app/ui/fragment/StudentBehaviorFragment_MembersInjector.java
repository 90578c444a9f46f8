/*
 * Sets StudentBehaviorFragment's injected fields from five providers. injectMembers first fills
 * the two fields inherited from BaseFragment, using that class's static inject methods. It then
 * fills the fragment's three DAO fields through the static methods below. Each provider's get is
 * called once per injectMembers call, so whether instances are shared depends on how the providers
 * are scoped. The static methods assign the fields directly, which is why those fields cannot be
 * private in the fragment.
 */
package com.cytetec.app.ui.fragment;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StudentBehaviorFragment_MembersInjector implements MembersInjector<StudentBehaviorFragment> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  private final Provider<BehaviorDao> behaviorDaoProvider;

  private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;

  /**
   * The provider order here must match the order in create; all five are stored and read only in
   * injectMembers.
   */
  public StudentBehaviorFragment_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<BehaviorDao> behaviorDaoProvider, Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {  
    this.retrofitProvider = retrofitProvider;
    this.preferencesProvider = preferencesProvider;
    this.classroomDaoProvider = classroomDaoProvider;
    this.behaviorDaoProvider = behaviorDaoProvider;
    this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
  }

  public static MembersInjector<StudentBehaviorFragment> create(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> preferencesProvider, Provider<ClassroomDao> classroomDaoProvider, Provider<BehaviorDao> behaviorDaoProvider, Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {  
      return new StudentBehaviorFragment_MembersInjector(retrofitProvider, preferencesProvider, classroomDaoProvider, behaviorDaoProvider, behaviorTypeDaoProvider);
  }

  @Override
  public void injectMembers(StudentBehaviorFragment instance) {  
    // The base-class fields are filled before this fragment's own fields.
    BaseFragment_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The fragment asks its app component to inject it in onCreateView, so these DAOs are set
    // before the presenters are built there.
    injectClassroomDao(instance, classroomDaoProvider.get());
    injectBehaviorDao(instance, behaviorDaoProvider.get());
    injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
  }

  public static void injectClassroomDao(StudentBehaviorFragment instance, ClassroomDao classroomDao) {  
    instance.classroomDao = classroomDao;
  }

  public static void injectBehaviorDao(StudentBehaviorFragment instance, BehaviorDao behaviorDao) {  
    instance.behaviorDao = behaviorDao;
  }

  public static void injectBehaviorTypeDao(StudentBehaviorFragment instance, BehaviorTypeDao behaviorTypeDao) {  
    instance.behaviorTypeDao = behaviorTypeDao;
  }
}
