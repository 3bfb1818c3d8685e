/*
 * Lists where a search is centred. Gson reads and writes each constant by its SerializedName
 * string.
 */
package com.callevik.legacy.models.search

import com.google.gson.annotations.SerializedName

enum class SearchType {
    @SerializedName("CURRENT")
    CURRENT,

    @SerializedName("LOCATION")
    LOCATION,

    @SerializedName("ONLINE")
    ONLINE,

    @SerializedName("EXTERNAL_LOCATION")
    EXTERNAL_LOCATION
}
