/*
 * Reducer for retrying that drops the current state and restarts from a fresh initial-loading
 * state.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal data object RetryState : (SearchState) -> SearchState {
    override fun invoke(state: SearchState): SearchState =
        SearchState.InitialLoading()
}
