/*
 * Reducer that discards whatever search state it receives and always returns a fresh
 * initial-loading state.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal data object InitializeSearchScreenInitialLoadingState : (SearchState) -> SearchState {
    override fun invoke(state: SearchState): SearchState  =
        SearchState.InitialLoading()
}
