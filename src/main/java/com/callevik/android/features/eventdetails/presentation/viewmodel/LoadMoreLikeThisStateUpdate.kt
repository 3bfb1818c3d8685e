/*
 * Applies a loaded batch of more-like-this events to the current view state through the view
 * model's onMoreLikeThisLoaded.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetails.presentation.EventDetailViewState

internal class LoadMoreLikeThisStateUpdate(
    private val model: EventDetailViewModel,
    private val events: MoreLikeThisEvents,
) : (EventDetailViewState) -> EventDetailViewState {
    /**
     * Builds new forwarders on every call, so events and effects raised during the update reach
     * this same model.
     */
    override fun invoke(state: EventDetailViewState): EventDetailViewState = model.onMoreLikeThisLoaded(
        lastState = state,
        moreLikeThisEvents = events,
        event = LoadMoreLikeThisEventForwarder(model),
        effect = LoadMoreLikeThisEffectForwarder(model),
    )
}
