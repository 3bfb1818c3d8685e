package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards true only while consumedGoodToKnow is false. False values are always dropped.
 */
internal class GoodToKnowFilterCollector(
    private val collector: FlowCollector<Boolean>,
    private val consumedGoodToKnow: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only forward the first time the section comes into view
        if (value && !consumedGoodToKnow.value) {
            // Does not set the consumed flag itself. The downstream collector has to set it, or
            // every later true value is forwarded too.
            collector.emit(value)
        }
    }
}
