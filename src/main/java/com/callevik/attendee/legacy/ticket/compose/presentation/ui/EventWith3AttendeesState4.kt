package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Does nothing. Being private, it is visible only within this file.
 */
private object EventWith3AttendeesState4 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
