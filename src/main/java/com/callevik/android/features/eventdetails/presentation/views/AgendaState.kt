/*
 * Agenda section state: loading, or content that either has an agenda url or has none.
 */
package com.callevik.android.features.eventdetails.presentation.views

sealed class AgendaState {
    object Loading : AgendaState()
    sealed class Content : AgendaState() {
        class HasAgenda(val url: String) : Content()
        object NoAgenda : Content()
    }
}
