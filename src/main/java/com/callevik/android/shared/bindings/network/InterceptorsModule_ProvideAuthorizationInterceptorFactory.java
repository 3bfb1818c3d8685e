/*
 * Supplies the authorization okhttp3 Interceptor by passing a Context, fetched on each get() call,
 * to InterceptorsModule and rejecting a null result.
 */
package com.callevik.android.shared.bindings.network;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class InterceptorsModule_ProvideAuthorizationInterceptorFactory implements Provider<Interceptor> {
  private final InterceptorsModule module;

  private final Provider<Context> contextProvider;

  public InterceptorsModule_ProvideAuthorizationInterceptorFactory(InterceptorsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The Context is resolved per call, so building this factory does no work until an interceptor
    // is requested.
    return provideAuthorizationInterceptor(module, contextProvider.get());
  }

  public static Interceptor provideAuthorizationInterceptor(InterceptorsModule instance,
      Context context) {
    // Static form for callers that already hold a Context; the module's result must be non-null or
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInterceptor(context));
  }
}
