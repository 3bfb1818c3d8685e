package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only pages that lie before the pager's settled page.
internal class SettledPageFilterCollector(
    private val collector: FlowCollector<Int>,
    private val pagerState: PagerState,
) : FlowCollector<Int> {
    /**
     * Pages at or after the settled page are dropped, so only moves back past the settled page
     * reach the collector.
     */
    override suspend fun emit(value: Int) {
        if (value < pagerState.settledPage) {
            collector.emit(value)
        }
    }
}
