/*
 * Sort orders for search results, each with a title string resource. Gson writes DATE as "date"
 * and RELEVANCE by its constant name.
 */
package com.callevik.legacy.models.search

import androidx.annotation.StringRes
import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

enum class Sort constructor(@field:StringRes val title: Int) {
    @SerializedName("date") DATE(R.string.search_filter_sort_date),
    RELEVANCE(R.string.search_filter_sort_relevance);
}
