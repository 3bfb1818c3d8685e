/*
 * Describes one priced option of a ticket class: its code, primary flag, current and original
 * total cost, and a promo id read from the JSON "id" key. Equality and hashing rest on the code
 * alone.
 */
package com.callevik.shared.objects;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class TicketClassVariant {

    @SerializedName("code")
    protected String code;

    @SerializedName("primary")
    protected boolean primary;

    @SerializedName("total_cost")
    protected Price totalCost;

    @SerializedName("original_total_cost")
    protected Price originalTotalCost;

    @SerializedName("id")
    protected String mPromoId;

    @SerializedName("discount_type")
    protected String discountType;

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

    public String getPromoId() {
        return mPromoId;
    }

    //////////////////////////////////////
    // Equality checks

    @Override
    public boolean equals(Object o) {
        // IF it's the same, then return
        if (this == o) {
            return true;
        }

        // IF it's not the same type, then don't match
        if (!(o instanceof TicketClassVariant)) {
            return false;
        }

        // ELSE it's the same type, so compare the codes
        TicketClassVariant that = (TicketClassVariant)o;
        // Unlike TicketClass, two variants that both lack a code are equal, since null matches
        // null here.
        return code != null
                ? code.equals(that.code)
                : that.code == null;
    }

    @Override
    public int hashCode() {
        // Null codes hash to 0, which keeps hashCode consistent with equals treating all code-less
        // variants as equal.
        return code != null
                ? code.hashCode()
                : 0;
    }

    /**
     * The only setter; every other field comes from the JSON.
     */
    public void setTotalCost(Price price) {
        this.totalCost = price;
    }
}
