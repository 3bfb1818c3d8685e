package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Localized display name. Only the `display_name` string is parsed, and it is optional
 * on the wire.
 */
@JsonClass(generateAdapter = true)
class LocalizedDisplayNameDto(
    @Json(name = "display_name") val displayName: String? = null,
)
