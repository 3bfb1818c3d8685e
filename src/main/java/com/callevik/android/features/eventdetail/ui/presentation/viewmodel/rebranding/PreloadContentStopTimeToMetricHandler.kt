/*
 * Turns a Trace into a deferred StopTimeToMetric request by handing a
 * PreloadContentStopTimeToMetricEffect factory to the injected sink, and returns whatever the sink
 * returns, which is Unit.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class PreloadContentStopTimeToMetricHandler(
    private val effect: (() -> EventDetailEffects) -> Unit
) : (Trace) -> Unit {
    override operator fun invoke(trace: Trace) =
        effect(PreloadContentStopTimeToMetricEffect(trace = trace))
}
