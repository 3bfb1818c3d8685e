package com.callevik.android.network.security

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * Defaults to Disabled, so the check stays off unless the flag status is explicitly Enabled.
 */
val enableCertificateTransparencyFeatureFlag =
    FeatureFlag(
        name = "enable_certificate_transparency",
        alias = "enable certificate transparency",
        description = "enable certificate transparency",
        defaultValue = Status.Disabled,
        feature = Feature.CertificateTransparency,
        expiration = LocalDate.of(2025, 6, 22),
    )
