/*
 * Pairs a prefix with a tag as a Gson-mapped value that moves between Android components through
 * the shared Gson-based Parcelable creator.
 */
package com.callevik.attendee.objects;

import android.os.Parcelable;

import com.callevik.legacy.models.network.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class DestinationTag extends GsonParcelable {
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(DestinationTag.class);

    @SerializedName("prefix")
    String mPrefix;
    @SerializedName("tag")
    String mTag;

    /**
     * Leaves prefix and tag null.
     */
    protected DestinationTag() {
    }

    public DestinationTag(String prefix, String tag) {
        mPrefix = prefix;
        mTag = tag;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public String getTag() {
        return mTag;
    }
}
