/*
 * Lists the user actions and startup triggers the search screen can send, as a sealed hierarchy so
 * handlers can match every case. Objects signal actions that need no data. Classes carry what the
 * handler needs: a raw query string, the edited TextFieldValue, an event id with its sponsored
 * flag, a card model for bookmarking or sharing, a filter id, or promoted-search parameters for
 * interstitial ads.
 */
package com.callevik.android.features.search.presentation.model.contract

import androidx.compose.ui.text.input.TextFieldValue
import com.callevik.android.shared.presentation.Event
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.features.ads.domain_models.PromotedSearchParams

sealed class SearchEvent : Event {
    object InitFromNavigation : SearchEvent()
    /**
     * Unlike InitFromNavigation, starting from a deep link brings a query string with it.
     */
    class InitFromDeepLink(val searchQuery: String) : SearchEvent()
    object SearchBarClicked : SearchEvent()
    class SearchQuerySubmitted(val searchQuery: String) : SearchEvent()
    /**
     * Carries the whole TextFieldValue, including selection and composition, not only the text.
     */
    class SearchQueryChanged(val searchQuery: TextFieldValue) : SearchEvent()
    class PreviousSearchQueryCleared(val searchQuery: String) : SearchEvent()
    object CancelButtonClicked : SearchEvent()
    object CloseIconClicked : SearchEvent()
    /**
     * isPopularEvent: the card is a sponsored (promoted) one.
     */
    class EventClicked(val eventId: String, val isPopularEvent: Boolean) : SearchEvent()
    /**
     * Sends the full card model rather than just its id, together with the bookmark flag.
     */
    class BookmarkClicked(
        val event: EventCardModel,
        val isBookmarked: Boolean,
    ) : SearchEvent()
    class ShareClicked(val event: EventCardModel) : SearchEvent()
    class SearchFilterSelected(val filterId: String) : SearchEvent()
    object LocationPillClicked : SearchEvent()
    object EndOfFeedReached : SearchEvent()
    object Retry : SearchEvent()
    object FilterPillClicked : SearchEvent()
    object DatePillClicked : SearchEvent()
    class RequestInterstitialAd(val promotedSearchParams: PromotedSearchParams) : SearchEvent()
    class ClickInterstitialAd(val eventId: String) : SearchEvent()
    object CloseInterstitialAd : SearchEvent()
}
