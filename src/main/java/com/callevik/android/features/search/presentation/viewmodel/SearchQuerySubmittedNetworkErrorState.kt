/*
 * Reducer that switches to Loading when a query is submitted from the network-error screen, and
 * keeps its filters.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal class SearchQuerySubmittedNetworkErrorState(
    private val previousState: SearchState
) : (SearchState) -> SearchState {
    /**
     * previousState must be NetworkError or the cast throws. The search-bar filter is always set
     * to disabled here instead of being carried over.
     */
    override fun invoke(state: SearchState): SearchState =
        SearchState.Loading(
            searchFiltersUiModel = (previousState as SearchState.NetworkError).searchFiltersUiModel,
            isSearchBarFilterEnabled = false
        )

}
