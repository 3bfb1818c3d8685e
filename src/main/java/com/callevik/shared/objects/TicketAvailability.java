/*
 * Carries a ticket's sold-out flag and its lowest and highest Price, mapped from JSON keys by
 * Gson, with no logic beyond getters and setters.
 */
package com.callevik.shared.objects;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * An API subobject for Tickets.
 */
public class TicketAvailability {

    @SerializedName("is_sold_out")
    protected boolean mIsSoldOut;

    /**
     * Both prices may be null, for example when the JSON omits them, so callers must check before
     * use.
     */
    @SerializedName("minimum_ticket_price")
    @Nullable
    protected Price mMinimum;

    @SerializedName("maximum_ticket_price")
    @Nullable
    protected Price mMaximum;

    @Nullable
    public Price getMinimum() { return mMinimum; }

    @Nullable
    public Price getMaximum() { return mMaximum; }

    public boolean isSoldOut() { return mIsSoldOut;}

    public void setMinimum(@Nullable Price minimum) { mMinimum = minimum; }

    public void setMaximum(@Nullable Price maximum) { mMaximum = maximum; }

    public void setSoldOut(boolean soldOut) { mIsSoldOut = soldOut; }
}
