/*
 * Represents one attendee record from the API, filled by Gson and passed between Android
 * components as a Parcelable through GsonParcelable. checkProperlyExpanded requires a single
 * fetched attendee to carry the order, its concierge data and the event named in EXPAND, while
 * list results only need a ticket class id. Ticket validity combines the first barcode's status
 * with the cancelled flag, and getBarcodeString exposes a barcode only for valid tickets.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AttendeeV3 extends GsonParcelable implements ApiObject, HasExpansions {
    /**
     * Comma-separated expansions for requests; order.concierge and event here match what
     * checkProperlyExpanded demands of non-list responses.
     */
    public static final String EXPAND = "promotional_code,order,order.concierge,event,reserved_seating";

    /**
     * Raw-typed creator that rebuilds instances of this class through GsonParcelable.
     */
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(AttendeeV3.class);

    @SerializedName("id")
    String mAttendeeId;
    @SerializedName("event_id")
    String mEventId;
    @SerializedName("profile")
    @Nullable
    AttendeeProfile mProfile;
    @SerializedName("costs")
    OrderCosts mCosts;
    @SerializedName("barcodes")
    List<BarcodeV3> mBarcodes;
    @SerializedName("event")
    NewEventDetails mEvent;
    @SerializedName("refunded")
    boolean mRefunded;
    @SerializedName("cancelled")
    boolean mCancelled;
    @SerializedName("promotional_code")
    @Nullable
    PromoCode mPromoCode;
    @SerializedName("order_id")
    String mOrderId;
    @SerializedName("created")
    Date mCreated;
    @SerializedName("order")
    @Nullable
    OrderV3 mOrder;
    @SerializedName("ticket_class_id")
    @NonNull
    String mTicketClassId;
    @SerializedName("ticket_class_name")
    @Nullable
    String mTicketClassName;
    @SerializedName("answers")
    @Nullable
    List<AttendeeAnswer> mAnswers;
    @SerializedName("reserved_seating")
    @Nullable
    ReservedSeating mReservedSeating;

    /**
     * The branches run in order and throw on the first gap. mOrder is tested for null before
     * mOrder.getConcierge() is called, so that call never sees a missing order. With isList true
     * the first three checks are skipped, and only a null ticket class id throws.
     */
    @Override
    public void checkProperlyExpanded(boolean isList) throws ExpansionException {
        if (!isList && mOrder == null) {
            throw new ExpansionException(this, "order");
        } else if (!isList && mEvent == null) {
            throw new ExpansionException(this, "event");
        } else if (!isList && mOrder.getConcierge() == null) {
            throw new ExpansionException(this, "order.concierge");
        } else if (mTicketClassId == null) {
            throw new ExpansionException(this, "ticket_class_id");
        }
    }

    public String getAttendeeId() {
        return mAttendeeId;
    }

    @Nullable
    public AttendeeProfile getProfile() {
        return mProfile;
    }

    public NewEventDetails getEvent() {
        return mEvent;
    }

    /**
     * Only the first entry of the barcodes list is used; a null or empty list gives null.
     */
    @Nullable
    public BarcodeV3 getBarcode() {
        if (mBarcodes == null || mBarcodes.isEmpty()) {
            return null;
        }
        return mBarcodes.get(0);
    }

    public OrderCosts getCosts() {
        return mCosts;
    }

    @NonNull
    public String getTicketClassId() {
        return mTicketClassId;
    }

    public boolean isRefunded() {
        return mRefunded;
    }

    public boolean isCancelled() { return mCancelled; }

    @Nullable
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

    /**
     * tests if the ticket is valid: it needs a valid barcode (not refunded or deleted) and must not be cancelled
     *
     * @return ticket validity
     */
    public boolean isValid() {
        // Example: a first barcode with status USED and a non-empty code, on an attendee that is
        // not cancelled, is valid. REFUNDED, DELETED, an empty code, no barcode or a cancelled
        // attendee gives false.
        return getBarcode() != null && getBarcode().isValid() && !isCancelled();
    }


    @Nullable
    public String getBarcodeString() {
        // isValid has already checked that getBarcode() is non-null before it is dereferenced
        // here.
        return isValid() ? getBarcode().getBarcode() : null;
    }

    public String getEventId() {
        return mEventId;
    }

    @Nullable
    public String getTicketClassName() {
        return mTicketClassName;
    }

    /**
     * Reads the order id and event id from order, so order must be non-null; the creation time is
     * now and the single barcode is UNUSED. Event, order and promo code stay null, so
     * checkProperlyExpanded(false) throws for the order.
     */
    public static AttendeeV3 makeForTest(String attendeeId, String barcode, OrderCosts costs, String ticketClassId, String ticketClassName, OrderV3 order, AttendeeProfile profile) {
        AttendeeV3 attendeeV3 = new AttendeeV3();
        attendeeV3.mAttendeeId = attendeeId;
        attendeeV3.mCosts = costs;
        attendeeV3.mTicketClassId = ticketClassId;
        attendeeV3.mTicketClassName = ticketClassName;
        attendeeV3.mOrderId = order.getOrderId();
        attendeeV3.mEventId = order.getEventId();
        attendeeV3.mCreated = new Date();
        attendeeV3.mBarcodes = new ArrayList<>();
        attendeeV3.mBarcodes.add(new BarcodeV3(barcode, BarcodeV3.Status.UNUSED));
        attendeeV3.mProfile = profile;
        return attendeeV3;
    }
}
