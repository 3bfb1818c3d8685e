/*
 * Turns an Int flow into a Float flow; each collect subscribes to source with a fresh
 * InverseLerpCollector wrapping the downstream collector, so nothing runs until collected.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class InverseLerpFlow(
    private val source: Flow<Int>,
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(
            InverseLerpCollector(
                collector = collector,
            ),
        )
    }
}
