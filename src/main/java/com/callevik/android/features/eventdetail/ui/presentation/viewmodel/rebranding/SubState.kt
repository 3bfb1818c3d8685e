/*
 * Tracks the progress of a sessions state; only Loading makes DetailSessionsComponent.loading
 * return true.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.language.core.errors.NetworkFailure

sealed class SubState {
    data object Idle : SubState()
    data object Loading : SubState()
    data object Deactivated : SubState()
    /**
     * The failure stays private, so outside code can only tell that an error happened.
     */
    class Error(private val error: NetworkFailure) : SubState()
}
