/*
 * Wraps the JSON total_count object, which carries only a display string.
 */
package com.callevik.legacy.models.destination

import com.google.gson.annotations.SerializedName

data class RatingTotalCountDto(
    @SerializedName("display")
    val display: String
)
