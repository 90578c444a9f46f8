/*
 * Supplies the Tk Retrofit by taking an OkHttpClient from its provider and passing it to the
 * module's provideTkRetrofit. No instance is kept here, so each get asks the provider and the
 * module again. checkNotNullFromProvides turns a null module result into an exception.
 */
package com.cytetec.app.domain.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideTkRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideTkRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideTkRetrofit(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideTkRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideTkRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideTkRetrofit(ApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideTkRetrofit(okHttpClient));
  }
}
