/*
 * Produces the OkHttpClient by resolving the content-type Interceptor and then the
 * TokenHeaderInterceptor from their providers and handing both to the module's
 * provideOkHttpClient. Only the module and the two providers are stored, never a built client, so
 * every get runs the whole chain again, including both provider lookups.
 */
package com.cytetec.app.domain.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Interceptor> contentTypeInterceptorProvider;

  private final Provider<TokenHeaderInterceptor> tokenInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module,
      Provider<Interceptor> contentTypeInterceptorProvider,
      Provider<TokenHeaderInterceptor> tokenInterceptorProvider) {
    this.module = module;
    this.contentTypeInterceptorProvider = contentTypeInterceptorProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, contentTypeInterceptorProvider.get(), tokenInterceptorProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(ApiModule module,
      Provider<Interceptor> contentTypeInterceptorProvider,
      Provider<TokenHeaderInterceptor> tokenInterceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, contentTypeInterceptorProvider, tokenInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule instance,
      Interceptor contentTypeInterceptor, TokenHeaderInterceptor tokenInterceptor) {
    // Throws NullPointerException when the module returns null, so anything depending on the
    // client never receives one.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(contentTypeInterceptor, tokenInterceptor));
  }
}
