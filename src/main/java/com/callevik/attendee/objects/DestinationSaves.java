/*
 * Holds an event's save state as Gson reads it from the saves key: whether it was saved by you and
 * how many saves it has.
 */
package com.callevik.attendee.objects;

import com.google.gson.annotations.SerializedName;

class DestinationSaves {
    @SerializedName("saved_by_you")
    boolean mSavedByYou;

    @SerializedName("saved_count")
    int mSavedCount;

    public DestinationSaves() {}

    public int getSavedCount() {
        return mSavedCount;
    }

    public boolean isSavedByYou() {
        return mSavedByYou;
    }
}
