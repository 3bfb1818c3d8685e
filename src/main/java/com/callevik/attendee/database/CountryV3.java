/*
 * Gson model of a country from the API: code, display label and a mobile expansion carrying the
 * zip requirement, converted to Country by CountryDao.store.
 */
package com.callevik.attendee.database;

import com.google.gson.annotations.SerializedName;

public class CountryV3 {

    @SerializedName("code")
    String code;
    @SerializedName("label")
    String label;
    @SerializedName("mobile")
    CountryV3MobileExpansion mobile;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public CountryV3MobileExpansion getMobile() {
        return mobile;
    }
}
