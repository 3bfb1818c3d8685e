/*
 * Holds the refund form values once validated; message may be null, and refundMethod defaults to
 * null.
 */
package com.callevik.attendee.refund

import com.callevik.models.refund.RefundRequest

data class RefundForm(
    val name: String,
    val email: String,
    val reason: RefundRequest.RefundRequestReason,
    val message: String?,
    val refundMethod: RefundRequest.RefundMethod? = null
)
