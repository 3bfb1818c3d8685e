/*
 * Converts legacy SearchParameters into deep-link search filters and stores them in the repository
 * on the IO dispatcher without waiting for the result.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.di.IoDispatcher
import com.callevik.android.features.search.domain.model.search_filter.toDeepLinkSearchFilters
import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import com.callevik.legacy.models.search.SearchParameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetSelectedSearchFilters @Inject constructor(
    private val searchFilterRepository: SearchFilterRepository,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        searchParameters: SearchParameters
    ) {
        // Each call builds a fresh scope and launches into it, so invoke returns at once and the
        // caller gets no job.
        CoroutineScope(coroutineDispatcher).launch {
            searchFilterRepository.setDeepLinkSearchFilters(
                deepLinkSearchFilters = searchParameters.toDeepLinkSearchFilters()
            )
        }
    }
}
