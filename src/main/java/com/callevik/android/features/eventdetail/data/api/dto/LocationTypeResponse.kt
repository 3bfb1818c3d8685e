package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wire enum for the API's location type tokens.
 */
@JsonClass(generateAdapter = false)
enum class LocationTypeResponse {
    /**
     * Each wire token maps to one constant; a token with no match is not turned into UNKNOWN by
     * this enum alone.
     */
    @Json(name = "online")
    ONLINE,

    @Json(name = "in_person")
    IN_PERSON,

    @Json(name = "to_be_announced")
    TO_BE_ANNOUNCED,

    /** Placeholder for tokens not listed above. */
    UNKNOWN,
}
