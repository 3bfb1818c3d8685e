package com.callevik.attendee.legacy.deeplink.usecase.featureflags

import javax.inject.Inject

import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled

/**
 * Use case wrapping one feature flag; invoke() reads it on every call, nothing cached.
 */
class IsCreatorCollectionDeeplinkEnabled @Inject constructor() {
    operator fun invoke(): Boolean {
        return featureFlagEnabled(SplitIoFeatureKey.LAUNCH_CREATOR_COLLECTIONS_DEEPLINK_ANDROID_ATTENDEE)
    }
}
