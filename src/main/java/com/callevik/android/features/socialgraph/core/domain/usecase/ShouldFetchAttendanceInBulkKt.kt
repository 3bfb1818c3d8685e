/*
 * Declares the feature flag that ShouldFetchAttendanceInBulk reads, and the JvmName annotation
 * fixes the name of the JVM class that holds this top-level val.
 */
@file:JvmName("ShouldFetchAttendanceInBulkKt")

package com.callevik.android.features.socialgraph.core.domain.usecase

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * The default is Disabled, so bulk loading stays off unless the flag's status resolves to Enabled.
 */
val ShouldFetchAttendanceInBulkEnabled = FeatureFlag(
    key = "enable_loading_events_attendance_in_bulk",
    name = "Enable Loading Events Attendance In Bulk",
    description = "Feature flag to enable loading events attendance in bulk",
    default = Status.Disabled,
    feature = Feature.SocialGraph,
    date = LocalDate.of(2025, 7, 7)
)
