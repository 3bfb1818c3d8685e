package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.shared.presentation.Event
import com.callevik.android.ui.cards.models.EventCardModel

/**
 * Every user action and lifecycle trigger the search screen can send.
 */
sealed class SearchEvent : Event {
    object InitFromNavigation : SearchEvent()
    /**
     * Starts a search from a deep link with its query, unlike InitFromNavigation, which carries
     * none.
     */
    class InitFromDeepLink(val searchQuery: String) : SearchEvent()
    object SearchBarClicked : SearchEvent()
    class SearchQuerySubmitted(val searchQuery: String) : SearchEvent()
    class SearchQueryChanged(val searchQuery: String) : SearchEvent()
    /**
     * Carries the text of the stored query to clear, so duplicate strings can't be told apart.
     */
    class PreviousSearchQueryCleared(val searchQuery: String) : SearchEvent()
    object CancelButtonClicked : SearchEvent()
    object CloseIconClicked : SearchEvent()
    /**
     * The analytics label may be null.
     */
    class EventClicked(val eventId: String, val analyticsLabel: String?) : SearchEvent()
    class BookmarkClicked(
        val event: EventCardModel,
        val isBookmarked: Boolean,
    ) : SearchEvent()
    class ShareClicked(val event: EventCardModel) : SearchEvent()
    class SearchFilterSelected(val filterId: String) : SearchEvent()
    object LocationPillClicked : SearchEvent()
    /**
     * Sent when the list scrolls to its end, to ask for the next page.
     */
    object EndOfFeedReached : SearchEvent()
    object Retry : SearchEvent()
}
