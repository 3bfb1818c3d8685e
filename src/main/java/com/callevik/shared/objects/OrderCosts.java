/*
 * Wraps an order's gross Price, read from the "gross" key, so it can be parcelled through
 * GsonParcelable; mock builds a USD instance.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;

import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class OrderCosts extends GsonParcelable {
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(OrderCosts.class);

    @SerializedName("gross")
    Price mGross;

    public OrderCosts() {
    }

    public OrderCosts(Price gross) {
        mGross = gross;
    }

    /**
     * value must parse as a BigDecimal; for example "12.50" is stored inside Price as 1250 minor
     * units.
     */
    public static OrderCosts mock(String value) {
        OrderCosts mock = new OrderCosts();
        mock.mGross = new Price("USD", new BigDecimal(value));
        return mock;
    }

    public Price getGross() {
        return mGross;
    }
}
