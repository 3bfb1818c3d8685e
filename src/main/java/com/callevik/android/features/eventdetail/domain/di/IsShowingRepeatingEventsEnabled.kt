/*
 * Reads the ShowRepeatingEvents flag from FeatureFlagsStore, logs its state under the Listings
 * feature name, and returns it as a Boolean through invoke().
 */
package com.callevik.android.features.eventdetail.domain.di

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.features.eventdetail.domain.featureflag.ShowRepeatingEvents
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger

internal class IsShowingRepeatingEventsEnabled(
    private val logger: Logger,
    private val store: FeatureFlagsStore
) {

    operator fun invoke(): Boolean {
        // Nothing is cached here, so each invoke() calls store.get again.
        val enabled = store.get(ShowRepeatingEvents).isEnabled()
        logger.d(Feature.Listings.name, "ShowRepeatingEvents: $enabled")
        return enabled
    }
}
