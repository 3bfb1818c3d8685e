/*
 * Hands out the Telemetry object built by EventDetailsModule.provideTelemetry, which needs nothing
 * beyond the module given at construction.
 */
package com.callevik.android.features.eventdetails.di;

import com.callevik.android.features.eventdetails.performance.Telemetry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDetailsModule_ProvideTelemetryFactory implements Factory<Telemetry> {
  private final EventDetailsModule module;

  public EventDetailsModule_ProvideTelemetryFactory(EventDetailsModule module) {
    this.module = module;
  }

  @Override
  public Telemetry get() {
    return provideTelemetry(module);
  }

  public static EventDetailsModule_ProvideTelemetryFactory create(EventDetailsModule module) {
    return new EventDetailsModule_ProvideTelemetryFactory(module);
  }

  public static Telemetry provideTelemetry(EventDetailsModule instance) {
    // Runs the module method again on each use and fails fast if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetry());
  }
}
