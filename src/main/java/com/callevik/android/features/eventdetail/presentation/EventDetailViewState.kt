/*
 * Screen-level states of event detail: loading, error, content or protected content, each carrying
 * the model or callback the view needs.
 */
package com.callevik.android.features.eventdetail.presentation

import com.callevik.android.shared.presentation.State

sealed class EventDetailViewState : State {
    class Loading(val onBackPressed: () -> Unit = {}) : EventDetailViewState()
    class Error(val error: EventErrorUiModel) : EventDetailViewState()
    class Content(val event: EventDetailUiModel) : EventDetailViewState()
    class ProtectedContent(val onProtectedContentTriggered: () -> Unit) : EventDetailViewState()
}
