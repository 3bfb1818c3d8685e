/*
 * Pairs one order ID with the refund methods allowed for it; EventRefundPolicy scans these entries
 * by orderId. Both setters are private, so outside code cannot change the values after parsing.
 */
package com.callevik.legacy.models.order

import com.callevik.legacy.models.refund.RefundRequest
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

@ApiContract
class RefundMethodsByOrder {

    @ApiContract(required = true)
    @SerializedName("order_id")
    lateinit var orderId: String
        private set

    /**
     * The list of refund methods available for the order represented by [orderId]
     */
    @ApiContract(required = true)
    @SerializedName("refund_methods")
    lateinit var refundMethods: List<RefundRequest.RefundMethod>
        private set

    /**
     * Equality and hashing both use orderId and refundMethods, with the lists compared element by
     * element, so equal entries hash alike. Reading either field before it is set throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundMethodsByOrder) return false

        if (orderId != other.orderId) return false
        if (refundMethods != other.refundMethods) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + refundMethods.hashCode()
        return result
    }

    override fun toString(): String {
        return "RefundMethodsByOrder(orderId=$orderId, refundMethods=$refundMethods)"
    }
}
