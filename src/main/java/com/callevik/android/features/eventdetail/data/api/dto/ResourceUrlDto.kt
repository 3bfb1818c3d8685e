/*
 * Pairs an absolute and a relative form of one resource URL; both are required strings.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResourceUrlDto(
    @Json(name = "absolute") val absolute: String,
    @Json(name = "relative") val relative: String
)
