/*
 * Event info is either loading or ready with its EventInfoUI content.
 */
package com.callevik.android.features.eventdetail.presentation

sealed class EventInfoState {
    class Content(val eventInfo: EventInfoUI) : EventInfoState()
    object Loading : EventInfoState()
}
