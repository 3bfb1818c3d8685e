/*
 * Models one attendee record: id, order and event links, profile name and email, the first
 * barcode's text, status and printed flag, cost prices, ticket class data, promotion code, seating
 * pairs, answers, survey and delivery method. Plain keys use @SerializedName, while nested values
 * carry @Flatten paths whose segments are separated by '::', such as barcodes::0::barcode.
 * Identity rests on the id alone: equals, hashCode and publicObjectId all read attendeeId, so two
 * records with the same id match even when every other field differs.
 */
package com.callevik.legacy.models.attendee

import android.os.Parcelable
import android.util.Pair
import com.callevik.legacy.models.common.DeliveryMethod
import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.sell.Survey
import com.google.gson.annotations.SerializedName
import java.util.Objects
import java.util.ArrayList
import java.util.Date

class Attendee : GsonParcelable(), ApiObject {

    @SerializedName("id")
    private val attendeeId: String? = null

    @Flatten("profile::first_name")
    private val firstName: String? = null

    @Flatten("profile::last_name")
    private val lastName: String? = null

    @Flatten("profile::email")
    private val email: String? = null

    @Flatten("barcodes::0::barcode")
    private val barcodeString: String? = null

    @Flatten("barcodes::0::status")
    private val barcodeStatus: BarcodeStatus? = null

    @Flatten("costs::gross")
    private val grossCosts: Price? = null

    @Flatten("costs::base_price")
    private val basePrice: Price? = null

    @SerializedName("ticket_class_id")
    private val ticketClassId: String? = null

    @SerializedName("ticket_class_name")
    private val ticketClassName: String? = null

    @SerializedName("variant_id")
    private val ticketClassVariant: String? = null

    @SerializedName("refunded")
    private val isRefunded: Boolean = false

    @SerializedName("cancelled")
    private val isCancelled: Boolean = false

    @Flatten("promotional_code::promotion_type")
    private val promotionType: PromoCodeType? = null

    @Flatten("promotional_code::code")
    private val promoCode: String? = null

    @SerializedName("order_id")
    private val orderId: String? = null

    @SerializedName("event_id")
    private val eventId: String? = null

    @SerializedName("created")
    private val created: Date? = null

    @Flatten("reserved_seating::pairs")
    private val reservedSeatingPairs: ArrayList<Pair<String, String?>>? = null

    @SerializedName("answers")
    private val answers: List<Any>? = null

    @SerializedName("survey")
    private val survey: List<Survey>? = null

    @SerializedName("delivery_method")
    private val deliveryMethod: DeliveryMethod? = null

    @Flatten("barcodes::0::is_printed")
    private val isPrinted: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact class check, rather than an is-check, means a subclass instance never equals
        // an Attendee, even with the same id.
        if (other == null || Attendee::class.java != other.javaClass) {
            return false
        }
        // Only attendeeId is compared, so two attendees whose ids are both null count as equal.
        val attendee = other as Attendee?
        return attendeeId == attendee!!.attendeeId
    }

    override fun hashCode(): Int {
        // Objects.hash with one argument yields 31 plus the id's hash, or 31 when the id is null.
        // This matches equals, which also treats null ids alike.
        return Objects.hash(attendeeId)
    }

    /**
     * Returns the same id that drives equality, and null when the record has no id.
     */
    override val publicObjectId: String? get() {
        return attendeeId
    }

    enum class BarcodeStatus {

        @SerializedName("used")
        USED,

        @SerializedName("unused")
        UNUSED,

        @SerializedName("refunded")
        REFUNDED,

        @SerializedName("deleted")
        DELETED,

        @SerializedName("invalid")
        INVALID
    }

    /**
     * Uses the same lowercase mapping as BarcodeStatus: "promotion" becomes PROMOTION and
     * "discount" becomes DISCOUNT.
     */
    enum class PromoCodeType {

        @SerializedName("promotion")
        PROMOTION,

        @SerializedName("discount")
        DISCOUNT
    }

    override fun toString(): String {
        // Prints every field in declaration order, plus an assignedUnit entry that no field backs,
        // so that entry always reads null.
        return "Attendee(attendeeId=" + attendeeId +
                ", firstName=" + firstName +
                ", lastName=" + lastName +
                ", email=" + email +
                ", barcodeString=" + barcodeString +
                ", barcodeStatus=" + barcodeStatus +
                ", grossCosts=" + grossCosts +
                ", basePrice=" + basePrice +
                ", ticketClassId=" + ticketClassId +
                ", ticketClassName=" + ticketClassName +
                ", ticketClassVariant=" + ticketClassVariant +
                ", isRefunded=" + isRefunded +
                ", isCancelled=" + isCancelled +
                ", promotionType=" + promotionType +
                ", promoCode=" + promoCode +
                ", orderId=" + orderId +
                ", eventId=" + eventId +
                ", created=" + created +
                ", assignedUnit=" + null +
                ", reservedSeatingPairs=" + reservedSeatingPairs +
                ", answers=" + answers +
                ", survey=" + survey +
                ", deliveryMethod=" + deliveryMethod +
                ", isPrinted=" + isPrinted +
                ')'.toString()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(Attendee::class.java)
    }
}
