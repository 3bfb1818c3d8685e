/*
 * Hands a chosen DateFilter straight to SearchFilterRepository.selectDateFilter; the call is
 * synchronous, and this class holds no state of its own.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.model.search_filter.DateFilter
import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import javax.inject.Inject

class SelectDateFilter @Inject constructor(private val searchFilterRepository: SearchFilterRepository) {
    operator fun invoke(dateFilter: DateFilter) {
        searchFilterRepository.selectDateFilter(dateFilter = dateFilter)
    }
}
