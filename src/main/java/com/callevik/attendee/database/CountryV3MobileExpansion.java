/*
 * Holds the mobile expansion's zip_required flag for a CountryV3.
 */
package com.callevik.attendee.database;

import com.google.gson.annotations.SerializedName;

public class CountryV3MobileExpansion {
    @SerializedName("zip_required")
    boolean zipRequired;

    public boolean isZipRequired() {
        return zipRequired;
    }
}
