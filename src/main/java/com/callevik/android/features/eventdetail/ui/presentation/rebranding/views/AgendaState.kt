/*
 * Models the agenda section as tracks plus listeners. A single day wraps its sessions in one track
 * with an empty-string first argument. Multiple days pass their tracks through unchanged. Loading
 * and no-agenda states carry no tracks and no-op listeners.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.ui.Placeholder

sealed class AgendaState(
    val agenda: List<Track>,
    val listeners: AgendaListeners
) {
    class SingleDay internal constructor(
        sessions: List<Session>,
        listeners: AgendaListeners
    ) : AgendaState(listOf(Track("", sessions)), listeners)

    class MultipleDays internal constructor(
        agenda: List<Track>,
        listeners: AgendaListeners
    ) : AgendaState(agenda, listeners)

    data object Loading : AgendaState(emptyList(), AgendaListeners()), Placeholder

    data object NoAgenda : AgendaState(emptyList(), AgendaListeners())
}
