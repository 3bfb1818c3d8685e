/*
 * Declares the flag that replaces the conversion bar call to action with text on paid online
 * events, and it starts Disabled under Listings.
 */
package com.callevik.android.features.eventdetail.domain.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * FeatureFlagListingModule adds it to the flag set, and IsPaidOnlineEventConversionTextEnabled
 * reads it.
 */
val EnablePaidOnlineEventConversionText =
    FeatureFlag(
        key = "enable_paid_online_event_conversion_text",
        name = "Enable Paid Online Event Conversion Text",
        description = "Replace conversion bar CTA with text for paid online events",
        default = Status.Disabled,
        feature = Feature.Listings,
        date = LocalDate.of(2026, 5, 8),
    )
