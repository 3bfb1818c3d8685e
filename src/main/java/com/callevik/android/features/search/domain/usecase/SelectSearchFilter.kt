/*
 * Forwards a filter id to SearchFilterRepository.selectSearchFilter without checking it, so
 * handling of unknown or duplicate ids rests with the repository.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import javax.inject.Inject

class SelectSearchFilter @Inject constructor(private val searchFilterRepository: SearchFilterRepository) {
    operator fun invoke(filterId: String) {
        searchFilterRepository.selectSearchFilter(filterId)
    }
}
