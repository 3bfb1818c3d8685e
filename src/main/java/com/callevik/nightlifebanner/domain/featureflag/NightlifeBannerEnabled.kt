/*
 * Declares the single feature flag descriptor for the nightlife banner, which
 * IsNightlifeBannerEnabled passes to the flag status lookup.
 */
package com.callevik.nightlifebanner.domain.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * This top-level value is the one shared instance behind every check of the banner flag. Its key
 * string identifies the flag, and its declared default is Status.Disabled.
 */
val nightlifeBannerFeatureFlag = FeatureFlag(
    key = "enable_nightlife_banner_android_attendee",
    name = "Nightlife Banner",
    description = "Enables Nightlife Banner in True Feed",
    default = Status.Disabled,
    feature = Feature.Listings,
    date = LocalDate.of(2022, 9, 14),
)
