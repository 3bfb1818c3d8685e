/*
 * Passes a submitted query string unchanged to SearchFilterRepository.setSearchQuery, with no
 * trimming or empty check here.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import javax.inject.Inject

class SearchQuerySubmitted @Inject constructor(private val searchFilterRepository: SearchFilterRepository) {
    operator fun invoke(query: String) {
        searchFilterRepository.setSearchQuery(query)
    }
}
