/*
 * Reports whether the rebranding feature flag is on by reading it from the feature-flag store and
 * logging the result at debug level, and one instance answers both the IsRebrandingEnabled and
 * RebrandingListingEnabled contracts.
 */
package com.callevik.attendee.rebranding.featureflag.domain

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.features.eventdetail.domain.di.RebrandingListingEnabled
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import javax.inject.Inject

class IsSuperRebrandingEnabled @Inject constructor(
    private val logger: Logger,
    private val store: FeatureFlagsStore,
) : IsRebrandingEnabled, RebrandingListingEnabled {

    override fun invoke(): Boolean {
        // The store is queried on every call, and the log runs inside also, so it never changes
        // the returned value.
        return store.get(rebrandingFeatureFlag).isEnabled.also {
            logger.d(Feature.DesignSystem.name, "IsRebrandingEnabled: $it")
        }
    }
}
