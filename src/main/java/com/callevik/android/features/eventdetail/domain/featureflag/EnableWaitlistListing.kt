/*
 * Declares the flag for a Join waitlist call to action on listings of sold-out or unavailable
 * events, and it defaults to Disabled.
 */
package com.callevik.android.features.eventdetail.domain.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * IsWaitlistListingEnabled reads it, and FeatureFlagListingModule adds it to the flag set.
 */
val EnableWaitlistListing =
    FeatureFlag(
        key = "enable_waitlist_listing",
        name = "Enable Waitlist Listing",
        description =
            "Show 'Join waitlist' CTA in listing when event is " +
                "sold out/unavailable and showWaitList is true",
        default = Status.Disabled,
        feature = Feature.Listings,
        date = LocalDate.of(2025, 8, 29),
    )
