/*
 * Declares one feature flag for the Listings feature, disabled by default and identified by its
 * key string.
 */
package com.callevik.android.features.eventdetail.domain.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * As a top-level val, every reference shares this single FeatureFlag instance.
 */
val ListingsArtistFlag = FeatureFlag(
    key = "listings_show_lineup",
    name = "Listings Show Lineup",
    description = "Listings show lineup enabled",
    default = Status.Disabled,
    feature = Feature.Listings,
    date = LocalDate.of(2025, 7, 4),
)
