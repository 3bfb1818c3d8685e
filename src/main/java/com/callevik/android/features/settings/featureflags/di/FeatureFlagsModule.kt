/*
 * Supplies the singleton-component FeatureFlagsState by turning every injected FeatureFlag into
 * its status and collecting those statuses into a map.
 */
package com.callevik.android.features.settings.featureflags.di

import com.callevik.android.configuration.featureflag.FeatureFlagsState
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.toStatusMap
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagsModule {

    @Provides
    fun provideFeatureFlagsInitialState(
        flags: Set<@JvmSuppressWildcards FeatureFlag>
    ): FeatureFlagsState {
        val featureFlagStatuses = flags.map { it.toStatus() }

        return FeatureFlagsState(
            featureFlags = featureFlagStatuses.toStatusMap()
        )
    }
}
