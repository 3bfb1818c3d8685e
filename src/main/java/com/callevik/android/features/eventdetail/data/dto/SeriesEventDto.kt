/*
 * Pairs an optional series id from the key "id" with required counts from the key "counts".
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class SeriesEventDto(@Json(name = "id") val seriesId: String?,
                              @Json(name = "counts") val seriesCount: SeriesCountsDto)
