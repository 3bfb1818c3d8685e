/*
 * Wraps one required refund policy read from the refund_policy key.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefundPolicyAllDto(
    @Json(name = "refund_policy") val refundPolicy: RefundPolicyDto
)
