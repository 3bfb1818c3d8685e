/*
 * One page of events from the server; both the pagination and the event list may be null.
 */
package com.callevik.tickets.data.list.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventsResponseDto(
    @Json(name = "pagination")
    val pagination: Pagination?,
    @Json(name = "events")
    val events: List<EventDto>?,
)
