package com.callevik.legacy.models.dashboard

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/** Captures sales totals for a single point in time  */
class EventSalesTotals {
    /** Number of tickets sold in a given period  */
    @SerializedName("quantity")
    var quantity: Int = 0
    /** Eg. 'USD'  */
    @SerializedName("currency")
    var currency: String=""
    /** Eg. 100.00  */
    @SerializedName("net")
    var net: BigDecimal = BigDecimal.ZERO
    /** Eg. 100.00  */
    @SerializedName("gross")
    var gross: BigDecimal =BigDecimal.ZERO

    companion object {

        /**
         * JvmStatic lets Java callers invoke this directly on the class.
         */
        @JvmStatic
        fun buildEventSalesTotalsWithQuantity(quantity: Int): EventSalesTotals {
            // The other fields keep their defaults: an empty currency and zero net and gross
            // amounts.
            val totals = EventSalesTotals()
            totals.quantity = quantity
            return totals
        }
    }
}
