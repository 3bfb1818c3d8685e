/*
 * Collector that ignores whether the emitted value is true or false. On each emission it notifies
 * the good-to-know sight listener and then sets consumedGoodToKnow to true.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class GoodToKnowSightCollector<T>(
    private val state: RebrandingDetailScreenState,
    private val consumedGoodToKnow: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        state.goodToKnowState.listeners.onSight()
        consumedGoodToKnow.value = true
    }
}
