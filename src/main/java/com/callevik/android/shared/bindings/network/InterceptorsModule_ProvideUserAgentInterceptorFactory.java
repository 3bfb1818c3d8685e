/*
 * Supplies the user agent okhttp3 Interceptor from InterceptorsModule alone, rejecting a null
 * result.
 */
package com.callevik.android.shared.bindings.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class InterceptorsModule_ProvideUserAgentInterceptorFactory implements Provider<Interceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvideUserAgentInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Nothing is cached, so each get() reaches the module once.
    return provideUserAgentInterceptor(module);
  }

  public static Interceptor provideUserAgentInterceptor(InterceptorsModule instance) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgentInterceptor());
  }
}
