/*
 * Holds a resource's absolute and relative URL strings; Moshi generates its adapter from these
 * keys.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResourceUrlDto(
    @Json(name = "absolute") val absolute: String,
    @Json(name = "relative") val relative: String
)
