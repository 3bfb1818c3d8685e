package com.callevik.attendee.legacy.ticket.compose.presentation.ui

// No-op action for the share menu.
internal object ShareMenuAction1 : () -> Unit {
    /**
     * Does nothing, so selecting this share action has no effect.
     */
    override fun invoke() {
    }
}
