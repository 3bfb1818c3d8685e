package com.callevik.platform.engagement.data.featureflags

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

/**
 * Tells whether the cookie jar feature flag is enabled.
 */
class IsCookieJarEnabled @Inject constructor(
    private val getFeatureFlagStatus: GetFeatureFlagStatus
) {

    /**
     * @see CookieJarFeatureFlag
     */
    suspend operator fun invoke(): Boolean =
        getFeatureFlagStatus(CookieJarFeatureFlag) == Status.Enabled

}
