/*
 * Maps urgency message strings such as "fewTickets" to constants with priorities 0 to 2; UNKNOWN,
 * which has no @Json name, takes 3.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UrgencySignalMessageDto(val priority: Int) {
    @Json(name = "goingFast")
    GOING_FAST(priority = 0),

    @Json(name = "fewTickets")
    FEW_TICKETS(priority = 1),

    @Json(name = "salesEndSoon")
    SALES_END_SOON(priority = 2),

    UNKNOWN(priority = 3),
}
