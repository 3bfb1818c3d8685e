/*
 * Message kinds mapped to default, canonical and custom; UNKNOWN keeps its constant name as JSON.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MessageTypeDto {
    @Json(name = "default")
    DEFAULT,

    @Json(name = "canonical")
    CANONICAL,

    @Json(name = "custom")
    CUSTOM,

    UNKNOWN
}
