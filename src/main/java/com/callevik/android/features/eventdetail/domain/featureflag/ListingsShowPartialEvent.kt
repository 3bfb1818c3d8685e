/*
 * Declares the feature flag for showing partial events in listings, tied to the Listings feature
 * and given Enabled as its default status.
 */
package com.callevik.android.features.eventdetail.domain.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

public val ListingsShowPartialEvent: FeatureFlag = FeatureFlag(
    key = "listings_show_partial_event",
    name = "Listings show partial event",
    description = "Listings show partial event",
    default = Status.Enabled,
    feature = Feature.Listings,
    date = LocalDate.of(2025, 1, 15),
)
