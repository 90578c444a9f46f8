/*
 * Injects a StudentsGroupsActivity in two steps. First the four BaseActivity fields are set
 * through BaseActivity_MembersInjector, then this class's own static helper sets studentDao. All
 * five values come from providers stored at construction and are fetched once per injectMembers
 * call.
 */
package com.cytetec.app.ui.activity.classActivities;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;
import com.cytetec.app.ui.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Fills the BaseActivity fields through its injector, then the studentDao field declared on
 * StudentsGroupsActivity.
 */
public final class StudentsGroupsActivity_MembersInjector implements MembersInjector<StudentsGroupsActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  /**
   * The only provider specific to this activity; the other four serve the superclass.
   */
  private final Provider<StudentDao> studentDaoProvider;

  /**
   * Parameter order must match what the component passes. The two Retrofit providers share a type,
   * so a swap compiles but injects the wrong client.
   */
  public StudentsGroupsActivity_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<StudentDao> studentDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.studentDaoProvider = studentDaoProvider;
  }

  public static MembersInjector<StudentsGroupsActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<StudentDao> studentDaoProvider) {
    return new StudentsGroupsActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, studentDaoProvider);}

  @Override
  public void injectMembers(StudentsGroupsActivity instance) {
    // Superclass fields go through the helpers shared with every BaseActivity subclass.
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    // Set after the superclass fields. It is a plain field write, so a null from the provider is
    // stored as is.
    injectStudentDao(instance, studentDaoProvider.get());
  }

  public static void injectStudentDao(StudentsGroupsActivity instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }
}
