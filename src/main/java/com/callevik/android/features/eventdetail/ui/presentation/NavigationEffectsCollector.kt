/*
 * Narrows a stream of event-detail effects to the navigation subset by passing only values of that
 * type on to a wrapped collector.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailNavigationEffects

import kotlinx.coroutines.flow.FlowCollector

class NavigationEffectsCollector(
    private val collector: FlowCollector<EventDetailNavigationEffects>,
) : FlowCollector<EventDetailEffects> {
    override suspend fun emit(value: EventDetailEffects) {
        // Effects of any other type are dropped without suspending or raising.
        if (value is EventDetailNavigationEffects) {
            collector.emit(value)
        }
    }
}
