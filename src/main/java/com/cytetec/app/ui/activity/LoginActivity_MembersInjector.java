/*
 * Fills a LoginActivity's injected fields from five providers. The four fields inherited from
 * BaseActivity are set through BaseActivity_MembersInjector, then the activity's own
 * behaviorTypeDao. Each injectMembers call asks every provider for a value, so provider scoping
 * decides whether instances are shared between activities.
 */
package com.cytetec.app.ui.activity;

import android.content.SharedPreferences;

import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Retrofit> retrofitProvider;
    /**
     * Has the same type as retrofitProvider, and only its position in the constructor and in
     * create tells the two apart, so callers must keep the argument order.
     */
    private final Provider<Retrofit> identityRetrofitProvider;
    private final Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider;
    private final Provider<BehaviorTypeDao> behaviorTypeDaoProvider;


    public LoginActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
                                         Provider<Retrofit> retrofitProvider,
                                         Provider<Retrofit> identityRetrofitProvider,
                                         Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
                                         Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
        this.preferencesProvider = preferencesProvider;
        this.retrofitProvider = retrofitProvider;
        this.identityRetrofitProvider = identityRetrofitProvider;
        this.tokenHeaderInterceptorProvider = tokenHeaderInterceptorProvider;
        this.behaviorTypeDaoProvider = behaviorTypeDaoProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<SharedPreferences> preferencesProvider,
                                                        Provider<Retrofit> retrofitProvider,
                                                        Provider<Retrofit> identityRetrofitProvider,
                                                        Provider<TokenHeaderInterceptor> tokenHeaderInterceptorProvider,
                                                        Provider<BehaviorTypeDao> behaviorTypeDaoProvider) {
        // A plain wrapper over the constructor that keeps the same parameter order.
        return new LoginActivity_MembersInjector(preferencesProvider, retrofitProvider,
                identityRetrofitProvider, tokenHeaderInterceptorProvider, behaviorTypeDaoProvider);
    }


    @Override
    public void injectMembers(LoginActivity instance) {
        // Base-class fields are filled first, then the subclass field.
        BaseActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
        BaseActivity_MembersInjector.injectRetrofit(instance, retrofitProvider.get());
        BaseActivity_MembersInjector.injectIdentityRetrofit(instance, identityRetrofitProvider.get());
        BaseActivity_MembersInjector.injectTokenHeaderInterceptor(instance, tokenHeaderInterceptorProvider.get());
        injectBehaviorTypeDao(instance, behaviorTypeDaoProvider.get());
    }

    /**
     * Writes the package-private field directly, which works because this class sits in the same
     * package as LoginActivity.
     */
    public static void injectBehaviorTypeDao(LoginActivity instance, BehaviorTypeDao behaviorTypeDao) {
        instance.behaviorTypeDao = behaviorTypeDao;
    }
}
