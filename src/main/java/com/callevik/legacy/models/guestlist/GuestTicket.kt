package com.callevik.legacy.models.guestlist

import android.os.Parcelable

import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.google.gson.annotations.SerializedName

/**
 * Ticket information for guests.
 */
class GuestTicket
/**
 * Simple constructor
 */
(
    /**
     * ID of the ticket class
     */
    @SerializedName("ticket_class_id")
    var ticketClassId: String? = null, @SerializedName("quantity")
    /**
     * Number of tickets of ticketClassId that should be given to each of the guests
     */
    var quantity: Int = 0
) : GsonParcelable(), HasExpansions {

    // Only the ticket class id is required. A quantity of zero passes this check.
    @Throws(HasExpansions.ExpansionException::class)
    override fun checkProperlyExpanded(inList: Boolean) {
        if (ticketClassId == null) {
            // Unlike the other models, this exception is given null instead of this object.
            throw HasExpansions.ExpansionException(null, "ticket_class_id")
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GuestTicket> = GsonParcelable.Creator(GuestTicket::class.java)
    }
}
