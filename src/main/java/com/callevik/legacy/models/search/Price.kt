package com.callevik.legacy.models.search

import androidx.annotation.StringRes
import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

/**
 * @property titleRes the string id of the title that will be shown to the end-user
 */
enum class Price(@StringRes val titleRes: Int) {
    /**
     * Free is currently the only price filter.
     */
    @SerializedName("free")
    FREE(R.string.search_filter_price_free)
}
