/*
 * Four data-free singleton states for the sessions area, so callers branch on type alone.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

sealed class SessionsSubState {
    data object Idle : SessionsSubState()
    data object Loading : SessionsSubState()
    data object Error : SessionsSubState()
    data object Deactivated : SessionsSubState()
}
