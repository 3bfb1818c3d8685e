/*
 * Holds ticket availability: optional price bounds as PriceDto, plus boolean flags.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only isFree is non-nullable, so a missing "is_free" would fail parsing, while the other keys may
 * be absent.
 */
@JsonClass(generateAdapter = true)
internal class TicketAvailabilityDto(
        @Json(name = "minimum_ticket_price") val minimumTicketPrice: PriceDto?,
        @Json(name = "maximum_ticket_price") val maximumTicketPrice: PriceDto?,
        @Json(name = "is_sold_out") val isSoldOut: Boolean?,
        @Json(name = "has_available_tickets") val hasAvailableTickets: Boolean?,
        @Json(name = "is_free") val isFree: Boolean,
        @Json(name = "has_bogo_tickets") val isBogoTickets: Boolean?,
)
