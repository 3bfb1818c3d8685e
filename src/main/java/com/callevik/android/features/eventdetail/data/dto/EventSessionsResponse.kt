/*
 * Maps a JSON object with required pagination and events keys, exposing the events list as
 * sessions.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventSessionsResponse(
  @Json(name = "pagination") val pagination: Pagination,
  @Json(name = "events") val sessions: List<DestinationEventResponse>,
)
