/*
 * Builds an effect that starts the loadMoreSessions time-to metric, so it can be passed where a
 * no-argument effect supplier is expected.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object LoadStartLoadMoreSessionsMetric : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        return EventDetailEffects.StartTimeToMetric(EventDetailTraces.loadMoreSessions)
    }
}
