/*
 * Holds the refund form's inputs: name, email and reason, plus an optional message and refund
 * method.
 */
package com.callevik.attendee.legacy.refund

import com.callevik.legacy.models.refund.RefundRequest

data class RefundForm(
        val name: String,
        val email: String,
        val reason: RefundRequest.RefundRequestReason,
        val message: String?,
        val refundMethod: RefundRequest.RefundMethod?
)
