/*
 * Reports the Android attendee collections launch flag on each invoke, read fresh every time; the
 * empty injectable constructor lets dependency injection build it.
 */
package com.callevik.attendee.legacy.deeplink.usecase.featureflags

import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled
import javax.inject.Inject

class IsEditorialCollectionEnabled @Inject constructor() {
    operator fun invoke(): Boolean {
        return SplitIoFeatureKey.LAUNCH_COLLECTIONS_ANDROID_ATTENDEE.featureFlagEnabled()
    }

}
