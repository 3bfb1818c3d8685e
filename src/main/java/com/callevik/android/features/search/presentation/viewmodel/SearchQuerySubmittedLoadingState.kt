/*
 * Reducer that switches to Loading after a query is submitted from results, and carries over the
 * filters and the search-bar filter flag.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal class SearchQuerySubmittedLoadingState(
    private val previousState: SearchState
) : (SearchState) -> SearchState {
    /**
     * previousState must be Content or the cast throws. The smart cast then lets
     * isSearchBarFilterEnabled be read without a second cast.
     */
    override fun invoke(state: SearchState): SearchState =
        SearchState.Loading(
            searchFiltersUiModel = (previousState as SearchState.Content).searchFiltersUiModel,
            isSearchBarFilterEnabled = previousState.isSearchBarFilterEnabled
        )
}
