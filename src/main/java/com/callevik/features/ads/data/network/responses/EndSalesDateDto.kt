/*
 * Holds three strings read from JSON under the keys utc, timezone and local, all required and
 * non-null.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EndSalesDateDto(
    @Json(name = "utc")
    val utc: String,
    @Json(name = "timezone")
    val timezone: String,
    @Json(name = "local")
    val local: String,
)
