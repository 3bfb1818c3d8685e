/*
 * Supplies the Datadog okhttp3 Interceptor by giving a GetHost use case, fetched on each get()
 * call, to InterceptorsModule and rejecting a null result.
 */
package com.callevik.android.shared.bindings.network;

import com.callevik.android.configuration.environment.usecase.GetHost;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class InterceptorsModule_ProvideDatadogInterceptorFactory implements Provider<Interceptor> {
  private final InterceptorsModule module;

  /**
   * A Provider, so GetHost is looked up only when an interceptor is requested, once per call.
   */
  private final Provider<GetHost> getHostProvider;

  public InterceptorsModule_ProvideDatadogInterceptorFactory(InterceptorsModule module,
      Provider<GetHost> getHostProvider) {
    this.module = module;
    this.getHostProvider = getHostProvider;
  }

  @Override
  public Interceptor get() {
    return provideDatadogInterceptor(module, getHostProvider.get());
  }

  public static Interceptor provideDatadogInterceptor(InterceptorsModule instance, GetHost getHost) {
    // The module builds the interceptor from GetHost; a null return throws NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideDatadogInterceptor(getHost));
  }
}
