/*
 * Produces the same kind of StartTimeToMetric effect as StartTimeToMetricEffect, carrying the held
 * trace, and builds it only when invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class StartTimeToMetricEffect2(private val trace: Trace) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StartTimeToMetric(trace)
}
