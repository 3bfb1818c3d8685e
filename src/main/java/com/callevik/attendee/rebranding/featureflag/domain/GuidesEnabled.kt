package com.callevik.attendee.rebranding.featureflag.domain

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * Starts disabled, and the description and purpose say it swaps Saved Events for Guides.
 */
val RebrandingGuidesFeatureFlag = FeatureFlag(
    id = "enable_guides_on_mobile_app",
    description = "Enable Guides feature.",
    purpose = "This feature flag allows us to toggle between Saved Events and Guides.",
    status = Status.Disabled,
    team = Feature.DesignSystem,
    enableAfterDate = LocalDate.of(2024, 5, 20)
)
