/*
 * Wraps source so each collect routes values through CoerceOffsetCollector, e.g. 300 arrives
 * downstream as 382 and 700 as 652.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CoerceOffsetFlow(private val source: Flow<Int>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(CoerceOffsetCollector(collector = collector))
    }
}
