/*
 * Holds the reserved-seating description that Gson reads from the description key.
 */
package com.callevik.attendee.database;

import com.google.gson.annotations.SerializedName;

public class ReservedSeating {

    @SerializedName("description")
    String mDescription;

    protected ReservedSeating() { }

    public String getDescription() {
        return mDescription;
    }
}
