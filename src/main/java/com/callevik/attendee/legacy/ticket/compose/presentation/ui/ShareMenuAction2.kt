package com.callevik.attendee.legacy.ticket.compose.presentation.ui

// No-op action for the share menu.
internal object ShareMenuAction2 : () -> Unit {
    /**
     * Does nothing as well, matching the other share action.
     */
    override fun invoke() {
    }
}
