/*
 * Turns a TrackRebrandingStatus into a TrackRebrandingStatusShared by passing it to the provide
 * method of a DatadogModule. get() draws a TrackRebrandingStatus from its provider on each call
 * and forwards it, with the stored module, to the static method. Callers that hold both values can
 * also use the static method directly. A null from the module raises a NullPointerException
 * instead of being returned.
 */
package com.callevik.attendee.legacy.bindings.datadog;

import com.callevik.attendee.rebranding.featureflag.domain.TrackRebrandingStatus;
import com.callevik.shared.analytics.di.TrackRebrandingStatusShared;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatadogModule_ProvidesTrackRebrandingStatusSharedFactory implements Provider {
  private final DatadogModule module;

  private final Provider<TrackRebrandingStatus> trackRebrandingStatusProvider;

  public DatadogModule_ProvidesTrackRebrandingStatusSharedFactory(DatadogModule module,
      Provider<TrackRebrandingStatus> trackRebrandingStatusProvider) {
    this.module = module;
    this.trackRebrandingStatusProvider = trackRebrandingStatusProvider;
  }

  @Override
  public TrackRebrandingStatusShared get() {
    return providesTrackRebrandingStatusShared(module, trackRebrandingStatusProvider.get());
  }

  public static TrackRebrandingStatusShared providesTrackRebrandingStatusShared(
      DatadogModule instance, TrackRebrandingStatus trackRebrandingStatus) {
    return Preconditions.checkNotNullFromProvides(instance.providesTrackRebrandingStatusShared(trackRebrandingStatus));
  }
}
