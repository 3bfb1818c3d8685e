/*
 * Adds the rebranding profile flag to the app-wide Set<FeatureFlag> multibinding in the singleton
 * Hilt component; with ElementsIntoSet, every element of the returned set is merged into that
 * shared set.
 */
package com.callevik.attendee.legacy.user.di

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.attendee.legacy.user.domain.rebrandingProfileFeatureFlag
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet

@Module
@InstallIn(SingletonComponent::class)
class FeatureFlagProfileModule {
    @Provides
    @ElementsIntoSet
    fun provideFeatureFlags(): Set<FeatureFlag> =
        setOf(
            rebrandingProfileFeatureFlag,
        )
}
