/*
 * Urgency messages read from camelCase JSON strings; UrgencySignalsDto sorts them by ascending
 * priority, so GOING_FAST ranks first.
 */
package com.callevik.legacy.models.destination

import com.google.gson.annotations.SerializedName

enum class UrgencySignalMessageDto(val priority: Int) {
    @SerializedName("goingFast")
    GOING_FAST(priority = 1),

    @SerializedName("fewTickets")
    FEW_TICKETS(priority = 2),

    @SerializedName("salesEndSoon")
    SALES_END_SOON(priority = 3),
}
