/*
 * Creates a SpanStarterDatadog around an OpenTracing Tracer: get() reads the tracer from the
 * stored provider on every call and hands it to newInstance, which calls the constructor, while
 * create is the static way to build the factory.
 */
package com.callevik.android.integrations.datadog.helper;

import dagger.internal.Factory;

import io.opentracing.Tracer;

import javax.inject.Provider;

public final class SpanStarterDatadog_Factory implements Factory<SpanStarterDatadog> {
  private final Provider<Tracer> tracerProvider;

  public SpanStarterDatadog_Factory(Provider<Tracer> tracerProvider) {
    this.tracerProvider = tracerProvider;
  }

  @Override
  public SpanStarterDatadog get() {
    return newInstance(tracerProvider.get());
  }

  public static SpanStarterDatadog_Factory create(Provider<Tracer> tracerProvider) {
    return new SpanStarterDatadog_Factory(tracerProvider);
  }

  public static SpanStarterDatadog newInstance(Tracer tracer) {
    return new SpanStarterDatadog(tracer);
  }
}
