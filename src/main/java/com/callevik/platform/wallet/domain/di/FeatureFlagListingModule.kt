/*
 * Adds the wallet flag to the app-wide multibound FeatureFlag set. It also provides an
 * EnableTicketsAddToWallet whose invoke reads the flag's status from FeatureFlagsStore on every
 * call, instead of caching it, and logs the result at debug level.
 */
package com.callevik.platform.wallet.domain.di

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger
import com.callevik.platform.wallet.domain.di.EnableTicketsAddToWallet
import com.callevik.platform.wallet.domain.featureflag.EnableTicketsAddToWallet
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagListingModule {

    @Provides
    @Reusable
    @ElementsIntoSet
    fun provideFeatureFlags(): Set<FeatureFlag> = setOf(EnableTicketsAddToWallet)

    @Provides
    @Reusable
    fun provideEnableTicketsAddToWallet(
        logger: Logger,
        store: FeatureFlagsStore
    ): EnableTicketsAddToWallet =
        object : EnableTicketsAddToWallet {
            override fun invoke(): Boolean {
                return store.get(EnableTicketsAddToWallet).isEnabled().also {
                    logger.d(Feature.Listings.name, "EnableTicketsAddToWallet: $it")
                }
            }
        }
}
