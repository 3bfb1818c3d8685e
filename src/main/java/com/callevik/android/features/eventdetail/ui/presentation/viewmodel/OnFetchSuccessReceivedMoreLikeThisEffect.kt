/*
 * Builds a FetchMoreLikeThis effect whose PromotedParams come from the captured event's
 * first-session venue, its title and its summary.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.ui.presentation.PromotedParams

class OnFetchSuccessReceivedMoreLikeThisEffect(private val event: Event) : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects {
        // ifEmpty turns a zero-length venue id into null. An id made only of spaces is not empty,
        // so it passes through unchanged.
        val venueId = event.sessions.first.venue.id.ifEmpty { null }
        return EventDetailEffects.FetchMoreLikeThis(
            params = PromotedParams(
                venueId,
                event.info.title,
                event.info.summary,
            ),
        )
    }
}
