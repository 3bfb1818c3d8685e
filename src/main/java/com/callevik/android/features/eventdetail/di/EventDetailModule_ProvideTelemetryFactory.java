/*
 * Supplies Telemetry from EventDetailModule.provideTelemetry, a method with no parameters. Each
 * get() calls the module afresh, and the static helper throws if the module returns null.
 */
package com.callevik.android.features.eventdetail.di;

import com.callevik.android.features.eventdetail.performance.Telemetry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventDetailModule_ProvideTelemetryFactory implements Factory<Telemetry> {
  private final EventDetailModule module;

  public EventDetailModule_ProvideTelemetryFactory(EventDetailModule module) {
    this.module = module;
  }

  @Override
  public Telemetry get() {
    return provideTelemetry(module);
  }

  public static EventDetailModule_ProvideTelemetryFactory create(EventDetailModule module) {
    return new EventDetailModule_ProvideTelemetryFactory(module);
  }

  public static Telemetry provideTelemetry(EventDetailModule instance) {
    // Null-checks the module result, so a null Telemetry never leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetry());
  }
}
