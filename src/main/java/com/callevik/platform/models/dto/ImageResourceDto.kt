package com.callevik.platform.models.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Mapping of the API image resource object.
 * Renames the API's snake_case fields to camelCase
 */
@JsonClass(generateAdapter = true)
class ImageResourceDto(
    @Json(name = "id") val id: String,
    @Json(name = "url") val url: String,
    @Json(name = "edge_color") val edgeColor: String?,
    @Json(name = "aspect_ratio") val aspectRatio: Float?,
    @Json(name = "crop_mask") val cropMask: CropMaskDto?,
    @Json(name = "original") val originalImageMetadata: OriginalImageMetadataDto?,
)
