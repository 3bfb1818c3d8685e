package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Closes the timing for the trace it captured, pairing with a matching start.
 */
internal class StopTimeToMetricEffect(private val trace: Trace) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.StopTimeToMetric(trace)
}
