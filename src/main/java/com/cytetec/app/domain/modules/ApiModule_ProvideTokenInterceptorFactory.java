/*
 * Supplies the TokenHeaderInterceptor that the OkHttpClient factory consumes, calling the module's
 * provideTokenInterceptor afresh on each get. A null result throws rather than reaching the
 * client.
 */
package com.cytetec.app.domain.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideTokenInterceptorFactory implements Factory<TokenHeaderInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideTokenInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public TokenHeaderInterceptor get() {
    return provideTokenInterceptor(module);
  }

  public static ApiModule_ProvideTokenInterceptorFactory create(ApiModule module) {
    return new ApiModule_ProvideTokenInterceptorFactory(module);
  }

  public static TokenHeaderInterceptor provideTokenInterceptor(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenInterceptor());
  }
}
