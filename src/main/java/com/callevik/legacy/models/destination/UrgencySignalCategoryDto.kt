/*
 * Urgency categories read from camelCase JSON strings, each ranked by a priority where the lower
 * number is kept first.
 */
package com.callevik.legacy.models.destination

import com.google.gson.annotations.SerializedName

enum class UrgencySignalCategoryDto(val priority: Int) {
    @SerializedName("earlyBird")
    EARLY_BIRD(priority = 1),

    @SerializedName("popular")
    POPULAR(priority = 2),

    @SerializedName("new")
    NEW(priority = 3)
}
