/*
 * Reports whether Search event tracking is on; only an exact Enabled status gives true, so every
 * other status gives false.
 */
package com.callevik.platform.engagement.ui.featureflags

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

class IsEventTrackingSearchEnabled @Inject constructor(private val getFeatureFlagStatus: GetFeatureFlagStatus) {
    suspend operator fun invoke(): Boolean =
        getFeatureFlagStatus(EventTrackingSearchFeatureFlag) == Status.Enabled
}
