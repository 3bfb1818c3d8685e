/*
 * Holds two required, non-null strings read from the JSON keys sales_status and currency.
 */
package com.callevik.features.ads.data.network.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EventSalesStatusDto(
    @Json(name = "sales_status")
    val salesStatus: String,
    @Json(name = "currency")
    val currency: String,
)
