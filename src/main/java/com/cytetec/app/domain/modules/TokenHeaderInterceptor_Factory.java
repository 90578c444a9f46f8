/*
 * Builds TokenHeaderInterceptor instances: create returns one shared factory held lazily in
 * InstanceHolder, while get and newInstance construct a new interceptor on every call.
 */
package com.cytetec.app.domain.modules;

import dagger.internal.Factory;

public final class TokenHeaderInterceptor_Factory implements Factory<TokenHeaderInterceptor> {
  @Override
  public TokenHeaderInterceptor get() {
    return newInstance();
  }

  public static TokenHeaderInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TokenHeaderInterceptor newInstance() {
    return new TokenHeaderInterceptor();
  }

  private static final class InstanceHolder {
    private static final TokenHeaderInterceptor_Factory INSTANCE = new TokenHeaderInterceptor_Factory();
  }
}
