/*
 * Holds the ticket price range and availability flags read from camelCase JSON keys. Every
 * property is nullable, so any key may be missing, unlike TicketAvailabilityDto, where is_free is
 * required.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TicketAvailabilityResponse(
    @Json(name = "minimumTicketPrice") val minimumTicketPrice: PriceDto?,
    @Json(name = "maximumTicketPrice") val maximumTicketPrice: PriceDto?,
    @Json(name = "hasAvailableTickets") val hasAvailableTickets: Boolean?,
    @Json(name = "isSoldOut") val isSoldOut: Boolean?,
    @Json(name = "useAllInPrice") val useAllInPrice: Boolean?,
    @Json(name = "showWaitList") val showWaitList: Boolean?
)
