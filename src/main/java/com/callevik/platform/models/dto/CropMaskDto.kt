package com.callevik.platform.models.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Mapping of API crop_mask object (nested into the ImageResource).
 * Renames the API's snake_case fields to camelCase
 */
@JsonClass(generateAdapter = true)
class CropMaskDto(
    @Json(name = "top_left") val topLeft: CropCoordinatesDto,
    @Json(name = "bottom_right") val bottomRight: CropCoordinatesDto?,
    @Json(name = "width") val width: Int?,
    @Json(name = "height") val height: Int?
)
