/*
 * Reports whether the creator credits feature flag is on, checked on every call.
 */
package com.callevik.attendee.deeplink.usecase.featureflags

import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled

class IsCreditsEnabled {
    operator  fun invoke(): Boolean = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_CREATOR_CREDITS)
}
