package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One item of a refund request the app sends: the order to refund, as a whole. */
@JsonClass(generateAdapter = true)
class RefundItem(
    @Json(name = "order_id")
    val order: String,
    @Json(name = "item_type")
    val type: String = "order",
)
