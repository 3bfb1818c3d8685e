/*
 * Reducer that stores new text-field content, including text and selection, in the Searching
 * state.
 */
package com.callevik.android.features.search.presentation.viewmodel

import androidx.compose.ui.text.input.TextFieldValue

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal class SearchQueryChangedCopyState(
    private val currentState: SearchState,
    private val searchQuery: TextFieldValue
) : (SearchState) -> SearchState {
    /**
     * Builds on the captured currentState instead of the passed state. The cast requires that
     * state to be Searching.
     */
    override fun invoke(state: SearchState): SearchState =
        (currentState as SearchState.Searching).copy(textFieldValue = searchQuery)
}
