/*
 * Represents an attendee as returned by the API; Gson deserializes it and GsonParcelable parcels
 * it. Its helpers derive display text and state from the nested profile, barcode list and ticket
 * class. An attendee is valid only when its first barcode is valid and it is not cancelled, and
 * the barcode string is exposed only in that case. checkProperlyExpanded requires the profile and
 * the ticket class name, and getDisplayName depends on the profile being present because it reads
 * it without a null check.
 */
package com.callevik.attendee.objects;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.shared.api.transport.HasExpansions;
import com.callevik.shared.objects.ApiObject;
import com.callevik.shared.objects.AttendeeAnswer;
import com.callevik.shared.objects.AttendeeProfile;
import com.callevik.shared.objects.BarcodeV3;
import com.callevik.shared.objects.ReservedSeating;
import com.callevik.shared.objects.TicketClass;
import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DestinationAttendee extends GsonParcelable implements ApiObject, HasExpansions {

    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(DestinationAttendee.class);

    @SerializedName("id")
    String mAttendeeId;

    @SerializedName("cancelled")
    boolean mCancelled;

    @SerializedName("checked_in")
    boolean mCheckedIn;

    @SerializedName("order_id")
    String mOrderId;

    @SerializedName("barcodes")
    List<BarcodeV3> mBarcodes;

    @SerializedName("refunded")
    boolean mRefunded;

    @SerializedName("profile")
    AttendeeProfile mProfile;

    @SerializedName("answers")
    @Nullable
    List<AttendeeAnswer> mAnswers;

    @SerializedName("ticket_class_name")
    String mTicketClassName;

    @SerializedName("ticket_class")
    @Nullable
    TicketClass mTicketClass;

    @SerializedName("reserved_seating")
    @Nullable
    ReservedSeating mReservedSeating;

    public String getAttendeeId() {
        return mAttendeeId;
    }

    @NonNull
    public String getDisplayName() {
        // Joins first and last name with a space and falls back to the email when both are empty.
        // The trailing trim removes the space left when only a first name exists: first "Ann" with
        // an empty last name gives "Ann".
        final StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mProfile.getFirstName())) {
            builder.append(mProfile.getFirstName());
            builder.append(" ");
        }
        if (!TextUtils.isEmpty(mProfile.getLastName())) {
            builder.append(mProfile.getLastName());
        }
        if (builder.length() == 0) {
            builder.append(mProfile.getEmail());
        }
        return builder.toString().trim();
    }

    @Nullable
    public AttendeeProfile getProfile() {
        return mProfile;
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
     * Returns whether or not the attendee is a valid attendee.
     *
     * @return Whether or not the attendee is valid
     */
    public boolean isValid() {
        // The conditions are ordered so get(0) runs only on a non-empty list. Only the first
        // barcode counts, so a cancelled attendee or an empty list is invalid even when some
        // barcode is valid.
        return mBarcodes != null && !mBarcodes.isEmpty() && mBarcodes.get(0).isValid() && !isCancelled();
    }

    /**
     * Returns the first barcode of the attendee if the attendee is valid, otherwise null.
     *
     * @return The barcode of the attendee
     */
    @Nullable
    public String getBarcodeString() {
        // Calls isValid first, which guarantees that get(0) exists before the barcode is read.
        return isValid() ? mBarcodes.get(0).getBarcode() : null;
    }

    /**
     * Returns the ticket class name for an attendee, which may be null.
     *
     * @return The ticketClassName for an attendee
     */
    @Nullable
    public String getTicketClassName() {
        return mTicketClassName;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Nullable
    public TicketClass getTicketClass() {
        return mTicketClass;
    }

    public boolean canBeRefunded() {
        // Refundable only when not already refunded and a ticket class is present and not free. A
        // missing ticket class counts as not refundable.
        return !mRefunded && getTicketClass() != null && !getTicketClass().isFree();
    }

    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {
        // The exception names the JSON key that is missing. The inList flag has no effect here.
        if (mProfile == null) {
            throw new ExpansionException("profile");
        }
        if (mTicketClassName == null) {
            throw new ExpansionException("ticket_class_name");
        }
    }
}
