/*
 * Turns each trace it receives into a new StopTimeToMetricEffect and passes that unevaluated
 * producer to the injected effect sink, which builds the effect later.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class StopTimeToMetricHandler(private val effect: (() -> EventDetailEffects) -> Unit) : (Trace) -> Unit {
    override fun invoke(trace: Trace) =
        effect(
            StopTimeToMetricEffect(
                trace = trace
            )
        )
}
