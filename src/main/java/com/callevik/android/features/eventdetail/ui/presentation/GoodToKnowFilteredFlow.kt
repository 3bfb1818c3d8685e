/*
 * Cold Boolean flow that wraps each collector in GoodToKnowFilterCollector. Only true values pass,
 * and only while consumedGoodToKnow is false; the flag is checked on every emission.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class GoodToKnowFilteredFlow(
    private val source: Flow<Boolean>,
    private val consumedGoodToKnow: MutableState<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(GoodToKnowFilterCollector(collector, consumedGoodToKnow))
    }
}
