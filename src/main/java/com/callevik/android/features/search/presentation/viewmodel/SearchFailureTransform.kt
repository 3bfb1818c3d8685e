/*
 * Works as a state transform that ignores the current state and always yields the state given when
 * it was constructed.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal class SearchFailureTransform(private val newState: SearchState) :
    (SearchState) -> SearchState {
    override fun invoke(state: SearchState): SearchState {
        return newState
    }
}
