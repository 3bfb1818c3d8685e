/*
 * Passes the filter repository's stream of search filters to callers, with no mapping or error
 * handling added.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import com.callevik.android.language.core.Either
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveSearchFilters @Inject constructor(
    private val searchFilterRepository: SearchFilterRepository,
) {

    /**
     * Failures reach collectors as Left values, exactly as the repository emits them.
     */
    operator fun invoke(): Flow<Either<Failure, SearchFilters>> = searchFilterRepository.searchFilterFlow
}
