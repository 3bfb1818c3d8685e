/*
 * Maps parking JSON strings to constants, with not_available mapped to NO. UNKNOWN has no @Json
 * name, so it matches its constant name.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ParkingResponse {
    @Json(name = "free")
    FREE,
    @Json(name = "paid")
    PAID,
    @Json(name = "not_available")
    NO,
    UNKNOWN
}
