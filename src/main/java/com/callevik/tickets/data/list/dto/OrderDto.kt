/*
 * One order as the server returns it, with its costs, buyer, status, event, attendees and any
 * refund request; lastUpdated falls back to the creation time when the change time is null.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key costs maps to charges and changed maps to updated; attendees is null when its key
 * is missing, so callers must handle an absent list.
 */
@JsonClass(generateAdapter = true)
class OrderDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "costs")
    val charges: ChargeDto,
    @Json(name = "name")
    val name: String,
    @Json(name = "created")
    val created: String,
    @Json(name = "changed")
    val updated: String?,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "status")
    val status: OrderStatusDto,
    @Json(name = "is_pending_order_form")
    val pendingAnswers: Boolean?,
    @Json(name = "event_id")
    val eventId: String,
    @Json(name = "attendees")
    val attendees: List<AttendeeDto>? = null,
    @Json(name = "event")
    val event: EventDto,
    @Json(name = "refund_requests")
    val refund: RefundRequestDto?,
) {
    /** When the order last changed; an order never changed counts from its creation. */
    val lastUpdated: String get() = updated ?: created
}
