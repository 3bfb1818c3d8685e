/*
 * Lists the sale states an event can report, each bound to the snake_case string the JSON uses,
 * such as "sold_out" for SOLD_OUT.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json

enum class StatusDto {
    @Json(name = "on_sale")
    ON_SALE,

    @Json(name = "sold_out")
    SOLD_OUT,

    @Json(name = "sales_ended")
    SALES_ENDED,

    @Json(name = "not_yet_on_sale")
    NOT_YET_ON_SALE,

    @Json(name = "unavailable")
    UNAVAILABLE,

    @Json(name = "postponed")
    POSTPONED,

    @Json(name = "cancelled")
    CANCELLED,
}
