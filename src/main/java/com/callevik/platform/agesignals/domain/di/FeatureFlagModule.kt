/*
 * Registers the age signals flag and exposes its current value. The flag joins the app-wide set of
 * feature flags through set multibinding, and IsAgeSignalsEnabled reads the store on each call,
 * logging the result under the AgeSignals feature tag.
 */
package com.callevik.platform.agesignals.domain.di

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.agesignals.domain.featureflag.EnableAgeSignals
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagModule {

    @Provides
    @ElementsIntoSet
    fun provideFeatureFlags(): Set<FeatureFlag> = setOf(EnableAgeSignals)

    @Provides
    fun provideIsAgeSignalsEnabled(
        logger: Logger,
        featureFlagsStore: FeatureFlagsStore
    ): IsAgeSignalsEnabled = IsAgeSignalsEnabled {
        // The flag is read inside the lambda rather than at provision, so a change in the store is
        // seen on the next call.
        featureFlagsStore.get(EnableAgeSignals).isEnabled().also {
            logger.d(Feature.AgeSignals.name, "EnableAgeSignals: $it")
        }
    }
}
