package com.callevik.legacy.models.order

import android.os.Parcelable

import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.callevik.legacy.models.refund.RefundRequest
import com.callevik.legacy.models.sell.Question
import com.callevik.legacy.models.sell.Survey
import com.callevik.legacy.models.venue.VenueAddress
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * An Callevik order
 */
class Order : GsonParcelable(), ApiObject, HasExpansions, Parcelable {
    /**
     * the order id returned from the server
     *
     */
    @SerializedName("id")
    lateinit var orderId: String
        /**
         * The setter is private, so the id is filled only by Gson, which writes the field
         * directly.
         */
        private set

    /**
     * The first name of the user that placed the order
     *
     */
    @SerializedName("first_name")
    private lateinit var firstName: String

    /**
     * The last name of the user that placed the order
     *
     */
    @SerializedName("last_name")
    private lateinit var lastName: String

    /**
     * The email of the user that placed the order
     *
     */
    @SerializedName("email")
    lateinit var email: String
        private set

    /**
     * the event id for this order - from Service
     *
     */
    @SerializedName("event_id")
    lateinit var eventId: String
        private set

    /**
     * Total costs that were paid for the order - costs::gross
     *
     */
    @Flatten("costs::gross")
    private lateinit var grossCosts: Price

    /**
     * Total costs that were paid for the order - costs::base_price
     *
     */
    @Flatten("costs::base_price")
    lateinit var basePrice: Price
        private set

    /**
     * Total costs that were paid for the order - costs::discount_amount
     *
     */
    @Flatten("costs::discount_amount")
    var discountAmount: Price? = null
        private set

    /**
     * The created date for this order
     *
     */
    @SerializedName("created")
    lateinit var created: Date
        private set

    /**
     * The current status of the order - from service
     *
     */
    @SerializedName("status")
    private var internalStatus: OrderStatus? = null

    /**
     * The requested refunds for this order
     *
     */
    @SerializedName("refund_requests")
    var refundRequests: List<RefundRequest>? = null
        private set

    /**
     * Any survey attached to this order
     *
     */
    @SerializedName("survey")
    var survey: List<Survey>? = null
        private set

    /**
     * The resource uri of this order
     *
     */
    @SerializedName("resource_uri")
    lateinit var resourceUri: String
        private set

    /**
     * The questions of the order
     *
     */
    @SerializedName("questions")
    var questions: Map<String, Question>? = null
        private set

    /**
     * The address where the attendee goods should be sent - addresses::ship
     *
     */
    @Flatten("addresses::ship")
    var shippingAddress: VenueAddress? = null
        private set

    /**
     * The address where the attendee goods should be sent - addresses::fulfillment
     *
     */
    @Flatten("addresses::fulfillment")
    var fulfillmentAddress: VenueAddress? = null
        private set

    /**
     * The order holding time remaining
     *
     */
    @SerializedName("time_remaining")
    var timeRemaining: Int? = null
        /**
         * This is null when the response has no time_remaining, and that is distinct from 0.
         */
        private set

    /**
     * The PayPal Invoice ID for this order if it was processed with Paypal
     *
     */
    @Flatten("vendor_receipt::paypal_invoice_id")
    var payPalInvoiceId: String? = null
        private set

    /**
     * Orders inside a list skip the check entirely. A standalone order checks each refund request
     * as a list item, and a null refund list passes.
     */
    override fun checkProperlyExpanded(inList: Boolean) {
        if (inList) {
            return
        }

        if (refundRequests != null) {
            for (refundRequest in refundRequests!!) {
                refundRequest.checkProperlyExpanded(true)
            }
        }
    }

    override val publicObjectId: String? get() {
        return orderId
    }

    /**
     * Private fields and the nested prices, addresses, lists and map all take part. Their own
     * equals decides the result, and any unset lateinit field throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Order) return false

        if (orderId != other.orderId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (eventId != other.eventId) return false
        if (grossCosts != other.grossCosts) return false
        if (basePrice != other.basePrice) return false
        if (discountAmount != other.discountAmount) return false
        if (created != other.created) return false
        if (internalStatus != other.internalStatus) return false
        if (refundRequests != other.refundRequests) return false
        if (survey != other.survey) return false
        if (resourceUri != other.resourceUri) return false
        if (questions != other.questions) return false
        if (shippingAddress != other.shippingAddress) return false
        if (fulfillmentAddress != other.fulfillmentAddress) return false
        if (timeRemaining != other.timeRemaining) return false
        if (payPalInvoiceId != other.payPalInvoiceId) return false

        return true
    }

    /**
     * Field order follows equals, with one extra factor after resourceUri. Removing that step
     * changes every resulting hash but not equality, so stored or compared hash values would
     * shift.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + grossCosts.hashCode()
        result = 31 * result + basePrice.hashCode()
        result = 31 * result + (discountAmount?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        result = 31 * result + (internalStatus?.hashCode() ?: 0)
        result = 31 * result + (refundRequests?.hashCode() ?: 0)
        result = 31 * result + (survey?.hashCode() ?: 0)
        result = 31 * result + resourceUri.hashCode()
        // the concierge slot is always null and adds nothing but its factor
        result = 31 * result
        result = 31 * result + (questions?.hashCode() ?: 0)
        result = 31 * result + (shippingAddress?.hashCode() ?: 0)
        result = 31 * result + (fulfillmentAddress?.hashCode() ?: 0)
        result = 31 * result + (timeRemaining?.hashCode() ?: 0)
        result = 31 * result + (payPalInvoiceId?.hashCode() ?: 0)
        return result
    }

    /**
     * The fixed "concierge=null" entry mirrors the extra hashCode slot. It is not read from any
     * field.
     */
    override fun toString(): String {
        return "Order(orderId=$orderId, firstName=$firstName, lastName=$lastName, email=$email, " +
            "eventId=$eventId, grossCosts=$grossCosts, basePrice=$basePrice, discountAmount" +
            "=$discountAmount, created=$created, internalStatus=$internalStatus, " +
            "refundRequests=$refundRequests, survey=$survey, resourceUri=$resourceUri, " +
            "concierge=null, questions=$questions, shippingAddress=" +
            "$shippingAddress, fulfillmentAddress=$fulfillmentAddress, timeRemaining=" +
            "$timeRemaining, payPalInvoiceId=$payPalInvoiceId)"
    }

    /**
     * Only lower-case status strings map; there are no upper-case alternates as in Note.Type.
     */
    enum class OrderStatus {
        @SerializedName(value = "started")
        STARTED,
        @SerializedName(value = "pending")
        PENDING,
        @SerializedName(value = "processing")
        PROCESSING,
        @SerializedName(value = "unpaid")
        UNPAID,
        @SerializedName(value = "placed")
        PLACED,
        @SerializedName(value = "refunded")
        REFUNDED,
        @SerializedName(value = "transferred")
        TRANSFERRED,
        @SerializedName(value = "declined")
        DECLINED,
        @SerializedName(value = "abandoned")
        ABANDONED,
        @SerializedName(value = "gated")
        GATED,
        @SerializedName(value = "deleted")
        DELETED,
        /**
         * UNKNOWN has no serialized name. Gson reads an unmatched status string as null, so
         * internalStatus holds null rather than UNKNOWN.
         */
        UNKNOWN
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Order> = GsonParcelable.Creator(Order::class.java)
    }
}
