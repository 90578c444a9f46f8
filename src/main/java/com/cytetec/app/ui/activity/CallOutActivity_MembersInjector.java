/*
 * Dagger members injector for CallOutActivity. It fills the four fields inherited from
 * BaseActivity by calling BaseActivity_MembersInjector's static methods, then sets the activity's
 * own sharedPreferences and studentDao. Six providers are held, one per field, and injectMembers
 * reads each one once per call.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CallOutActivity_MembersInjector implements MembersInjector<CallOutActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  /**
   * Kept apart from preferencesProvider even though both supply SharedPreferences; the two fields
   * may or may not receive the same object, depending on the bindings behind each provider.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<StudentDao> studentDaoProvider;

  public CallOutActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StudentDao> studentDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.retrofitProvider = retrofitProvider;
    this.identityRetrofitProvider = identityRetrofitProvider;
    this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.studentDaoProvider = studentDaoProvider;
  }

  /**
   * Argument order must match the constructor's: the two SharedPreferences providers share a type,
   * so swapping them would still compile but fill the wrong fields.
   */
  public static MembersInjector<CallOutActivity> create(Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StudentDao> studentDaoProvider) {
    return new CallOutActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, sharedPreferencesProvider, studentDaoProvider);
  }

  /**
   * Base-class fields are filled through the shared static methods, so the inherited fields are
   * set exactly as they are for BaseActivity itself.
   */
  @Override
  public void injectMembers(CallOutActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
  }

  public static void injectSharedPreferences(
      CallOutActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectStudentDao(CallOutActivity instance, StudentDao studentDao) {
    instance.studentDao = studentDao;
  }
}
