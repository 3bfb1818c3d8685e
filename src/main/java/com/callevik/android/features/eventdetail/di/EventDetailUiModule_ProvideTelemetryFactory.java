/*
 * Supplies Telemetry from EventDetailUiModule. get calls the static provide method, which takes no
 * other inputs and throws if the module returns null.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.performance.Telemetry;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventDetailUiModule_ProvideTelemetryFactory implements Provider<Telemetry> {
  private final EventDetailUiModule module;

  public EventDetailUiModule_ProvideTelemetryFactory(EventDetailUiModule module) {
    this.module = module;
  }

  @Override
  public Telemetry get() {
    // Each call asks the module again; any reuse of a single instance is up to the module.
    return provideTelemetry(module);
  }

  public static Telemetry provideTelemetry(EventDetailUiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetry());
  }
}
