package com.callevik.shared.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Holds whether a country requires a zip code or not.
 */
public class CountryV3MobileExpansion {
    /**
     * Absent from the JSON means false.
     */
    @SerializedName("zip_required")
    boolean zipRequired;

    public boolean isZipRequired() {
        return zipRequired;
    }
}
