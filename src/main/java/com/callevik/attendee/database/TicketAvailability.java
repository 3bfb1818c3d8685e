/*
 * Summarises ticket availability as Gson maps it from JSON. The lowest and highest ticket prices
 * are both null when absent, and the sold-out flag is false when absent. The setters let these
 * values be built or changed in code.
 */
package com.callevik.attendee.database;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class TicketAvailability {

    private static final transient String TAG = TicketAvailability.class.getSimpleName();

    @Nullable @SerializedName("minimum_ticket_price")
    protected Price mMinimum;

    @Nullable @SerializedName("maximum_ticket_price")
    protected Price mMaximum;

    @SerializedName("is_sold_out")
    protected boolean mIsSoldOut;

    @Nullable
    public Price getMinimum() {
        return mMinimum;
    }

    @Nullable
    public Price getMaximum() {
        return mMaximum;
    }

    public boolean isSoldOut() {
        return mIsSoldOut;
    }

    public void setMinimum(@Nullable Price minimum) {
        mMinimum = minimum;
    }

    public void setMaximum(@Nullable Price maximum) {
        mMaximum = maximum;
    }

    public void setSoldOut(boolean soldOut) {
        mIsSoldOut = soldOut;
    }
}
