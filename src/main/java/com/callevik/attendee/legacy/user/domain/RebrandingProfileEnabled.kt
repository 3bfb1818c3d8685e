/*
 * A non-suspending check that reads the rebranding profile flag from FeatureFlagsStore and returns
 * the result of isEnabled on it.
 */
package com.callevik.attendee.legacy.user.domain

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import javax.inject.Inject

class RebrandingProfileEnabled @Inject constructor(
    private val store: FeatureFlagsStore,
) {
    operator fun invoke(): Boolean = store.get(rebrandingProfileFeatureFlag).isEnabled()
}
