package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.model.search_filter.PriceFilter
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.model.search_filter.Sorting
import com.callevik.android.features.search.domain.repository.SearchFilterRepository

/**
 * Writes filters, price and sort order in one repository call, so they are applied together.
 */
class SetSearchFilters(private val searchFilterRepository: SearchFilterRepository) {
    operator fun invoke(
        filters: List<SearchFilters.SearchFilter>,
        priceFilter: PriceFilter,
        sorting: Sorting
    ) {
        searchFilterRepository.setSearchFilters(
            filters = filters,
            price = priceFilter,
            sortBy = sorting
        )
    }
}
