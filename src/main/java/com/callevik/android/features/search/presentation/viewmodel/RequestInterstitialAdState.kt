/*
 * Reducer that attaches an interstitial ad model to states that can hold one, and leaves all other
 * states as they are.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState
import com.callevik.features.ads.ui_models.PromotedEventUI

internal class RequestInterstitialAdState(
    private val ui: PromotedEventUI
) : (SearchState) -> SearchState {
    /**
     * Content, Loading and InitialLoading get a copy with interstitialAdsUi replaced. Searching,
     * the error states and StatSigInitialization are returned unchanged. Because this when returns
     * a value, it must cover every state type, so a new state type has to be added here.
     */
    override fun invoke(state: SearchState): SearchState =
        when (state) {
            is SearchState.Content -> state.copy(interstitialAdsUi = ui)
            is SearchState.Loading -> state.copy(interstitialAdsUi = ui)
            is SearchState.InitialLoading -> state.copy(interstitialAdsUi = ui)
            is SearchState.Searching,
            SearchState.InitializationError,
            SearchState.StatSigInitialization,
            is SearchState.NetworkError -> state
        }
}
