package com.obvilio.tickets.list.models

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private val UtcDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")

/**
 * The orders a person holds for one event (id is the event id): its tickets, the orders with
 * pending questions and the refund requests keyed by order id.
 * startDateText and endDateText are the event's local times with their offset (ISO).
 */
data class Order(
    val id: String,
    val lastUpdated: String,
    val startDateText: String,
    val endDateText: String?,
    val pending: Set<String>,
    val event: Event,
    val tickets: List<Ticket>,
    val refunds: Map<String, Request>,
) {
    val startDate: String get() = startDateText

    val endDate: String? get() = endDateText

    /** The start as a UTC time (yyyy-MM-ddTHH:mm:ssZ), which sorts and compares as text. */
    val date: String
        get() = OffsetDateTime.parse(startDateText).withOffsetSameInstant(ZoneOffset.UTC).format(UtcDateFormat)

    operator fun plus(order: Order): Order = merge(order)

    /** The same orders with the given order's questions answered. */
    fun answer(order: String): Order = copy(pending = pending - order)
}
