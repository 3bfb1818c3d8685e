package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.EventSessionsError
import com.callevik.android.features.eventdetail.domain.model.EventSessionsParams
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailViewState
import com.callevik.android.features.eventdetail.ui.presentation.EventSessionState
import com.callevik.android.features.eventdetail.ui.presentation.SessionUiModel
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toUiModel

context(EventDetailViewState)
/**
 * Only Content changes; the other states come back as they are.
 */
internal fun EventDetailViewState.OnFetchMoreSessions(): EventDetailViewState {
    return when (this) {
        is EventDetailViewState.Loading -> this
        is EventDetailViewState.Error -> this
        is EventDetailViewState.ProtectedContent -> this
        is EventDetailViewState.Content -> {
            // Keeps the current sessions and marks only the paging request as Loading, so the list
            // stays on screen while more load.
            EventDetailViewState.Content(
                event.copy(
                    sessions = EventSessionState.Content(
                        model = event.sessions.model,
                        request = EventSessionState.Loading
                    )
                )
            )
        }
    }
}

/**
 * Merges a newly fetched page into the sessions already shown, keeping the existing entries after
 * the new ones.
 */
private operator fun SessionUiModel.plus(
    sessions: EventSessions,
    info: EventInfo,
    organizer: Organizer,
    venue: Venue?,
    events: (EventDetailEvents) -> Unit,
    effects: ((() -> EventDetailEffects)) -> Unit
): SessionUiModel {
    return when (sessions) {
        is EventSessions.Repeating -> {
            // A repeating page rebuilds the whole model from the new page, so the current sessions
            // and states are appended to keep them.
            val result = sessions.toUiModel(info, venue, organizer, events, effects)
            result.copy(
                sessions = result.sessions + this.sessions,
                states = result.states + this.states
            )
        }

        is EventSessions.Single -> {
            // A single page keeps the current model and only appends the new sessions, so the
            // existing states stay as they are.
            copy(
                sessions = this.sessions + sessions.toUiModel(info, venue, organizer, events, effects).sessions
            )
        }
    }
}

context(EventDetailViewState)
/**
 * Only Content changes; the sessions already shown stay, and the failure sits on the request
 * alone.
 */
internal fun EventDetailViewState.OnMoreSessionsErrorReceived(
    error: EventSessionsError,
    events: (EventDetailEvents) -> Unit
): EventDetailViewState {
    return when (this) {
        is EventDetailViewState.Loading -> this
        is EventDetailViewState.Error -> this
        is EventDetailViewState.ProtectedContent -> this
        is EventDetailViewState.Content -> {
            EventDetailViewState.Content(
                event.copy(
                    sessions = EventSessionState.Content(
                        model = event.sessions.model,
                        request = EventSessionState.Error(error = error.error) {
                            // The retry sends LoadMoreSessions again with the same series id and
                            // page that failed, so one tap retries that exact page.
                            events(
                                EventDetailEvents.LoadMoreSessions(
                                    params = EventSessionsParams(
                                        eventId = error.seriesId,
                                        nextPage = error.nextPage
                                    )
                                )
                            )
                        }
                    )
                )
            )
        }
    }
}
