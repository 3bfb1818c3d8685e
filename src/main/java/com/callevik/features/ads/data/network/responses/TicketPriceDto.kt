/*
 * Holds one price as a display string, a currency string and an Int value, all three keys
 * required.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TicketPriceDto
(
    @Json(name = "display") val display: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "value") val value: Int,
)
