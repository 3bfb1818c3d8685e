/*
 * Builds the effect that stops the load-more-sessions time-to-metric trace. It needs no input.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

object OnFetchSessionsSuccessStopEffect : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StopTimeToMetric(trace = EventDetailTraces.loadMoreSessions)
}
