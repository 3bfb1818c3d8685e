package com.callevik.attendee.legacy.bindings.listing

import com.callevik.attendee.legacy.event.usecase.ObserveJourneyReferral
import kotlinx.coroutines.flow.Flow

class ListingReferralBindings {

    /**
     * Adapts the session-level ObserveJourneyReferral to the legacy event use case of the same
     * simple name, forwarding each call unchanged.
     */
    fun provideObserveJourneyReferralListing(
        observeJourneyReferral: com.callevik.android.session.domain.usecase.ObserveJourneyReferral
    ): ObserveJourneyReferral = object : ObserveJourneyReferral {
        override fun invoke(): Flow<String> = observeJourneyReferral()
    }
}
