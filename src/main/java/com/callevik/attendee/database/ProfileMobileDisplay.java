/*
 * Holds the push_identifier and ga_partner_id values that Gson reads from the mobile_display
 * object nested in ProfileV3.
 */
package com.callevik.attendee.database;

import com.google.gson.annotations.SerializedName;

public class ProfileMobileDisplay {

    private static final transient String TAG = ProfileMobileDisplay.class.getSimpleName();

    @SerializedName("push_identifier")
    String mPushIdentifier;
    @SerializedName("ga_partner_id")
    String mGaPartnerId;

}
