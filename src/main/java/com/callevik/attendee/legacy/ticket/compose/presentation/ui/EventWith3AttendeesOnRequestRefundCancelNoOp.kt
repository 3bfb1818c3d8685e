/*
 * A private singleton callback taking a String and a Boolean, both ignored.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

private object EventWith3AttendeesOnRequestRefundCancelNoOp : (String, Boolean) -> Unit {
    override fun invoke(value: String, flag: Boolean) {
        // no-op
    }
}
