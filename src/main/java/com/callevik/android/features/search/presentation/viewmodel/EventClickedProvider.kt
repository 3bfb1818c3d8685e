/*
 * Chooses where an event click leads: a web view with the card's name and tickets URL for an
 * externally promoted card when third-party ad redirects are enabled, otherwise the listing screen
 * for the event's id.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchEffect
import com.callevik.android.features.search.presentation.model.contract.SearchEvent
import com.callevik.android.ui.cards.models.EventCardModel

internal class EventClickedProvider(
    private val thirdPartyAdsRedirectEnabled: Boolean,
    private val eventCardModel: EventCardModel?,
    private val event: SearchEvent.EventClicked
) : () -> SearchEffect {
    override fun invoke(): SearchEffect {
        // A null card model makes the ?. check yield null, which does not equal true, so the click
        // falls through to the listing screen.
        return if (thirdPartyAdsRedirectEnabled &&
            eventCardModel?.isPromotedExternal == true
        ) {
            // The card model is smart-cast to non-null here because the condition above proved it.
            SearchEffect.NavigateToWebViewScreen(
                title = eventCardModel.eventName,
                url = eventCardModel.ticketsUrl
            )
        } else {
            SearchEffect.NavigateToListingScreen(event.eventId)
        }
    }
}
