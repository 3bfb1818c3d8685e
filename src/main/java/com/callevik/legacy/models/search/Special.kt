/*
 * Special search filters, each with a title string resource. The single constant appears in JSON
 * as organizers_i_follow.
 */
package com.callevik.legacy.models.search

import androidx.annotation.StringRes
import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

enum class Special(@field:StringRes val titleRes: Int) {
    @SerializedName("organizers_i_follow")
    ORGANIZERS_I_FOLLOW(R.string.search_filter_price_organizers_i_follow)
}
