/*
 * Handles each search-results emission for the view model. For the initial request it first ends
 * the time-to-interact trace, abandoning it on failure and stopping it on success, and then
 * recomputes the state from the outcome.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.search_result.SearchResults
import com.callevik.android.language.core.Either
import kotlinx.coroutines.flow.FlowCollector

internal class SearchResultsCollector(
    private val isInitialRequest: Boolean,
    private val viewModel: SearchViewModel
) : FlowCollector<Either<Failure, SearchResults>> {
    override suspend fun emit(value: Either<Failure, SearchResults>) {
        when (value) {
            is Either.Left -> {
                // The trace effect is sent before the state is recomputed, so it goes out even if
                // the recompute changes the screen.
                if (isInitialRequest) {
                    viewModel.effect(AbandonTimeToInteractProvider)
                }
                viewModel.calculateStateAfterSearchResultsFailure()
            }

            is Either.Right -> {
                // A collector built with isInitialRequest false skips the trace effects and only
                // recomputes the state.
                if (isInitialRequest) {
                    viewModel.effect(StopTimeToInteractProvider)
                }
                viewModel.calculateStateAfterSearchResultsUpdate(value.value)
            }
        }
    }
}
