/*
 * Effect producer that takes no input and always yields navigation to the location selection
 * screen.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchEffect

internal data object LocationPillClickedEffect : () -> SearchEffect {
    override fun invoke(): SearchEffect =
        SearchEffect.NavigateToSelectLocationScreen
}
