/*
 * Builds an effect that starts the content time-to metric; FetchErrorAbandonContentMetric abandons
 * that same trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object LoadStartContentMetric : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        return EventDetailEffects.StartTimeToMetric(EventDetailTraces.content)
    }
}
