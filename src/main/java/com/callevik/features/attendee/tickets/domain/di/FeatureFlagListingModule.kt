/*
 * Contributes the two ticket flags, PostOrderForm and NewTicketDetailsScreen, to the app-wide
 * Dagger set of FeatureFlag values.
 */
package com.callevik.features.attendee.tickets.domain.di

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.features.attendee.tickets.domain.featureflag.NewTicketDetailsScreen
import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderForm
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
    fun provideFeatureFlags(): Set<FeatureFlag> = setOf(PostOrderForm, NewTicketDetailsScreen)
}
