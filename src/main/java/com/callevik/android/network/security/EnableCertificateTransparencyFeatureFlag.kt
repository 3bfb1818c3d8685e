/*
 * Declares the flag that gates certificate transparency; its default is Disabled, so checks stay
 * off unless the flag status is resolved as Enabled.
 */
package com.callevik.android.network.security

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

val enableCertificateTransparencyFeatureFlag =
    FeatureFlag(
        key = "enable_certificate_transparency",
        name = "enable certificate transparency",
        description = "enable certificate transparency",
        default = Status.Disabled,
        feature = Feature.CertificateTransparency,
        date = LocalDate.of(2025, 6, 22),
    )
