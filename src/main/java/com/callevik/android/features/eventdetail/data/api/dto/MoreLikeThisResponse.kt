package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wire shape for the similar-events response: event summaries in `events: [...]` plus
 * a `pagination` block.
 */
@JsonClass(generateAdapter = true)
class MoreLikeThisResponse(
    @Json(name = "pagination") val pagination: Pagination,
    @Json(name = "events") val events: List<DestinationEventResponse>,
)
