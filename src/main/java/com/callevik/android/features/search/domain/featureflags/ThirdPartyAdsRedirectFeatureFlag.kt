/*
 * Declares the search feature's third-party ads redirect flag with Status.Disabled as its default;
 * IsThirdPartyAdsRedirectEnabled passes it to GetFeatureFlagStatus to read its current status.
 */
package com.callevik.android.features.search.domain.featureflags

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature

import java.time.LocalDate

val ThirdPartyAdsRedirectFeatureFlag = FeatureFlag(
    "ads_third_party_redirect",
    "Third party ads Redirection",
    "Enables redirection to third party ads",
    Status.Disabled,
    Feature.Search,
    LocalDate.of(2024, 2, 6),
)
