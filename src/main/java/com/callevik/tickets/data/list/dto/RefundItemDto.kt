package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One item of a refund request as the server returns it. */
@JsonClass(generateAdapter = true)
class RefundItemDto(
    @Json(name = "order_id")
    val order: String,
    @Json(name = "event_id")
    val event: String,
    @Json(name = "status")
    val status: RefundItemStatusDto,
    @Json(name = "item_type")
    val type: RefundItemTypeDto,
)
