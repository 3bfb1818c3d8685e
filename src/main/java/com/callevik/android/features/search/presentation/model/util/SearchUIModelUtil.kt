package com.callevik.android.features.search.presentation.model.util

import androidx.compose.ui.text.input.TextFieldValue
import com.callevik.android.features.search.presentation.model.contract.SearchState
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel

/**
 * Extract the [TextFieldValue] from one of the states where the value of
 * [TextFieldValue] is a part of it. In case the extraction is not possible
 * it will return an empty textfield value.
 */
fun SearchState.acquireTextFieldFromCurrentState(): TextFieldValue {
    // The else branch makes any state without a text field, including states added later, yield an
    // empty TextFieldValue rather than failing.
    return when (this) {
        is SearchState.Content -> searchFiltersUiModel.textFieldValue
        is SearchState.Loading -> searchFiltersUiModel.textFieldValue
        is SearchState.NetworkError -> searchFiltersUiModel.textFieldValue
        is SearchState.Searching -> textFieldValue
        else -> TextFieldValue("")
    }
}

fun SearchFiltersUIModel.acquireNetworkErrorFromSearchSubmission(): SearchState.NetworkError {
    return SearchState.NetworkError(this)
}

/**
 * This when has no else branch, so adding a SearchState subtype stops compilation until it is
 * listed here. Only Content and Loading report their own flag; every other state disables the
 * filter.
 */
fun SearchState.isSearchBarFilterEnabled() = when (this) {
    is SearchState.Content -> isSearchBarFilterEnabled
    is SearchState.Loading -> isSearchBarFilterEnabled
    is SearchState.InitialLoading,
    is SearchState.Searching,
    is SearchState.NetworkError,
    SearchState.InitializationError,
    SearchState.StatSigInitialization -> false
}
