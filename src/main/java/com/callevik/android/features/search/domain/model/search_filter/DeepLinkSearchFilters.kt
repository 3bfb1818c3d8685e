/*
 * Search filters carried by a deep link, each nullable; toDeepLinkSearchFilters fills them from
 * legacy SearchParameters.
 */
package com.callevik.android.features.search.domain.model.search_filter

import com.callevik.android.features.search.domain.model.location.Location

data class DeepLinkSearchFilters(
    val query: String?,
    val location: Location?,
    val selectedFilterIds: List<String>?,
    val dateFilter: DateFilter?,
    val priceFilter: PriceFilter?,
    val sorting: Sorting?
)
