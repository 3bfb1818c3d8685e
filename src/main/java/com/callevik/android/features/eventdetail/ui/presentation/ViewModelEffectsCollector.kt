/*
 * Narrows a stream of event-detail effects to the view-model subset by passing only values of that
 * type on to a wrapped collector.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailViewModelEffects

import kotlinx.coroutines.flow.FlowCollector

class ViewModelEffectsCollector(
    private val collector: FlowCollector<EventDetailViewModelEffects>,
) : FlowCollector<EventDetailEffects> {
    override suspend fun emit(value: EventDetailEffects) {
        // Effects of any other type are dropped without suspending or raising.
        if (value is EventDetailViewModelEffects) {
            collector.emit(value)
        }
    }
}
