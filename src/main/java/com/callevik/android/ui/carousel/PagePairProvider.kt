/*
 * Reads the stored previous page and the pager's current page as a pair. Because snapshotFlow
 * reads both, a change to either one re-emits.
 */
package com.callevik.android.ui.carousel

import androidx.compose.runtime.MutableState
import com.google.accompanist.pager.PagerState

class PagePairProvider(private val pagerState: PagerState, private val previousPage: MutableState<Int>) :
    () -> Pair<Int, Int> {
    override operator fun invoke(): Pair<Int, Int> {
        return Pair(previousPage.value, pagerState.currentPage)
    }
}
