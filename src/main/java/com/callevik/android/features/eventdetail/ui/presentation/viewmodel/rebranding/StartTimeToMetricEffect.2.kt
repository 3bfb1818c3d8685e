package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Holds the trace so the effect built later refers to the same timing trace.
 */
internal class StartTimeToMetricEffect(private val trace: Trace) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.StartTimeToMetric(trace)
}
