/*
 * Wraps search parameters and a flag into the effect that opens search results.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect

internal class NavigateToSearchResultsEffect(
    private val params: SearchParams,
    private val startOnSearchBar: Boolean
): () -> TrueFeedEffect {
    /**
     * Both values pass through untouched, so the caller alone decides the search bar flag the
     * results screen receives.
     */
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.NavigateToSearchResults(
            params = params,
            startOnSearchBar = startOnSearchBar
        )
    }
}
