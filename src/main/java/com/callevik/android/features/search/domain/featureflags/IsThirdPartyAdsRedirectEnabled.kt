/*
 * Reports true only when GetFeatureFlagStatus returns Status.Enabled for the third-party ads
 * redirect flag; any other status gives false, and the call suspends because that lookup does.
 */
package com.callevik.android.features.search.domain.featureflags

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

class IsThirdPartyAdsRedirectEnabled @Inject constructor(
    private val getFeatureFlagStatus: GetFeatureFlagStatus,
) {
    suspend operator fun invoke(): Boolean {
        return getFeatureFlagStatus(ThirdPartyAdsRedirectFeatureFlag) ==
                Status.Enabled
    }
}
