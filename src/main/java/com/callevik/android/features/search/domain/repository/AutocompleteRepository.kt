package com.callevik.android.features.search.domain.repository

import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.autocomplete_result.AutocompleteResult
import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.android.language.core.Either

/**
 * Interface for an autocompleter which given a query will eventually return autocomplete results
 */
interface AutocompleteRepository {

    /**
     * Called to get results for the given query.
     */
    suspend fun getAutocompleteResults(
        query: String,
        location: Location
    ): Either<Failure.SearchFailure, AutocompleteResult>

}
