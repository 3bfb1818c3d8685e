/*
 * Urgency messages named in JSON; as Priorizable they share one ranking with the category signals
 * in UrgencySignalsDto.filterByPriority.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UrgencySignalMessageDto: Priorizable {
    @Json(name = "goingFast")
    GOING_FAST,

    @Json(name = "fewTickets")
    FEW_TICKETS,

    @Json(name = "salesEndSoon")
    SALES_END_SOON,

    UNKNOWN
}
