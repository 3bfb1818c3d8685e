/*
 * Maps the current EventDetailViewState to a new one for paging extra event sessions. Loading,
 * Error and ProtectedContent pass through unchanged, and only Content is rebuilt. Starting a page
 * load keeps the session model already shown and sets its sub-state to Loading. A failed page sets
 * the sub-state to an error whose retry callback sends LoadMoreSessions back through the events
 * callback. The private plus helper merges a newly fetched page into the existing SessionUiModel.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventSessionsError
import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.presentation.EventDetailViewState
import com.callevik.android.features.eventdetail.presentation.EventSessionState
import com.callevik.android.features.eventdetail.presentation.SessionUiModel
import com.callevik.android.features.eventdetail.presentation.mapper.toUiModel

context(EventDetailViewState)
/**
 * Keeping the existing model means the sessions already on screen stay visible while the next page
 * loads.
 */
internal fun EventDetailViewState.OnFetchMoreSessions(): EventDetailViewState = when (this) {
    is EventDetailViewState.ProtectedContent,
    is EventDetailViewState.Loading,
    is EventDetailViewState.Error -> this

    is EventDetailViewState.Content -> EventDetailViewState.Content(
        event = this.event.copy(
            sessions = EventSessionState.Content(
                model = this.event.sessions.model,
                subState = EventSessionState.Loading
            )
        )
    )
}

context(EventDetailViewState)
/**
 * The retry lambda captures seriesId and nextPage from the error, so a retry asks again for the
 * same page that failed, not the first page.
 */
internal fun EventDetailViewState.OnMoreSessionsErrorReceived(
    error: EventSessionsError,
    events: (EventDetailEvents) -> Unit
): EventDetailViewState = when (this) {
    is EventDetailViewState.Loading,
    is EventDetailViewState.ProtectedContent,
    is EventDetailViewState.Error -> this

    is EventDetailViewState.Content -> EventDetailViewState.Content(
        event = this.event.copy(
            sessions = EventSessionState.Content(
                model = this.event.sessions.model,
                subState = EventSessionState.Error(
                    error = error.error,
                    onRetry = {
                        events(
                            EventDetailEvents.LoadMoreSessions(
                                params = EventSessionsParams(
                                    seriesId = error.seriesId,
                                    nextPage = error.nextPage
                                )
                            )
                        )
                    }
                )
            )
        )
    )
}

// Single sessions are appended after the existing ones; repeating sessions go first, with their states.
private fun SessionUiModel.plus(
    sessions: EventSessions,
    info: EventInfo,
    venue: Venue,
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit
) = when (sessions) {
    is EventSessions.Single -> copy(
        sessions = this.sessions + sessions.toUiModel(info, venue, events, effects).sessions
    )

    is EventSessions.Repeating -> sessions.toUiModel(info, venue, events, effects).let {
        // Here the result is copied from the new page's model, so its other fields come from the
        // new page. For example, existing [A, B] plus repeating [C] gives [C, A, B], while single
        // [C] gives [A, B, C].
        it.copy(sessions = it.sessions + this.sessions, states = it.states + this.states)
    }
}
