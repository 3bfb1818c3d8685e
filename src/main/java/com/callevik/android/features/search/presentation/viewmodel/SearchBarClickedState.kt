/*
 * Reducer that replaces any incoming state with the Searching state given at construction, and
 * ignores the old one.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal class SearchBarClickedState(
    private val newState: SearchState.Searching
): (SearchState) -> SearchState {

    override fun invoke(state: SearchState): SearchState =
        newState
}
