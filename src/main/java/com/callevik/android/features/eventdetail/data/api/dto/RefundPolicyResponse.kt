/*
 * Holds one refund policy payload, whose keys are camelCase unlike the snake_case keys elsewhere,
 * with validDays as the only field allowed to be absent.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefundPolicyResponse(
    @Json(name = "policyType")
    val policyType: RefundPolicyDto,
    @Json(name = "isRefundAllowed")
    val isRefundAllowed: Boolean,
    @Json(name = "validDays")
    val validDays: Int?,
    @Json(name = "refundRequestOrganizer")
    val refundRequestOrganizer: Boolean
)
