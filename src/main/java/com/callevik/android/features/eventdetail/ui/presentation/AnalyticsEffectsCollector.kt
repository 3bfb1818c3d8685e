/*
 * Narrows a stream of event-detail effects to the analytics subset by passing only values of that
 * type on to a wrapped collector.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailAnalyticsEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

import kotlinx.coroutines.flow.FlowCollector

class AnalyticsEffectsCollector(
    private val collector: FlowCollector<EventDetailAnalyticsEffects>,
) : FlowCollector<EventDetailEffects> {
    override suspend fun emit(value: EventDetailEffects) {
        // Effects of any other type are dropped without suspending or raising.
        if (value is EventDetailAnalyticsEffects) {
            collector.emit(value)
        }
    }
}
