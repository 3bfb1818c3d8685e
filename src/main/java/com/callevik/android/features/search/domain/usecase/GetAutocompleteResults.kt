/*
 * Fetches autocomplete results for a typed query, limited to the location in the currently
 * selected search filters. The location is read from the filter repository on every call and not
 * captured once, so a change to the filters affects later lookups. The repository's Either is
 * returned without change.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.autocomplete_result.AutocompleteResult
import com.callevik.android.features.search.domain.repository.AutocompleteRepository
import com.callevik.android.features.search.domain.repository.SearchFilterRepository
import com.callevik.android.language.core.Either
import javax.inject.Inject

class GetAutocompleteResults @Inject constructor(
    private val autocompleteRepository: AutocompleteRepository,
    private val searchFilterRepository: SearchFilterRepository,
) {
    suspend operator fun invoke(query: String): Either<Failure, AutocompleteResult> =
        autocompleteRepository.getAutocompleteResults(
            query = query,
            location = searchFilterRepository.selectedFilters.location,
        )
}
