/*
 * Works as a state transform that ignores the current state and always yields the content state it
 * was built with.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal class BookmarkUpdateTransform(private val newState: SearchState.Content) :
    (SearchState) -> SearchState {
    override fun invoke(state: SearchState): SearchState {
        return newState
    }
}
