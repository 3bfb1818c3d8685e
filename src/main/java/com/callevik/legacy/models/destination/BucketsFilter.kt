package com.callevik.legacy.models.destination

import com.google.gson.annotations.SerializedName

/**
 * The feed buckets to leave out, by bucket key or by bucket type.
 */
data class BucketsFilter(
    @SerializedName("keys") val keys: List<String>?,
    @SerializedName("types") val types: List<String>?,
)
