/*
 * Works as a stateless effect provider: every call yields the effect that navigates to the filter
 * detail screen.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchEffect

internal object FilterPillClickedProvider : () -> SearchEffect {
    override fun invoke(): SearchEffect = SearchEffect.NavigateToFilterDetailScreen
}
