package com.callevik.android.features.search.presentation.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import com.callevik.android.features.search.domain.model.autocomplete_result.AutocompleteResult
import com.callevik.android.features.search.presentation.model.contract.SearchState

/**
 * The search bar's state with the typed text only; suggestions and history stay as they are.
 */
internal fun SearchState.Searching.searchingStateWithQuery(searchQuery: TextFieldValue): SearchState.Searching =
    copy(textFieldValue = searchQuery)

/**
 * Shows the autocomplete suggestions (queries and events) in place of the search history.
 */
internal fun SearchState.Searching.searchingStateWithAutocomplete(
    autocompleteResult: AutocompleteResult,
): SearchState.Searching =
    copy(
        popularQueries = autocompleteResult.getSuggestedQueries(),
        suggestedEvents = autocompleteResult.getEvents().map { it.toUiModel() },
        previousSearchList = emptyList(),
    )

/**
 * Shows the stored previous searches in place of the autocomplete suggestions.
 */
internal fun SearchState.Searching.searchingStateWithSuggestions(previousSearchList: List<String>): SearchState.Searching =
    copy(
        previousSearchList = previousSearchList,
        popularQueries = emptyList(),
        suggestedEvents = emptyList(),
    )
