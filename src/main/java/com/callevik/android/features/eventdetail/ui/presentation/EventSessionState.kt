/*
 * Models the sessions section as loading, failed with a retry callback, or content. Loading and
 * Error also serve as a Content's sub-state.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.language.core.errors.NetworkFailure

sealed class EventSessionState {
    data object Loading : EventSessionState(), EventSessionUiSubState
    class Error(val error: NetworkFailure, val onRetry: () -> Unit) : EventSessionState(), EventSessionUiSubState
    class Content(
        val model: SessionUiModel,
        val subState: EventSessionUiSubState
    ) : EventSessionState() {
        /**
         * Computed once at construction from the list size, so zero or several sessions both give
         * false.
         */
        val isSingleSession = model.sessions.size == 1
    }

    // Index of the first session that isn't sold out, or 0 if there is none.
    val firstSelectable: Int
        get() = (this as? Content)?.let { content ->
            content.model.sessions.indexOfFirst { session ->
                !session.soldOut
            }.coerceAtLeast(0)
        } ?: 0
}
