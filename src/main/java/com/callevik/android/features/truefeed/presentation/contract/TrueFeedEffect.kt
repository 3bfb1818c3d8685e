/*
 * Defines the one-off effects the TrueFeed presentation layer can emit, as cases of one sealed
 * class implementing Effect, so a `when` over TrueFeedEffect can cover every case without an else
 * branch. Cases without data are singleton objects. The others are data classes carrying the id,
 * URL, search parameters, location or model their handler needs.
 */
package com.callevik.android.features.truefeed.presentation.contract

import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.android.features.truefeed.domain.model.common.TrueFeedUserSelectedLocation
import com.callevik.android.shared.presentation.Effect
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.android.ui.cards.models.EventCardModel

internal sealed class TrueFeedEffect : Effect {
    object ScrollToTopOfTrueFeed : TrueFeedEffect()

    data class NavigateToCollection(val collectionId: String) : TrueFeedEffect()

    object NavigateToUserInterests : TrueFeedEffect()

    object NavigateToLogInForUserInterests : TrueFeedEffect()

    object NavigateToLocationPicker : TrueFeedEffect()

    data class NavigateToEventDetail(
        val eventId: String,
    ) : TrueFeedEffect()

    data class NavigateToOrganizerDetails(
        val organizerId: String,
    ) : TrueFeedEffect()

    data class NavigateToSearchResults(
        val params: SearchParams,
        val startOnSearchBar: Boolean,
    ) : TrueFeedEffect()

    /**
     * The constructor is protected and a data class is final, so only code inside this class can
     * call it directly.
     */
    data class LocationChanged protected constructor(
        val location: TrueFeedUserSelectedLocation,
    ) : TrueFeedEffect()

    data class NavigateToUrl(
        val url: String,
    ) : TrueFeedEffect()

    data class ShowEventShareSheet(
        val event: ShareableEvent,
    ) : TrueFeedEffect()

    data class ShowDislikeEventConfirmation(
        val event: EventCardModel,
    ) : TrueFeedEffect()

    /**
     * Unlike ShowDislikeEventConfirmation, this carries no event, so every emission is the same
     * shared instance.
     */
    object ShowDislikeEventSnackbar : TrueFeedEffect()
}
