package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Enum mapping `message.type` tokens. Wire tokens use single-word lowercase.
 */
@JsonClass(generateAdapter = false)
enum class MessageTypeDto {
    /**
     * Lowercase wire names; matching is exact, so "Default" would not map to DEFAULT.
     */
    @Json(name = "default")
    DEFAULT,

    @Json(name = "canonical")
    CANONICAL,

    @Json(name = "custom")
    CUSTOM,

    /** Placeholder for tokens not enumerated above. */
    UNKNOWN,
}
