/*
 * Declares the feature flag for repeating events on listings, with its string key, display name,
 * description, Status.Disabled, the Listings feature and a date.
 */
package com.callevik.android.features.eventdetail.domain.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

val ShowRepeatingEvents = FeatureFlag(
    "listings_show_repeating_events",
    "Show Repeating events",
    "Enables Repeating Events on Listing",
    Status.Disabled,
    Feature.Listings,
    LocalDate.of(2024, 9, 9)
)
