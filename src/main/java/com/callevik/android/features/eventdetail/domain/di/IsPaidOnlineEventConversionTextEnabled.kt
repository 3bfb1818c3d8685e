/*
 * Reads the paid-online-event conversion text flag from the flags store, then logs the value under
 * the Listings tag and returns it.
 */
package com.callevik.android.features.eventdetail.domain.di

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.features.eventdetail.domain.featureflag.EnablePaidOnlineEventConversionText
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger

class IsPaidOnlineEventConversionTextEnabled(
    private val logger: Logger,
    private val store: FeatureFlagsStore,
) {
    operator fun invoke(): Boolean {
        // The store is read on every call, so the result follows its current value.
        val enabled = store.get(EnablePaidOnlineEventConversionText).isEnabled()
        logger.d(Feature.Listings.name, "EnablePaidOnlineEventConversionText: $enabled")
        return enabled
    }
}
