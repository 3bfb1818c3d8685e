/*
 * Suspends while listState animates a scroll to the list item keyed "Organizer Full", passing 0 as
 * the second argument.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.ui.lists.IndexedLazyListState

private class ScrollToOrganizerAction(
    private val listState: IndexedLazyListState,
) {

    suspend operator fun invoke() {
        listState.animateScrollToItem(
            "Organizer Full",
            0,
        )
    }
}
