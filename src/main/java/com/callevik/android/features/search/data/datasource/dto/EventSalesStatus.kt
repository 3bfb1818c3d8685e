/*
 * Holds an event's sales status and currency, read from the sales_status and currency keys.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventSalesStatus(
    @Json(name = "sales_status") val salesStatus: StatusDto,
    @Json(name = "currency") val currency: String
)
