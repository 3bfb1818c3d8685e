/*
 * Maps sales status strings to constants; UNKNOWN has no @Json name, so Moshi matches and writes
 * it as the literal "UNKNOWN".
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SalesStatusDto {
    @Json(name = "on_sale")
    ON_SALE,
    @Json(name = "not_yet_on_sale")
    NOT_YET_ON_SALE,
    @Json(name = "sales_ended")
    SALES_ENDED,
    @Json(name = "sold_out")
    SOLD_OUT,
    @Json(name = "unavailable")
    UNAVAILABLE,
    UNKNOWN
}
