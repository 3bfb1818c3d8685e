/*
 * Pairs an attendee with an optional refund price; equality and hashing use both fields, and a
 * missing refund hashes as 0.
 */
package com.callevik.legacy.models.refund

import android.os.Parcelable
import com.callevik.legacy.models.attendee.Attendee
import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.network.GsonParcelable

class RefundAttendee : GsonParcelable() {

    /**
     * This is lateinit, so equals, hashCode and toString throw if it is read before being set.
     */
    private lateinit var attendee: Attendee
    /**
     * Two entries with null refunds still compare equal when their attendees match.
     */
    private var refund: Price? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundAttendee) return false

        if (attendee != other.attendee) return false
        if (refund != other.refund) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attendee.hashCode()
        result = 31 * result + (refund?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "RefundAttendee(attendee=$attendee, refund=$refund)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(RefundAttendee::class.java)
    }
}
