/*
 * Injectable suspend use case that reports whether the nightlife banner feature flag's status
 * equals Enabled.
 */
package com.callevik.nightlifebanner.domain.featureflag

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

class IsNightlifeBannerEnabled @Inject constructor(
    private val getFeatureFlagStatus: GetFeatureFlagStatus
) {
    suspend operator fun invoke(): Boolean {
        // Any status other than Status.Enabled yields false.
        return getFeatureFlagStatus.invoke(nightlifeBannerFeatureFlag) == Status.Enabled
    }
}
