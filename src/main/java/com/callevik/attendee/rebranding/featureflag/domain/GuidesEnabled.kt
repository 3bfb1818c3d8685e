package com.callevik.attendee.rebranding.featureflag.domain

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * Starts disabled; when on, Guides take the place of Saved Events.
 */
val RebrandingGuidesFeatureFlag = FeatureFlag(
    key = "enable_guides_on_mobile_app",
    name = "Enable Guides",
    description = "Enable Guides feature.",
    default = Status.Disabled,
    feature = Feature.DesignSystem,
    date = LocalDate.of(2024, 5, 20)
)
