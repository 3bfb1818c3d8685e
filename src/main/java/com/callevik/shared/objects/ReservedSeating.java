/*
 * Holds an optional seat description read from JSON by Gson, with a public constructor for tests.
 */
package com.callevik.shared.objects;

import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

public class ReservedSeating {
    protected ReservedSeating(){}

    @VisibleForTesting
    public ReservedSeating(@Nullable String seatDescription) {
        mDescription = seatDescription;
    }

    @SerializedName("description")
    String mDescription;

    public String getDescription() {
        return mDescription;
    }
}
