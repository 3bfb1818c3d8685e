package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Effect that starts the time-to-metric trace.
 */
internal class StartTimeToMetricEffect(private val trace: Trace) : () -> EventDetailEffects {
    /**
     * Each call builds a new effect around the same trace given at construction.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.StartTimeToMetric(trace)
}
