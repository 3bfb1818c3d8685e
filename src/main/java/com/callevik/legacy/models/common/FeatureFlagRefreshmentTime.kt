/*
 * Gson holder that pairs a feature flag name with a refresh time; only refreshmentTime can be read
 * from outside.
 */
package com.callevik.legacy.models.common

import com.google.gson.annotations.SerializedName

class FeatureFlagRefreshmentTime {
    @SerializedName("name")
    private var featureFlag: String? = null

    @SerializedName("refreshmentTime")
    var refreshmentTime: Int? = null
        private set
}
