/*
 * Holds the color and tier of a reserved-seating ticket class, with value equality and hashing
 * over both fields.
 */
package com.callevik.legacy.models.ticketclass

import android.os.Parcelable

import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

class TicketClassReservedSeating : GsonParcelable() {

    @SerializedName("color")
    private var color: String = ""

    @SerializedName("tier")
    private var tier: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketClassReservedSeating) return false

        if (color != other.color) return false
        if (tier != other.tier) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines with the 31 multiplier: if color hashes to h, the result is 31 * h + tier, so
        // tier 2 adds 2 to 31 * h.
        var result = color.hashCode()
        result = 31 * result + tier
        return result
    }

    override fun toString(): String {
        return "TicketClassReservedSeating(color=$color, tier=$tier)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(TicketClassReservedSeating::class.java)
    }

}
