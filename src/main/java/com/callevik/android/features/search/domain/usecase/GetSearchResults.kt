/*
 * Produces the search results stream. On an initial request it first refreshes sponsored events
 * into the shared store, then asks the repository for results using the selected filters, the
 * third-ad experiment flag and the recent search keywords. Each result is paired with the latest
 * sponsored events from the store.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.experiments.ThirdAdInSearchExperimentEnabled
import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.search_result.SearchResults
import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import com.callevik.android.features.search.domain.repository.SearchRepository
import com.callevik.android.language.core.Either
import com.callevik.features.ads.domain.stores.SponsoredStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetSearchResults @Inject constructor(
    private val searchRepository: SearchRepository,
    private val searchFilterRepository: SearchFilterRepository,
    private val getPreviousSearchKeywords: GetPreviousSearchKeywords,
    private val thirdAdInSearchExperimentEnabled: ThirdAdInSearchExperimentEnabled,
    private val sponsoredStore: SponsoredStore,
    private val getSponsoredEvents: GetSponsoredEvents,
) {

    suspend operator fun invoke(isInitialRequest: Boolean): Flow<Either<Failure, SearchResults>> {
        // The refresh finishes before the repository request starts, so the store is updated first
        // on an initial request. Later requests reuse whatever the store already holds.
        if (isInitialRequest) {
            getSponsoredEvents()
        }

        return searchRepository.getSearchResults(
            searchFilters = searchFilterRepository.selectedFilters,
            isInitialRequest = isInitialRequest,
            thirdAd = thirdAdInSearchExperimentEnabled(),
            recentSearches = getPreviousSearchKeywords().orEmpty().map { it.keyword },
        ).combine(sponsoredStore.sponsoredEvents) { result, sponsored ->
            when (result) {
                is Either.Left -> Either.Left(result.value)
                is Either.Right -> {
                    // Adds the sponsored list to the result, and a sponsored failure becomes an
                    // empty list rather than failing the search.
                    Either.Right(result.value.copy(sponsoredEvents = sponsored.getOrNull() ?: emptyList()))
                }
            }
        }
    }
}
