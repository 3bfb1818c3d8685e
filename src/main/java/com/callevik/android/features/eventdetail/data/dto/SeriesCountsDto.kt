/*
 * Carries an optional count read from the JSON key "current_future"; if the key is absent or null,
 * the count is null.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SeriesCountsDto(
    @Json(name = "current_future") val currentFuture: Int?
)
