/*
 * Models each screen state of the search feature as a sealed hierarchy, so a `when` expression
 * over it must cover every case. Loading, Content and NetworkError all carry the query, location
 * and filters, so a search can be repeated or shown again from any of them. Searching holds the
 * previous queries and the state it replaced.
 */
package com.callevik.android.features.search.presentation.model

import androidx.compose.foundation.lazy.LazyListState
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel
import com.callevik.android.features.search.presentation.model.state.SearchLocation
import com.callevik.android.shared.presentation.State
import com.callevik.android.ui.cards.models.EventCardModel

sealed class SearchState : State {
    class Loading(
        val query: String,
        val location: SearchLocation,
        val searchFiltersUiModel: SearchFiltersUIModel,
    ) : SearchState()
    object InitialLoading : SearchState()
    class Searching(
        val query: String,
        val previousSearchList: List<String>,
        val previousState: SearchState,
    ) : SearchState()
    /**
     * The LazyListState is kept in the state so scroll position stays with the list of results;
     * `endOfList` travels alongside the cards.
     */
    class Content(
        val query: String,
        val location: SearchLocation,
        val eventCardModels: List<EventCardModel>,
        val lazyListState: LazyListState,
        val endOfList: Boolean,
        val searchFiltersUiModel: SearchFiltersUIModel,
    ) : SearchState()
    class NetworkError(val query: String, val location: SearchLocation, val searchFiltersUiModel: SearchFiltersUIModel) : SearchState()
    object InitializationError : SearchState()
}
