/*
 * Defers building a StopTimeToMetric effect: the Trace is held until the sink invokes this
 * factory, and each invocation constructs a new effect carrying that Trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class PreloadContentStopTimeToMetricEffect(
    private val trace: Trace
) : () -> EventDetailEffects {
    override operator fun invoke() = EventDetailEffects.StopTimeToMetric(trace = trace)
}
