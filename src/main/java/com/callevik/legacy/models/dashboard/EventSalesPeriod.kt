package com.callevik.legacy.models.dashboard

import com.google.gson.annotations.SerializedName

import java.util.Date

/** Represents sales totals for a single time period like day, week or month  */
class EventSalesPeriod @JvmOverloads constructor(
        date: Date,
        @SerializedName("totals")
        var totals: EventSalesTotals? = EventSalesTotals()) {

    /**
     * date is nullable because Gson can leave it unset, even though the constructor demands a
     * non-null value.
     */
    @SerializedName("date")
    var date: Date? = date
}
