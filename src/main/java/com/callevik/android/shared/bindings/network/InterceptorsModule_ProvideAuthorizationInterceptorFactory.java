package com.callevik.android.shared.bindings.network;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

/**
 * Builds the authorization Interceptor from a Context supplied by the graph.
 */
public final class InterceptorsModule_ProvideAuthorizationInterceptorFactory implements Provider<Interceptor> {
  public static Interceptor provideAuthorizationInterceptor(InterceptorsModule instance,
      Context context) {
    // A null interceptor fails at provision, before any request is sent.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInterceptor(context));
  }
}
