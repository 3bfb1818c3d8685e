/*
 * Holds a Trace and, on each invoke, builds a StopTimeToMetric effect with it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for stopping time-to-content measurement.
 */
internal class ContentStopTimeToMetricEffect(
    private val trace: Trace
) : () -> EventDetailEffects {

    /**
     * The trace is passed unchanged, so stopping applies to that trace.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.StopTimeToMetric(trace = trace)
}
