/*
 * A suspending check that asks GetFeatureFlagStatus for the rebranding profile flag and returns
 * true only when the status equals Status.Enabled, so any other status gives false.
 */
package com.callevik.attendee.legacy.user.domain

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

class IsRebrandingProfileEnabled @Inject constructor(
    private val getFeatureFlagStatus: GetFeatureFlagStatus,
) {

    suspend operator fun invoke(): Boolean {
        val status = getFeatureFlagStatus(rebrandingProfileFeatureFlag)
        return status == Status.Enabled
    }
}
