/*
 * Supplies the content-type Interceptor to Dagger by calling the module's
 * provideContentTypeInterceptor on every get, with no caching here. checkNotNullFromProvides
 * throws if the module returns null, so a null interceptor never reaches the client.
 */
package com.cytetec.app.domain.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class ApiModule_ProvideContentTypeInterceptorFactory implements Factory<Interceptor> {
  private final ApiModule module;

  public ApiModule_ProvideContentTypeInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideContentTypeInterceptor(module);
  }

  public static ApiModule_ProvideContentTypeInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideContentTypeInterceptorFactory(module);
  }

  public static Interceptor provideContentTypeInterceptor(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentTypeInterceptor());
  }
}
