/*
 * Builds the identity Retrofit by pulling an OkHttpClient from its provider and passing it to the
 * module's provideIdentityRetrofit. This class keeps no instance, so each get asks the provider
 * and the module again. A null result from the module throws instead of being returned.
 */
package com.cytetec.app.domain.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideIdentityRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideIdentityRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideIdentityRetrofit(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideIdentityRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideIdentityRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideIdentityRetrofit(ApiModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityRetrofit(okHttpClient));
  }
}
