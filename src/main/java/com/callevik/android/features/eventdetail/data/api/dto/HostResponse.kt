/*
 * Holds a host's name and image, both required non-null strings.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HostResponse(
    @param:Json(name = "name") val name: String,
    @param:Json(name = "image") val image: String
)
