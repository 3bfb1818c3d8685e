package com.callevik.platform.agesignals.domain.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * Off by default until the store reports it enabled.
 */
val EnableAgeSignals = FeatureFlag(
    "enable_age_signals",
    name = "Enable Age Signals",
    description = "Check Google Play's age signals at start and show the age signals screen when they block the content",
    default = Status.Disabled,
    feature = Feature.AgeSignals,
    date = LocalDate.of(2025, 11, 1)
)
