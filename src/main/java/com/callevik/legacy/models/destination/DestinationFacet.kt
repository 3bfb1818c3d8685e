package com.callevik.legacy.models.destination

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One bucket of a search aggregation (a date range or a tag): its key, how many events fall in
 * it, its display name and the object it stands for (a date range or a tag), to be read as such.
 */
data class DestinationFacet(
    @SerializedName("key") val key: String,
    @SerializedName("doc_count") val docCount: Int = 0,
    @SerializedName("display_name") val displayName: String = "",
    @SerializedName("inflated_object") val inflatedObject: JsonObject? = null,
)
