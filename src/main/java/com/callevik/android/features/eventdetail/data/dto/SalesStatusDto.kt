/*
 * Lists the sale states an event can report, each bound to a lowercase JSON string.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
internal enum class SalesStatusDto {
    // On sale now
    @Json(name = "on_sale") ON_SALE,

    @Json(name = "not_yet_on_sale") NOT_YET_ON_SALE,

    @Json(name = "sales_ended") SALES_ENDED,

    @Json(name = "sold_out") SOLD_OUT,

    @Json(name = "unavailable") UNAVAILABLE,
    UNKNOWN,
}
