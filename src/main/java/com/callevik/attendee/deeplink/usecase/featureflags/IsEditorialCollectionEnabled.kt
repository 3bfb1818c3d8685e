/*
 * Reports whether the collections feature flag is on; the @Inject constructor lets dependency
 * injection supply instances.
 */
package com.callevik.attendee.deeplink.usecase.featureflags

import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.shared.utilities.featureFlagEnabled
import javax.inject.Inject

class IsEditorialCollectionEnabled @Inject constructor() {
    operator  fun invoke(): Boolean = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_COLLECTIONS_ANDROID_ATTENDEE)
}
