package com.callevik.features.attendee.tickets.domain.models

/** The free order to cancel and the event it belongs to. */
class CancelFreeOrderParams(
    val eventId: String,
    val orderId: String,
) {
    val event: String get() = eventId

    val order: String get() = orderId
}
