/*
 * Holds one ticket barcode and its status as parsed by Gson, and decides whether it still admits
 * entry.
 */
package com.callevik.shared.objects;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BarcodeV3 {
    public enum Status {
        @SerializedName("used")
        USED,
        @SerializedName("unused")
        UNUSED,
        @SerializedName("refunded")
        REFUNDED,
        @SerializedName("deleted")
        DELETED
    }

    @SerializedName("barcode")
    String mBarcode;
    @SerializedName("status")
    Status mStatus;

    public BarcodeV3() {
    }

    public BarcodeV3(String barcode, Status status) {
        this.mBarcode = barcode;
        this.mStatus = status;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * USED still counts as valid; only an empty barcode or a REFUNDED or DELETED status makes it
     * invalid, and a null status passes.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mBarcode) && mStatus != Status.REFUNDED && mStatus != Status.DELETED;
    }
}
