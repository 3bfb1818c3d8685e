/*
 * Contract for loading the event categories that can be used as search filters, returned as either
 * a Failure or the list, through a suspending call.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.language.core.Either

interface GetCategories {
    suspend operator fun invoke(): Either<Failure, List<SearchFilters.SearchFilter.EventCategory>>
}
