/*
 * Suspends while listState animates a scroll to the list item keyed "Location", passing 0 as the
 * second argument.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.ui.lists.IndexedLazyListState

private class ScrollToLocationAction(
    private val listState: IndexedLazyListState,
) {

    suspend operator fun invoke() {
        listState.animateScrollToItem(
            "Location",
            0,
        )
    }
}
