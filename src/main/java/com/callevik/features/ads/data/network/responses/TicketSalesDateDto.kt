/*
 * Holds a sales date as timezone, local and utc strings under JSON keys of the same names.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TicketSalesDateDto(
    @Json(name = "timezone") val timezone: String,
    @Json(name = "local") val local: String,
    @Json(name = "utc") val utc: String,
)
