/*
 * Builds, on each call, an effect that abandons the time-to-interact trace for the search content;
 * it holds no state.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.domain.tracking.SearchTrace
import com.callevik.android.features.search.presentation.model.contract.SearchEffect

internal object AbandonTimeToInteractProvider : () -> SearchEffect {
    override fun invoke(): SearchEffect = SearchEffect.AbandonTimeToInteract(SearchTrace.content)
}
