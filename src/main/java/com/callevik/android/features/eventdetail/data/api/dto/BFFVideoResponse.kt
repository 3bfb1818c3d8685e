/*
 * Holds the video URL and thumbnail, both nullable, read from a JSON object via Moshi.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BFFVideoResponse(
    @Json(name = "url")
    val url: String?,
    @Json(name = "thumbnail")
    val thumbnail: String?,
)
