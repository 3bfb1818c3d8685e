/*
 * A refund request on an order: its status and its items, both required in the JSON.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefundRequestDto(
    @Json(name = "status")
    val status: RefundRequestStatusDto,
    @Json(name = "items")
    val items: List<RefundItemDto>,
)
