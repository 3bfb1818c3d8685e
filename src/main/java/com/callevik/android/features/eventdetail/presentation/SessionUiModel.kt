/*
 * Builds the paged session list for a repeating event: each page is mapped to a SessionUiModel and
 * appended to what is already shown, and the surrounding EventSessionState moves between Content
 * and Loading.
 */
package com.callevik.android.features.eventdetail.presentation

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.presentation.mapper.toUiModel
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetail.presentation.views.RepeatingEventSession

data class SessionUiModel(
    val sessions: List<RepeatingEventSession>,
    val states: List<UpdatableUiStates>,
    val listeners: SessionUiModelListeners = SessionUiModelListeners()
) {
    /**
     * Concatenates sessions and states in order and keeps only the newer listeners, dropping this
     * model's; 3 sessions plus 2 gives 5.
     */
    operator fun plus(newSessions: SessionUiModel) =
        SessionUiModel(
            sessions + newSessions.sessions,
            states + newSessions.states,
            newSessions.listeners
        )
}

/**
 * A state that is not Content starts from an empty model, so earlier pages survive only inside
 * Content.
 */
fun EventSessionState.plus(
    sessions: EventSessions,
    info: EventInfo,
    venue: Venue,
    events: (EventDetailEvents) -> Unit,
    effects: ((() -> EventDetailEffects)) -> Unit
) =
    EventSessionState.Content(
        model = when (this) {
            is EventSessionState.Content -> model
            else -> SessionUiModel(emptyList(), emptyList(), SessionUiModelListeners())
        } + sessions.toUiModel(info, venue, events, effects),
        state = when {
            // Stays Loading while another page exists; the last page settles on Idle.
            sessions.hasNextPage -> EventSessionState.Loading
            else -> Idle
        }
    )

/**
 * Content keeps its sessions and only marks its inner state Loading.
 */
fun EventSessionState.onLoading(): EventSessionState = when (this) {
    is EventSessionState.Content -> EventSessionState.Content(model, EventSessionState.Loading)
    else -> EventSessionState.Loading
}
