/*
 * Suspending use case that reports whether Search ads are on by asking GetFeatureFlagStatus for
 * adsPlacementSearchFeatureFlag.
 */
package com.callevik.android.features.search.domain.featureflags

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

class IsAdsPlacementSearchEnabled @Inject constructor(
    private val getFeatureFlagStatus: GetFeatureFlagStatus,
) {
    suspend operator fun invoke(): Boolean {
        // Only Status.Enabled gives true; Disabled or any other status gives false.
        return getFeatureFlagStatus(adsPlacementSearchFeatureFlag) == Status.Enabled
    }
}
