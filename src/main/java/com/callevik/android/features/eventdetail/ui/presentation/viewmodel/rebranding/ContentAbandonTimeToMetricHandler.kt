/*
 * Turns a Trace from the UI into a ContentAbandonTimeToMetricEffect and hands it to the effect
 * sink; the AbandonTimeToMetric value is built only if the sink invokes it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for handling content abandon-tracking metric.
 */
internal class ContentAbandonTimeToMetricHandler(
    private val effect: ((() -> EventDetailEffects) -> Unit)
) : (Trace) -> Unit {

    /**
     * The wrapper is created on every call, so each trace gets its own effect lambda.
     */
    override fun invoke(trace: Trace) = effect(ContentAbandonTimeToMetricEffect(trace = trace))
}
