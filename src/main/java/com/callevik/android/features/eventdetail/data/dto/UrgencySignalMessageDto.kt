/*
 * JSON names for urgency messages, each with a priority that filterByPriority sorts ascending, so
 * GOING_FAST comes first and UNKNOWN last.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UrgencySignalMessageDto(val priority: Int) {
    @Json(name = "goingFast")
    GOING_FAST(0),

    @Json(name = "fewTickets")
    FEW_TICKETS(1),

    @Json(name = "salesEndSoon")
    SALES_END_SOON(2),

    UNKNOWN(3)
}
