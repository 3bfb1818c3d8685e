/*
 * Models a ticket class from the API by name and id; the id serves as its public object id and as
 * its sole identity in equals and hashCode.
 */
package com.callevik.legacy.models.ticketclass

import android.os.Parcelable

import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class TicketClass : GsonParcelable(), ApiObject {

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("id")
    private var ticketClassId: String? = null

    override val publicObjectId: String? get() {
        return ticketClassId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketClass) return false

        // A ticket class with a null id equals only itself, even against another with a null id;
        // both still hash to 0.
        if (ticketClassId != null && ticketClassId == other.ticketClassId) return true

        return false
    }

    override fun hashCode(): Int {
        return ticketClassId?.hashCode() ?: 0
    }

    override fun toString(): String {
        // Renders, for id 42 and name General, the text <TicketClass 42 General>.
        return String.format("<%s %s %s>",
            TicketClass::class.java.simpleName,
            ticketClassId,
            name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(TicketClass::class.java)
    }

}
