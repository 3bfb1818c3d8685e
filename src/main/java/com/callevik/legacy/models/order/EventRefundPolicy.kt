/*
 * Holds one event's refund policy as parsed from JSON and looks up which refund methods apply to a
 * given order. hashCode and toString read all three lateinit fields and throw if any was never
 * set, and equals reads them when comparing two distinct policies.
 */
package com.callevik.legacy.models.order

import com.callevik.legacy.models.common.RefundPolicyType
import com.callevik.legacy.models.refund.RefundRequest
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

@ApiContract
class EventRefundPolicy {

    @ApiContract(required = true)
    @SerializedName("event_id")
    private lateinit var eventId: String

    @ApiContract(required = true)
    @SerializedName("refund_policy")
    private lateinit var refundPolicy: RefundPolicyType

    /**
     * A list of [RefundMethodsByOrder] representing which refund methods are available for each
     * order.
     */
    @ApiContract(required = true)
    @SerializedName("refund_methods_by_order")
    private lateinit var refundMethodsByOrder: List<RefundMethodsByOrder>

    /**
     * Returns the methods of the first entry whose orderId matches, so a later entry with the same
     * order ID is ignored. Null means no entry matched, which differs from a matching entry with
     * an empty list.
     */
    fun getMethodsForOrder(orderId: String): List<RefundRequest.RefundMethod>? {
        return refundMethodsByOrder.firstOrNull { it.orderId == orderId }?.refundMethods
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRefundPolicy) return false

        if (eventId != other.eventId) return false
        if (refundPolicy != other.refundPolicy) return false
        if (refundMethodsByOrder != other.refundMethodsByOrder) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal policies hash alike.
     */
    override fun hashCode(): Int {
        var result = eventId.hashCode()
        result = 31 * result + refundPolicy.hashCode()
        result = 31 * result + refundMethodsByOrder.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventRefundPolicy(eventId=$eventId, refundPolicy=$refundPolicy, refundMethodsByOrder=$refundMethodsByOrder)"
    }
}
