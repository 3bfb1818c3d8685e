/*
 * Models an order as returned by the API: buyer name and email, event id, costs, creation time and
 * status, plus optional expansions such as attendees, concierge data, run counts and refund
 * requests. After parsing, callers can run checkProperlyExpanded to confirm that the attendee list
 * and its entries arrived. getStatus and getDisplayName return fallbacks instead of passing
 * missing fields through. EXPAND and LIST_EXPAND hold comma-separated expansion names that match
 * these fields.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderV3 extends GsonParcelable implements ApiObject, HasExpansions {
    /**
     * Contains only the concierge expansion, a subset of the full EXPAND list at the end of the
     * class.
     */
    public static final String LIST_EXPAND = "concierge";

    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(OrderV3.class);

    @SerializedName("resource_uri")
    String mResourceUri;

    @SerializedName("id")
    String mOrderId;

    @SerializedName("first_name")
    String mFirstName;

    @SerializedName("last_name")
    String mLastName;

    @SerializedName("email")
    String mEmail;

    @SerializedName("event_id")
    protected String mEventId;

    @SerializedName("costs")
    @NonNull
    OrderCosts mCosts;

    @SerializedName("created")
    Date mCreated;

    @SerializedName("concierge")
    @Nullable
    ConciergeOrderData mConcierge;

    /**
     * Gson leaves this null when the key is missing or the string matches no constant's serialized
     * name; getStatus maps that case to UNKNOWN.
     */
    @SerializedName("status")
    @Nullable
    OrderStatus mStatus;

    @SerializedName("run_count")
    @Nullable
    RunCount mRunCount;

    @SerializedName("attendees")
    @Nullable
    protected List<AttendeeV3> mAttendees;

    @SerializedName("refund_requests")
    @Nullable
    List<RefundRequest> mRefundRequests;

    public OrderV3() {
    }

    /**
     * Fills the optional expansion fields with empty objects and lists, so a strict
     * checkProperlyExpanded passes and those getters return non-null. Resource URI, names aside,
     * and run count stay null.
     */
    public OrderV3(String orderId, String firstName, String lastName, String email, String eventId, OrderCosts costs, Date created, OrderStatus status) {
        mOrderId = orderId;
        mFirstName = firstName;
        mLastName = lastName;
        mEmail = email;
        mEventId = eventId;
        mCosts = costs;
        mCreated = created;
        mStatus = status;
        mConcierge = new ConciergeOrderData();
        mAttendees = new ArrayList<>();
        mRefundRequests = new ArrayList<>();
    }

    /**
     * Lenient mode skips every check. Strict mode throws ExpansionException if the attendee list
     * is null or holds a null entry, then checks each attendee and each refund request with
     * lenient=true. A null refund list is accepted, but a null refund entry would fail with a
     * NullPointerException rather than an ExpansionException.
     */
    @Override
    public void checkProperlyExpanded(boolean lenientExpansion) throws ExpansionException {
        if (!lenientExpansion) {
            if (!lenientExpansion && mAttendees == null) {
                throw new ExpansionException(this, "attendees");
            }
            for (AttendeeV3 attendee : mAttendees) {
                if (attendee == null) {
                    throw new ExpansionException(this, "attendee in list");
                }
                attendee.checkProperlyExpanded(true);
            }
            if (mRefundRequests != null) for (RefundRequest refundRequest : mRefundRequests) {
                refundRequest.checkProperlyExpanded(true);
            }
        }
    }

    @Override
    public String getPublicObjectId() {
        return mOrderId;
    }

    /**
     * Keeps attendees_to_times_ran as a raw string; nothing in this class parses it.
     */
    public static class RunCount {
        @SerializedName("attendees_to_times_ran")
        String mAttendeesJson;

        public String getAttendeesJson() {
            return mAttendeesJson;
        }
    }

    /**
     * UNKNOWN has no serialized name, so it is never read from JSON and only appears as
     * getStatus's fallback.
     */
    public enum OrderStatus {
        @SerializedName("started") STARTED,
        @SerializedName("pending") PENDING,
        @SerializedName("processing") PROCESSING,
        @SerializedName("unpaid") UNPAID,
        @SerializedName("placed") PLACED,
        @SerializedName("refunded") REFUNDED,
        @SerializedName("transferred") TRANSFERRED,
        @SerializedName("declined") DECLINED,
        @SerializedName("abandoned") ABANDONED,
        @SerializedName("gated") GATED,
        @SerializedName("deleted") DELETED,

        UNKNOWN,
    }

    @NonNull
    public OrderCosts getCosts() {
        return mCosts;
    }

    public void setCosts(@NonNull OrderCosts costs) {
        mCosts = costs;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Nullable
    public List<AttendeeV3> getAttendees() {
        return mAttendees;
    }

    public void setAttendees(@Nullable List<AttendeeV3> attendees) {
        mAttendees = attendees;
    }

    public String getEmail() {
        return mEmail;
    }

    public Date getCreated() {
        return mCreated;
    }

    @Nullable
    public ConciergeOrderData getConcierge() {
        return mConcierge;
    }

    @Nullable
    public List<RefundRequest> getRefundRequests() {
        return mRefundRequests;
    }

    public void setRefundRequests(@Nullable List<RefundRequest> refundRequests) {
        mRefundRequests = refundRequests;
    }

    /**
     * Returns the first PENDING request in list order. It returns null when the list is null or no
     * request is pending.
     */
    @Nullable
    public RefundRequest getPendingRefundRequest() {
        if (mRefundRequests != null) for (RefundRequest refundRequest : mRefundRequests) {
            if (refundRequest.getStatus() == RefundRequest.RefundRequestStatus.PENDING) {
                return refundRequest;
            }
        }
        return null;
    }

    public String getEventId() {
        return mEventId;
    }

    @NonNull
    public OrderStatus getStatus() {
        return mStatus == null ? OrderStatus.UNKNOWN : mStatus;
    }

    public void setStatus(@Nullable OrderStatus status) {
        mStatus = status;
    }

    /**
     * A first name of "Ana" with an empty last name builds "Ana ", which is trimmed to "Ana". If
     * both names are empty, the email is used. If the email is also null, StringBuilder appends
     * the text "null".
     */
    @NonNull
    public String getDisplayName() {
        StringBuilder displayNameBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(mFirstName)) {
            displayNameBuilder.append(mFirstName);
            displayNameBuilder.append(" ");
        }

        if (!TextUtils.isEmpty(mLastName)) {
            displayNameBuilder.append(mLastName);
        }

        if (displayNameBuilder.length() == 0) {
            displayNameBuilder.append(getEmail());
        }

        return displayNameBuilder.toString().trim();
    }

    public String getResourceUri() {
        return mResourceUri;
    }

    @Nullable
    public RunCount getRunCount() {
        return mRunCount;
    }

    /**
     * The dotted entries name sub-fields to expand on each attendee, alongside the top-level
     * expansions.
     */
    public static final String EXPAND = "attendees,concierge,attendees.promotional_code,attendees.reserved_seating,refund_requests";
}
