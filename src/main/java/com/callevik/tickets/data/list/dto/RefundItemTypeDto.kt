package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json

enum class RefundItemTypeDto {
    @Json(name = "order")
    ORDER,

    @Json(name = "attendee")
    ATTENDEE,

    @Json(name = "merchandise")
    MERCHANDISE,

    // This isn't part of the backend response.
    UNKNOWN,
}
