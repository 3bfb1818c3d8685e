/*
 * A sealed hierarchy of agenda states, where only HasAgenda carries a URL.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

sealed class AgendaState {
    sealed class Content: AgendaState() {
        class HasAgenda(val url: String) : Content()
        object NoAgenda : Content()
    }
    object Loading: AgendaState()
}
