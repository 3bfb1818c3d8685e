/*
 * Builds a SpanStarter for OpenTracing spans from a Tracer. get() takes the Tracer from its
 * provider and passes it to DatadogModule's provideSpanStarter, and the static method serves
 * callers that already hold a Tracer.
 */
package com.callevik.android.integrations.datadog.di;

import com.callevik.android.analytics.develytics.SpanStarter;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.opentracing.Span;
import io.opentracing.Tracer;

public final class DatadogModule_ProvideSpanStarterFactory implements Provider<SpanStarter<Span>> {
  private final DatadogModule module;

  private final Provider<Tracer> tracerProvider;

  public DatadogModule_ProvideSpanStarterFactory(DatadogModule module,
      Provider<Tracer> tracerProvider) {
    this.module = module;
    this.tracerProvider = tracerProvider;
  }

  @Override
  public SpanStarter<Span> get() {
    return provideSpanStarter(module, tracerProvider.get());
  }

  public static SpanStarter<Span> provideSpanStarter(DatadogModule instance, Tracer tracer) {
    // A null SpanStarter from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpanStarter(tracer));
  }
}
