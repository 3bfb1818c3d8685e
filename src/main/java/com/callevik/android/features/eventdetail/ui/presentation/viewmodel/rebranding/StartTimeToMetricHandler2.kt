/*
 * Works like StartTimeToMetricHandler, but wraps each received trace in a StartTimeToMetricEffect2
 * before passing the unevaluated producer to the effect sink.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class StartTimeToMetricHandler2(private val effect: (() -> EventDetailEffects) -> Unit) : (Trace) -> Unit {
    override fun invoke(trace: Trace) =
        effect(
            StartTimeToMetricEffect2(
                trace = trace
            )
        )
}
