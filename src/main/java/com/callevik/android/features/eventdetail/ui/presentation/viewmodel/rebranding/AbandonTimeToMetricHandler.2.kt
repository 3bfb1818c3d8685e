package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Handler for abandoning the time-to-metric trace.
 * Emits [EventDetailEffects.AbandonTimeToMetric] with the given [Trace].
 */
internal class AbandonTimeToMetricHandler(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Trace) -> Unit {
    /**
     * Emits the same effect as AbandonTimeToMetricAction; the trace is passed through unchanged.
     */
    override fun invoke(trace: Trace) {
        effect { EventDetailEffects.AbandonTimeToMetric(trace) }
    }
}
