/*
 * Keeps the searching state captured at construction and swaps only its pills model for a new
 * loading state built from the filter model and experiment flag.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel

internal class SearchingStateTransform(
    private val currentState: SearchState.Searching,
    private val model: SearchFiltersUIModel,
    private val isSearchFilterExperimentEnabled: Boolean
) : (SearchState) -> SearchState {
    override fun invoke(state: SearchState): SearchState {
        // The state passed to invoke is ignored, so any newer state is replaced by a copy of the
        // searching state captured earlier.
        return currentState.copy(
            pillsModel = SearchState.Loading(
                model,
                isSearchFilterExperimentEnabled = isSearchFilterExperimentEnabled
            )
        )
    }
}
