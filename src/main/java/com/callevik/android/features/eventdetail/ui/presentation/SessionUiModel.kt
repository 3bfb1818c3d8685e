/*
 * Pairs repeating-event sessions with UI states and a listener bundle.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.views.RepeatingEventSession

data class SessionUiModel(
    val sessions: List<RepeatingEventSession>,
    val states: List<UpdatableUiStates>,
    val listeners: SessionUiModelListeners = SessionUiModelListeners()
) {
    /**
     * Appends the argument's sessions and states after these, so 3 + 2 give 5; its listeners
     * replace these.
     */
    fun plus(newSessions: SessionUiModel): SessionUiModel =
        SessionUiModel(
            sessions = sessions + newSessions.sessions,
            states = states + newSessions.states,
            listeners = newSessions.listeners
        )
}
