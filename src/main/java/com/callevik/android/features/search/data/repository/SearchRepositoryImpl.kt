/*
 * Runs a paged search request each time the returned flow is collected, and sends the single
 * result to both that collector and the shared searchResults flow. continuationString carries the
 * pagination token from one successful response into the next request body, so the order of calls
 * decides which page is asked for. Before each request, a non-empty query is saved as a keyword in
 * a separate coroutine. Analytics are only reported for successful initial requests.
 */
package com.callevik.android.features.search.data.repository

import com.callevik.android.analytics.Analytics
import com.callevik.android.features.search.data.datasource.api.SearchNetworkDatasource
import com.callevik.android.features.search.data.datasource.dto.toRequestBody
import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.model.search_result.SearchResults
import com.callevik.android.features.search.domain.repository.SearchRepository
import com.callevik.android.features.search.domain.tracking.SearchAction
import com.callevik.android.features.search.domain.tracking.SearchAnalyticsEvent
import com.callevik.android.features.search.domain.tracking.SearchAnalyticsType
import com.callevik.android.features.search.domain.usecase.StoreSearchKeyword
import com.callevik.android.language.core.Either
import com.callevik.legacy.models.destination.DestinationEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SearchRepositoryImpl(
    private val analytics: Analytics,
    private val searchNetworkDatasource: SearchNetworkDatasource,
    private val storeSearchKeyword: StoreSearchKeyword,
    private val coroutineDispatcher: CoroutineDispatcher
) : SearchRepository {

    /**
     * This is replaced on every successful response, and set to "" when the response has no token.
     * A failure leaves the previous token in place.
     */
    private var continuationString: String = ""
    /**
     * This is created with no replay, so a collector that subscribes later misses earlier results.
     * emit can suspend until current subscribers receive the value.
     */
    private val _searchResults =
        MutableSharedFlow<Either<Failure.SearchFailure, SearchResults>>()

    override suspend fun getSearchResults(
        searchFilters: SearchFilters,
        isInitialRequest: Boolean,
        thirdAd: Boolean,
        recentSearches: List<String>
    ): Flow<Either<Failure.SearchFailure, SearchResults>> =
        flow {
            searchNetworkDatasource.getSearchResults(
                searchRequestBody = searchFilters.storeSearchQueryAsKeywordIntoDatabase().toRequestBody(
                    continuationString,
                    isInitialRequest,
                    searchFilters,
                    thirdAd,
                    recentSearches
                ),
                searchQueryMap = mapOf(
                    "expand.destination_event" to DestinationEvent.LIST_EXPAND.joinToString(",")
                )
            ).mapLeft {
                Failure.SearchFailure(it.message)
            }.map { searchResponseDto ->
                continuationString = searchResponseDto.events.pagination.continuation ?: ""
                reportAnalytics(searchFilters, isInitialRequest)
                searchResponseDto.events.toDomain()
            }.let {
                // The result goes to the shared flow first, so the caller's own emission waits
                // until that emit resumes.
                _searchResults.emit(it)
                emit(it)
            }
        }

    override val searchResults: Flow<Either<Failure.SearchFailure, SearchResults>>
        get() = _searchResults

    /**
     * Stores a non-empty search query as a keyword in the background and returns the filters unchanged.
     */
    private fun SearchFilters.storeSearchQueryAsKeywordIntoDatabase() =
        also {
            if (query.isNotEmpty()) {
                // This uses a new scope with no parent on every call, so the save is not cancelled
                // with the flow and the request does not wait for it.
                CoroutineScope(coroutineDispatcher).launch {
                    storeSearchKeyword(query)
                }
            }
        }

    private fun reportAnalytics(searchFilters: SearchFilters, isInitialRequest: Boolean) {
        // Paginated follow-up requests are not tracked.
        if (isInitialRequest) {
            analytics.trackEvent(
                SearchAnalyticsEvent(
                    action = SearchAction.ScreenViewSearchResults,
                    searchAnalyticsType = SearchAnalyticsType.SearchResultReceived(searchFilters)
                )
            )
        }
    }
}
