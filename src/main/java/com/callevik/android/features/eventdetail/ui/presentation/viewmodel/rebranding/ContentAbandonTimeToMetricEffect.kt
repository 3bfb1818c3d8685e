/*
 * Holds one Trace and, each time it is invoked, builds a new AbandonTimeToMetric effect carrying
 * that trace, so nothing is created until a consumer asks.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for abandoning time-to-content measurement.
 */
internal class ContentAbandonTimeToMetricEffect(
    private val trace: Trace
) : () -> EventDetailEffects {

    /**
     * The captured trace is passed through unchanged.
     */
    override fun invoke(): EventDetailEffects = EventDetailEffects.AbandonTimeToMetric(trace = trace)
}
