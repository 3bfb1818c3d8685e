package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * No-op with no parameters. It is private to this file.
 */
private object EventWith3AttendeesState9 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
