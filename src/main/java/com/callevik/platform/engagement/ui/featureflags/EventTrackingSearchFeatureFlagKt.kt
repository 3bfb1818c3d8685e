/*
 * Defines the feature flag for event tracking on the Search screen, with disabled as its default
 * status; IsEventTrackingSearchEnabled reads it through GetFeatureFlagStatus.
 */
package com.callevik.platform.engagement.ui.featureflags

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

val EventTrackingSearchFeatureFlag = FeatureFlag(
    key = "event_tracking_search",
    name = "Event tracking search",
    description = "Enables events tracking in Search screen.",
    default = Status.Disabled,
    feature = Feature.Search,
    date = LocalDate.of(2024, 1, 16),
)
