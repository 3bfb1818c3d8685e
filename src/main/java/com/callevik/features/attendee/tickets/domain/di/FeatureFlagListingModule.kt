package com.callevik.features.attendee.tickets.domain.di

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.features.attendee.tickets.domain.featureflag.NewTicketDetailsScreen
import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderForm
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Contributes both ticket flags to a multibound set, so every module's flags end up in one
 * collection without a central list.
 */
class FeatureFlagListingModule {
    @Provides
    @ElementsIntoSet
    fun provideFeatureFlags(): Set<FeatureFlag> = setOf(PostOrderForm, NewTicketDetailsScreen)
}
