/*
 * Stateless reducer that passes the current state as both arguments of OnFetchMoreSessions and
 * returns its result.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.presentation.EventDetailViewState

internal object FetchMoreSessionsReducer : (EventDetailViewState) -> EventDetailViewState {
    override operator fun invoke(
        state: EventDetailViewState
    ): EventDetailViewState = OnFetchMoreSessions(state, state)
}
