/*
 * Works as a stateless effect provider: every call yields the effect that navigates to the date
 * detail screen.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchEffect

internal object DatePillClickedProvider : () -> SearchEffect {
    override fun invoke(): SearchEffect = SearchEffect.NavigateToDateDetailScreen
}
