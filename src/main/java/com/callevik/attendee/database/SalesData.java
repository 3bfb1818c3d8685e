/*
 * Holds ticket sales figures that Gson maps from JSON: gross and net amounts as BigDecimal, plus
 * the number of tickets sold and the most that could be sold.
 */
package com.callevik.attendee.database;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class SalesData {

    /**
     * Null when the key is missing from the JSON, whereas the int counts default to 0.
     */
    @SerializedName("gross")
    BigDecimal mGross;

    @SerializedName("net")
    BigDecimal mNet;

    @SerializedName("total_ticket_sales")
    int mTotalSales;

    @SerializedName("max_possible_ticket_sales")
    int mMaxSales;

    public BigDecimal getGross() {
        return mGross;
    }

    public void setGross(BigDecimal gross) {
        mGross = gross;
    }

    public BigDecimal getNet() {
        return mNet;
    }

    public void setNet(BigDecimal net) {
        mNet = net;
    }

    public int getTotalSales() {
        return mTotalSales;
    }

    public void setTotalSales(int totalSales) {
        mTotalSales = totalSales;
    }

    public int getMaxSales() {
        return mMaxSales;
    }

    public void setMaxSales(int maxSales) {
        mMaxSales = maxSales;
    }

}
