/*
 * Builds an effect that abandons the content time-to metric. As a no-argument function returning
 * EventDetailEffects, it fits the effect function references.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object FetchErrorAbandonContentMetric : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        return EventDetailEffects.AbandonTimeToMetric(EventDetailTraces.content)
    }
}
