/*
 * Response holding required pagination and a list of events; with generateAdapter true, Moshi uses
 * MoreLikeThisResponseJsonAdapter.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.callevik.android.network.responses.Pagination
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MoreLikeThisResponse(
    @Json(name = "pagination")
    val pagination: Pagination,
    @Json(name = "events")
    val events: List<DestinationEventResponse>
)
