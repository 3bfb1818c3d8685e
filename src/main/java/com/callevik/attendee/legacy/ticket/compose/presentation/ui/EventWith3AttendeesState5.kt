package com.callevik.attendee.legacy.ticket.compose.presentation.ui

/**
 * Parameterless callback with an empty body. Repeated calls have no effect.
 */
private object EventWith3AttendeesState5 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
