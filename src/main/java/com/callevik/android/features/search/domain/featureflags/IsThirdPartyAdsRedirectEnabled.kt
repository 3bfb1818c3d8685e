package com.callevik.android.features.search.domain.featureflags

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus

class IsThirdPartyAdsRedirectEnabled(
    private val getFeatureFlagStatus: GetFeatureFlagStatus,
) {
    /**
     * Only an explicit Enabled status counts, so any other status reads as disabled.
     */
    suspend operator fun invoke(): Boolean {
        return getFeatureFlagStatus(ThirdPartyAdsRedirectFeatureFlag) ==
                Status.Enabled
    }
}
