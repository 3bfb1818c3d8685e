/*
 * Adapts the session module's referral use cases into the event package's own
 * ObserveJourneyReferral and ResetJourneyReferral types, so listing code depends only on the
 * event-side types.
 */
package com.callevik.attendee.bindings.listing

import com.callevik.attendee.event.usecase.ObserveJourneyReferral
import com.callevik.attendee.event.usecase.ResetJourneyReferral

import dagger.Module
import dagger.Provides

import com.callevik.android.session.domain.usecase.ObserveJourneyReferral as SessionObserveJourneyReferral
import com.callevik.android.session.domain.usecase.ResetJourneyReferral as SessionResetJourneyReferral

@Module
internal class ListingReferralBindings {
    @Provides
    fun provideObserveJourneyReferralListing(
        observeJourneyReferral: SessionObserveJourneyReferral,
    ) = ObserveJourneyReferral {
        // Each call forwards to the injected session use case and returns its result unchanged;
        // nothing is cached here.
        observeJourneyReferral()
    }

    @Provides
    fun provideResetJourneyReferralListing(
        resetJourneyReferral: SessionResetJourneyReferral,
    ) = ResetJourneyReferral {
        resetJourneyReferral()
    }
}
