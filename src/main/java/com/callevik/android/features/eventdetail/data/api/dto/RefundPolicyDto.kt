/*
 * Lists the refund policy kinds as they appear in JSON, each constant tied to a lower-case
 * snake_case string through its @Json name, and exposes a filtered list of the choosable ones.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RefundPolicyDto {
    @Json(name = "flexible")
    FLEXIBLE,
    @Json(name = "moderate")
    MODERATE,
    @Json(name = "strict")
    STRICT,
    @Json(name = "no_refunds")
    NO_REFUNDS,
    @Json(name = "not_defined")
    NOT_DEFINED,
    @Json(name = "unknown")
    UNKNOWN;

    /**
     * The getter runs on every access and builds a new list each time, in declaration order:
     * FLEXIBLE, MODERATE, STRICT, NO_REFUNDS, NOT_DEFINED.
     */
    companion object {
        // Every refund policy except UNKNOWN can be selected
        @JvmStatic
        val selectableRefundPolicies: List<RefundPolicyDto>
            get() = values().filterNot { refundPolicyDto ->
                refundPolicyDto == RefundPolicyDto.UNKNOWN
            }
    }
}
