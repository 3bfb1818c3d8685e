/*
 * Defines the feature flag that gates ads on the Search screen, with Disabled as its default
 * status; IsAdsPlacementSearchEnabled passes this same object to GetFeatureFlagStatus, and
 * featureFlags lists it.
 */
package com.callevik.android.features.search.domain.featureflags

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

val adsPlacementSearchFeatureFlag = FeatureFlag(
    key = "ads_placement_search",
    name = "Ads Placement search",
    description = "Enables showing ads in Search screen.",
    default = Status.Disabled,
    feature = Feature.Search,
    date = LocalDate.of(2024, 1, 26),
)
