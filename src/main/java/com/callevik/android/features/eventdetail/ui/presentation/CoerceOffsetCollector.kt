package com.callevik.android.features.eventdetail.ui.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class CoerceOffsetCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Int> {

    /**
     * Values below 382 become 382 and above 652 become 652, e.g. 900 emits 652.
     */
    override suspend fun emit(value: Int) {
        // Clamp the title offset before it is mapped to the nav bar transparency.
        collector.emit(value.coerceIn(382, 652))
    }
}
