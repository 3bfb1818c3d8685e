/*
 * Groups an optional refund policy, validity day count and description; each may be absent or
 * null.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefundPolicyAllDto(
    @Json(name = "refund_policy") val refundPolicy: RefundPolicyDto?,
    @Json(name = "validity_days") val validityDays: Int?,
    @Json(name = "refund_policy_description") val refundPolicyDescription: String?
)
