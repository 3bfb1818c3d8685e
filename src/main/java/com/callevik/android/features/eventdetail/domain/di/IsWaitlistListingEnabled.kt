/*
 * Reads the waitlist listing flag from the flags store, logs the value under the Listings tag and
 * returns it, and is called like a function.
 */
package com.callevik.android.features.eventdetail.domain.di

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.features.eventdetail.domain.featureflag.EnableWaitlistListing
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger

class IsWaitlistListingEnabled(
    private val logger: Logger,
    private val store: FeatureFlagsStore,
) {
    operator fun invoke(): Boolean {
        // Nothing is cached, so each call reads the store again.
        val enabled = store.get(EnableWaitlistListing).isEnabled()
        logger.d(Feature.Listings.name, "EnableWaitlistListing: $enabled")
        return enabled
    }
}
