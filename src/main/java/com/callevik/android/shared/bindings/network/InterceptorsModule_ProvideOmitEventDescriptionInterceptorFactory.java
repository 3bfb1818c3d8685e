/*
 * Supplies the interceptor that InterceptorsModule names for omitting event descriptions, with no
 * inputs besides the module itself.
 */
package com.callevik.android.shared.bindings.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class InterceptorsModule_ProvideOmitEventDescriptionInterceptorFactory implements Provider<Interceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvideOmitEventDescriptionInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Each call asks the module again; the result is not kept here.
    return provideOmitEventDescriptionInterceptor(module);
  }

  public static Interceptor provideOmitEventDescriptionInterceptor(InterceptorsModule instance) {
    // A null from the module throws NullPointerException instead of being added to an HTTP client.
    return Preconditions.checkNotNullFromProvides(instance.provideOmitEventDescriptionInterceptor());
  }
}
