/*
 * Models a refund request as both a Gson-parsed API object and a Room value. DestinationRefund
 * embeds it with the prefix refund_request_, so each @ColumnInfo name becomes a prefixed column of
 * attendee_refunds, while the @SerializedName names drive JSON parsing. Items arrive from the API
 * but are marked @Ignore, so they are left out of storage and out of equality. Enum fields are
 * nullable because Gson yields null for an unlisted string; the status getter turns that null into
 * UNKNOWN, but the reason getter does not. Parceling goes through GsonParcelable, and
 * checkProperlyExpanded is the only validation: it requires a non-empty id.
 */
package com.callevik.legacy.models.refund

import android.os.Parcelable
import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Ignore
import com.callevik.legacy.models.network.ApiObject
import com.callevik.legacy.models.network.GsonParcelable
import com.callevik.legacy.models.network.HasExpansions
import com.callevik.legacy.models.utilities.ApiContract
import com.google.gson.annotations.SerializedName

@ApiContract
class RefundRequest : GsonParcelable(), ApiObject, HasExpansions {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(RefundRequest::class.java)
    }

    /**
     * Defaults to empty so an instance can exist before data is set, and checkProperlyExpanded
     * rejects that empty value; once the embedding prefix is added, it is stored as
     * refund_request_public_id.
     */
    @ApiContract(required = true)
    @SerializedName("id")
    @ColumnInfo(name = "public_id")
    var refundRequestId: String = ""


    @SerializedName("from_email")
    @ColumnInfo(name = "from_email")
    var fromEmail: String? = null


    @SerializedName("from_name")
    @ColumnInfo(name = "from_name")
    var fromName: String? = null


    @SerializedName("last_message")
    @ColumnInfo(name = "last_message")
    var lastMessage: String? = null


    @SerializedName("last_reason")
    @ColumnInfo(name = "last_reason")
    var internalLastReason: RefundRequestReason? = null


    @SerializedName("message")
    @ColumnInfo(name = "message")
    var message: String? = null


    @SerializedName("reason")
    @ColumnInfo(name = "reason")
    var internalReason: RefundRequestReason? = null


    /**
     * Marked required yet nullable: a missing or unlisted status parses to null, which the status
     * getter reports as UNKNOWN.
     */
    @ApiContract(required = true)
    @SerializedName("status")
    @ColumnInfo(name = "status")
    var internalStatus: RefundRequestStatus? = null


    @SerializedName("refund_method_requested")
    @ColumnInfo(name = "refund_method_requested")
    var refundMethodRequested: RefundMethod? = null


    /**
     * The items the request covers; they come with the request from the API and are not stored
     * with the refund.
     */
    @Ignore
    @SerializedName("items")
    var items: List<RefundItem>? = null

    /**
     * Serves the API id as the generic object id, so it stays empty until refundRequestId is set.
     */
    override val publicObjectId: String get() {
        return refundRequestId
    }

    /**
     * The reason as sent; null when the API gave none or one this version does not know.
     */
    val reason: RefundRequestReason? get() {
        return internalReason
    }

    /**
     * Never null: a payload whose status is an unlisted string such as "refunded" leaves
     * internalStatus null, and this getter then returns UNKNOWN.
     */
    val status: RefundRequestStatus get() {
        return internalStatus ?: RefundRequestStatus.UNKNOWN
    }

    /**
     * Ignores inList and checks only the id; TextUtils.isEmpty is true for both null and "", so an
     * empty id throws an exception naming refundRequestId.
     */
    @Throws(HasExpansions.ExpansionException::class)
    override fun checkProperlyExpanded(inList: Boolean) {
        if (TextUtils.isEmpty(refundRequestId)) {
            throw HasExpansions.ExpansionException(this, "refundRequestId")
        }
    }

    /**
     * Compares every stored field but not items, so two requests that differ only in their items
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundRequest) return false

        if (refundRequestId != other.refundRequestId) return false
        if (fromEmail != other.fromEmail) return false
        if (fromName != other.fromName) return false
        if (lastMessage != other.lastMessage) return false
        if (internalLastReason != other.internalLastReason) return false
        if (message != other.message) return false
        if (internalReason != other.internalReason) return false
        if (internalStatus != other.internalStatus) return false
        if (refundMethodRequested != other.refundMethodRequested) return false

        return true
    }

    /**
     * Folds the same fields as equals with the usual multiplier of 31, and each null adds 0, so
     * equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = refundRequestId.hashCode()
        result = 31 * result + (fromEmail?.hashCode() ?: 0)
        result = 31 * result + (fromName?.hashCode() ?: 0)
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + (internalLastReason?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (internalReason?.hashCode() ?: 0)
        result = 31 * result + (internalStatus?.hashCode() ?: 0)
        result = 31 * result + (refundMethodRequested?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "RefundRequest(refundRequestId=$refundRequestId, fromEmail=$fromEmail, fromName=$fromName, lastMessage=$lastMessage, internalLastReason=$internalLastReason, message=$message, internalReason=$internalReason, internalStatus=$internalStatus, refundMethodRequested=$refundMethodRequested)"
    }

    /**
     * Gson writes and reads these constants by their serialized names, not by their constant
     * names.
     */
    enum class RefundMethod {
        @SerializedName("original_payment")
        ORIGINAL_PAYMENT,
        @SerializedName("attendee_account_credit")
        ATTENDEE_ACCOUNT_CREDIT,
        @SerializedName("donation")
        DONATION
    }

    enum class RefundRequestReason {
        @SerializedName("duplicate_order")
        ORDER_DUPLICATED,
        @SerializedName("event_cancelled")
        EVENT_CANCELLED,
        @SerializedName("event_not_as_described")
        EVENT_NOT_AS_DESCRIBED,
        @SerializedName("no_longer_able_to_attend")
        NO_LONGER_ABLE_TO_ATTEND,
        @SerializedName("event_postponed")
        EVENT_POSTPONED,
        @SerializedName("request_not_within_event_refund_policy")
        REQUEST_NOT_WITHIN_EVENT_REFUND_POLICY,
        @SerializedName("request_inaccurate")
        REQUEST_INACCURATE,
        @SerializedName("refunded_offline")
        REFUNDED_OFFLINE,
        @SerializedName("covid_19")
        COVID_19,
        @SerializedName("dissatisfied_with_event")
        DISSATISFIED_WITH_EVENT,
        @SerializedName("ticket_price_or_taxes_changed")
        TICKET_PRICE_OR_TAXES_CHANGED,
        @SerializedName("purchased_the_wrong_ticket")
        PURCHASED_THE_WRONG_TICKET,
        @SerializedName("forgot_to_use_discount_or_promo_code")
        FORGOT_DISCOUNT,
        @SerializedName("other_reason_not_listed")
        OTHER_REASON,
        @SerializedName("alternate_resolution_offered")
        ALTERNATE_RESOLUTION_OFFERED,
        /**
         * Has no serialized name, so Gson matches it only by its constant name, and the reason
         * getter never puts it in place of null.
         */
        UNKNOWN
    }

    enum class RefundRequestStatus {
        @SerializedName("pending")
        PENDING,
        @SerializedName("disputed")
        DISPUTED,
        @SerializedName("completed")
        COMPLETED,
        @SerializedName("denied")
        DENIED,
        @SerializedName("deprecated")
        DEPRECATED,
        @SerializedName("outside_of_policy")
        OUTSIDE_OF_POLICY,
        /**
         * Has no serialized name; the status getter returns it whenever internalStatus is null.
         */
        UNKNOWN
    }
}
