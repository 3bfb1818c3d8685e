/*
 * Use case that returns the currently selected search filters by reading them from the injected
 * filter repository.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.repository.SearchFilterRepository

import javax.inject.Inject

internal class GetSelectedSearchFilters @Inject constructor(
    private val searchFilterRepository: SearchFilterRepository,
) {
    /**
     * Reads the repository property on every call and caches nothing here.
     */
    operator fun invoke(): SearchFilters = searchFilterRepository.selectedFilters
}
