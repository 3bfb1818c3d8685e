/*
 * Dagger wiring for the listing hierarchy flag: it registers the flag with the app's flag set and
 * supplies a callable that reads that flag's state from the flags store.
 */
package com.callevik.android.features.eventdetail.di

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.features.eventdetail.domain.featureflag.listingHierarchy
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
class FeatureFlagListingModule {
    /**
     * ElementsIntoSet merges this set into the multibound Set of FeatureFlag gathered from other
     * modules.
     */
    @Provides
    @ElementsIntoSet
    fun provideFeatureFlags(): Set<FeatureFlag> = setOf(listingHierarchy)

    @Provides
    fun provideIsListingHierarchyFlagEnabled(
        logger: Logger,
        store: FeatureFlagsStore
    ): IsListingHierarchyFlagEnabled {
        // The store is read inside invoke, not at provide time, so each call sees the store's
        // current value.
        return object : IsListingHierarchyFlagEnabled {
            override operator fun invoke(): Boolean {
                val isEnabled = store[listingHierarchy].isEnabled
                // Logs the value on every call before returning it.
                logger.d(
                    Feature.PushNotifications.name,
                    "IsListingHierarchyFlagEnabled: $isEnabled",
                )
                return isEnabled
            }
        }
    }
}
