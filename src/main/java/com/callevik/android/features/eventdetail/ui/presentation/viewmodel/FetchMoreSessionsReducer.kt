/*
 * Stateless reducer that gives the incoming view state to OnFetchMoreSessions as both oldState and
 * newState, changing none of its fields first.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.ui.presentation.EventDetailViewState

internal object FetchMoreSessionsReducer : (EventDetailViewState) -> EventDetailViewState {
    override fun invoke(oldState: EventDetailViewState): EventDetailViewState =
        OnFetchMoreSessions(
            oldState = oldState,
            newState = oldState
        )
}
