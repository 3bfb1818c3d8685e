/*
 * Maps the urgency signal message strings in JSON onto these constants, using the names in the
 * Json annotations.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UrgencySignalMessageDto {
    @Json(name = "fewTickets")
    FEW_TICKETS,

    @Json(name = "salesEndSoon")
    SALES_END_SOON,

    @Json(name = "goingFast")
    GOING_FAST
}
