/*
 * Models event info as either loading or content carrying an EventInfoUI.
 */
package com.callevik.android.features.eventdetails.presentation

sealed class EventInfoState {
    object Loading : EventInfoState()
    class Content(val eventInfo: EventInfoUI) : EventInfoState()
}
