/*
 * Wire shape of a paged sessions reply: the JSON key "events" fills the sessions list, next to its
 * pagination block.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class EventSessionsResponse(
    @Json(name = "pagination")
    val pagination: Pagination,
    @Json(name = "events")
    val sessions: List<DestinationEventResponse>,
)
