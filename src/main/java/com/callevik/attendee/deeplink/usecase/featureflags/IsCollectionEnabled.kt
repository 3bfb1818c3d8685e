/*
 * Wraps one feature-flag check in an injectable class; it keeps no field, so each call queries the
 * key again instead of reusing an earlier answer.
 */
package com.callevik.attendee.deeplink.usecase.featureflags

import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled

class IsCollectionEnabled {
    operator fun invoke(): Boolean {
        return SplitIoFeatureKey.LAUNCH_COLLECTIONS_ANDROID_ATTENDEE.featureFlagEnabled()
    }
}
