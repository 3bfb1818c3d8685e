/*
 * Holds an order's gross cost as a Price read from the "gross" key. mock builds one in US dollars
 * from a decimal string.
 */
package com.callevik.attendee.database;

import com.callevik.legacy.models.common.Price;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class OrderCosts {

    @SerializedName("gross")
    Price mGross;

    public OrderCosts() {
    }

    /**
     * new BigDecimal throws NumberFormatException for text that is not a number. A string such as
     * "12.50" works.
     */
    public static OrderCosts mock(String cost) {
        OrderCosts costs = new OrderCosts();
        costs.mGross = new Price("USD", new BigDecimal(cost));
        return costs;
    }

    /**
     * Get the order gross cost.
     *
     * @return the order gross cost.
     */
    public Price getGross() {
        return mGross;
    }
}
