/*
 * Exposes the rebranding status tracker to the shared analytics code through the
 * TrackRebrandingStatusShared interface.
 */
package com.callevik.attendee.legacy.bindings.datadog

import com.callevik.attendee.rebranding.featureflag.domain.TrackRebrandingStatus
import com.callevik.shared.analytics.di.TrackRebrandingStatusShared
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DatadogModule {

  @Provides
  fun providesTrackRebrandingStatusShared(
    trackRebrandingStatus: TrackRebrandingStatus,
  ): TrackRebrandingStatusShared {
    // The adapter suspends until trackRebrandingStatus finishes and adds no behaviour of its own.
    return object : TrackRebrandingStatusShared {
      override suspend fun invoke() {
        trackRebrandingStatus.invoke()
      }
    }
  }
}
