package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.ui.lists.IndexedLazyListState

/**
 * Scrolls the list to two rows above the summary row; does nothing when the summary is the first row.
 */
internal suspend fun scrollToSummaryAfterReadLess(
    summaryPosition: Int,
    listState: IndexedLazyListState,
) {
    if (summaryPosition == 0) {
        return
    }
    // With the summary at row 5 this animates to row 3, leaving two rows of context above the
    // summary.
    listState.animateScrollToItem((summaryPosition - ReadLessScrollOffset).coerceAtLeast(0))
}

/**
 * Rows kept visible above the summary after scrolling back.
 */
private const val ReadLessScrollOffset = 2
