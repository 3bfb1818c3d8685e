package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for the data in a "carousel" module in structured content.
 */
@JsonClass(generateAdapter = true)
class CarouselDataDto(
    @Json(name = "slides") val slides: List<CarouselImageDto>
)
