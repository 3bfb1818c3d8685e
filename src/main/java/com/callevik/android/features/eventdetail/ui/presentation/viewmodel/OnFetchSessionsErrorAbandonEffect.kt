/*
 * Builds the effect that abandons the load-more-sessions time-to-metric trace. It reads no input,
 * so every call returns the same kind of effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

object OnFetchSessionsErrorAbandonEffect : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.AbandonTimeToMetric(trace = EventDetailTraces.loadMoreSessions)
}
