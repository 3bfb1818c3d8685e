/*
 * Holds a refund's state for one order: the order, a list of attendees, an optional reason with
 * optional free text, a refund method, a completion flag, an optional request and a map of
 * RefundAttendee entries keyed by string. Its public id is the order's id, and equals and hashCode
 * cover all eight fields.
 */
package com.callevik.legacy.models.refund

import android.os.Parcelable
import com.callevik.legacy.models.attendee.Attendee
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.order.Order

class RefundState : GsonParcelable(), ApiObject {

    /**
     * order, attendees and refunds are lateinit, so publicObjectId, equals, hashCode and toString
     * all throw until each one is set.
     */
    private lateinit var order: Order
    private lateinit var attendees: List<Attendee>
    private var reason: RefundReason? = null
    private var otherReason: String? = null
    private var refundMethod: RefundRequest.RefundMethod? = null
    private var isCompleted: Boolean = false
    private var refundRequest: RefundRequest? = null
    /**
     * Map equality ignores entry order, but it needs the same keys mapped to equal RefundAttendee
     * values.
     */
    private lateinit var refunds: Map<String, RefundAttendee>

    override val publicObjectId: String get() = order.orderId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundState) return false

        if (order != other.order) return false
        if (attendees != other.attendees) return false
        if (reason != other.reason) return false
        if (otherReason != other.otherReason) return false
        if (refundMethod != other.refundMethod) return false
        if (isCompleted != other.isCompleted) return false
        if (refundRequest != other.refundRequest) return false
        if (refunds != other.refunds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + attendees.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (otherReason?.hashCode() ?: 0)
        result = 31 * result + (refundMethod?.hashCode() ?: 0)
        // isCompleted adds 1231 when true and 1237 when false.
        result = 31 * result + isCompleted.hashCode()
        result = 31 * result + (refundRequest?.hashCode() ?: 0)
        result = 31 * result + refunds.hashCode()
        return result
    }

    override fun toString(): String {
        return "RefundState(order=$order, attendees=$attendees, reason=$reason," +
                " otherReason=$otherReason, refundMethod=$refundMethod," +
                " isCompleted=$isCompleted, refundRequest=$refundRequest, refunds=$refunds)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(RefundState::class.java)
    }
}
