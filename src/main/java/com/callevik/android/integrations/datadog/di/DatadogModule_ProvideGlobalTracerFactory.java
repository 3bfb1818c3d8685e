/*
 * Returns the OpenTracing Tracer from DatadogModule's argument-free provideGlobalTracer, holding
 * just the module and calling it again on each get().
 */
package com.callevik.android.integrations.datadog.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.opentracing.Tracer;

public final class DatadogModule_ProvideGlobalTracerFactory implements Provider<Tracer> {
  private final DatadogModule module;

  public DatadogModule_ProvideGlobalTracerFactory(DatadogModule module) {
    this.module = module;
  }

  @Override
  public Tracer get() {
    return provideGlobalTracer(module);
  }

  public static Tracer provideGlobalTracer(DatadogModule instance) {
    // Null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalTracer());
  }
}
