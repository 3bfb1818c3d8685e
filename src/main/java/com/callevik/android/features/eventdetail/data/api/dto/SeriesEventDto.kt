/*
 * Links a series id, which may be null, to its required counts object, which is stored under
 * different Kotlin names than the JSON keys.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SeriesEventDto(
    @Json(name = "id")
    val seriesId: String?,
    @Json(name = "counts")
    val seriesCount: SeriesCountsDto
)
