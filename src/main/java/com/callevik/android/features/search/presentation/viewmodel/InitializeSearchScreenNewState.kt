/*
 * Reducer that ignores the incoming state and returns the Searching state it was built with,
 * unchanged.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal class InitializeSearchScreenNewState(
    private val newState: SearchState.Searching
) : (SearchState) -> SearchState {
    override fun invoke(state: SearchState): SearchState  =
        newState
}
