/*
 * Works as a state transform that replaces any current state, whatever its kind, with the
 * initialization error state.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal object InitializationErrorTransform : (SearchState) -> SearchState {
    override fun invoke(state: SearchState): SearchState {
        return SearchState.InitializationError
    }
}
