package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Ends the trace as abandoned instead of stopped, so it is not reported as completed.
 */
internal class AbandonTimeToMetricEffect(private val trace: Trace) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.AbandonTimeToMetric(trace)
}
