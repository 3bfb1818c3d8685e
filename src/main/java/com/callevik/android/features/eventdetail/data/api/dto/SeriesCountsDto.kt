/*
 * Holds an optional count read from current_future; null when the key is absent or null.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SeriesCountsDto(
    @Json(name = "current_future")
    val currentFuture: Int?
)
