/*
 * Turns a bookmark-click event into the matching effect by passing along the clicked event and its
 * bookmarked flag.
 */
package com.callevik.android.features.search.presentation.viewmodel

import com.callevik.android.features.search.presentation.model.contract.SearchEffect
import com.callevik.android.features.search.presentation.model.contract.SearchEvent

internal class BookmarkClickedProvider(
    private val event: SearchEvent.BookmarkClicked
) : () -> SearchEffect {
    /**
     * Each call builds a new effect, and the flag is passed on exactly as the event holds it, not
     * toggled.
     */
    override fun invoke(): SearchEffect {
        return SearchEffect.BookmarkClickedEffect(
            event.event,
            event.isBookmarked
        )
    }
}
