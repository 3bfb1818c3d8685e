/*
 * Maps the popular-event flag to a category name: true gives "search-autocomplete", false gives
 * "Search".
 */
package com.callevik.android.features.search.domain.tracking

import com.callevik.android.analytics.Analytics

class SearchCategory(isPopularEvent: Boolean) : Analytics.Category {
    override val name: String = when (isPopularEvent) {
        true -> "search-autocomplete"
        false -> "Search"
    }
}
