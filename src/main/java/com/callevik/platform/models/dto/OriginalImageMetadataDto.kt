package com.callevik.platform.models.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The uncropped image: its address and size in pixels. */
@JsonClass(generateAdapter = true)
class OriginalImageMetadataDto(
    @Json(name = "url") val url: String?,
    @Json(name = "width") val width: Int?,
    @Json(name = "height") val height: Int?,
)
