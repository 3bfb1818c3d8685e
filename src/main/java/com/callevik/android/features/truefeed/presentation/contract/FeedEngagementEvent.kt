/*
 * Engagement events the feed sends: an initial Init, plus impression and click tracking keyed by
 * list position.
 */
package com.callevik.android.features.truefeed.presentation.contract

import com.callevik.android.shared.presentation.Event

sealed class FeedEngagementEvent : Event {

    data object Init : FeedEngagementEvent()

    data class TrackImpressionEvent(val position: Int) : FeedEngagementEvent()

    data class TrackClickEvent(private val eventId: String, val position: Int) : FeedEngagementEvent()
}
