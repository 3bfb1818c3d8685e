/*
 * Lists the order states with the lowercase strings that @Json binds them to. UNKNOWN has no @Json
 * name, so Moshi's enum handling spells it by its constant name.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json

enum class OrderStatusDto {
    @Json(name = "started")STARTED,
    @Json(name = "pending")PENDING,
    @Json(name = "processing")PROCESSING,

    @Json(name = "unpaid")UNPAID,
    @Json(name = "placed")PLACED,
    @Json(name = "refunded")REFUNDED,
    @Json(name = "transferred")TRANSFERRED,

    @Json(name = "declined")DECLINED,
    @Json(name = "abandoned")ABANDONED,
    @Json(name = "gated")GATED,
    @Json(name = "deleted")DELETED,

    // This isn't part of the backend response.
    UNKNOWN,
}
