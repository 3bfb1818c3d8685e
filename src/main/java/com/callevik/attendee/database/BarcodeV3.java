/*
 * Pairs a barcode string with its scan status, parsed by Gson or built with a status by
 * AttendeeV3's constructor; isValid combines the two.
 */
package com.callevik.attendee.database;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BarcodeV3 {
    @SerializedName("barcode")
    String mBarcode;
    @SerializedName("status")
    Status mStatus;

    public BarcodeV3() {
    }

    public BarcodeV3(String barcode, Status status) {
        mBarcode = barcode;
        mStatus = status;
    }

    public String getBarcode() {
        return mBarcode;
    }

    public Status getStatus() {
        return mStatus;
    }

    public boolean isValid() {
        // A non-empty barcode is valid unless it was refunded or deleted
        return !TextUtils.isEmpty(mBarcode) &&
                mStatus != Status.REFUNDED &&
                mStatus != Status.DELETED;
    }

    /**
     * Lower-case JSON values map to these constants; Gson leaves an unknown value as null, which
     * isValid treats as valid.
     */
    public enum Status {
        @SerializedName("used")
        USED,
        @SerializedName("unused")
        UNUSED,
        @SerializedName("refunded")
        REFUNDED,
        @SerializedName("deleted")
        DELETED,
    }
}
