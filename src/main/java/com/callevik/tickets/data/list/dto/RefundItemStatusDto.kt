package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json

enum class RefundItemStatusDto {
    @Json(name = "pending")
    PENDING,

    @Json(name = "processed")
    PROCESSED,

    @Json(name = "error")
    ERROR,

    // This isn't part of the backend response.
    UNKNOWN,
}
