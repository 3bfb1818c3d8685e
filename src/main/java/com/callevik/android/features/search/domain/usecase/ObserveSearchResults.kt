/*
 * Gives read access to the repository's search results stream. Unlike GetSearchResults, it starts
 * no request and adds no sponsored events.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.search_result.SearchResults
import com.callevik.android.features.search.domain.repository.SearchRepository
import com.callevik.android.language.core.Either
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveSearchResults @Inject constructor(
    private val searchRepository: SearchRepository,
) {

    /**
     * Collectors get failures as Left values and must handle both sides.
     */
    operator fun invoke(): Flow<Either<Failure, SearchResults>> = searchRepository.searchResults
}
