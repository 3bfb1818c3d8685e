/*
 * Builds the next EventSessionState as pages of sessions arrive: plus appends a mapped page and
 * records whether more are expected, while onLoading marks a load in progress without dropping
 * sessions already shown.
 */
@file:JvmName("SessionUiModelKt")

package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toUiModel
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

@Suppress("LongParameterList")
fun EventSessionState.plus(
    sessions: EventSessions,
    info: EventInfo,
    organizer: Organizer,
    venue: Venue,
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): EventSessionState.Content {
    // Only Content carries sessions, so from any other state the page starts from an empty model.
    val currentSessions = (this as? EventSessionState.Content)?.model
        ?: SessionUiModel(emptyList(), emptyList(), listeners = SessionUiModelListeners())

    val newSessions = currentSessions.plus(
        sessions.toUiModel(
            info, venue, organizer, events, effects
        )
    )

    // Loading when the page reports a next one, otherwise Idle.
    val newState = if (sessions.hasNextPage) EventSessionState.Loading else Idle

    return EventSessionState.Content(newSessions, newState)
}

fun EventSessionState.onLoading(): EventSessionState =
    if (this is EventSessionState.Content) {
        // Keeps the loaded model and only swaps its inner state to Loading.
        EventSessionState.Content(this.model, EventSessionState.Loading)
    } else {
        EventSessionState.Loading
    }
