/*
 * Holds a partner id and a map of named permission flags read from JSON by Gson.
 */
package com.callevik.shared.objects;

import com.callevik.legacy.models.network.HasExpansions;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ProfileMobileDisplay implements HasExpansions {

    @SerializedName("ga_partner_id")
    String mGaPartnerId;
    @SerializedName("permissions")
    Map<String,Boolean> mPermissions;

    public String getGaPartnerId() {
        return mGaPartnerId;
    }

    public Map<String,Boolean> getPermissions() {
        return mPermissions;
    }

    /**
     * Performs no checks, so either field can be null after parsing.
     */
    @Override
    public void checkProperlyExpanded(boolean inList) throws ExpansionException {}
}
