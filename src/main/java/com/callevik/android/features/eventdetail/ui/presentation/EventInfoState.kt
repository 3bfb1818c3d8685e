/*
 * Event info section is either loading or holds a ready EventInfoUI.
 */
package com.callevik.android.features.eventdetail.ui.presentation

sealed class EventInfoState {
    object Loading : EventInfoState()
    class Content(val eventInfo: EventInfoUI) : EventInfoState()
}
