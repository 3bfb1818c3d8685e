/*
 * Reducer that shows the previous-search list in the Searching state and clears the autocomplete
 * suggestions.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

import kotlin.collections.emptyList

internal class SearchQueryChangedPreviousListState(
    private val currentState: SearchState,
    private val previousSearchList: List<String>
) : (SearchState) -> SearchState {
    /**
     * Copies the captured currentState, which must be Searching. Popular queries and suggested
     * events are emptied so that only the history appears.
     */
    override fun invoke(state: SearchState): SearchState =
        (currentState as SearchState.Searching).copy(
            previousSearchList = previousSearchList,
            popularQueries = emptyList(),
            suggestedEvents = emptyList()
        )
}
