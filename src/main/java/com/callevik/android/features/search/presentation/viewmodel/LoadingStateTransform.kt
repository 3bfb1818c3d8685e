/*
 * Moves the screen into a loading state built from the given filter model and experiment flag,
 * carrying the interstitial ad over when the prior state held one.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel

internal class LoadingStateTransform(
    private val model: SearchFiltersUIModel,
    private val isSearchFilterExperimentEnabled: Boolean
) : (SearchState) -> SearchState {
    override fun invoke(state: SearchState): SearchState {
        // Content, initial-loading and loading states each hold an interstitial ad, so each branch
        // passes it on; for example, Content with an ad becomes Loading with that same ad and the
        // new model, while Searching, NetworkError or any error state fall to the else branch and
        // get no ad argument.
        return when (state) {
            is SearchState.Content -> SearchState.Loading(
                model,
                state.interstitialAd,
                isSearchFilterExperimentEnabled
            )

            is SearchState.InitialLoading -> SearchState.Loading(
                model,
                state.interstitialAd,
                isSearchFilterExperimentEnabled
            )

            is SearchState.Loading -> SearchState.Loading(
                model,
                state.interstitialAd,
                isSearchFilterExperimentEnabled
            )

            else -> SearchState.Loading(model, isSearchFilterExperimentEnabled = isSearchFilterExperimentEnabled)
        }
    }
}
