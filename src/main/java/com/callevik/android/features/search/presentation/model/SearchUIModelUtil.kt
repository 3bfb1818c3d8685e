/*
 * Pulls the query or location out of whichever search state is current, and turns a failed
 * submission into a NetworkError state. This lets handlers carry these values from one state to
 * the next.
 */
package com.callevik.android.features.search.presentation.model

import com.callevik.android.features.search.domain.model.search_submission.SearchSubmission
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel
import com.callevik.android.features.search.presentation.model.state.SearchLocation

/**
 * Both objects give an empty string. Because this `when` has no `else`, a new SearchState subclass
 * will not compile until it is handled here.
 */
fun SearchState.acquireQueryFromCurrentState(): String = when (this) {
    is SearchState.InitialLoading,
    SearchState.InitializationError,
    -> ""

    is SearchState.Content -> query
    is SearchState.Loading -> query
    is SearchState.NetworkError -> query
    is SearchState.Searching -> query
}

/**
 * The `else` branch sends Searching, InitialLoading, InitializationError and any future subclass
 * to SearchLocation.Online.
 */
fun SearchState.acquireLocationFromCurrentState(): SearchLocation =
    when (this) {
        is SearchState.Content -> location
        is SearchState.NetworkError -> location
        is SearchState.Loading -> location
        else -> SearchLocation.Online
    }

/**
 * Only a Query submission keeps its text. Any other SearchSubmission gives an error state with an
 * empty query.
 */
fun SearchSubmission.acquireNetworkErrorFromSearchSubmission(
    location: SearchLocation,
    searchFiltersUiModel: SearchFiltersUIModel,
): SearchState.NetworkError = SearchState.NetworkError(
    query = if (this is SearchSubmission.Query) this.query else "",
    location = location,
    searchFiltersUiModel = searchFiltersUiModel,
)
