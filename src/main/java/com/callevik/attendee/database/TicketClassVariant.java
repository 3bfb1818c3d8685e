/*
 * Describes one priced variant of a ticket class as read by Gson from JSON: its code, discount
 * type, total and original total cost, and whether it is the primary variant. Equality and hash
 * code depend on the code alone.
 */
package com.callevik.attendee.database;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class TicketClassVariant {

    @SerializedName("discount_type")
    protected String discountType;

    @SerializedName("total_cost")
    protected Price totalCost;

    @SerializedName("code")
    protected String code;

    @SerializedName("original_total_cost")
    protected Price originalTotalCost;

    @SerializedName("primary")
    protected boolean primary;

    public boolean isPrimary() {
        return primary;
    }

    public String getCode() {
        return code;
    }

    @Nullable
    public Price getTotalCost() {
        return totalCost;
    }

    public Price getOriginalTotalCost() {
        return originalTotalCost;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TicketClassVariant)) return false;

        TicketClassVariant that = (TicketClassVariant) o;

        // Every other field is ignored, so two variants with the same code are equal even if their
        // prices differ, and so are two variants that both have null codes.
        if (code != null ? !code.equals(that.code) : that.code != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null code hashes to 0.
        return code != null ? code.hashCode() : 0;
    }
}
