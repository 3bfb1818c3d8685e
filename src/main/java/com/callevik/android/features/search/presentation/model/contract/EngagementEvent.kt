package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.shared.presentation.Event

/**
 * Impression and click tracking actions. The interstitial events keep eventId private, so only
 * those classes can read it.
 */
sealed class EngagementEvent : Event {
    /**
     * Clears the tracked results state
     */
    data object ClearResultsEvent : EngagementEvent()

    /**
     * Tracks an impression of an event card
     */
    class TrackImpressionEvent(val eventId: String) : EngagementEvent()

    /**
     *  Tracks current event card clicked by the user
     */
    class TrackClickEvent(val eventId: String) : EngagementEvent()

    /**
     * Tracks an impression of the interstitial
     */
    class TrackInterstitialImpressionEvent(
        private val eventId: String
    ) : EngagementEvent()

    /**
     * Tracks current Interstitial clicked
     */
    class TrackInterstitialClickEvent(
        private val eventId: String
    ) : EngagementEvent()

    /**
     * Tracks an impression of a sponsored event
     */
    class TrackSponsoredImpressionEvent(
        val eventId: String
    ) : EngagementEvent()

    /**
     * Tracks current sponsored event clicked
     */
    class TrackSponsoredClickEvent(
        val eventId: String
    ) : EngagementEvent()
}
