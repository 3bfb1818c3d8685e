/*
 * Defines the feature flag that gates the native app rating prompt, starting out disabled, and
 * exposes it through a read-only property.
 */
package com.callevik.apprating.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

private val appRatingFlag =
    FeatureFlag(
        key = "enable_app_rating",
        name = "Enable App Rating",
        description = "Show Native App Rating prompt",
        default = Status.Disabled,
        feature = Feature.AppRating,
        date = LocalDate.of(2025, 9, 8),
    )

/**
 * Each read returns the same private instance, so every lookup of this flag uses one object.
 */
val appRating: FeatureFlag
    get() = appRatingFlag
