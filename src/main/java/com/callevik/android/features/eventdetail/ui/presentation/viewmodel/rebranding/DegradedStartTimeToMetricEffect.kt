/*
 * Holds a Trace and, on each invoke, builds a StartTimeToMetric effect with it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for starting time to content metric.
 */
internal class DegradedStartTimeToMetricEffect(
    private val trace: Trace
) : () -> EventDetailEffects {

    /**
     * The same trace instance is reused for every effect produced.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.StartTimeToMetric(trace = trace)
}
