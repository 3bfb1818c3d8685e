/*
 * Holds one attendee record parsed from the API by Gson, and parcelable through GsonParcelable,
 * with the ticket class, order, event, promo code and seating present only when requested through
 * EXPAND. checkProperlyExpanded verifies those nested objects arrived before callers rely on them.
 * The barcode getters and isValid decide scan eligibility from the first barcode and the cancelled
 * flag. needsSecondaryAssignment reads the ticket class concierge data.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.api.HasExpansions;
import com.callevik.ngapi.objects.NgapiObject;
import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AttendeeV3 extends GsonParcelable implements NgapiObject, HasExpansions {
    /**
     * Comma-separated expansion list requested from the API so that the nested objects checked in
     * checkProperlyExpanded are filled; dotted entries such as order.concierge expand a field of
     * an already expanded object.
     */
    public final static String EXPAND = "ticket_class,promotional_code,order,order.concierge,event,reserved_seating,ticket_class.concierge";
    @SuppressWarnings({ "unused" })
    public static final Parcelable.Creator CREATOR = new Creator<>(AttendeeV3.class);
    @SerializedName("id")
    String mAttendeeId;
    @SerializedName("order_id")
    String mOrderId;
    @SerializedName("event_id")
    String mEventId;
    @SerializedName("ticket_class_id")
    @NonNull
    String mTicketClassId;
    @SerializedName("profile")
    @Nullable
    ProfileV3 mProfile;
    @SerializedName("event")
    NewEventDetails mEvent;
    @SerializedName("costs")
    OrderCosts mCosts;
    @SerializedName("ticket_class")
    @NonNull
    TicketClass mTicketClass;
    @SerializedName("order")
    @Nullable
    OrderV3 mOrder;
    @SerializedName("promotional_code")
    @Nullable
    PromoCode mPromoCode;
    @SerializedName("reserved_seating")
    @Nullable
    ReservedSeating mReservedSeating;
    @SerializedName("answers")
    @Nullable
    List<AttendeeAnswer> mAnswers;
    @SerializedName("barcodes")
    List<BarcodeV3> mBarcodes;
    @SerializedName("checked_in")
    boolean mCheckedIn;
    @SerializedName("cancelled")
    boolean mCancelled;
    @SerializedName("refunded")
    boolean mRefunded;
    @SerializedName("created")
    Date mCreated;

    public AttendeeV3() {
    }

    /**
     * Builds an attendee locally rather than from JSON; order and ticketClass are dereferenced, so
     * both must be non-null. The ids are copied from them, the creation time is now, and the given
     * barcode becomes the only entry, marked UNUSED. mOrder and mEvent stay null, so
     * checkProperlyExpanded(false) throws for such an object.
     */
    public AttendeeV3(
            String attendeeId,
            String barcode,
            OrderCosts costs,
            TicketClass ticketClass,
            OrderV3 order,
            ProfileV3 profile) {
        mAttendeeId = attendeeId;
        mCosts = costs;
        mTicketClass = ticketClass;
        mTicketClassId = ticketClass.getTicketClassId();
        mOrderId = order.getOrderId();
        mEventId = order.getEventId();
        mCreated = new Date();
        mBarcodes = new ArrayList<>();
        mBarcodes.add(new BarcodeV3(barcode, BarcodeV3.Status.UNUSED));
        mProfile = profile;
    }

    /**
     * Throws at the first missing expansion. Order, event and order.concierge are required only
     * when the attendee was not fetched as part of a list; the order check runs before the
     * concierge check so mOrder is never dereferenced while null. Ticket class and its id are
     * required in both cases.
     */
    @Override
    public void checkProperlyExpanded(boolean viaList) throws ExpansionException {
        if (!viaList && mOrder == null) {
            throw new ExpansionException(this, "order");
        }

        if (!viaList && mEvent == null) {
            throw new ExpansionException(this, "event");
        }

        if (!viaList && mOrder.getConcierge() == null) {
            throw new ExpansionException(this, "order.concierge");
        }

        if (mTicketClass == null) {
            throw new ExpansionException(this, "ticket_class");
        }

        if (mTicketClassId == null) {
            throw new ExpansionException(this, "ticket_class_id");
        }
    }

    public String getAttendeeId() {
        return mAttendeeId;
    }

    @NonNull
    public ProfileV3 getProfile() {
        // When no profile came back, a new empty ProfileV3 is built on each call and not stored,
        // so changes made to it are not kept.
        return mProfile == null ? new ProfileV3() : mProfile;
    }

    public NewEventDetails getEvent() {
        return mEvent;
    }

    @Nullable
    public BarcodeV3 getBarcode() {
        // Only the first barcode is used; a null or empty list gives null.
        return mBarcodes == null || mBarcodes.isEmpty()
                ? null
                : mBarcodes.get(0);
    }

    public OrderCosts getCosts() {
        return mCosts;
    }

    @NonNull
    public TicketClass getTicketClass() {
        return mTicketClass;
    }

    @NonNull
    public String getTicketClassId() {
        return mTicketClassId;
    }

    public boolean isRefunded() {
        return mRefunded;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public boolean isCheckedIn() {
        return mCheckedIn;
    }

    public PromoCode getPromoCode() {
        return mPromoCode;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public Date getCreated() {
        return mCreated;
    }

    @Nullable
    public OrderV3 getOrder() {
        return mOrder;
    }

    @Nullable
    public ReservedSeating getReservedSeating() {
        return mReservedSeating;
    }

    @Nullable
    public List<AttendeeAnswer> getAnswers() {
        return mAnswers;
    }

    @Override
    public String getPublicObjectId() {
        return mAttendeeId;
    }

    public boolean isValid() {
        // Valid needs a first barcode that is itself valid and an attendee that is not cancelled;
        // mRefunded is not consulted, only the barcode status. An UNUSED barcode on a cancelled
        // attendee is therefore invalid.
        return getBarcode() != null && getBarcode().isValid() && !isCancelled();
    }

    /**
     * Return the Barcode iff is valid
     */
    @Nullable
    public String getBarcodeString() {
        return isValid() ? getBarcode().getBarcode() : null;
    }

    /**
     * Returns the secondary assignment flag of the ticket class concierge.
     * Throws if the ticket class concierge expansion is missing.
     */
    public boolean needsSecondaryAssignment() {
        if (getTicketClass().getConcierge() == null) {
            throw new NullPointerException("No ticket class concierge expansion on attendee");
        }

        return getTicketClass().getConcierge().isSecondaryAssignment();
    }

    public String getEventId() {
        return mEventId;
    }
}
