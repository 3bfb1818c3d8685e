package com.callevik.apprating.featureflag

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

/**
 * Checks whether Native App Rating is enabled via a feature flag.
 */
class IsAppRatingEnabled @Inject constructor(
    private val getFeatureFlagStatus: GetFeatureFlagStatus,
) {
    /**
     * @return true if the feature flag is enabled, false otherwise.
     */
    suspend operator fun invoke(): Boolean {
        // Any status other than Enabled, including unknown ones, counts as disabled, so the prompt
        // stays hidden.
        val status = getFeatureFlagStatus(appRating)
        return status == Status.Enabled
    }
}
