/*
 * Pairs an order id, read from order_id, with an attendee count, read from attendee_count; it
 * compares and hashes by both fields.
 */
package com.callevik.legacy.models.printing

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class BulkOrders : GsonParcelable() {
    @SerializedName("order_id")
    private lateinit var orderId: String

    /**
     * This holds 0 until a value is assigned.
     */
    @SerializedName("attendee_count")
    private var attendeeCount: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BulkOrders) return false

        if (orderId != other.orderId) return false
        if (attendeeCount != other.attendeeCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: an id that hashes to 5 with 3 attendees gives 31*5+3 = 158. This throws, as
        // equals does, if orderId was never set.
        var result = orderId.hashCode()
        result = 31 * result + attendeeCount
        return result
    }

    override fun toString(): String {
        return "BulkOrders(orderId=$orderId, attendeeCount=$attendeeCount)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(BulkOrders::class.java)
    }
}
