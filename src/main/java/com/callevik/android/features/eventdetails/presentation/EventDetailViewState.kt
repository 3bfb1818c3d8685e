/*
 * Models the four states the event detail screen can render: loading with a back callback, loaded
 * content, protected content that triggers a callback, or an error.
 */
package com.callevik.android.features.eventdetails.presentation

import com.callevik.android.shared.presentation.State

sealed class EventDetailViewState : State {

    class Loading(
        val onBackPressed: () -> Unit = {},
    ) : EventDetailViewState()

    class Content(
        val event: EventDetailUiModel,
        val increaseShareVisibility: Boolean = false
    ) : EventDetailViewState()

    class ProtectedContent(val onProtectedContentTriggered: () -> Unit) : EventDetailViewState()

    class Error(val error: EventErrorUiModel) : EventDetailViewState()
}
