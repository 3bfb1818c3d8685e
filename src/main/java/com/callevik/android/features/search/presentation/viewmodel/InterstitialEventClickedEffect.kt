/*
 * Effect producer that turns a click on an interstitial ad into navigation to the listing screen.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchEffect
import com.callevik.android.features.search.presentation.model.contract.SearchEvent

internal class InterstitialEventClickedEffect(
    private val event: SearchEvent.ClickInterstitialAd
) : () -> SearchEffect {
    /**
     * The event's id is passed straight through as the listing to open.
     */
    override fun invoke(): SearchEffect =
        SearchEffect.NavigateToListingScreen(event.eventId)
}
