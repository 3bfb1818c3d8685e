/*
 * Hilt module in the singleton component that adapts the session module's ObserveJourneyReferral
 * into the legacy event use case of the same name.
 */
package com.callevik.attendee.legacy.bindings.listing

import com.callevik.attendee.legacy.event.usecase.ObserveJourneyReferral
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.Flow

@Module
@InstallIn(SingletonComponent::class)
class ListingReferralBindings {

    @Provides
    fun provideObserveJourneyReferralListing(
        observeJourneyReferral: com.callevik.android.session.domain.usecase.ObserveJourneyReferral
    ): ObserveJourneyReferral = object : ObserveJourneyReferral {
        // Each call delegates straight to the session use case, so collectors get its referral
        // Flow unchanged.
        override fun invoke(): Flow<String?> = observeJourneyReferral()
    }
}
