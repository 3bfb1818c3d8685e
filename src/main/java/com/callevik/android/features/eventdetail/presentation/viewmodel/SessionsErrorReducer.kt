/*
 * Builds a state reducer that applies a sessions-loading error and wires in a callback that
 * forwards resulting events to the view model.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.EventSessionsError
import com.callevik.android.features.eventdetail.presentation.EventDetailViewState

private class SessionsErrorReducer(
    private val error: EventSessionsError,
    private val viewModel: EventDetailViewModel
) :
    Function1<EventDetailViewState,EventDetailViewState> {
    override fun invoke(state: EventDetailViewState): EventDetailViewState {
        // Passes the incoming state twice and builds a fresh event reference on each call.
        return OnMoreSessionsErrorReceived(state, state, error, SessionsErrorEventReference(viewModel))
    }
}
