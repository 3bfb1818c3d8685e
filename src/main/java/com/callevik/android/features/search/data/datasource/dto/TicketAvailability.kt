/*
 * Carries three optional ticket flags; each stays null when the JSON omits it or sends null.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketAvailability(
    @Json(name = "has_available_tickets") val hasAvailableTickets: Boolean?,
    @Json(name = "is_free") val isFree: Boolean?,
    @Json(name = "is_sold_out") val isSoldOut: Boolean?,
)
