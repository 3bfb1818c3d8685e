/*
 * Holds ticket sales figures read from JSON through Gson's @SerializedName keys: gross and net
 * amounts as BigDecimal, and the sold and maximum ticket counts as ints, each with a plain getter
 * and setter.
 */
package com.callevik.shared.objects;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class SalesData {

    @SerializedName("gross")
    BigDecimal mGross;

    @SerializedName("net")
    BigDecimal mNet;

    @SerializedName("total_ticket_sales")
    int mTotalSales;

    @SerializedName("max_possible_ticket_sales")
    int mMaxSales;

    /**
     * Null when the JSON had no gross value, since nothing here gives it a default.
     */
    @Nullable
    public BigDecimal getGross() {
        return mGross;
    }

    public void setGross(BigDecimal gross) {
        this.mGross = gross;
    }

    @Nullable
    public BigDecimal getNet() {
        return mNet;
    }

    public void setNet(BigDecimal net) {
        this.mNet = net;
    }

    public int getTotalSales() {
        return mTotalSales;
    }

    public void setTotalSales(int totalSales) {
        this.mTotalSales = totalSales;
    }

    public int getMaxSales() {
        return mMaxSales;
    }

    public void setMaxSales(int maxSales) {
        this.mMaxSales = maxSales;
    }
}
