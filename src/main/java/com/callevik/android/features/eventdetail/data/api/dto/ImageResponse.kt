/*
 * Holds an image's id and three URL strings, all required and non-null, under JSON keys identical
 * to the property names.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageResponse(
    @param:Json(name = "id") val id: String,
    @param:Json(name = "originalUrl") val originalUrl: String,
    @param:Json(name = "square1080Url") val square1080Url: String,
    @param:Json(name = "landscape1080Url") val landscape1080Url: String
)
