/*
 * Supplies the API deprecation tracker as an okhttp3 Interceptor by asking InterceptorsModule for
 * it, with no other inputs.
 */
package com.callevik.android.shared.bindings.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class InterceptorsModule_ProvideApiDeprecationTrackerInterceptorFactory implements Provider<Interceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvideApiDeprecationTrackerInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // The return type is the bare Interceptor, shared by the other interceptor providers here, so
    // only the factory class tells which interceptor is produced.
    return provideApiDeprecationTrackerInterceptor(module);
  }

  public static Interceptor provideApiDeprecationTrackerInterceptor(InterceptorsModule instance) {
    // A null interceptor from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiDeprecationTrackerInterceptor());
  }
}
