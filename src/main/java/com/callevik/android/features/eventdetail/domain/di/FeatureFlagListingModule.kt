/*
 * Adds this feature's two flags to the app-wide set of feature flags and builds the two flag-check
 * use cases from a logger and a flags store, all in the singleton component.
 */
package com.callevik.android.features.eventdetail.domain.di

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.features.eventdetail.domain.featureflag.EnablePaidOnlineEventConversionText
import com.callevik.android.features.eventdetail.domain.featureflag.EnableWaitlistListing
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagListingModule {
    @Provides
    @ElementsIntoSet
    fun provideFeatureFlags(): Set<FeatureFlag> {
        return setOf(
            EnableWaitlistListing,
            EnablePaidOnlineEventConversionText,
        )
    }

    /**
     * This provider has no scope, so each injection gets a new checker instance.
     */
    @Provides
    fun provideWaitlistListingEnabled(
        logger: Logger,
        store: FeatureFlagsStore,
    ): IsWaitlistListingEnabled {
        return IsWaitlistListingEnabled(logger, store)
    }

    @Provides
    fun providePaidOnlineEventConversionTextEnabled(
        logger: Logger,
        store: FeatureFlagsStore,
    ): IsPaidOnlineEventConversionTextEnabled {
        return IsPaidOnlineEventConversionTextEnabled(logger, store)
    }
}
