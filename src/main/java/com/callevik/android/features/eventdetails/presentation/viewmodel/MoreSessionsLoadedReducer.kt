/*
 * Captures a loaded sessions value and, when applied to a view state, has the view model compute
 * the next state.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.presentation.EventDetailViewState

internal class MoreSessionsLoadedReducer(
    private val sessions: EventSessions,
    model: EventDetailViewModel
) : (EventDetailViewState) -> EventDetailViewState {
    private val model = model
    override fun invoke(state: EventDetailViewState): EventDetailViewState {
        // The view model's own event and effect methods go to onMoreSessionsLoaded as callbacks,
        // alongside the current state and captured sessions.
        return model.onMoreSessionsLoaded(state, sessions, model::event, model::effect)
    }
}
