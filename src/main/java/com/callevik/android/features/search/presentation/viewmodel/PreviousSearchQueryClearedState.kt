/*
 * Reducer that drops a query from the previous-search list, rebuilding the Searching state from
 * the view model's current state.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal class PreviousSearchQueryClearedState(
    private val viewModel: SearchViewModel,
    private val searchQuery: String
) : (SearchState) -> SearchState {
    /**
     * Reads viewModel.state.value instead of the passed state and casts it to Searching, so a
     * ClassCastException follows if the screen is in any other state.
     */
    override fun invoke(state: SearchState): SearchState =
        SearchState.Searching(
            textFieldValue = (viewModel.state.value as SearchState.Searching).textFieldValue,
            previousSearchList = (viewModel.state.value as SearchState.Searching).previousSearchList.filter { it != searchQuery },
            popularQueries = (viewModel.state.value as SearchState.Searching).popularQueries,
            suggestedEvents = (viewModel.state.value as SearchState.Searching).suggestedEvents,
            previousState = (viewModel.state.value as SearchState.Searching).previousState
        )

}
