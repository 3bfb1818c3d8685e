/*
 * Models an order parsed from the API, with its event, attendees, costs, status and buyer details.
 * EXPAND and LIST_EXPAND name the nested data to request. checkProperlyExpanded verifies attendees
 * only for detail requests. The full constructor builds an order locally and takes the event id
 * from the given event. getStatus and getDisplayName derive values that are never null.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.api.HasExpansions;
import com.callevik.ngapi.objects.NgapiObject;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderV3 extends GsonParcelable implements NgapiObject, HasExpansions {

    /**
     * Requests "attendees", which checkProperlyExpanded(false) requires. It also requests each
     * attendee's ticket class and seating.
     */
    public static final String EXPAND = "attendees,event,event.venue,event.mobile_display," +
            "attendees.ticket_class,attendees.ticket_class.concierge,concierge," +
            "attendees.promotional_code,attendees.reserved_seating";

    /**
     * Requests only concierge data. Attendees are not requested, so checkProperlyExpanded skips
     * its checks when inList is true.
     */
    public static final String LIST_EXPAND = "concierge";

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
        UNKNOWN
    }

    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(OrderV3.class);

    @SerializedName("event_id")
    protected String mEventId;

    @SerializedName("event")
    @Nullable
    protected NewEventDetails mEvent;

    @SerializedName("costs")
    @NonNull
    OrderCosts mCosts;

    @SerializedName("id")
    String mOrderId;

    @SerializedName("attendees")
    @Nullable
    protected List<AttendeeV3> mAttendees;

    @SerializedName("email")
    String mEmail;

    @SerializedName("created")
    Date mCreated;

    @SerializedName("concierge")
    @Nullable
    ConciergeOrderData mConcierge;

    @SerializedName("status")
    @Nullable
    OrderStatus mStatus;

    @SerializedName("first_name")
    String mFirstName;
    @SerializedName("last_name")
    String mLastName;

    @SerializedName("resource_uri")
    String mResourceUri;

    /**
     * eventDetails must not be null, since its id is read immediately. Concierge data and the
     * attendee list start out empty rather than null.
     */
    public OrderV3(String orderId,
                   String firstName,
                   String lastName,
                   String email,
                   NewEventDetails eventDetails,
                   OrderCosts costs,
                   Date created,
                   OrderStatus status) {

        mOrderId = orderId;
        mFirstName = firstName;
        mLastName = lastName;
        mEmail = email;
        mEventId = eventDetails.getEventId();
        mEvent = eventDetails;
        mCosts = costs;
        mCreated = created;
        mStatus = status;
        mConcierge = new ConciergeOrderData();
        mAttendees = new ArrayList<>();
    }

    /**
     * All fields stay null until parsing fills them.
     */
    public OrderV3() { // Constructor for GSON
    }

    /**
     * Does nothing when inList is true. Otherwise it requires a non-null attendee list with no
     * null entries, and checks each attendee with inList true.
     */
    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {
        if (!inList) {
            if (!inList && mAttendees == null) {
                throw new ExpansionException(this, "attendees");
            }
            for (AttendeeV3 attendee : mAttendees) {
                if (attendee == null) {
                    throw new ExpansionException(this, "attendee in list");
                }
                attendee.checkProperlyExpanded(true);
            }
        }
    }

    @Override
    public String getPublicObjectId() {
        return mOrderId;
    }

    @Nullable
    public NewEventDetails getEvent() {
        return mEvent;
    }

    @NonNull
    public OrderCosts getCosts() {
        return mCosts;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Nullable
    public List<AttendeeV3> getAttendees() {
        return mAttendees;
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

    public String getEventId() {
        return mEventId;
    }

    /**
     * Maps a missing status to UNKNOWN.
     */
    @NonNull
    public OrderStatus getStatus() {
        return (mStatus == null) ? OrderStatus.UNKNOWN : mStatus;
    }

    /**
     * Example: first name "A" and last name "B" give "A B". First name "A" with no last name
     * builds "A " and returns "A". When both names are empty, it returns the email.
     */
    @NonNull
    public String getDisplayName() {
        StringBuilder displayName = new StringBuilder();

        if (!TextUtils.isEmpty(mFirstName)) {
            displayName.append(mFirstName).append(" ");
        }

        if (!TextUtils.isEmpty(mLastName)) {
            displayName.append(mLastName);
        }

        if (displayName.length() == 0) {
            displayName.append(getEmail());
        }

        // The trim removes the space that follows a first name when there is no last name.
        return displayName.toString().trim();
    }

    public String getResourceUri() {
        return mResourceUri;
    }
}
