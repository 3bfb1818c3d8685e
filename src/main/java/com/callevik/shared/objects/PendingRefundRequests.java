/*
 * A plain Gson holder for the number of pending refund requests, read from "quantity"; it is 0
 * when the key is absent.
 */
package com.callevik.shared.objects;

import com.google.gson.annotations.SerializedName;

public class PendingRefundRequests {
    @SerializedName("quantity")
    protected int mQuantity;

    public PendingRefundRequests() {
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int quantity) {
        mQuantity = quantity;
    }
}
