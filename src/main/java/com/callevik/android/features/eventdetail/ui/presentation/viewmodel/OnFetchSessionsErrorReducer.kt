/*
 * Updates the view state when fetching more sessions fails. It hands the work to
 * OnMoreSessionsErrorReceived, passing the incoming state twice, the captured error and an event
 * sender bound to the view model.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.EventSessionsError
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailViewState

class OnFetchSessionsErrorReducer(
    private val error: EventSessionsError,
    model: EventDetailViewModel,
) : (EventDetailViewState) -> EventDetailViewState {

    /**
     * Built once per reducer, so every invoke shares the same forwarder.
     */
    private val event = OnFetchSessionsErrorEventRef(model)

    override fun invoke(state: EventDetailViewState): EventDetailViewState =
        OnMoreSessionsErrorReceived(state, state, error, event)
}
