package com.callevik.android.features.search.domain.repository

import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.model.search_result.SearchResults
import com.callevik.android.language.core.Either
import kotlinx.coroutines.flow.Flow

/**
 * The interface representing a type of object that can perform search requests.
 */
interface SearchRepository {

    /**
     * A flow of the current search results.
     */
    val searchResults: Flow<Either<Failure, SearchResults>>

    /**
     * Requests new search results for the given filters, returned as a flow.
     */
    suspend fun getSearchResults(
        searchFilters: SearchFilters,
        isInitialRequest: Boolean,
        thirdAd: Boolean,
        recentSearches: List<String>
    ): Flow<Either<Failure, SearchResults>>
}
