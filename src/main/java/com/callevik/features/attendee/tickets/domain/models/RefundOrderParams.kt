package com.callevik.features.attendee.tickets.domain.models

/** A refund request for a whole order: who asks, why, and how the money goes back. */
class RefundOrderParams(
    val eventId: String,
    val orderId: String,
    val name: String,
    val email: String,
    val message: String,
    val reasonId: Reason,
    val refundMethod: RefundMethod,
)
