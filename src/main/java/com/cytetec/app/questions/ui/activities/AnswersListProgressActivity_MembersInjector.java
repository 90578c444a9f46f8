/*
 * Fills the fields of an AnswersListProgressActivity from five providers. The first four values
 * are the preferences, the main and identity Retrofit instances, and the token header interceptor.
 * They are set through the static helpers of BaseActivity_MembersInjector, so the base activity's
 * fields are filled the same way for every subclass. Only the student DAO is written by this class
 * itself. injectMembers reads each provider once per call, in the order they are declared.
 */
package com.cytetec.app.questions.ui.activities;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;
import com.cytetec.app.ui.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AnswersListProgressActivity_MembersInjector implements MembersInjector<AnswersListProgressActivity> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * This provider has the same type as retrofitProvider, so the constructor and create tell the
   * two apart only by argument position. Swapping those arguments still compiles but puts each
   * Retrofit into the other's field.
   */
  private final Provider<Retrofit> identityRetrofitProvider;

  private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;

  private final Provider<StudentDao> studentDaoProvider;

  public AnswersListProgressActivity_MembersInjector(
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

  public static MembersInjector<AnswersListProgressActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> identityRetrofitProvider,
      Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
      Provider<StudentDao> studentDaoProvider) {
    return new AnswersListProgressActivity_MembersInjector(preferencesProvider, retrofitProvider, identityRetrofitProvider, tokenHeaderInterceptorProvider, studentDaoProvider);}

  @Override
  public void injectMembers(AnswersListProgressActivity instance) {
    BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
    BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
    BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
    injectStudentDao(instance, studentDaoProvider.get());
  }

  public static void injectStudentDao(AnswersListProgressActivity instance,
      StudentDao studentDao) {
    // This writes the field directly, so studentDao must stay non-private and visible from this
    // package.
    instance.studentDao = studentDao;
  }
}
