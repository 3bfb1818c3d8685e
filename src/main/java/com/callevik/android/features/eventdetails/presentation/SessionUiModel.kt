/*
 * Groups a list of sessions, a list of UI states and a more-sessions callback that defaults to a
 * no-op.
 */
package com.callevik.android.features.eventdetails.presentation

import com.callevik.android.features.eventdetails.presentation.views.RepeatingEventSession

data class SessionUiModel(
    val sessions: List<RepeatingEventSession>,
    val states: List<UpdatableUiStates>,
    val onMoreSessionsRequest: () -> Unit = {}
)
