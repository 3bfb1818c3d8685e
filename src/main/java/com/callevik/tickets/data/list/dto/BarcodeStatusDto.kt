package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json

/** The possible statuses of a barcode. */
public enum class BarcodeStatusDto {
    @Json(name = "unused")
    UNUSED,

    @Json(name = "used")
    USED,

    @Json(name = "refunded")
    REFUNDED,

    UNKNOWN
}
