/*
 * Builds a fetch-more-like-this effect for a loaded event, using the given place id together with
 * the event's title and summary.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.presentation.PromotedParams

internal class EventDetailViewModelOnFetchSuccessReceived6(
    private val placeId: String,
    private val event: Event,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.FetchMoreLikeThis(
            params = PromotedParams(
                placeId,
                event.info.title,
                event.info.summary,
            ),
        )
}
