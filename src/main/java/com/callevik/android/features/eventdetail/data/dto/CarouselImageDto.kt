package com.callevik.android.features.eventdetail.data.dto

import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for an image inside a "carousel" module in structured content.
 */
@JsonClass(generateAdapter = true)
class CarouselImageDto(
    @Json(name = "image") val image: ImageResourceDto
)
