/*
 * Reports whether the Split.io flag for launching the rating and review module is on.
 */
package com.callevik.attendee.legacy.deeplink.usecase.featureflags

import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled

class IsRatingsAndReviewsEnabled {
    operator fun invoke(): Boolean =
        SplitIoFeatureKey.LAUNCH_RATING_AND_REVIEW_MODULE.featureFlagEnabled()
}
