/*
 * Alternate start path: each call wraps the trace in a StartTimeToMetricAlternateEffect factory,
 * which yields EventDetailEffects.StartTimeToMetric, and submits it to the sink.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class StartTimeToMetricAlternateAction(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Trace) -> Unit {
    override fun invoke(trace: Trace) {
        effect(StartTimeToMetricAlternateEffect(trace))
    }
}
