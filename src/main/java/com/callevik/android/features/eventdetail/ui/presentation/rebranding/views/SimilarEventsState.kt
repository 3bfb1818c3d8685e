package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.features.socialgraph.ui.SocialGraphState
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.ui.Placeholder

/**
 * Every subtype carries an events list and a navigation callback, so renderers can read them
 * without checking the subtype first.
 */
sealed class SimilarEventsState(
    val events: List<SimilarEventState>,
    val goToSimilarEvents: () -> Unit,
) {

    /**
     * Represents some friends attending event in similar event state.
     */
    val anyFriendsGoing: Boolean
        get() = when (this) {
            is Content -> events.any {
                // Only loaded social graph data counts; loading or other states report no friends.
                when (val state = it.socialGraphState) {
                    is SocialGraphState.Content -> state.totalFriends > 0
                    else -> false
                }
            }
            else -> false
        }

    /**
     * Only Content can report friends going; every other state yields false.
     */
    class Content(
        events: List<SimilarEventState>,
        goToSimilarEvents: () -> Unit,
    ) : SimilarEventsState(events, goToSimilarEvents)

    /**
     * Similar events not available.
     */
    data object Empty : SimilarEventsState(emptyList(), {})

    /**
     * The event is loading and not displaying any content.
     */
    data object Loading : SimilarEventsState(List(5) { SimilarEventState.Loading }, {}), Placeholder

    /**
     * Similar events can not be shown an error happened
     */
    class Error(private val error: NetworkFailure) : SimilarEventsState(emptyList(), {})
}
