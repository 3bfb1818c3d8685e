/*
 * Maps each received Int through inverseLerp and forwards the Float result to the wrapped
 * collector.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class InverseLerpCollector(private val collector: FlowCollector<Float>) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(value.inverseLerp())
    }
}
