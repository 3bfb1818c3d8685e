/*
 * Declares a store of search filters: a snapshot of the current selection, a flow that emits
 * either a Failure or the filter set, suspending loaders for deep-link filters and for a location,
 * and non-suspending setters for the query, the date, one filter by id, or the whole list with its
 * price and sorting.
 */
package com.callevik.android.features.search.domain.repository

import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.android.features.search.domain.model.search_filter.DateFilter
import com.callevik.android.features.search.domain.model.search_filter.DeepLinkSearchFilters
import com.callevik.android.features.search.domain.model.search_filter.PriceFilter
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.model.search_filter.Sorting
import com.callevik.android.language.core.Either
import kotlinx.coroutines.flow.Flow

interface SearchFilterRepository {

    val selectedFilters: SearchFilters

    /**
     * Errors arrive as Failure values inside Either, so collectors must handle both branches.
     */
    val searchFilterFlow: Flow<Either<Failure, SearchFilters>>

    suspend fun setDeepLinkSearchFilters(deepLinkSearchFilters: DeepLinkSearchFilters)

    suspend fun loadSearchFilters(location: Location)

    fun setSearchFilters(
        filters: List<SearchFilters.SearchFilter>,
        priceFilter: PriceFilter,
        sorting: Sorting
    )

    fun setSearchQuery(query: String)
    fun selectDateFilter(dateFilter: DateFilter)
    fun selectSearchFilter(filterId: String)
}
