/*
 * Reducer that shows autocomplete results in the Searching state, replacing the previous-search
 * list with suggested queries and events.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.domain.model.autocomplete_result.AutocompleteResult
import com.callevik.android.features.search.presentation.model.contract.SearchState

import kotlin.collections.emptyList

internal class SearchQueryChangedAutocompleteState(
    private val currentState: SearchState,
    private val autocompleteResult: AutocompleteResult
) : (SearchState) -> SearchState {
    /**
     * Copies the captured currentState, not the passed state, and casts it to Searching, so it
     * must be built while the screen is searching. The previous searches are emptied so that they
     * do not show beside the suggestions.
     */
    override fun invoke(state: SearchState): SearchState =
        (currentState as SearchState.Searching).copy(
            popularQueries = autocompleteResult.suggestedQueries,
            suggestedEvents = autocompleteResult.events.map {
                // Each domain event becomes its UI model, and the order is kept.
                it.toUiModel()
            },
            previousSearchList = emptyList()
        )
}
