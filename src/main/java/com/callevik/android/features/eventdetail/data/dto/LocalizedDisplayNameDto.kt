/*
 * Wraps an optional display name read from display_name, defaulting to null.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocalizedDisplayNameDto(
    @Json(name = "display_name")
    val displayName: String? = null,
)
