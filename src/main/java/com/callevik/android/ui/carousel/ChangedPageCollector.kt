package com.callevik.android.ui.carousel

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the pairs whose previous and current page differ.
class ChangedPageCollector(private val collector: FlowCollector<Pair<Int, Int>>) :
    FlowCollector<Pair<Int, Int>> {

    /**
     * Pairs where previous equals current are dropped, so a state update that leaves the page
     * unchanged triggers no selection callback.
     */
    override suspend fun emit(value: Pair<Int, Int>) {
        if (value.first != value.second) {
            collector.emit(value)
        }
    }
}
