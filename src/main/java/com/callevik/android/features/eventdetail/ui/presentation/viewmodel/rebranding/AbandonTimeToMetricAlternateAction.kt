/*
 * Alternate abandon path: each call wraps the trace in an AbandonTimeToMetricAlternateEffect
 * factory, which yields EventDetailEffects.AbandonTimeToMetric for that same trace when invoked,
 * and hands the factory to the sink.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class AbandonTimeToMetricAlternateAction(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Trace) -> Unit {
    override fun invoke(trace: Trace) {
        effect(AbandonTimeToMetricAlternateEffect(trace))
    }
}
