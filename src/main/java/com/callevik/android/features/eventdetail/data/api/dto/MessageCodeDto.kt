/*
 * Maps `message.code` tokens to constants through each @Json name. Changing a name string changes
 * which token parses, while renaming a constant does not.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Enum mapping `message.code` tokens.
 */
@JsonClass(generateAdapter = false)
enum class MessageCodeDto {
    /**
     * Each token is matched exactly as written, in lowercase with underscores.
     */
    @Json(name = "tickets_not_yet_on_sale")
    TICKETS_NOT_YET_ON_SALE,

    @Json(name = "tickets_with_sales_ended")
    TICKETS_WITH_SALES_ENDED,

    @Json(name = "tickets_sold_out")
    TICKETS_SOLD_OUT,

    @Json(name = "tickets_unavailable")
    TICKETS_UNAVAILABLE,

    @Json(name = "tickets_at_the_door")
    TICKETS_AT_THE_DOOR,

    @Json(name = "event_cancelled")
    EVENT_CANCELLED,

    @Json(name = "event_postponed")
    EVENT_POSTPONED,

    /**
     * Placeholder for [MessageCodeDto] tokens not enumerated above.
     */
    UNKNOWN,
}
