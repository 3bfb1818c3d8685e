package com.callevik.attendee.rebranding.featureflag.domain

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * Starts disabled; it drives an announcement shown on app launch.
 */
val InAppAnnouncementFeatureFlag = FeatureFlag(
    key = "in_app_announcements_enabled",
    name = "Enable In App Announcements",
    description = "Enable In App Announcements.",
    default = Status.Disabled,
    feature = Feature.DesignSystem,
    date = LocalDate.of(2025, 2, 20)
)
