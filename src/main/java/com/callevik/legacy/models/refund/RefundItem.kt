package com.callevik.legacy.models.refund

import android.os.Parcelable
import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

/**
 * Rebuilt from JSON through GsonParcelable, so the serialized names below also decide what
 * survives parceling.
 */
class RefundItem : GsonParcelable(), ApiObject {

    /** The public ID of this refund item */
    @SerializedName("id")
    private var refundItemId: String? = null

    /** The details for this refund item */
    @SerializedName("details")
    private var details: String? = null

    /** The Event ID associated with this refund item */
    @SerializedName("event_id")
    private lateinit var eventId: String

    /** The item type associated with this refund item */
    @SerializedName("item_type")
    var itemType: String? = null
        private set

    /** The Order ID associated with this refund item */
    @SerializedName("order_id")
    var orderId: String? = null
        private set

    /** The quantity requested for this refund item */
    @SerializedName("quantity_requested")
    var quantityRequested: Int = 0
        /**
         * Defaults to 0 when the JSON leaves the field out, which cannot be told apart from a real
         * zero.
         */
        private set

    /** The quantity processed for this refund item */
    @SerializedName("quantity_processed")
    var quantityProcessed: Int = 0
        private set

    /** The amount requested for this refund item */
    @SerializedName("amount_requested")
    lateinit var amountRequested: Price
        private set

    /** The amount processed for this refund item */
    @SerializedName("amount_processed")
    var amountProcessed: Price? = null
        private set

    /**
     * The public ID (aka Refund Item ID)
     */
    override val publicObjectId get() = refundItemId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundItem) return false

        if (refundItemId != other.refundItemId) return false
        if (details != other.details) return false
        if (eventId != other.eventId) return false
        if (itemType != other.itemType) return false
        if (orderId != other.orderId) return false
        if (quantityRequested != other.quantityRequested) return false
        if (quantityProcessed != other.quantityProcessed) return false
        if (amountRequested != other.amountRequested) return false
        if (amountProcessed != other.amountProcessed) return false

        return true
    }

    /**
     * Nullable fields add 0 when absent. The Int quantities are added directly, and overflow in
     * the multiply-by-31 chain wraps without error.
     */
    override fun hashCode(): Int {
        var result = refundItemId?.hashCode() ?: 0
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + eventId.hashCode()
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + quantityRequested
        result = 31 * result + quantityProcessed
        result = 31 * result + amountRequested.hashCode()
        result = 31 * result + (amountProcessed?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefundItem(refundItemId=$refundItemId, details=$details, eventId=$eventId, " +
                "itemType=$itemType, orderId=$orderId, quantityRequested=$quantityRequested, " +
                "quantityProcessed=$quantityProcessed, amountRequested=$amountRequested, " +
                "amountProcessed=$amountProcessed)"
    }

    companion object {

        /**
         * The creator Android uses to rebuild this class from a Parcel. It must stay a JvmField
         * named CREATOR to be found.
         */
        @JvmField val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(RefundItem::class.java)
    }
}
