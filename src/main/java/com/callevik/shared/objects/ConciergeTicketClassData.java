/*
 * Carries two per-ticket-class values read from JSON, a secondary-assignment flag and a checked-in
 * count, with setters for tests.
 */
package com.callevik.shared.objects;

import android.support.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

public class ConciergeTicketClassData {
    @SerializedName("secondary_assignment")
    boolean mSecondaryAssignment;

    /**
     * Defaults to 0 when absent from JSON, just as mSecondaryAssignment defaults to false, since
     * both are primitives.
     */
    @SerializedName("quantity_checked_in")
    int mQuantityCheckedIn;

    /**
     * Used by Gson; both fields keep their primitive defaults.
     */
    public ConciergeTicketClassData() { }

    @VisibleForTesting
    public ConciergeTicketClassData(boolean mSecondaryAssignment) {
        this.mSecondaryAssignment = mSecondaryAssignment;
    }

    public boolean isSecondaryAssignment() {
        return mSecondaryAssignment;
    }

    @VisibleForTesting
    public void setSecondaryAssignment(boolean secondaryAssignment) {
        mSecondaryAssignment = secondaryAssignment;
    }

    public int getQuantityCheckedIn() {
        return mQuantityCheckedIn;
    }

    @VisibleForTesting
    public void setQuantityCheckedIn(int checkedIn) {
        mQuantityCheckedIn = checkedIn;
    }
}
