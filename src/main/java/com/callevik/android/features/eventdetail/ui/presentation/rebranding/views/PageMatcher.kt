/*
 * Tells whether a page equals the pager's current page wrapped by the gallery total: currentPage
 * 7, total 3 gives 1.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.pager.PagerState

private class PageMatcher(
    private val pagerState: PagerState,
    private val state: GalleryState,
) : (Int) -> Boolean {
    /**
     * A total of zero makes the Int remainder throw ArithmeticException.
     */
    override fun invoke(page: Int): Boolean = pagerState.currentPage % state.total == page
}
