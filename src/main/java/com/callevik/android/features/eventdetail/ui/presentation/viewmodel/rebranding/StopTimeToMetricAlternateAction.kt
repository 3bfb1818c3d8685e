/*
 * Alternate stop path: each call wraps the trace in a StopTimeToMetricAlternateEffect factory,
 * which yields EventDetailEffects.StopTimeToMetric, and submits it to the sink.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class StopTimeToMetricAlternateAction(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Trace) -> Unit {
    override fun invoke(trace: Trace) {
        effect(StopTimeToMetricAlternateEffect(trace))
    }
}
