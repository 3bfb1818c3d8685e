/*
 * Consumes the stream of search-filter results for the search view model. A failure moves the
 * screen to the initialization error state. A success maps the filters to the UI model and starts
 * a fetch of search results, logging a screen-view analytics event first if the view model's
 * firstTime flag is still set. The fetch path depends on the state at emit time: a searching state
 * keeps its own shape, and any other state switches to loading.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.tracking.SearchAction
import com.callevik.android.features.search.domain.tracking.SearchAnalyticsEvent
import com.callevik.android.features.search.domain.tracking.SearchAnalyticsType
import com.callevik.android.features.search.presentation.mapper.toSearchScreenFiltersUIModel
import com.callevik.android.features.search.presentation.model.contract.SearchState
import com.callevik.android.language.core.Either
import kotlinx.coroutines.flow.FlowCollector

internal class SearchFiltersCollector(
    private val viewModel: SearchViewModel,
    private val isSearchFilterExperimentEnabled: Boolean
) : FlowCollector<Either<Failure, SearchFilters>> {
    override suspend fun emit(value: Either<Failure, SearchFilters>) {
        when (value) {
            is Either.Left -> viewModel.state(InitializationErrorTransform)
            is Either.Right -> {

                // The flag is cleared before tracking, so later successful emissions skip this
                // block unless something else sets the flag again.
                if (viewModel.firstTime) {
                    viewModel.firstTime = false

                    viewModel.analytics.trackEvent(
                        SearchAnalyticsEvent(
                            SearchAction.ScreenViewSearch,
                            analyticsType = SearchAnalyticsType.SearchResultReceived(value.value)
                        )
                    )
                }

                // The UI model is built after the analytics step, so it is built on every success,
                // including the first.
                val model = value.value.toSearchScreenFiltersUIModel()

                // The current state is read when the value is emitted, not when the collector was
                // created, so a search started in between sends the result down the searching
                // path.
                when (val currentState = viewModel.state.value) {
                    is SearchState.Searching -> viewModel.calculateSearchingStateAndFetchSearchResults(
                        model,
                        currentState,
                        isSearchFilterExperimentEnabled
                    )

                    else -> viewModel.calculateLoadingStateAndFetchSearchResults(
                        model,
                        isSearchFilterExperimentEnabled
                    )
                }
            }
        }
    }
}
