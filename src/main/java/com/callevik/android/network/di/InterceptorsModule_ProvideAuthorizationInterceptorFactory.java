/*
 * Supplies the authorization Interceptor from InterceptorsModule to Dagger, creating a fresh
 * module per call and rejecting a null return.
 */
package com.callevik.android.network.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class InterceptorsModule_ProvideAuthorizationInterceptorFactory implements Provider<Interceptor> {
  @Override
  public Interceptor get() {
    // Takes no inputs, so nothing needs to be resolved before the module is asked.
    return provideAuthorizationInterceptor(new InterceptorsModule());
  }

  public static Interceptor provideAuthorizationInterceptor(InterceptorsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationInterceptor());
  }
}
