/*
 * Wraps AboutThisEventModule.provideTelemetry() as a Dagger Factory<Telemetry>. get() passes the
 * stored module to the static provideTelemetry, which calls the module method and returns its
 * result.
 */
package com.callevik.android.features.abouthisevent.ui.di;

import com.callevik.android.features.abouthisevent.ui.performance.Telemetry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutThisEventModule_ProvideTelemetryFactory implements Factory<Telemetry> {
  private final AboutThisEventModule module;

  public AboutThisEventModule_ProvideTelemetryFactory(AboutThisEventModule module) {
    this.module = module;
  }

  @Override
  public Telemetry get() {
    return provideTelemetry(module);
  }

  public static AboutThisEventModule_ProvideTelemetryFactory create(AboutThisEventModule module) {
    return new AboutThisEventModule_ProvideTelemetryFactory(module);
  }

  public static Telemetry provideTelemetry(AboutThisEventModule instance) {
    // If the module method returns null, a NullPointerException is thrown here instead of passing
    // the null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetry());
  }
}
