/*
 * Sets the search filter selection in one call by passing the chosen filter list, price filter and
 * sorting together to the repository.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.model.search_filter.PriceFilter
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.model.search_filter.Sorting
import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import javax.inject.Inject

class SetSearchFilters @Inject constructor(private val searchFilterRepository: SearchFilterRepository) {
    operator fun invoke(
        filters: List<SearchFilters.SearchFilter>,
        priceFilter: PriceFilter,
        sorting: Sorting
    ) {
        // Named arguments keep the three values matched to their parameters, and an empty filters
        // list is passed through as is.
        searchFilterRepository.setSearchFilters(
            filters = filters,
            priceFilter = priceFilter,
            sorting = sorting
        )
    }
}
