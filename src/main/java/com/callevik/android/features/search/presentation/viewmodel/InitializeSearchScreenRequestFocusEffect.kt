/*
 * Effect producer that takes no input and always yields the request to focus the keyboard.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchEffect

internal data object InitializeSearchScreenRequestFocusEffect : () -> SearchEffect {
    override fun invoke(): SearchEffect =
        SearchEffect.RequestFocusOnKeyboard
}
