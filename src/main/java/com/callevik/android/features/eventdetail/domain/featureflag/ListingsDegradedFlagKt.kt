/*
 * Declares the feature flag for the listings degraded experience, grouped under the Listings
 * feature and disabled by default.
 */
package com.callevik.android.features.eventdetail.domain.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

internal val ListingsDegradedFlag = FeatureFlag(
    key = "listings_degraded_ui",
    name = "Listings Degraded Experience",
    description = "Listings degraded experience enabled",
    default = Status.Disabled,
    feature = Feature.Listings,
    date = LocalDate.of(2025, 4, 1),
)
