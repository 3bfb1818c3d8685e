/*
 * Represents a refund request with its sender, messages, reason, status and an optional list of
 * RefundItem lines, read from JSON by Gson and parcelable through its parent. The reason, last
 * reason and status getters never return null. A missing value, including an unrecognized server
 * string that Gson leaves as null, comes back as the UNKNOWN constant. checkProperlyExpanded
 * requires a non-empty id and, when items are present, validates each of them.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundRequest extends GsonParcelable implements ApiObject, HasExpansions {

    public static final Parcelable.Creator CREATOR = new Creator<>(RefundRequest.class);

    /**
     * Used as the public object id; checkProperlyExpanded rejects both null and empty strings.
     */
    @SerializedName("id")
    @NonNull
    String mRefundRequestId;

    @SerializedName("from_email")
    @Nullable
    String mFromEmail;

    @SerializedName("from_name")
    @Nullable
    String mFromName;

    @SerializedName("last_message")
    @Nullable
    String mLastMessage;

    @SerializedName("last_reason")
    @Nullable
    RefundRequestReason mLastReason;

    @SerializedName("message")
    @Nullable
    String mMessage;

    @SerializedName("reason")
    @Nullable
    RefundRequestReason mReason;

    @SerializedName("status")
    @Nullable
    RefundRequestStatus mStatus;

    @SerializedName("items")
    @Nullable
    List<RefundItem> mItems;

    @NonNull
    public String getRefundRequestId() {
        return mRefundRequestId;
    }

    @Nullable
    public String getFromEmail() {
        return mFromEmail;
    }

    public void setFromEmail(@Nullable final String fromEmail) {
        mFromEmail = fromEmail;
    }

    @Nullable
    public String getFromName() {
        return mFromName;
    }

    public void setFromName(@Nullable final String fromName) {
        mFromName = fromName;
    }

    @Nullable
    public String getLastMessage() {
        return mLastMessage;
    }

    public void setLastMessage(@Nullable final String lastMessage) {
        mLastMessage = lastMessage;
    }

    @Nullable
    public RefundRequestReason getLastReason() {
        // Falls back to UNKNOWN, so callers can switch on the result without a null check; passing
        // null to the setter restores that fallback.
        return mLastReason == null ? RefundRequestReason.UNKNOWN : mLastReason;
    }

    public void setLastReason(@Nullable final RefundRequestReason lastReason) {
        mLastReason = lastReason;
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public void setMessage(@Nullable final String message) {
        mMessage = message;
    }

    @Nullable
    public RefundRequestReason getReason() {
        return mReason == null ? RefundRequestReason.UNKNOWN : mReason;
    }

    public void setReason(@Nullable final RefundRequestReason reason) {
        mReason = reason;
    }

    @Nullable
    public RefundRequestStatus getStatus() {
        // A null status reads as UNKNOWN, the same fallback the reason getters use.
        return mStatus == null ? RefundRequestStatus.UNKNOWN : mStatus;
    }

    public void setStatus(@Nullable final RefundRequestStatus status) {
        mStatus = status;
    }

    @Nullable
    public List<RefundItem> getItems() {
        return mItems;
    }

    public void setItems(@Nullable List<RefundItem> refundItems) {
        mItems = refundItems;
    }

    @Override
    public String getPublicObjectId() {
        return mRefundRequestId;
    }

    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {
        // TextUtils.isEmpty rejects both null and "", so a blank id fails as well as a missing
        // one.
        if (TextUtils.isEmpty(mRefundRequestId)) {
            throw new ExpansionException("refundRequestId");
        }
        // A missing list is accepted, but each item that is present must have an event id and an
        // amount, and is checked as a list element.
        if (mItems != null) {
            for (RefundItem refundItem : mItems) {
                refundItem.checkProperlyExpanded(true);
            }
        }

    }

    public enum RefundRequestReason {
        /**
         * Each constant maps to the exact server string; values not listed here deserialize to
         * null and read back as UNKNOWN.
         */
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
        @SerializedName("alternate_resolution_offered")
        ALTERNATE_RESOLUTION_OFFERED,
        // Returned by the getters when no reason is set
        UNKNOWN
    }

    public enum RefundRequestStatus {
        @SerializedName("pending")
        PENDING,
        @SerializedName("disputed")
        DISPUTED,
        @SerializedName("completed")
        COMPLETED,
        @SerializedName("denied")
        DENIED,
        // Returned by the getter when no status is set
        UNKNOWN
    }

}
