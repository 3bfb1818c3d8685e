package com.callevik.attendee.rebranding.featureflag.domain

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * Starts disabled, and the purpose says it drives an announcement shown on app launch.
 */
val InAppAnnouncementFeatureFlag = FeatureFlag(
    id = "in_app_announcements_enabled",
    description = "Enable In App Announcements.",
    purpose = "This feature flag allows us to show the user an in app announcement on app launch",
    status = Status.Disabled,
    team = Feature.DesignSystem,
    enableAfterDate = LocalDate.of(2025, 2, 20)
)
