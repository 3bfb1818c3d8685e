/*
 * Wraps the single refund_policy JSON field, which holds one RefundTypeDto value.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundPolicyDto(
    @Json(name = "refund_policy")
    val refundPolicy: RefundTypeDto,
)
