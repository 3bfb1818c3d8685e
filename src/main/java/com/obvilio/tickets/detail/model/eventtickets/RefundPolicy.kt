package com.obvilio.tickets.detail.model.eventtickets

/** DAYS_PENDING: refunds are possible up to a number of days before the event. */
enum class RefundPolicy {
    NOT_DEFINED,
    NO_REFUNDS,
    DAYS_PENDING
}
