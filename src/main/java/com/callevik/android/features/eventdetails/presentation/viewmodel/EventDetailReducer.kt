package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.features.eventdetails.domain.model.EventInfo
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.Venue
import com.callevik.android.features.eventdetails.presentation.SessionUiModel
import com.callevik.android.features.eventdetails.presentation.mapper.toUiModel

// Single sessions are appended; repeating sessions and their states are prepended.
internal operator fun SessionUiModel.plus(
    sessions: EventSessions,
    info: EventInfo,
    venue: Venue,
    events: (EventDetailEvents) -> Unit,
    effects: (() -> EventDetailEffects) -> Unit,
): SessionUiModel = when (sessions) {
    is EventSessions.Single -> copy(
        sessions = this.sessions + sessions.toUiModel(info, venue, events, effects).sessions,
    )

    is EventSessions.Repeating -> {
        // A repeating page is mapped on its own first; its copy then keeps that page's other
        // fields and places the existing sessions and states after the new ones.
        val mappedSessions = sessions.toUiModel(info, venue, events, effects)
        mappedSessions.copy(
            sessions = mappedSessions.sessions + this.sessions,
            states = mappedSessions.states + this.states,
        )
    }
}
