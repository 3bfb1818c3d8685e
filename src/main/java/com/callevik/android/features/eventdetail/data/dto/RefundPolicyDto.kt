/*
 * Lists refund policies with the JSON strings that name them, and offers the subset that excludes
 * UNKNOWN.
 */
package com.callevik.android.features.eventdetail.data.dto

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
    UNKNOWN,
    ;

    companion object {
        /**
         * Builds a new filtered list on each access; JvmStatic gives Java callers a static getter.
         */
        @JvmStatic
        val selectableRefundPolicies: List<RefundPolicyDto>
            get() = entries.filterNot { it == UNKNOWN }
    }
}
