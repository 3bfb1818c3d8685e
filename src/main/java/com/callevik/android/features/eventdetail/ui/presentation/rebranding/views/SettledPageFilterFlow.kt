/*
 * Flow wrapper that, on each collection, routes source values through SettledPageFilterCollector,
 * so downstream sees only pages below pagerState.settledPage as read at each emission.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SettledPageFilterFlow(
    private val source: Flow<Int>,
    private val pagerState: PagerState,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(SettledPageFilterCollector(collector, pagerState))
    }
}
