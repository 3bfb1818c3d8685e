/*
 * Defines the rebranding feature flag and exposes it through a public getter backed by a private
 * instance. The flag is enabled by default and tied to the design system build and a fixed
 * expiration date.
 */
package com.callevik.attendee.rebranding.featureflag.domain

import android.annotation.SuppressLint
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

@SuppressLint("NewApi")
private val rebrandingFeatureFlag = FeatureFlag(
    key = "rebranding_2024",
    name = "Rebranding 2024",
    description = "Enables rebranding with the new designs",
    status = Status.Enabled,
    expirationStartingBuild = Feature.DesignSystem,
    expirationDate = LocalDate.of(2024, 4, 9),
)

/**
 * Each read returns the same instance, so callers never get separate copies of the flag.
 */
val RebrandingFeatureFlag: FeatureFlag
    get() = rebrandingFeatureFlag
