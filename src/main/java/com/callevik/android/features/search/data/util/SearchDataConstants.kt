package com.callevik.android.features.search.data.util

import com.callevik.android.features.search.domain.model.search_filter.SearchFilters

/** Constants file to store feature wide static values / data */
object SearchDataConstants {
    // Search constants
    internal val emptySearchFilter = SearchFilters()

    /**
     * These names are sent as the aggregations requested with a search, so each must match an
     * aggregation the search service supports.
     */
    internal val aggsList = listOf("tags", "destination_tags", "dates")
}
