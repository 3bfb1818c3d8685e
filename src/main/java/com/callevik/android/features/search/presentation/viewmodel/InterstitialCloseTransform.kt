/*
 * Removes the interstitial ad from every state kind that carries one, keeping their other fields
 * through copy, and returns the other state kinds unchanged.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchState

internal object InterstitialCloseTransform : (SearchState) -> SearchState {
    override fun invoke(state: SearchState): SearchState {
        // This when has no else branch, so adding a new state subtype will not compile until a
        // branch is added here.
        return when (state) {
            is SearchState.Content -> state.copy(
                interstitialAd = null
            )

            is SearchState.Loading -> state.copy(
                interstitialAd = null
            )

            is SearchState.InitialLoading -> state.copy(
                interstitialAd = null
            )

            // These object states hold no ad and come back as the same instance.
            SearchState.InitializationError -> SearchState.InitializationError
            SearchState.StatSigInitialization -> SearchState.StatSigInitialization
            is SearchState.NetworkError -> state
            is SearchState.Searching -> state
        }
    }
}
