/*
 * Holds an order as the API returns it: its own id, its event's id, buyer name and email, a status
 * and any refund requests. Parcelling goes through a GsonParcelable creator built for this class.
 */
package com.callevik.legacy.models.order

import android.os.Parcelable

import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.refund.RefundRequest
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

/**
 * Only id, event_id and status are marked required; the other fields may be null.
 */
@ApiContract
data class DestinationOrder(
        @field:ApiContract(required = true)
        @field:SerializedName("id")
        var id: String,
        @field:SerializedName("event_id")
        @field:ApiContract(required = true)
        var eventId: String,
        @field:SerializedName("name")
        private var name: String?,
        @field:SerializedName("first_name")
        private var firstName: String?,
        @field:SerializedName("last_name")
        private var lastName: String?,
        @field:SerializedName("email")
        private var email: String?,
        @field:ApiContract(required = true)
        @field:SerializedName("status")
        private var status: Order.OrderStatus,
        @SerializedName("refund_requests")
        var refundRequests: List<RefundRequest>?
) : GsonParcelable(), ApiObject {

    /**
     * Returns the order id, so the value is never null even though the type allows it.
     */
    override val publicObjectId: String? get() = id

    companion object {
        /**
         * JvmField makes CREATOR a static field, where Android looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(DestinationOrder::class.java)
    }
}
