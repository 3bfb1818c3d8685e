/*
 * Reports the creator-credits launch flag on each invoke by reading it anew, with nothing cached
 * between calls.
 */
package com.callevik.attendee.legacy.deeplink.usecase.featureflags

import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled

class IsCreditsEnabled {
    operator fun invoke(): Boolean {
        return SplitIoFeatureKey.LAUNCH_CREATOR_CREDITS.featureFlagEnabled()
    }
}
