/*
 * Watches the pager through snapshotFlow and drops pairs whose pages match. It stores and reports
 * each real page change. The collect call suspends until its coroutine is cancelled.
 */
package com.callevik.android.ui.carousel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState

class PageSelectionEffect(
    private val pagerState: PagerState,
    private val previousPage: MutableState<Int>,
    private val data: HeroCarouselState.MediaList,
) {
    suspend operator fun invoke() = ChangedPageFlow(
        snapshotFlow(
            PagePairProvider(
                pagerState,
                previousPage,
            ),
        ),
    )
        .collect(PageSelectedCollector(data, previousPage))
}
