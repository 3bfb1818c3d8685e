/*
 * Deferred producer that, when invoked, returns a StartTimeToMetric effect carrying the trace it
 * was given at construction.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class StartTimeToMetricEffect(private val trace: Trace) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StartTimeToMetric(trace)
}
