/*
 * Reports whether the creator-collections deep-link feature flag is on, asking featureFlagEnabled
 * again on every call.
 */
package com.callevik.attendee.deeplink.usecase.featureflags

import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled

class IsCreatorCollectionDeeplinkEnabled {

    operator fun invoke(): Boolean {
        return featureFlagEnabled(SplitIoFeatureKey.LAUNCH_CREATOR_COLLECTIONS_DEEPLINK_ANDROID_ATTENDEE)
    }
}
