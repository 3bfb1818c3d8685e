/*
 * Per-ticket-class data from the concierge expansion: whether tickets need a secondary assignment,
 * read by AttendeeV3.needsSecondaryAssignment, and how many are checked in; both are settable.
 */
package com.callevik.attendee.database;

import com.google.gson.annotations.SerializedName;

public class ConciergeTicketClassData {
    @SerializedName("secondary_assignment")
    boolean mSecondaryAssignment;
    @SerializedName("quantity_checked_in")
    int mQuantityCheckedIn;

    public boolean isSecondaryAssignment() {
        return mSecondaryAssignment;
    }

    public void setSecondaryAssignment(boolean secondaryAssignment) {
        this.mSecondaryAssignment = secondaryAssignment;
    }

    public int getQuantityCheckedIn() {
        return mQuantityCheckedIn;
    }

    public void setQuantityCheckedIn(int quantityCheckedIn) {
        this.mQuantityCheckedIn = quantityCheckedIn;
    }
}
