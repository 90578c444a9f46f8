package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Fills AddClassActivity's injected fields: the four BaseActivity fields first, then the
 * classroom DAO the screen saves through.
 */
public final class AddClassActivity_MembersInjector implements MembersInjector<AddClassActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<ClassroomDao> classroomDaoProvider;

  public AddClassActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider, Provider<Retrofit> identityRetrofitProvider, Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider, Provider<ClassroomDao> classroomDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.classroomDaoProvider = classroomDaoProvider;
  }

  public static MembersInjector<AddClassActivity> create(Provider<SharedPreferences> preferencesProvider, Provider<Retrofit> retrofitProvider, Provider<Retrofit> identityRetrofitProvider, Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider, Provider<ClassroomDao> classroomDaoProvider) {
    return new AddClassActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, classroomDaoProvider);
  }

  @Override
  public void injectMembers(AddClassActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectClassroomDao(instance, classroomDaoProvider.get());
  }

  public static void injectClassroomDao(AddClassActivity instance, ClassroomDao classroomDao) {
    instance.classroomDao = classroomDao;
  }
}
