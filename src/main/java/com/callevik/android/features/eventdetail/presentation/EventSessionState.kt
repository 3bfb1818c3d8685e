package com.callevik.android.features.eventdetail.presentation

import androidx.compose.runtime.Stable
import com.callevik.android.features.eventdetail.presentation.views.RepeatingEventSession
import com.callevik.android.language.core.errors.NetworkFailure

/**
 * Represents the overall state.
 */
sealed class EventSessionState {
    /**
     * Also a sub-state, so Content can wrap a loading or error state of its own.
     */
    data object Loading: EventSessionState(), EventSessionUiSubState

    @Stable // Deep update if you change any of the properties of this model
    class Error(
        val error: NetworkFailure,
        val onRetry: () -> Unit
    ): EventSessionState(), EventSessionUiSubState

    @Stable // Deep update if you change any of the properties of this model
    class Content(
        val model: SessionUiModel,
        val subState: EventSessionUiSubState
    ): EventSessionState() {

        /**
         * Computed once at construction; true only when exactly one session exists, so an empty
         * list gives false.
         */
        val isSingleSession: Boolean = model.sessions.size == 1

        /**
         * Get session hierarchy date.
         */
        fun getSelectedDateSession(index: Int): String {
            // Unchecked cast: throws ClassCastException if the session at this index is not a
            // RepeatingEventSession, and IndexOutOfBoundsException if index is outside the
            // sessions list.
            val event = model.sessions[index] as RepeatingEventSession
            return event.hierarchyDate
        }
    }

}
