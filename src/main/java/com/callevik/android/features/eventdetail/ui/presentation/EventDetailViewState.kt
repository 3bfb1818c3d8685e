/*
 * Top-level screen state: loading with a back callback, content, an error model, or protected
 * content exposing a trigger callback.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.shared.presentation.State

sealed class EventDetailViewState : State {
    class Loading(val onBackPressed: () -> Unit = {}) : EventDetailViewState()
    class Content(val event: EventDetailUiModel) : EventDetailViewState()
    class Error(val error: EventErrorUiModel) : EventDetailViewState()
    class ProtectedContent(val onProtectedContentTriggered: () -> Unit) : EventDetailViewState()
}
