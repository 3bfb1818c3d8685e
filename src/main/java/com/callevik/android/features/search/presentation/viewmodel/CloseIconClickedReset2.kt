/*
 * Works as a state transform that discards whatever state is current and returns the searching
 * state fixed when it was constructed.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal class CloseIconClickedReset2(
    private val newState: SearchState.Searching
) : (SearchState) -> SearchState {
    override fun invoke(state: SearchState): SearchState {
        return newState
    }
}
